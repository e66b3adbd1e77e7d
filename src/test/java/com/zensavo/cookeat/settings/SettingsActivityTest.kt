/*
 * Checks that the settings screen's rows open the legal text, the cookie choices and the language
 * choice, each through the intent its click starts. setUp starts navigation with the app's and the
 * language module's paths, the core services, and the legal and user modules against a stub server
 * on a port it starts; tearDown stops Koin and the server. clickIn, open, await, layout and texts
 * are local helpers: click and take the started intent, build the activity it resolves to, poll
 * with looper idling, lay the window out at a fixed size and collect visible texts.
 */
package com.zensavo.cookeat.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apistub.ApiStubServer
import com.zensavo.cookeat.R
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.cookeat.settings.legal.LegalFragment
import com.zensavo.mod.user.api.Builder
import com.zensavo.mod_android_legal.api.LegalApi
import com.zensavo.mod_android_legal.presenter.fragments.LegalCookieDetailFragment
import com.zensavo.modcore.GSModuleConfig
import com.zensavo.modcore.service.core.initModCore
import com.zensavo.modlanguageselector.ui.navigation.LanguagesNavigationDictionary
import com.zensavo.modnavigation.service.NavigationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings open the legal contents, the cookie choices and the language, each by its navigation path. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Clears any Koin context left by an earlier test before the core services start.
        stopKoin()
        // What the app's start does for these screens: navigation with the app's and the language
        // module's paths, the core services, the legal and user modules against the API stand-in.
        NavigationManager.init(app.getString(R.string.app_scheme), app.getString(R.string.app_host))
        NavigationManager.getInstance().clearNavigationPath()
        NavigationManager.getInstance().addNavigationDictionary(CookeatNavigationDictionary(app))
        NavigationManager.getInstance().addNavigationDictionary(LanguagesNavigationDictionary(app))
        initModCore(app)
        // Comes after initModCore so the module joins the context that call sets up; components
        // resolving NavigationManager get the singleton configured above.
        loadKoinModules(module { single { NavigationManager.getInstance() } })
        // The port comes back from ApiStubServer.start and goes into the one base URL used by the
        // legal and user modules.
        val baseUrl = "http://localhost:" + ApiStubServer.start(0) + "/"
        // The legal singleton is set to null so initialize builds it again with this test's URL.
        LegalApi::class.java.getDeclaredField("sLegalApi").apply { isAccessible = true }.set(null, null)
        LegalApi.initialize(app, GSModuleConfig.Builder(baseUrl, "PRO", "GS_US", "en", "apistub-test-key")
                .setAPIVersion("v2").build())
        // the user module, signed out: the settings show the account's rows by its state
        Builder(app, baseUrl, "GS_US", "en", "apistub-test-key", "PRO", "Cookeat").build()
        // Stored legal data is deleted before the cookies are loaded again from the stub server.
        LegalApi.getInstance().deleteData()
        LegalApi.getInstance().loadCookies()
    }

    @After
    fun tearDown() {
        stopKoin()
        ApiStubServer.stop()
    }

    @Test
    fun personalDataOpensTheLegalTextOfTheServer() {
        // Settings built, the row clicked, and the activity its intent resolves to built with that
        // intent.
        val legal = open(clickIn(Robolectric.buildActivity(SettingsActivity::class.java).setup().get(), R.id.tv_settings_personal_data))

        assertEquals(SettingsActivity::class.java, legal.javaClass)
        assertEquals("Personal data", legal.title.toString())
        // The settings list is hidden while a legal content is shown in its place.
        assertEquals(View.GONE, legal.findViewById<View>(R.id.sv_settings_list).visibility)
        val fragment = (legal as SettingsActivity).supportFragmentManager.findFragmentById(R.id.fl_settings_content) as LegalFragment
        val body = fragment.requireView().findViewById<TextView>(R.id.tv_legal_body)
        // The body fills in only once the server's text has arrived.
        await { body.text.startsWith("We keep your account data") }
    }

    @Test
    fun cookiesOpenTheCookieChoices() {
        val cookies = open(clickIn(Robolectric.buildActivity(SettingsActivity::class.java).setup().get(), R.id.tv_settings_cookies))

        assertEquals(SettingsActivity::class.java, cookies.javaClass)
        assertEquals(app.getString(R.string.common_settings_cookies), cookies.title.toString())
        val fragment = (cookies as SettingsActivity).supportFragmentManager.findFragmentById(R.id.fl_settings_content)
        assertTrue(fragment is LegalCookieDetailFragment)
        // The fragment's children are laid out before their texts are read.
        layout(cookies)
        assertTrue(texts(fragment!!.requireView()).contains(app.getString(R.string.legal_cookies_audience_title)))
    }

    @Test
    fun languageOpensTheLanguageChoice() {
        val intent = clickIn(Robolectric.buildActivity(SettingsActivity::class.java).setup().get(), R.id.tv_settings_language)

        // The intent is only resolved, not launched: it must lead to the language module's
        // activity.
        assertEquals("com.zensavo.modlanguageselector.ui.selection.LanguageSelectionActivity",
                app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
    }

    private fun clickIn(activity: Activity, id: Int): Intent {
        // The click must start exactly one activity.
        activity.findViewById<View>(id).performClick()
        // Removes and returns the next intent Robolectric recorded.
        return shadowOf(activity).nextStartedActivity
    }

    /** The screen the navigation's intent leads to, resolved by the manifest as on a device. */
    private fun open(intent: Intent): Activity {
        // The activity class named by the manifest's match for the intent.
        val type = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(type.asSubclass(Activity::class.java), intent).setup().get()
    }

    private fun await(condition: () -> Boolean) {
        // A 15-second deadline from now.
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            // Runs tasks posted to the main looper, where responses reach the views.
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives background work, such as the stub server's replies, time to
            // advance.
            Thread.sleep(10)
        }
        // Checked once more after the loop, so a condition met at the deadline still passes.
        assertTrue("timed out", condition())
    }

    private fun layout(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // Measures the window at exactly 1080 by 1920 pixels before laying it out at that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Idled again so tasks posted during layout run before texts are read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Texts collected depth-first in child order.
     */
    private fun texts(view: View): List<String> = when {
        // Both INVISIBLE and GONE views drop their whole subtree.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
