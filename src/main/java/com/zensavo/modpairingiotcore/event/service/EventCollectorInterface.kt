/*
 * Declares a settable GSEventCollector and a method that passes a GSEvent on for collection.
 */
package com.zensavo.modpairingiotcore.event.service

import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent

interface EventCollectorInterface {
    var eventCollector: GSEventCollector

    fun collectEvent(event: GSEvent)
}
