/*
 * Drives one audit's execution screen: construction starts a load and a watch on that audit's
 * photo queue. Screen data flows out through a StateFlow, and one-shot navigation goes out through
 * a SharedFlow. Loading fetches the detail and then the template, and on success starts timing the
 * current chapter. Finish marks the state as submitting before its work runs.
 */
package dev.fenleto.audit.ui.audit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.fenleto.audit.core.analytics.Analytics
import dev.fenleto.audit.core.errors.ErrorMapper
import dev.fenleto.audit.core.notifications.Notifications
import dev.fenleto.audit.data.local.PendingPhotoDao
import dev.fenleto.audit.data.repository.AnswersRepository
import dev.fenleto.audit.data.repository.AuditsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AuditExecutionViewModel(
    internal val auditId: Int,
    internal val audits: AuditsRepository,
    internal val answersRepo: AnswersRepository,
    photos: PendingPhotoDao,
    internal val timer: ChapterTimer = ChapterTimer(),
    internal val analytics: Analytics = Analytics(),
    internal val notifications: Notifications = Notifications(),
) : ViewModel() {
    sealed interface NavEvent { data object OpenBundles : NavEvent }

    internal val _state = MutableStateFlow(AuditExecutionState())
    val state: StateFlow<AuditExecutionState> = _state

    internal val _navEvents = MutableSharedFlow<NavEvent>()
    val navEvents: SharedFlow<NavEvent> = _navEvents

    /**
     * Both coroutines start at construction, so the screen begins loading and tracking uploads
     * without any call from the UI.
     */
    init {
        viewModelScope.launch { load() }
        viewModelScope.launch {
            photos.observeByAudit(auditId)
                .collect(UploadedCountCollector(this@AuditExecutionViewModel))
        }
    }

    internal suspend fun load() {
        // If either fetch fails, the success branch is skipped, which keeps the earlier detail and
        // template and shows the mapped message instead.
        runCatching { audits.fetchDetail(auditId) to audits.fetchTemplate(auditId) }
            .onSuccess { (detail, template) ->
                _state.value = _state.value.copy(isLoading = false, detail = detail, template = template, error = null)
                // Every successful load restarts the chapter, and startChapter first banks the
                // time already running, so a reload loses no elapsed seconds.
                timer.startChapter(_state.value.currentChapter)
            }.onFailure { e ->
                _state.value = _state.value.copy(isLoading = false, error = ErrorMapper.toUserMessage(e))
            }
    }

    fun finish() {
        // Set before launching so the flag is visible even while the work is suspended.
        _state.value = _state.value.copy(submitting = true)
        viewModelScope.launch { finishAudit(_state.value.template) }
    }

    fun openBundles() {
        viewModelScope.launch { emitOpenBundles() }
    }
}
