package dev.fenleto.audit.data.local.entity

data class PendingPhotoEntity(val id: Int, val auditId: Int, val state: String)
