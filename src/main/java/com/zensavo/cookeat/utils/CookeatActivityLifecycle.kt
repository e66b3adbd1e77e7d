package com.zensavo.cookeat.utils

import android.app.Activity
import android.os.Bundle
import com.crashlytics.android.Crashlytics
import com.zensavo.cookeat.utils.framework.SimpleActivityLifecycleCallback

/**
 * Leaves a trace of the screens' lifecycle in the crash report, so a crash tells which screen was
 * shown and how the user got there.
 */
class CookeatActivityLifecycle : SimpleActivityLifecycleCallback() {

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // "recreated" tells a screen restored after a configuration change or process death from a
        // fresh one.
        log(activity, if (savedInstanceState == null) "created" else "recreated")
    }

    override fun onActivityResumed(activity: Activity?) {
        log(activity, "resumed")
    }

    override fun onActivityPaused(activity: Activity?) {
        log(activity, "paused")
    }

    override fun onActivityDestroyed(activity: Activity?) {
        log(activity, "destroyed")
    }

    private fun log(activity: Activity?, event: String) {
        // Only the simple class name is logged, e.g. "SplashScreenActivity resumed"; a null
        // activity logs nothing.
        activity?.let { Crashlytics.log("${it.javaClass.simpleName} $event") }
    }
}
