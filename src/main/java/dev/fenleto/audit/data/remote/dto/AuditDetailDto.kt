/*
 * The server's view of an audit: its status text and a photo count.
 */
package dev.fenleto.audit.data.remote.dto

data class AuditDetailDto(val status: String, val photoCount: Int)
