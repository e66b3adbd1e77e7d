/*
 * Checks that each of the app's navigation paths resolves, through the manifest, to its activity,
 * and that an outside https link is rewritten to the app's scheme and opens the debug screen.
 * setUp resets Koin, starts the core module, then initializes the navigation singleton with the
 * app's scheme and host and registers only the app's dictionary. Intents are built from path tags,
 * resolved by the package manager and compared by activity class name; the link test also builds
 * the resolved activity and reads its pager.
 */
package com.zensavo.cookeat.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.viewpager.widget.ViewPager
import com.zensavo.cookeat.R
import com.zensavo.cookeat.debug.api.DebugApi
import com.zensavo.cookeat.debug.api.bean.DebugPage
import com.zensavo.cookeat.debug.page.common.NotificationChannelDebugFragment
import com.zensavo.cookeat.debug.ui.DebugActivity
import com.zensavo.modcore.service.core.initModCore
import com.zensavo.modnavigation.service.NavigationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's navigation paths: each opens its screen through the manifest, from inside the app or from a link. */
@RunWith(RobolectricTestRunner::class)
class CookeatNavigationDictionaryTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use reads the singleton again, including after the init in setUp.
     */
    private val navigation get() = NavigationManager.getInstance()

    @Before
    fun setUp() {
        // Clears any Koin context left by an earlier test before the core module sets up its own.
        stopKoin()
        initModCore(app)
        // As the app's start does (InitHelper.initNavigation)
        NavigationManager.init(app.getString(R.string.app_scheme), app.getString(R.string.app_host))
        // The navigation singleton outlives a test, so its paths are cleared before the app's
        // dictionary is added alone.
        navigation.clearNavigationPath()
        navigation.addNavigationDictionary(CookeatNavigationDictionary(app))
    }

    /**
     * Leaves no Koin context behind for the next test class.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun eachPathOfTheAppOpensItsScreen() {
        val screens = mapOf(
                CookeatNavigationDictionary.InspirationPath.TAG to "inspiration.InspirationActivity",
                CookeatNavigationDictionary.CktNotebookListPath.TAG to "myuniverse.MyUniverseActivity",
                CookeatNavigationDictionary.CktMyCreationsPath.TAG to "myuniverse.MyUniverseActivity",
                CookeatNavigationDictionary.SettingsPath.TAG to "settings.SettingsActivity",
                CookeatNavigationDictionary.LegalPath.TAG to "settings.SettingsActivity",
                CookeatNavigationDictionary.CookiesPath.TAG to "settings.SettingsActivity",
                CookeatNavigationDictionary.FeedbackPath.TAG to "appfeedback.AppFeedbackActivity",
                CookeatNavigationDictionary.NewsArticlePath.TAG to "news.NewsArticleActivity",
                CookeatNavigationDictionary.OnBoardingPath.TAG to "onboarding.OnBoardingActivity",
                CookeatNavigationDictionary.CktApplianceSelectionPath.TAG to "appliance.selection.CktApplianceSelectionActivity",
                CookeatNavigationDictionary.DebugPath.TAG to "debug.ui.DebugActivity",
                CookeatNavigationDictionary.DebugCookingWheelPath.TAG to "debug.page.cookingwheel.DebugCookingWheelActivity",
                CookeatNavigationDictionary.ConfigurationPath.TAG to "feature.ui.ConfigurationActivity")

        // Maps each tag to the resolved activity's short name, or null if nothing resolves, so a
        // failure lists every wrong path at once.
        val reached = screens.keys.associateWith { tag ->
            val intent = Intent(Intent.ACTION_VIEW, navigation.buildUri(tag)).setPackage(app.packageName)
            // removePrefix changes a name only if it starts with the app's package; a class from
            // another package keeps its full name and fails the comparison.
            app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name?.removePrefix("com.zensavo.cookeat.")
        }
        assertEquals(screens, reached)
    }

    @Test
    fun aLinkFromOutsideOpensTheScreenOfItsPath() {
        DebugApi.initialize()
        // Pages are deleted first so the debug screen below shows only the one page added next.
        DebugApi.getInstance().deletePages()
        DebugApi.getInstance().addPage(DebugPage("NotificationChannels", NotificationChannelDebugFragment::class.java))
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()

        // An https link from outside the app, passed to the navigation as a device would pass it.
        navigation.goToUri(from, Uri.parse("https://www.example.test/debug?source=mail"))

        // Robolectric records the started intent instead of launching it; this takes it.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals("cookeat://app/debug?source=mail", intent.dataString)
        val screen = Class.forName(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        assertEquals(DebugActivity::class.java, screen)
        // The debug screen is built with that exact intent, as the system would start it.
        val debug = Robolectric.buildActivity(DebugActivity::class.java, intent).setup().get()
        val pages = debug.findViewById<ViewPager>(R.id.vp_debug_page).adapter!!
        // One title, the single page registered above.
        assertEquals(listOf("NotificationChannels"), (0 until pages.count).map { pages.getPageTitle(it).toString() })
    }
}
