package dev.fenleto.audit.data.remote.dto

data class AuditDetailDto(val id: Int, val status: String, val photoCount: Int)
