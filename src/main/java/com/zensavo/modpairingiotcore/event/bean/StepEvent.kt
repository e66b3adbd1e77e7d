/*
 * Defines an event with the fixed type string STEP_EVENT and no fields of its own.
 */
package com.zensavo.modpairingiotcore.event.bean

import com.zensavo.modeventcollector.events.GSEvent

class StepEvent : GSEvent("STEP_EVENT")
