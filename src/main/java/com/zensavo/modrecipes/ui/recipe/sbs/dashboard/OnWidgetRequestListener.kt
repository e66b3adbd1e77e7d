/*
 * Declares a listener that exposes one Bluetooth event as a property.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard

import com.zensavo.modrecipes.api.events.BleEvent

interface OnWidgetRequestListener {
    val bleEvent: BleEvent
}
