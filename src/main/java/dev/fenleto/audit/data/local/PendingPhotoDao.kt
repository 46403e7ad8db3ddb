/*
 * Exposes the queued photos of one audit as a flow of whole lists.
 */
package dev.fenleto.audit.data.local

import dev.fenleto.audit.data.local.entity.PendingPhotoEntity
import kotlinx.coroutines.flow.Flow

interface PendingPhotoDao {
    fun observeByAudit(auditId: Int): Flow<List<PendingPhotoEntity>>
}
