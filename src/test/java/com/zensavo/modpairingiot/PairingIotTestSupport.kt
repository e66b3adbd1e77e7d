/*
 * Prepares and removes the environment for the IoT pairing tests, and builds the parts that a
 * pairing configuration needs. start must run before any flow. It reroutes the Rx schedulers,
 * starts the stub HTTP server and records its base URL, and restarts Koin. It then initializes
 * storage and the pairing module, and overrides the IotService binding with a FakeIotCloud that it
 * returns. stop undoes the server, Koin and Rx changes. environment, salesforce and appliance
 * build configuration parts sharing ACCOUNT. startFlow launches the flow from a throwaway host
 * activity and returns the intent that was started.
 */
package com.zensavo.modpairingiot

import android.app.Activity
import android.content.Intent
import apistub.ApiStubServer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modiot.FakeIotCloud
import com.zensavo.modiot.api.IotService
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modpairingiot.configuration.PairingConfigurationShared
import com.zensavo.modpairingiot.configuration.bean.PairingApplianceConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingSalesforceConfiguration
import com.zensavo.modpairingiot.di.initModPairingIot
import com.zensavo.modpairingiotcore.help.HelpInterface
import com.zensavo.modpairingiotcore.help.HelpTypeContent
import com.zensavo.modpairingiotcore.salesforce.service.UserServiceInterface
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test support for the IoT pairing flows: Koin as the app wires the pairing modules, the API
 * stand-in for policies and the pairing web pages, a FakeIotCloud for the broker and appliance.
 * Rx io and main work run in place; delays and timeouts run on [clock].
 */
object PairingIotTestSupport {
    const val ACCOUNT = "acc-42"
    /**
     * Held by the object and never replaced in stop, so its virtual time carries over from test to
     * test.
     */
    val clock = TestScheduler()
    /**
     * Set by start; reading it before start has run throws UninitializedPropertyAccessException.
     */
    lateinit var baseUrl: String

    fun start(): FakeIotCloud {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        // Port 0 lets the server pick a free port, and the port it returns forms the URL.
        baseUrl = "http://localhost:${ApiStubServer.start(0)}/"
        // Koin refuses a second startKoin while a context is running, so any context left by an
        // earlier test is stopped first.
        stopKoin()
        startKoin { androidContext(app) }
        HawkWrapper.init(app)
        initModPairingIot(app)
        val iot = FakeIotCloud.platform(app, baseUrl) { AuthenticationTokens("access", "id", ACCOUNT) }
        val cloud = FakeIotCloud(iot)
        // override = true lets these definitions replace earlier ones of the same type, so any
        // code that resolves IotService gets the fake cloud.
        loadKoinModules(module(override = true) {
            single<IotService> { cloud }
            single { Gson() }
            single { GsonBuilder() }
        })
        return cloud
    }

    fun stop() {
        ApiStubServer.stop()
        stopKoin()
        // Clearing the handlers gives later tests the real Rx schedulers again.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Answers at once with fixed tokens, and the access token is the one that appears in the web
     * view's front-door URL.
     */
    val tokens = object : UserServiceInterface {
        override fun getFreshTokens() = Single.just(UserServiceInterface.UserServiceTokens("access-token", "openid-token"))
    }

    fun environment() = PairingEnvironmentConfiguration("apistub-test-key", "GS_US", "en", "Cookeat", "Cookeat")

    fun salesforce() = PairingSalesforceConfiguration(ACCOUNT, tokens)

    fun appliance() = PairingApplianceConfiguration.Builder("Multicooker", "PRO_APPLIANCE_1", "multicooker").build()

    /** Starts the flow from a host activity, as the app does, and returns the pairing activity's intent. */
    fun startFlow(configuration: PairingConfigurationShared): Intent {
        // A plain activity used only as the launcher; its shadow records what the flow starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PairingSwitcher().startFlow(host, configuration, object : GSEventCollector() {
            override fun collectEvent(event: GSEvent) {}

            override fun collectPageLoad(event: GSPageLoadEvent) {}
        }, object : HelpInterface {
            override fun showHelpContent(activity: Activity, typeContent: HelpTypeContent) {}
        })
        // The most recent intent the host started, or null if the flow started nothing.
        return shadowOf(host).nextStartedActivity
    }
}
