/*
 * Pairs a passive view with a presenter for the IoT debug screen. The view toggles input, shows
 * status text and toasts, while the presenter handles lifecycle start and stop and the send,
 * listen, stop-listening and pairing requests.
 */
package com.zensavo.cookeat.debug.page.iot

import android.app.Activity

import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon

interface IotDebugContract {

    interface View {

        fun disable()

        fun enable()

        fun getApplianceCategoryName(addon: AbsAddon): String

        fun setUserAuthenticationStatus(isUserAuthenticated: Boolean)

        fun setApplianceIotStatus(isApplianceIot: Boolean, applianceStatus: String)

        fun message(message: String)
    }

    interface Presenter {

        fun start()

        fun stop()

        fun onSend(topic: String, message: String)

        fun onListen(topic: String)

        fun onShutUp(topic: String)

        fun onStartIotPairing(activity: Activity)
    }
}
