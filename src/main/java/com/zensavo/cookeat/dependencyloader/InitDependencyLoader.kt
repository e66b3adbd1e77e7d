/*
 * Loads the core configuration that does not depend on the user's locale and moves the shared load
 * state through LOADING to MUST_UPGRADE, INIT_READY or ERROR. The feature configuration loads
 * first. On completion, the API key, domain, environment URL and HTTP client are published on the
 * bus. The locale configuration is then requested, and its result is handled on the main thread.
 * Listeners are registered through the base class on every call.
 */
package com.zensavo.cookeat.dependencyloader

import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.utils.module.InitHelper
import com.zensavo.modconfiguration.api.ConfigurationApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.OkHttpClient
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Service responsible for initializing app core dependencies ie those that don't depend on user locale.
 * This should be load before anything else.
 */
internal class InitDependencyLoader(private val initHelper: InitHelper) : AbsLoaderService(), KoinComponent {

    /**
     * These two are resolved eagerly from the root scope at construction, whereas the bus is
     * injected lazily on first use.
     */
    private val configurationApi: ConfigurationApi = getKoin().rootScope.get()
    private val featureService: CookeatFeatureService = getKoin().rootScope.get()
    private val autoBus: IAutoBus<BusPacket> by inject()

    internal fun load(dependencyLoaderStateListener: DependencyLoaderStateListener) {
        addLoadStateListener(dependencyLoaderStateListener)
        // Only a load already in progress is skipped. A finished, failed or must-upgrade state
        // starts a new load, while a call during loading just re-sends LOADING to the listeners.
        if (currentState != LoadState.LOADING) {
            currentState = LoadState.LOADING
            // doOnComplete runs before andThen subscribes to the locale request, so bus consumers
            // get the environment and client before that request starts.
            featureService.loadConfiguration()
                    .doOnComplete { publishToAutoBus() }
                    .andThen(configurationApi.getConfigurationForAppLocale())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = { throwable ->
                                Timber.e(throwable, "Failed to load settings")
                                currentState = LoadState.ERROR
                            },
                            onSuccess = {
                                currentState = if (it.mustUpgrade) LoadState.MUST_UPGRADE else {
                                    // Mandatory dependencies are initialised only when no upgrade
                                    // is required.
                                    initMandatoryDependencies()
                                    LoadState.INIT_READY
                                }
                            })
        } else {
            dispatchStateChange(currentState)
        }
    }

    internal fun publishToAutoBus() {
        autoBus.publish(SebEnvPacket(
                featureService.currentApiKey,
                featureService.currentDomainName,
                featureService.currentEnvironmentUrl,
                InitDependencyLoader::class.java.simpleName))
        // The HTTP client is looked up from the root scope each time this publishes.
        autoBus.publish(NetworkPacket(getKoin().rootScope.get<OkHttpClient>(),
                InitDependencyLoader::class.java.simpleName))
    }

    internal fun initMandatoryDependencies() {
        initHelper.initDataTrackingApi()
        initHelper.initAppliancePrefHelper()
        initHelper.initFacebookSdk()
    }

}
