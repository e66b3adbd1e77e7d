/*
 * Application entry point: it starts Realm and Koin, initializes the mods, then hands startup to
 * an injected dependency loader whose state callbacks drive the rest. When the loader reports
 * INIT_READY or LOCALE_READY, the locale and brand services are configured and a single
 * locale-change subscription is opened again. LOCALE_READY also starts Batch with the feature
 * service's key. Later locale emissions reconfigure locale and brand, and a real change after
 * LOCALE_READY also refreshes the mods configuration. ProcessLifecycleOwner tracks the process
 * lifecycle so the app can tell whether it is in the foreground.
 */
package com.zensavo.cookeat

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.batch.android.BatchActivityLifecycleHelper
import com.zensavo.cookeat.batch.BatchHelper
import com.zensavo.cookeat.dependencyloader.AbsLoaderService
import com.zensavo.cookeat.dependencyloader.AppDependencyLoader
import com.zensavo.cookeat.dependencyloader.DependencyLoaderStateListener
import com.zensavo.cookeat.di.getCookeatModules
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.utils.CookeatActivityLifecycle
import com.zensavo.cookeat.utils.CookeatApplicationLifecycle
import com.zensavo.cookeat.utils.module.InitHelper
import com.zensavo.cookeat.utils.module.initMods
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonCreationInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.realm.Realm
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import timber.log.Timber

open class CookeatApplication : MultiDexApplication(), AddonCreationInterface {
    /**
     * Koin's inject() resolves lazily on first read, so these fields can only be used after
     * startKoin in onCreate has run.
     */
    private val appDependencyLoader: AppDependencyLoader by inject()
    private val initHelper: InitHelper by inject()
    private val featureService: CookeatFeatureService by inject()
    private val localeService: GSLocaleService by inject()

    private lateinit var applicationLifecycle: CookeatApplicationLifecycle
    /**
     * This is set in onCreate, so reading isApplicationStarted before that throws, because this
     * lateinit is still uninitialized.
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    private var localeChangeSubscription: Disposable? = null

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    /**
     * Checks if application has started
     * [Lifecycle.State.STARTED] is [Lifecycle.Event.ON_START] or [Lifecycle.Event.ON_RESUME] (see [androidx.lifecycle.ProcessLifecycleOwner] documentation).
     * It means the application is in foreground.
     */
    val isApplicationStarted get() = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun onCreate() {
        super.onCreate()
        Realm.init(this)

        // This must run before the injected fields are first read a few lines below; otherwise
        // they cannot be resolved.
        startKoin {
            androidLogger()
            androidContext(this@CookeatApplication.applicationContext)
            modules(getCookeatModules())
        }
        initMods(applicationContext)

        registerActivityLifecycleCallbacks(CookeatActivityLifecycle())
        applicationLifecycle = CookeatApplicationLifecycle(appDependencyLoader)
        lifecycleOwner = ProcessLifecycleOwner.get()
        lifecycleOwner.lifecycle.addObserver(applicationLifecycle)
        // The listener is attached before start() so that it is already in place for every state
        // the loader reports once it starts.
        setupDependencyLoaderListener()
        appDependencyLoader.start()
    }

    private fun setupDependencyLoaderListener() {
        val listener = object : DependencyLoaderStateListener {
            override fun onDependenciesLoaded(loaderState: AbsLoaderService.LoadState) {
                when(loaderState) {
                    // Both ready states configure locale and brand and subscribe to locale changes
                    // again. Only LOCALE_READY also initializes Batch and registers its activity
                    // lifecycle helper. Every other state is ignored.
                    AbsLoaderService.LoadState.INIT_READY -> {
                        configureLocaleAndBrand()
                        observeLocaleChanges()
                    }
                    AbsLoaderService.LoadState.LOCALE_READY -> {
                        configureLocaleAndBrand()
                        observeLocaleChanges()
                        BatchHelper.initialize(this@CookeatApplication, featureService.batchFeature.apiKey)
                        registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
                    }
                    else -> {}
                }
            }
        }
        appDependencyLoader.addLoadStateListener(listener)
    }

    private fun configureLocaleAndBrand() {
        appDependencyLoader.configureLocaleService()
        appDependencyLoader.configureBrandService()
    }

    private fun observeLocaleChanges() {
        // This runs on both ready states, so the earlier subscription is disposed first to keep
        // only one live observer of locale changes.
        localeChangeSubscription?.dispose()
        localeChangeSubscription = localeService.observeChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "Application is not observing locale changes anymore!")
                },
                onNext = {
                    // Update locale and brand configuration; once the modules are set up, a changed
                    // locale re-points them
                    configureLocaleAndBrand()
                    if (it.changed && appDependencyLoader.currentState == AbsLoaderService.LoadState.LOCALE_READY) {
                        // For example, an emission with changed true while the loader is still at
                        // INIT_READY reconfigures locale and brand but skips this refresh. An
                        // emission with changed false never triggers it.
                        initHelper.refreshModsConfig()
                    }
                }
            )
    }

    /**
     * This is the AddonCreationInterface callback, and it passes each created appliance to the
     * init helper's addon manager.
     */
    override fun onAddonCreated(addonAppliance: AddonAppliance) {
        initHelper.initAddonManager(addonAppliance)
    }
}
