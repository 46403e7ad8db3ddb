/*
 * Holds only the newest notice in a state flow; each success call replaces it, so a slow collector
 * may never see earlier ones.
 */
package dev.fenleto.audit.core.notifications

import kotlinx.coroutines.flow.MutableStateFlow

// Keeps the latest notice for the screen to show.
class Notifications {
    data class Notice(val title: String, val message: String, val channel: String)

    val latest = MutableStateFlow<Notice?>(null)

    fun success(title: String, message: String, channel: String) {
        latest.value = Notice(title, message, channel)
    }
}
