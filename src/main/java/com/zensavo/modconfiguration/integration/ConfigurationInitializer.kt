package com.zensavo.modconfiguration.integration

import android.content.Context

import com.zensavo.modconfiguration.integration.di.configurationDiModule
import com.zensavo.modconfiguration.integration.di.configurationRemoteModule
import com.zensavo.modcore.extension.isKoinStarted

import io.realm.Realm

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

/**
 * Init the MOD configuration component. This method should be called during app start-up
 * in [Application.onCreate()] for example, in order to ensure that the component is ready
 * by the times activities make use of it.
 */
fun initModConfiguration(context: Context) {
    // Koin must be running before modules are loaded into it.
    startKoinIfNeeded(context)

    // Inject the modules needed by the modConfiguration into Koin.
    loadKoinModules(configurationDiModule + configurationRemoteModule)

    // Init realm
    initRealm(context)
}

/**
 * Guards against a second startKoin when the host app already started Koin, which would otherwise
 * fail.
 */
private fun startKoinIfNeeded(context: Context) {
    // Start Koin with logger and Android context if it is not already running
    if (!GlobalContext.isKoinStarted()) {
        startKoin {
            androidLogger()
            // The given context becomes Koin's Android context for every module resolved later.
            androidContext(context)
        }
    }
}

private fun initRealm(context: Context) {
    // Realm must be initialised before any Realm instance is opened by the component.
    Realm.init(context)
}
