package com.zensavo.modrecipes.ui.recipe.sbs.dashboard

import com.zensavo.modrecipes.api.events.BleEvent

/**
 * Gives a widget the current BLE event on request.
 */
internal interface OnWidgetRequestListener {
    val bleEvent: BleEvent
}
