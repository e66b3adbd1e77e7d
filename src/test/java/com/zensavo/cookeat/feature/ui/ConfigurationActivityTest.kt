/*
 * Robolectric tests of the configuration screen, reached through the debug menu or directly by its
 * navigation path. A row's label is clicked, the `AlertDialog` it opens is found with
 * `ShadowDialog`, and the wanted value is chosen by scanning the dialog list's adapter. The checks
 * read the screen's shown texts and the feature service held in Koin. "Restart app" must start the
 * splash path with a cleared task, and a theme chosen beforehand must give a newly built home its
 * colours.
 */
package com.zensavo.cookeat.feature.ui

import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import apistub.ApiStubServer
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.click
import com.zensavo.cookeat.AppScreensTestSupport.loadApp
import com.zensavo.cookeat.AppScreensTestSupport.open
import com.zensavo.cookeat.AppScreensTestSupport.openNext
import com.zensavo.cookeat.AppScreensTestSupport.pump
import com.zensavo.cookeat.AppScreensTestSupport.shown
import com.zensavo.cookeat.R
import com.zensavo.cookeat.debug.page.common.CommonDebugFragment
import com.zensavo.cookeat.inspiration.InspirationActivity
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The configuration screen (debug menu): a row's value is switched from its list and the app restarts with it. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationActivityTest {

    /**
     * One stub server for the whole class.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppScreensTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    @Test
    fun switchingTheDomainShowsItResetGoesBackThenTheAppRestarts() {
        loadApp()
        // from the debug menu's common page, opened over the home (whose blocks set the recipes' data source up)
        Robolectric.buildActivity(InspirationActivity::class.java).setup()
        val debug = open(CookeatNavigationDictionary.DebugPath.TAG).get()
        val pages = debug.findViewById<ViewPager>(R.id.vp_debug_page)!!
        // Finds the page by its title rather than its index, so the page order doesn't matter.
        pages.currentItem = (0 until pages.adapter!!.count).first { pages.adapter!!.getPageTitle(it) == "Common features" }
        pump()
        // The common page's fragment must exist before its configuration button is clicked.
        assertTrue(debug.supportFragmentManager.fragments.any { it is CommonDebugFragment })
        debug.findViewById<View>(R.id.bt_configuration)!!.performClick()
        val screen = openNext(debug).get()
        assertEquals(ConfigurationActivity::class.java, screen.javaClass)
        // Entries 3 and 4 of the shown texts are the `DOMAIN` row's label and its value;
        // `subList`'s end index is exclusive.
        assertEquals(listOf("DOMAIN", "PRO_COO"), shown(screen).subList(3, 5))

        click(screen, "DOMAIN")
        // Clicking a row opens its list of values as the latest dialog.
        val choices = ShadowDialog.getLatestDialog() as AlertDialog
        val values = choices.listView.adapter
        // Position of "PRO_OPG" in the dialog's list, found by value.
        val grill = (0 until values.count).first { values.getItem(it) == "PRO_OPG" }
        shadowOf(choices.listView).performItemClick(grill)
        pump()

        // The whole list is the failure message, so a failing run prints what was shown.
        assertTrue(shown(screen).toString(), shown(screen).containsAll(listOf("DOMAIN", "PRO_OPG")))
        // The choice reaches the service that Koin gives out, the same one the app reads.
        assertEquals("PRO_OPG", KoinJavaComponent.get(CookeatFeatureService::class.java).currentDomainName)
        click(screen, "Reset config")
        assertEquals(listOf("DOMAIN", "PRO_COO"), shown(screen).subList(3, 5))

        click(screen, "Restart app")
        val restart = shadowOf(screen).nextStartedActivity
        assertEquals(screen.getString(R.string.splashscreen_path), restart.data!!.path)
        // Masking tests only the clear-task flag; other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The configuration screen finishes itself on restart.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aThemeChosenGivesTheHomeItsColoursAfterTheRestart() {
        loadApp()
        val screen = open(CookeatNavigationDictionary.ConfigurationPath.TAG).get()
        shown(screen)
        click(screen, "THEME")
        val choices = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the `KRUPS` value by text, not by position.
        shadowOf(choices.listView).performItemClick((0 until choices.listView.adapter.count).first { choices.listView.adapter.getItem(it) == "KRUPS" })
        pump()
        click(screen, "Restart app")

        // A home built after the restart resolves `colorPrimary` from its theme; the value must
        // equal the Krups primary colour.
        val home = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()
        val primary = TypedValue()
        home.theme.resolveAttribute(R.attr.colorPrimary, primary, true)
        assertEquals(home.getColor(R.color.modchartev2_krups_primary), primary.data)
    }
}
