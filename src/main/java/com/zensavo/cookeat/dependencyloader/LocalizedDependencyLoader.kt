/*
 * Loads the dependencies that depend on the user's locale. It configures locale tracking and the
 * brand theme synchronously, then requests the configuration for the app locale. The success work
 * runs before observeOn, on whatever thread the request emits: it reports the configuration,
 * creates the notification channel and initialises the remaining modules. Only afterwards is
 * LOCALE_READY set on the main thread. An exception thrown in that work, including the one from
 * retrieveConfiguration, reaches onError and sets ERROR.
 */
package com.zensavo.cookeat.dependencyloader

import com.zensavo.cookeat.exception.InitLocalizedDependenciesException
import com.zensavo.cookeat.fabric.FabricManager
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.utils.module.InitHelper
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modcore.extension.ignoreDisposable
import com.zensavo.modcore.extension.toCountryFormat
import com.zensavo.modcore.service.core.brand.GSBrandConfiguration
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moddatatracking.DataTrackingApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Service responsible for initializing other core dependencies ie those that depend on user locale.
 * This should be load after app core dependencies are loaded (ie [InitDependencyLoader]).
 */
internal class LocalizedDependencyLoader(private val featureService: CookeatFeatureService,
                                         private val initHelper: InitHelper)
    : AbsLoaderService(), KoinComponent {

    /**
     * Lazy injections, resolved on first access.
     */
    private val localeService: GSLocaleService by inject()
    private val brandService: GSBrandService by inject()
    private val configurationApi: ConfigurationApi by inject()

    internal fun loadLocalizedDependencies(dependencyLoaderStateListener: DependencyLoaderStateListener) {
        addLoadStateListener(dependencyLoaderStateListener)
        // Both services are configured on the caller's thread before the configuration request is
        // made.
        configureLocaleService()
        configureBrandService()
        configurationApi.getConfigurationForAppLocale()
                .doOnSuccess {
                    FabricManager.reportConfiguration(it)
                    initHelper.initNotificationChannel()
                    initRemainingModules()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onSuccess = { currentState = LoadState.LOCALE_READY },
                        onError = {
                            Timber.e(InitLocalizedDependenciesException(it),
                                    "Failed to get Configuration to load Localized dependencies!")
                            currentState = LoadState.ERROR
                        })
                .ignoreDisposable()
    }

    /**
     * Uses the synchronously cached configuration, not the value the request emitted.
     */
    internal fun initRemainingModules() = initHelper.initMods(retrieveConfiguration())

    /**
     * A null configuration becomes an IllegalStateException, which inside doOnSuccess surfaces as
     * a load error.
     */
    private fun retrieveConfiguration(): Configuration = configurationApi.getSynchronousConfiguration()
            ?: throw IllegalStateException("Can't retrieve configuration synchronously!")

    internal fun configureLocaleService() {
        localeService.apply {
            // The market is converted with toCountryFormat before being stored for tracking, while
            // the language is stored unchanged.
            val market = this.market.toCountryFormat()
            DataTrackingApi.getInstance().moduleConfig.appMarket = market
            DataTrackingApi.getInstance().moduleConfig.appLanguage = this.lang
        }
    }

    internal fun configureBrandService() {
        // Brand key, theme and dialog theme all come from the feature service.
        brandService.configure(GSBrandConfiguration(
                brand = featureService.brandKey,
                theme = featureService.currentTheme,
                themeForDialog = featureService.currentThemeForDialog))
    }

}
