/*
 * Prepares the pairing feature at runtime. It starts Koin only when no global context is running,
 * then loads the pairing modules and builds Hawk only once.
 */
package com.zensavo.modpairingiot.di

import android.content.Context

import com.zensavo.modcore.extension.isKoinStarted
import com.orhanobut.hawk.Hawk

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules

fun initModPairingIot(context: Context) {
    startKoinIfNeeded(context)
    // Unloading before loading means repeated calls replace the definitions rather than
    // conflicting with existing ones.
    unloadKoinModules(pairingIotModules)
    loadKoinModules(pairingIotModules)
    initHawk(context)
}

private fun startKoinIfNeeded(context: Context) {
    if (!GlobalContext.isKoinStarted()) {
        startKoin {
            androidLogger()
            androidContext(context)
        }
    }
}

private fun initHawk(context: Context) {
    if (!Hawk.isBuilt()) {
        Hawk.init(context).build()
    }
}
