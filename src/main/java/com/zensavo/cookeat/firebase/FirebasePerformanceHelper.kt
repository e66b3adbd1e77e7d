/*
 * Reads and switches Firebase Performance collection through the shared FirebasePerformance
 * instance, with @JvmStatic so Java code can call both methods statically.
 */
package com.zensavo.cookeat.firebase

import com.google.firebase.perf.FirebasePerformance
import kotlin.jvm.JvmStatic

object FirebasePerformanceHelper {

    @JvmStatic
    fun isFirebasePerformanceEnabled(): Boolean {
        return FirebasePerformance.getInstance().isPerformanceCollectionEnabled
    }

    @JvmStatic
    fun activatePerformanceTracking(enable: Boolean) {
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = enable
    }



}
