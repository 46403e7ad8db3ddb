/*
 * One queued photo: its audit id and its upload state as text.
 */
package dev.fenleto.audit.data.local.entity

data class PendingPhotoEntity(val auditId: Int, val state: String)
