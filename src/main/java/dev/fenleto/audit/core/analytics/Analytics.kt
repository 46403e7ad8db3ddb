/*
 * Logs each event as one info line holding its name, then its property map.
 */
package dev.fenleto.audit.core.analytics

import java.util.logging.Logger

// The analytics service can't be had here, so events are only logged.
class Analytics {
    fun event(name: String, props: Map<String, Any>) = Logger.getLogger("analytics").info("$name $props")
}
