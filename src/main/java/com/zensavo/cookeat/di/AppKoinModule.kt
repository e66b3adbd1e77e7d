/*
 * Declares Koin modules and joins them with the other modules into one list for the app's Koin
 * startup. The feature service is wired from a repository plus locale, brand and network-logging
 * services that Koin resolves from the combined modules when first needed.
 */
package com.zensavo.cookeat.di

import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.cookeat.analytics.CookeatEventCollector
import com.zensavo.cookeat.appliance.UserAppliancesAndKitchenwareService
import com.zensavo.cookeat.dynamiclink.api.DynamicLinkApi
import com.zensavo.cookeat.feature.data.CookeatFeatureDataSource
import com.zensavo.cookeat.feature.data.CookeatFeatureRepository
import com.zensavo.cookeat.feature.data.local.CookeatFeatureLocalDataSource
import com.zensavo.cookeat.feature.data.remote.CookeatFeatureRemoteDataSource
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.feature.service.CookeatFeatureServiceImpl
import com.zensavo.cookeat.splashscreen.LocaleAutomaticSelector
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager
import com.readystatesoftware.chuck.ChuckInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Each single is created lazily once per Koin container; the getInstance calls keep injected and
 * direct callers on the same object.
 */
private val appModule = module {
    single { AddonManager.getInstance() }
    single<GSEventCollector> { CookeatEventCollector.getInstance() }
    single<IAutoBus<BusPacket>> { AutoBus() }
    single { DynamicLinkApi.getInstance() }
    single { UserAppliancesAndKitchenwareService.getInstance() }
    // A factory returns a new selector on every injection.
    factory { LocaleAutomaticSelector() }
}

private val featuresModule = module {
    // Each request builds a fresh repository with new local and remote sources, but the single
    // service below requests it only once.
    factory<CookeatFeatureDataSource> {
        CookeatFeatureRepository(
            localeDataSource = CookeatFeatureLocalDataSource(),
            remoteDataSource = CookeatFeatureRemoteDataSource(),
        )
    }
    // androidContext() needs Koin started with an Android context, and each get fails unless some
    // module defines that type.
    single<CookeatFeatureService> {
        CookeatFeatureServiceImpl(
            context = androidContext(),
            repository = get(),
            localeService = get<GSLocaleService>(),
            brandService = get<GSBrandService>(),
            chuckInterceptor = get<ChuckInterceptor>(),
        )
    }
}

val cookeatModules =
    appModule + blockModule + recipesDetailBlock + debugModule + featuresModule + initModule + modModule + networkModule
