/*
 * Registers debug-only Koin singletons: a Chuck HTTP interceptor built on the Android context, and
 * a debug service.
 */
package com.zensavo.cookeat.di

import com.zensavo.cookeat.debug.CktDebugService
import com.readystatesoftware.chuck.ChuckInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val debugModule = module {

    /**
     * Chuck HTTP interceptor, without notification
     */
    single {
        ChuckInterceptor(androidContext()).apply {
            // Chuck still records the HTTP calls; only its notification is suppressed.
            showNotification(false)
        }
    }

    /**
     * Cookeat debug service
     */
    single {
        CktDebugService()
    }
}
