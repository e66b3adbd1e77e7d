/*
 * Sets up the language selector module. Koin is started only if no global container exists yet,
 * then the core module is initialized. Last, the navigation manager gets the app's scheme and
 * host, and the language screens' dictionary is registered on it. Within initNavigation, init runs
 * before getInstance adds the dictionary.
 */
package com.zensavo.modlanguageselector.integration

import android.content.Context
import com.zensavo.modcore.extension.isKoinStarted
import com.zensavo.modcore.service.core.initModCore
import com.zensavo.modlanguageselector.ui.navigation.LanguagesNavigationDictionary
import com.zensavo.modnavigation.bean.AbsNavigationDictionary
import com.zensavo.modnavigation.service.NavigationManager
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

fun initModLanguageSelector(context: Context) {
    startKoinIfNeeded(context)
    initModCore(context)
    initNavigation(context)
}

private fun startKoinIfNeeded(context: Context) {
    // startKoin fails if Koin is already running, so a host app that started Koin itself is left
    // as is.
    if (!GlobalContext.isKoinStarted()) {
        startKoin {
            androidLogger()
            androidContext(context)
        }
    }
}

private fun initNavigation(context: Context) {
    NavigationManager.init(
        context.getString(R.string.app_scheme),
        context.getString(R.string.app_host)
    )
    NavigationManager.getInstance()
        .addNavigationDictionary(LanguagesNavigationDictionary(context))
}
