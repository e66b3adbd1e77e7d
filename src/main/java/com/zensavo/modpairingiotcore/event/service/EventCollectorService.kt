/*
 * Forwards each event to eventCollector, which must be assigned before the first collectEvent
 * call, or reading the lateinit property throws UninitializedPropertyAccessException.
 */
package com.zensavo.modpairingiotcore.event.service

import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent

class EventCollectorService : EventCollectorInterface {
    override lateinit var eventCollector: GSEventCollector

    override fun collectEvent(event: GSEvent) {
        eventCollector.collectEvent(event)
    }
}
