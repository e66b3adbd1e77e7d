/*
 * Sets up Koin for the core services. It starts a global Koin container with Android logging and
 * the given context only when none is running. It then loads the core module only if it is not yet
 * loaded, so repeated calls do nothing more.
 */
package com.zensavo.modcore.service.core

import android.content.Context

import com.zensavo.modcore.extension.isKoinStarted
import com.zensavo.modcore.service.core.di.coreServiceModule
import com.zensavo.modcore.service.core.locale.GSLocaleService

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

/**
 * Initialize Koin with all core module injections
 */
fun initModCore(context: Context) {
    startKoinIfNeeded(context)

    if (notYetInitialized()) {
        loadKoinModules(coreServiceModule)
    }
}

private fun startKoinIfNeeded(context: Context) {
    if (!GlobalContext.isKoinStarted()) {
        startKoin {
            androidLogger()
            androidContext(context)
        }
    }
}

/**
 * A resolvable GSLocaleService is the marker that the core module was already loaded.
 */
private fun notYetInitialized() = GlobalContext.getOrNull()?.koin?.getOrNull<GSLocaleService>() == null
