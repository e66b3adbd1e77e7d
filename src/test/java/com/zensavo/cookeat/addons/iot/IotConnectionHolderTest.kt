/*
 * Connects a CompanionIotConnectionHolder through FakeIotCloud and follows the IotEvent it posts
 * as a sticky EventBus event. setUp moves Rx io and computation work onto the trampoline so it
 * runs on the calling thread. It rebuilds the ApplianceApi singleton against this test's server
 * URL, logs a user in, and only then overrides the Koin singletons that the holder takes. Each
 * test calls connect and then waits on the sticky event's state: connected with status messages
 * delivered on the cloud's topics, unpaired for an appliance without IoT, or a platform error when
 * the broker refuses the connection.
 */
package com.zensavo.cookeat.addons.iot

import apistub.ApiStubServer
import com.zensavo.cookeat.addons.companion.iot.CompanionIotAppliance
import com.zensavo.cookeat.addons.companion.iot.CompanionIotConnectionHolder
import com.zensavo.cookeat.iot.beans.Mode
import com.zensavo.cookeat.iot.beans.Status
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.api.ApplianceModuleConfig
import com.zensavo.mod.user.UserTestSupport
import com.zensavo.mod.user.api.Builder
import com.zensavo.mod.user.beans.LoginBody
import com.zensavo.mod.user.data.UserDataSource
import com.zensavo.mod.user.data.error.UserError
import com.zensavo.mod.user.data.model.Profile
import com.zensavo.modiot.FakeIotCloud
import com.zensavo.modiot.api.IotService
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modrecipes.api.beans.ConnectionType
import com.zensavo.modrecipes.api.events.IotEvent
import com.zensavo.modrecipes.api.events.IotEvent.IotState
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An IoT appliance followed through the app's connection holder (Companion's) as the app's Koin
 * wires it, with the signed-in user's profile on the API stand-in and the broker in FakeIotCloud.
 */
@RunWith(RobolectricTestRunner::class)
class IotConnectionHolderTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var cloud: FakeIotCloud

    @Before
    fun setUp() {
        // On the trampoline, scheduled work runs synchronously on the test thread, so await only
        // needs to poll.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        // Without this, state() could read an event left by an earlier test.
        EventBus.getDefault().removeStickyEvent(IotEvent::class.java)
        val url = UserTestSupport.startServer()
        // Nulls the private static instance through reflection, so initialize builds a new one
        // with this test's URL.
        ApplianceApi::class.java.getDeclaredField("sApplianceApi").apply { isAccessible = true }.set(null, null)
        ApplianceApi.initialize(app, ApplianceModuleConfig.ApplianceBuilder(url, "PRO", "GS_US", "en", "apistub-test-key")
                .setApplianceDomainKeyNameResId(HashMap()).build())
        // The token provider always returns the same fixed tokens.
        cloud = FakeIotCloud(FakeIotCloud.platform(app, url) { AuthenticationTokens("access", "id", "acc-42") })
        var profile: Profile? = null
        // The user module in RCU mode, as IoT needs it; Salesforce is not served, so the session has no id token
        val users = Builder(app, url, "GS_US", "en", "apistub-test-key", "PRO", "Cookeat").setBrandLabel("Zensavo")
                .setSFBaseUrl("sf-not-served").build()
        users.login(LoginBody("ada@example.test", "Demo-1234"), object : UserDataSource.GetProfileCallback {
            override fun onProfileLoaded(p: Profile) {
                profile = p
            }

            override fun onProfileLoadedError(error: UserError, errorCode: Int) = throw AssertionError(error)
        })
        // Login reports through a callback, so the test waits for the profile before the Koin
        // modules that use users are loaded.
        UserTestSupport.await { profile != null }
        // override = true lets these definitions replace ones already loaded by the app.
        loadKoinModules(module(override = true) {
            single<IotService> { cloud }
            single { IotRxManager(get()) }
            single { users }
        })
    }

    @After
    fun tearDown() {
        ApiStubServer.stop()
        // Restores the default Rx schedulers so later tests are not left on the trampoline.
        RxJavaPlugins.reset()
    }

    /** Ada's appliance [id] held as the Companion addon holds it when it is an IoT one. */
    private fun connect(id: String) = CompanionIotConnectionHolder(7L, CompanionIotAppliance(object : AddonAppliance {
        override val applianceGroupId = "GROUP_OVEN"
        override val applianceId = id
        override val applianceDomain = "PRO_COO"
        override val connectionType = ConnectionType.IOT
    }), GlobalContext.get().koin.get(), GlobalContext.get().koin.get()).apply { connect(true) }

    /**
     * Null until the holder has posted an IotEvent.
     */
    private fun state(): IotState? = EventBus.getDefault().getStickyEvent(IotEvent::class.java)?.iotState

    @Test
    fun aPairedApplianceConnectsAndItsCookingStatusArrives() {
        val holder = connect("APPLIANCE_W4")
        UserTestSupport.await { state() == IotState.CONNECTED }
        assertEquals("OVEN_W4-ASSET_W4_0001", holder.iotAppliance.thingName)
        // an alert is not a cooking status; a status with no recipe variant is dropped
        cloud.deliver("OVEN_W4/ASSET_W4_0001/alert", """{"currentStatus":"done"}""")
        cloud.deliver("OVEN_W4/ASSET_W4_0001/cookingStatus", """{"currentStatus":"done","remainingTime":1}""")
        cloud.deliver("OVEN_W4/ASSET_W4_0001/cookingStatus", """{"currentRecipe":{"functionalId":"/v1/recipes/42/",
            "title":"Risotto","variant":{"functionalId":"VAR_42"}},"currentStatus":"cooking","mode":"manual","remainingTime":300,
            "currentOperation":{"program":{"key":"PROG_1","name":"Manual"},"parameters":[{"key":"P1","value":"85","type":"TEMPERATURE"}]}}""")
        val oven = holder.iotAppliance as CompanionIotAppliance
        // duration stays -1 until a status carrying a recipe is applied, so this waits for the
        // third delivery.
        UserTestSupport.await { oven.duration != -1 }
        // The values come from remainingTime 300, the TEMPERATURE parameter "85" read as an Int,
        // and the program key.
        assertEquals(listOf(300, 85, "PROG_1"), listOf(oven.duration, oven.temperature, oven.program))
        assertEquals(Status.COOKING to Mode.MANUAL, oven.status to oven.mode)
        // The addon id 7 given to the holder's constructor comes back in the event.
        assertEquals(7L, EventBus.getDefault().getStickyEvent(IotEvent::class.java).addonId)
    }

    @Test
    fun anApplianceWithoutIotIsUnpaired() {
        connect("APPLIANCE_M1")
        // Waits for any state at all, so a different first state fails the assertion instead of
        // timing out.
        UserTestSupport.await { state() != null }
        assertEquals(IotState.UNPAIRED, state())
    }

    @Test
    fun aConnectionTheBrokerRefusesIsAPlatformError() {
        // Set before connect so the first connection attempt fails.
        cloud.connectError = IllegalStateException("refused")
        connect("APPLIANCE_W4")
        UserTestSupport.await { state() == IotState.PLATFORM_ERROR }
    }
}
