/*
 * Exercises the language selection screen against the stub API server, with Koin rebuilt for each
 * test. setUp restarts Koin with an AutoBus and an event collector that drops events, runs the
 * selector and configuration initializers, and fixes the locale service at en, GS_US, US.
 * openSelection starts the server and publishes an environment packet and a network packet on the
 * bus before building the activity. The tests pick a region, go offline after loading, lose the
 * server, and tap the unsupported-language dialog on its own.
 */
package com.zensavo.modlanguageselector.ui.selection

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubServer
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization
import com.zensavo.modconfiguration.integration.initModConfiguration
import com.zensavo.modcore.GSHeaderInterceptor
import com.zensavo.modcore.service.core.locale.GSLocaleConfiguration
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modlanguageselector.integration.initModLanguageSelector
import com.zensavo.modlanguageselector.ui.R
import com.zensavo.modlanguageselector.ui.dialog.LanguageDialogLanguageCountryNotSupported
import com.zensavo.modlanguageselector.ui.dialog.LanguageDialogNoConnectivity
import com.zensavo.modlanguageselector.ui.interfaces.OnLanguageDialogNotSupportedNavigation
import com.zensavo.modlanguageselector.ui.selection.beans.Region
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The regions come from the configurations of the API (stubs/server); picking one switches the app's locale. */
@RunWith(RobolectricTestRunner::class)
class LanguageSelectionActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Read from Koin once both initializers have run. Its lang, market and region show whether a
     * choice was applied.
     */
    private lateinit var localeService: GSLocaleService

    @Before
    fun setUp() {
        // Koin refuses a second start while one is running, so any earlier context is stopped
        // first.
        stopKoin()
        // What the app itself puts in Koin: its bus and its event collector.
        startKoin {
            androidContext(app)
            modules(module {
                single<IAutoBus<BusPacket>> { AutoBus() }
                single<GSEventCollector> {
                    // Both overrides are empty, so every tracked event and page load is dropped.
                    object : GSEventCollector() {
                        override fun collectEvent(event: GSEvent) {}
                        override fun collectPageLoad(event: GSPageLoadEvent) {}
                    }
                }
            })
        }
        initModLanguageSelector(app)
        initModConfiguration(app)
        localeService = GlobalContext.get().koin.get()
        // The starting locale is en, GS_US, US. Tests that expect no change compare against this
        // language.
        localeService.configure(GSLocaleConfiguration("en", "GS_US", "US"))
    }

    @After
    fun tearDown() {
        stopKoin()
        ApiStubServer.stop()
    }

    /** The environment the app publishes on its bus; a stopped server when the API can't be reached. */
    private fun openSelection(serverUp: Boolean = true): LanguageSelectionActivity {
        // Port 0 asks for any free port, and the port returned builds the base URL.
        val baseUrl = "http://localhost:${ApiStubServer.start(0)}/"
        // When serverUp is false, the URL still points at the chosen port, but nothing answers
        // there.
        if (!serverUp) ApiStubServer.stop()
        val bus = GlobalContext.get().koin.get<IAutoBus<BusPacket>>()
        bus.publish(SebEnvPacket("apistub-test-key", "PRO_COOKEAT", baseUrl, "test"))
        bus.publish(NetworkPacket(OkHttpClient.Builder().addInterceptor(GSHeaderInterceptor("apistub-test-key")).build(), "test"))
        return Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
    }

    /**
     * Polls for up to 15000 ms. Each round runs the queued main-looper tasks and sleeps 10 ms,
     * about 1500 rounds at most. A final check fails with "timed out".
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    private fun regions(activity: Activity): ListView {
        val list = activity.findViewById<ListView>(R.id.modlang_selection_activity_listview)!!
        // Waits for the adapter to hold 4 regions. The adapter may be null before loading, so the
        // safe call treats that as not yet.
        await { list.adapter?.count == 4 }
        return list
    }

    private fun pick(list: ListView, lang: String) {
        // first throws if no region has this language code. The click passes a null view with the
        // row's position and id.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as Region).languageCode == lang }
        list.performItemClick(null, position, position.toLong())
        // Runs the work the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun switchesToTheChosenLanguage() {
        val activity = openSelection()
        val list = regions(activity)
        val shown = (0 until 4).map { list.adapter.getItem(it) as Region }
        assertEquals(listOf("English (Ireland)", "English (United Kingdom)", "English (United States)", "Français (France)"),
                shown.map { "${it.languageName} (${it.countryName})" })
        // Only the third region, English (United States), is marked selected, matching the en / US
        // locale set in setUp.
        assertEquals(listOf(false, false, true, false), shown.map { it.isSelected })

        // Picking French is expected to give lang fr, market GS_FR and region FR, finish the
        // screen, and return the changed flag as true.
        pick(list, "fr")

        assertEquals("fr", localeService.lang)
        assertEquals("GS_FR", localeService.market)
        assertEquals("FR", localeService.region)
        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra(LanguageSelectionConstant.EXTRA_IS_LANGUAGE_CHANGED, false))
    }

    @Test
    fun offlineSaysSoAndKeepsTheLanguage() {
        val activity = openSelection()
        val list = regions(activity)
        // A null active network makes the device look offline after the regions have already
        // loaded.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        pick(list, "fr")

        assertNotNull(activity.supportFragmentManager.findFragmentByTag(LanguageDialogNoConnectivity.TRANSACTION_TAG))
        assertEquals("en", localeService.lang)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun keepsTheLanguageWhenTheRegionsCannotBeLoaded() {
        val activity = openSelection(serverUp = false)
        // A failed region load shows an alert dialog. Its positive button closes the screen.
        await { ShadowDialog.getLatestDialog() is AlertDialog }

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("en", localeService.lang)
        assertTrue(activity.isFinishing)
        // The default here is true, so reading false shows the result carries an explicit false.
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra(LanguageSelectionConstant.EXTRA_IS_LANGUAGE_CHANGED, true))
    }

    @Test
    fun theUnsupportedLanguageDialogSwitchesToTheDefaultOrKeepsTheChoice() {
        // A plain AppCompatActivity hosts the dialog, which is tested apart from the selection
        // screen.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        val default = Localization("US", "en", null)
        // Each tap shows a new dialog with a callback recording the outcome, then clicks the given
        // button. For example, the default Localization("US", "en", null) is recorded as "default
        // en_US", language first.
        fun tap(button: Int) {
            LanguageDialogLanguageCountryNotSupported.newInstance(default).apply {
                setCallback(object : OnLanguageDialogNotSupportedNavigation {
                    override fun onDialogNotSupportedNavigationDefaultChoiceClicked(localization: Localization) {
                        chosen += "default ${localization.lang}_${localization.country}"
                    }

                    override fun onDialogNotSupportedNavigationUserChoiceClicked() {
                        chosen += "user"
                    }
                })
            }.show(activity.supportFragmentManager, LanguageDialogLanguageCountryNotSupported.TAG)
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        tap(AlertDialog.BUTTON_POSITIVE)
        tap(AlertDialog.BUTTON_NEGATIVE)

        // The positive button chose the default and the negative one kept the user's choice, in
        // that order.
        assertEquals(listOf("default en_US", "user"), chosen)
    }
}
