/*
 * Keeps the highest uploaded count seen across emitted photo lists and writes a freshly fetched
 * detail into the view model state.
 */
package dev.fenleto.audit.ui.audit

import dev.fenleto.audit.data.local.entity.PendingPhotoEntity
import kotlinx.coroutines.flow.FlowCollector

// Reloads the audit detail each time the number of uploaded photos grows.
internal class UploadedCountCollector(
    private val viewModel: AuditExecutionViewModel,
) : FlowCollector<List<PendingPhotoEntity>> {
    private var prevUploaded = 0

    override suspend fun emit(value: List<PendingPhotoEntity>) {
        val uploaded = value.count { it.state == "uploaded" }
        // Equal or lower counts are ignored: 3, then 2, then 3 fetches once.
        if (uploaded > prevUploaded) {
            prevUploaded = uploaded
            // A failed fetch is dropped, and because the mark is already raised it is not retried
            // until the count grows again.
            runCatching { viewModel.audits.fetchDetail(viewModel.auditId) }
                .onSuccess { dto -> viewModel._state.value = viewModel._state.value.copy(detail = dto) }
        }
    }
}
