/*
 * Finishes an audit by optionally submitting all answers, then sending the timer totals with the
 * completion request. Success logs an analytics event, shows a notification and reloads, while
 * failure puts a user-facing message into the state.
 */
package dev.fenleto.audit.ui.audit

import dev.fenleto.audit.core.errors.ErrorMapper
import dev.fenleto.audit.data.remote.dto.SurveyTemplateDto

internal suspend fun AuditExecutionViewModel.finishAudit(tpl: SurveyTemplateDto?) {
    // With per-chapter submission the answers have already been sent chapter by chapter.
    if (tpl?.settings?.submitStrategy != "per_chapter") {
        answersRepo.submitAll(auditId)
    }
    timer.pauseChapter()
    val totalSec = timer.totalSeconds()
    val perChapter = timer.chapterSecondsSnapshot()
    audits.completeAudit(auditId, totalSec, perChapter)
        .onSuccess {
            analytics.event(
                "audit.completed",
                mapOf(
                    "audit_id" to auditId,
                    "duration_seconds_total" to totalSec,
                    "duration_seconds_per_chapter" to perChapter,
                ),
            )
            notifications.success(
                "Auditoría enviada",
                "Duración: ${totalSec / 60}m ${totalSec % 60}s",
                "audit",
            )
            load()
        }.onFailure { e ->
            _state.value = _state.value.copy(
                error = "No se pudo completar: ${ErrorMapper.toUserMessage(e)}",
                submitting = false,
            )
        }
    // Runs after either outcome, so submitting is cleared on success as well.
    _state.value = _state.value.copy(submitting = false)
}
