/*
 * Robolectric tests of the bottom tab bar, driven through `AppScreensTestSupport`. Each test loads
 * the app, builds the home with Robolectric, clicks tabs by their label text and builds the
 * started activity with `openNext`. The stub API server runs once for the whole class. The second
 * test posts sticky `EventBus` events and calls `pump` before reading the bar's views. It clears
 * the sticky events at its end because the default bus is shared by the whole process.
 */
package com.zensavo.cookeat.bottomnavigation

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubServer
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.click
import com.zensavo.cookeat.AppScreensTestSupport.loadApp
import com.zensavo.cookeat.AppScreensTestSupport.openNext
import com.zensavo.cookeat.AppScreensTestSupport.pump
import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.InspirationActivity
import com.zensavo.cookeat.myuniverse.MyUniverseActivity
import com.zensavo.cookeat.search.CktSearchHomeActivity
import com.zensavo.modrecipes.api.events.AlertEvent
import com.zensavo.modrecipes.api.events.BleEvent
import com.zensavo.modrecipes.api.events.DownloadEvent
import com.zensavo.modrecipes.api.events.RecipeEvent
import com.zensavo.modrecipes.api.events.TimerEvent
import org.greenrobot.eventbus.EventBus
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bar of tabs under the app's screens: each tab opens its screen, the screen in front has its tab lit, the OnAir button shows the cooking state. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationFragmentTest {

    /**
     * One stub server for every test in the class, started before the first and stopped after the
     * last.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppScreensTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    /**
     * Index of the lit `AHBottomNavigation` item; as asserted here, 0 is the home, 1 search and 3
     * my universe.
     */
    private fun litTab(activity: AppCompatActivity) = activity.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!.currentItem

    @Test
    fun tabsSwitchBetweenTheHomeMyUniverseAndTheRecipes() {
        loadApp()
        val home = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()
        assertEquals(0, litTab(home))

        click(home, home.getString(R.string.common_menu_myuniverse_section_title))
        val universe = openNext(home).get()
        assertEquals(MyUniverseActivity::class.java, universe.javaClass)
        assertEquals(3, litTab(universe))

        // the tab of the screen in front opens nothing; the others open their screens
        click(universe, universe.getString(R.string.common_menu_myuniverse_section_title))
        // A null next started activity means clicking the current screen's own tab launched
        // nothing.
        assertEquals(null, shadowOf(universe).peekNextStartedActivity())
        click(universe, universe.getString(R.string.common_menu_search_section_title))
        val search = openNext(universe).get()
        assertEquals(CktSearchHomeActivity::class.java, search.javaClass)
        assertEquals(1, litTab(search))
        click(search, search.getString(R.string.common_menu_news_section_title))
        // The news tab leads back to the home, `InspirationActivity`.
        assertEquals(InspirationActivity::class.java, openNext(search).get().javaClass)
    }

    @Test
    fun theOnAirButtonFollowsTheDownloadTheTimerAndTheRecipeEvenOnTheNextScreen() {
        loadApp()
        val home = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()
        val progress = home.findViewById<TextView>(R.id.tv_bottom_navigation_onair_download_progress)!!
        val timer = home.findViewById<TextView>(R.id.tv_bottom_navigation_onair_timer)!!
        val bus = EventBus.getDefault()

        // Sticky, so the bar's subscribers get the last event even when registered later; the
        // value 42 must appear as "42%".
        bus.postSticky(DownloadEvent(DownloadEvent.DownloadState.IN_PROGRESS, 42))
        pump()
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals("42%", progress.text.toString())
        bus.postSticky(DownloadEvent(DownloadEvent.DownloadState.NONE))
        pump()
        // `INVISIBLE` rather than `GONE`: the progress text keeps its place in the layout.
        assertEquals(View.INVISIBLE, progress.visibility)

        // a countdown while the recipe cooks shows in place of the appliance; the timer event is consumed
        bus.postSticky(TimerEvent(65000))
        bus.postSticky(RecipeEvent(RecipeEvent.RecipeState.COOKING))
        pump()
        // 65000 ms is 65 s, shown as minutes and seconds: 01:05.
        assertEquals("01:05", timer.text.toString())
        assertEquals(View.VISIBLE, timer.visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.iv_bottom_navigation_onair_appliance)!!.visibility)
        assertNull(bus.getStickyEvent(TimerEvent::class.java))

        // the next screen's bar shows the same state at once
        click(home, home.getString(R.string.common_menu_myuniverse_section_title))
        val universe = openNext(home).get()
        // The `TimerEvent` is no longer on the bus after the check above, so this bar's visible
        // timer does not come from that event being delivered again.
        assertEquals(View.VISIBLE, universe.findViewById<View>(R.id.tv_bottom_navigation_onair_timer)!!.visibility)

        // a lost connection with no recipe started raises no alert
        bus.postSticky(RecipeEvent(RecipeEvent.RecipeState.INACTIVE))
        // `INACTIVE` is posted first, so the disconnect comes with no recipe started.
        bus.postSticky(BleEvent(BleEvent.BleState.DISCONNECTED))
        pump()
        assertEquals(View.GONE, universe.findViewById<View>(R.id.tv_bottom_navigation_onair_timer)!!.visibility)
        assertNull(bus.getStickyEvent(AlertEvent::class.java))
        assertEquals(View.GONE, universe.findViewById<View>(R.id.iv_bottom_navigation_onair_badge)!!.visibility)
        // Clears the process-wide default bus so these events don't reach later tests.
        bus.removeAllStickyEvents()
    }
}
