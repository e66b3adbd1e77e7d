/*
 * Analytics event that records whether the app was launched fresh or came back from the
 * background.
 */
package com.zensavo.cookeat.analytics.events

import com.zensavo.modeventcollector.events.GSEvent

/**
 * Event Launch triggered when the application is opened
 */
class AppBecomeActiveEvent(launchMode: LaunchMode) : GSEvent(TYPE) {
    /**
     * Maps the launch mode to its reported string the first time it is read. The when covers both
     * enum values, so it needs no else branch.
     */
    val launchParameter: String by lazy {
        when (launchMode) {
            LaunchMode.FROM_SCRATCH -> "init_launch"
            LaunchMode.FROM_BACKGROUND -> "end_of_background"
        }
    }

    enum class LaunchMode {
        FROM_SCRATCH, FROM_BACKGROUND
    }

    companion object {
        const val TYPE = "APP_BECOME_ACTIVE"
    }
}
