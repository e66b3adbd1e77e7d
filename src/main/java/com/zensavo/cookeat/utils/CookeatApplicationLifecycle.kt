/*
 * Reacts to lifecycle ON_START and ON_STOP events by recording a foreground or background state
 * and notifying the addon manager, analytics and data tracking, but only while the dependency
 * loader reports LOCALE_READY.
 */
package com.zensavo.cookeat.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.zensavo.cookeat.analytics.AnalyticsUtils
import com.zensavo.cookeat.dependencyloader.AbsLoaderService
import com.zensavo.cookeat.dependencyloader.AppDependencyLoader
import com.zensavo.moddatatracking.DataTrackingApi
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager

import timber.log.Timber

class CookeatApplicationLifecycle(private val dependencyLoader: AppDependencyLoader) : LifecycleObserver {
    enum class State { UNKNOWN, FOREGROUND, BACKGROUND }

    var currentState: State = State.UNKNOWN

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun applicationBecomeForeground() = Timber.d("Application become foreground").run {
        if (dependencyLoader.currentState == AbsLoaderService.LoadState.LOCALE_READY) {
            AddonManager.getInstance().onApplicationBecomeForeground()
            // Sent before currentState is updated, so analytics receives the previous state:
            // UNKNOWN on the first start, BACKGROUND on a return.
            AnalyticsUtils.sendAppBecomeActiveEvent(currentState)
        }
        currentState = State.FOREGROUND
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun applicationBecomeBackground() {
        // A stop while the loader is not ready leaves currentState at FOREGROUND, so the next
        // start reports FOREGROUND as the previous state.
        if (dependencyLoader.currentState == AbsLoaderService.LoadState.LOCALE_READY && currentState == State.FOREGROUND) {
            Timber.d("Application become background")
            currentState = State.BACKGROUND
            DataTrackingApi.getInstance().applicationBecomeBackground()
            AddonManager.getInstance().onApplicationBecomeBackground()
        }
    }

}
