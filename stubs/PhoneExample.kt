/*
 * Each step awaits the matching state change, and the navigation collector starts undispatched so
 * it subscribes before openBundles emits.
 */
package dev.fenleto.audit.stubs

import dev.fenleto.audit.data.local.entity.PendingPhotoEntity
import dev.fenleto.audit.data.remote.dto.SurveySettingsDto
import dev.fenleto.audit.data.remote.dto.SurveyTemplateDto
import dev.fenleto.audit.ui.audit.AuditExecutionViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

// Plays the phone's part: seeds the server, opens the audit screen and taps through it.
fun main(args: Array<String>) = runBlocking {
    val id = args.getOrNull(0)?.toInt() ?: 1
    val server = InMemoryAuditServer(mapOf(id to SurveyTemplateDto(SurveySettingsDto(args.getOrNull(1)))))
    val vm = AuditExecutionViewModel(id, server, server, server)
    println("Loaded: ${vm.state.first { !it.isLoading }}")
    server.queue.value = listOf(PendingPhotoEntity(id, "uploaded"), PendingPhotoEntity(id, "pending"))
    println("Reloaded: ${vm.state.first { it.detail?.photoCount == 1 }.detail}")
    val event = async(start = CoroutineStart.UNDISPATCHED) { vm.navEvents.first() }
    vm.openBundles()
    println("Navigation: ${event.await()}")
    vm.finish()
    println("Finished: ${vm.state.first { !it.submitting }}")
    println("Notice: ${vm.notifications.latest.value}")
}
