/*
 * Tests the audit screen model against one in-memory server that plays all three data roles. A
 * test clock and an eager main dispatcher make every launched coroutine finish before the next
 * line runs. Audit 1 uses a default template, audit 2 a per_chapter submit strategy, and any other
 * id fails.
 */
package dev.fenleto.audit.ui.audit

import dev.fenleto.audit.data.local.entity.PendingPhotoEntity
import dev.fenleto.audit.data.remote.dto.SurveySettingsDto
import dev.fenleto.audit.data.remote.dto.SurveyTemplateDto
import dev.fenleto.audit.stubs.InMemoryAuditServer
import dev.fenleto.audit.ui.photos.PhotoTile
import dev.fenleto.audit.ui.theme.AuditDarkColors
import dev.fenleto.audit.ui.theme.BrandPrimary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.setMain
import org.junit.Assert.*
import org.junit.Test

class AuditTest {
    private val server = InMemoryAuditServer(mapOf(1 to SurveyTemplateDto(), 2 to SurveyTemplateDto(SurveySettingsDto("per_chapter"))))
    private var now = 0L

    init {
        // Unconfined dispatch runs viewModelScope launches inline, so state is ready right after
        // construction.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    private fun open(id: Int) = AuditExecutionViewModel(id, server, server, server, ChapterTimer { now })

    @Test fun loadsTheAudit() {
        val state = open(1).state.value
        assertFalse(state.isLoading)
        assertEquals("in_progress", state.detail?.status)
    }

    @Test fun finishSubmitsAnswersRecordsTimeAndReloads() {
        val vm = open(1)
        // 125,000 ms on chapter 0 gives 125 s, both in total and for that chapter, shown as 2m 5s.
        now = 125_000
        vm.finish()
        assertEquals(setOf(1), server.submitted)
        assertEquals(125L to mapOf(0 to 125L), server.durations[1])
        assertEquals("Duración: 2m 5s", vm.notifications.latest.value?.message)
        assertEquals("completed", vm.state.value.detail?.status)
        assertFalse(vm.state.value.submitting)
    }

    /**
     * With a per_chapter strategy, finishing is expected to skip submitAll.
     */
    @Test fun perChapterFinishSendsNoAnswers() {
        assertEquals("completed", open(2).apply { finish() }.state.value.detail?.status)
        assertTrue(server.submitted.isEmpty())
    }

    /**
     * The server's error is not an IOException, so its own message reaches the state.
     */
    @Test fun unknownAuditShowsWhyItFailed() {
        val vm = open(9)
        assertEquals("Auditoría 9 no encontrada", vm.state.value.error)
        vm.finish()
        assertEquals("No se pudo completar: Auditoría 9 no encontrada", vm.state.value.error)
        assertFalse(vm.state.value.submitting)
    }

    @Test fun openBundlesSendsTheEvent() {
        val vm = open(1)
        val events = mutableListOf<Any>()
        // The collector subscribes first, because a SharedFlow without replay drops events emitted
        // while it has no subscriber.
        CoroutineScope(Dispatchers.Main).launch { vm.navEvents.collect { events += it } }
        vm.openBundles()
        assertEquals(listOf(AuditExecutionViewModel.NavEvent.OpenBundles), events)
    }

    @Test fun uploadsReloadOnlyWhenTheUploadedCountGrows() {
        val vm = open(1)
        // UP has one upload; P has none, yet 1 is still expected because only growth triggers a
        // reload; UU then shows 2.
        for ((states, shown) in listOf("UP" to 1, "P" to 1, "UU" to 2)) {
            server.queue.value = states.map { PendingPhotoEntity(1, if (it == 'U') "uploaded" else "pending") }
            assertEquals(shown, vm.state.value.detail?.photoCount)
        }
    }

    @Test fun onlyABlockingIssueBlocksATile() {
        val tile = PhotoTile("u", null, issues = listOf(PhotoIssue("a", false)))
        assertTrue(tile.hasIssues)
        assertFalse(tile.hasBlockingIssue)
        assertTrue(tile.copy(issues = listOf(PhotoIssue("b", true))).hasBlockingIssue)
    }

    @Test fun darkSchemeReusesBrandPrimary() = assertEquals(BrandPrimary, AuditDarkColors.surfaceVariant)
}
