/*
 * Opens the app's recipe results through the search home, then uses the debug screen's feedback
 * page to show, reset and check the app feedback card among them. The results and debug activities
 * stay open together, so each click in the debug screen changes the results fragment's items at
 * once. The card's click starts the feedback activity, and its close button removes it.
 */
package com.zensavo.cookeat.recipes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import apistub.ApiStubServer
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.await
import com.zensavo.cookeat.AppScreensTestSupport.click
import com.zensavo.cookeat.AppScreensTestSupport.loadApp
import com.zensavo.cookeat.AppScreensTestSupport.open
import com.zensavo.cookeat.AppScreensTestSupport.openNext
import com.zensavo.cookeat.AppScreensTestSupport.pump
import com.zensavo.cookeat.AppScreensTestSupport.shown
import com.zensavo.cookeat.R
import com.zensavo.cookeat.appfeedback.AppFeedbackActivity
import com.zensavo.cookeat.appfeedback.AppFeedbackAdapterModel.APP_FEEDBACK
import com.zensavo.cookeat.appfeedback.ViewHolderAppFeedback
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.modrecipes.ui.recipes.RecipesFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's recipe results with the app feedback card, shown from the debug menu's feedback page. */
@RunWith(RobolectricTestRunner::class)
class CktRecipesActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppScreensTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    @Test
    fun theFeedbackCardComesAtItsPlaceOpensTheFeedbackAndLeavesWhenClosedOrReset() {
        loadApp()
        val searchHome = open(CookeatNavigationDictionary.CktSearchHomePath.TAG).get()
        searchHome.findViewById<View>(R.id.bt_show_all_recipes).performClick()
        val results = openNext(searchHome).get()
        // The results fragment is found by its tag; the star projection avoids naming its item
        // type.
        val recipes = results.supportFragmentManager.findFragmentByTag(RecipesFragment.TAG) as RecipesFragment<*>
        // At least three recipes must be loaded so the card has a position 3 to take.
        await { recipes.itemsCount >= 3 }
        assertFalse(recipes.hasAtLeastOneInstanceOfItemType(APP_FEEDBACK))

        val debug = open(CookeatNavigationDictionary.DebugPath.TAG).get()
        val pages = debug.findViewById<ViewPager>(R.id.vp_debug_page)!!
        // Picks the page by its title; first throws if no page has it.
        pages.currentItem = (0 until pages.adapter!!.count).first { pages.adapter!!.getPageTitle(it) == "AppFeedback feature" }
        // Lets the looper attach the chosen page before its button is clicked.
        pump()
        click(debug, "Display feedback item")
        assertTrue(shown(results).contains("Rate the app"))
        // The card takes adapter position 3, after the first three recipes.
        assertTrue(results.findViewById<RecyclerView>(R.id.frv_home).findViewHolderForAdapterPosition(3) is ViewHolderAppFeedback)

        click(results, "Rate the app")
        // The started intent is recorded rather than launched, then resolved by the manifest.
        val feedback = shadowOf(results).nextStartedActivity
        assertEquals(AppFeedbackActivity::class.java.name, results.packageManager.resolveActivity(feedback, 0)!!.activityInfo.name)

        // The card's close button alone removes it from the results.
        results.findViewById<View>(R.id.iv_thumbclose).performClick()
        assertFalse(recipes.hasAtLeastOneInstanceOfItemType(APP_FEEDBACK))
        click(debug, "Display feedback item")
        assertTrue(recipes.hasAtLeastOneInstanceOfItemType(APP_FEEDBACK))
        // Resetting the preference removes the card that the click just before had shown.
        click(debug, "Reset feedback pref")
        assertFalse(recipes.hasAtLeastOneInstanceOfItemType(APP_FEEDBACK))
    }
}
