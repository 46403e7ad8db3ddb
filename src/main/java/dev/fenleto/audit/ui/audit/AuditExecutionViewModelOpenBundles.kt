/*
 * Sends the OpenBundles navigation event through the view model's _navEvents emitter.
 */
package dev.fenleto.audit.ui.audit

internal suspend fun AuditExecutionViewModel.emitOpenBundles() {
    _navEvents.emit(AuditExecutionViewModel.NavEvent.OpenBundles)
}
