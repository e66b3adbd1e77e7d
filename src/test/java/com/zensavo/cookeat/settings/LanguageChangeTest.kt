/*
 * Picks the French market in the language screen opened from the settings, then checks that the
 * legal notices load in French. The stub server runs once for the class; each screen is opened
 * from the intent the previous one started.
 */
package com.zensavo.cookeat.settings

import android.view.View
import android.widget.ListView
import android.widget.TextView
import apistub.ApiStubServer
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.await
import com.zensavo.cookeat.AppScreensTestSupport.loadApp
import com.zensavo.cookeat.AppScreensTestSupport.open
import com.zensavo.cookeat.AppScreensTestSupport.openNext
import com.zensavo.cookeat.R
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.modlanguageselector.ui.selection.beans.Region
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A language chosen in the settings: the app's content modules follow it. */
@RunWith(RobolectricTestRunner::class)
class LanguageChangeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppScreensTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    @Test
    fun theLegalNoticesComeInTheLanguageChosen() {
        loadApp()
        val settings = open(CookeatNavigationDictionary.SettingsPath.TAG).get()
        settings.findViewById<View>(R.id.tv_settings_language).performClick()
        val languages = openNext(settings).get()
        val list = languages.findViewById<ListView>(R.id.modlang_selection_activity_listview)
        // Waits for more than one region, so the list has a choice to make.
        await { list.adapter != null && list.adapter.count > 1 }
        // The index of the first region whose market is GS_FR; first throws if the list has none.
        shadowOf(list).performItemClick((0 until list.adapter.count).first { (list.adapter.getItem(it) as Region).market == "GS_FR" })
        // The language screen finishes itself once a region is picked.
        await { languages.isFinishing }

        settings.findViewById<View>(R.id.tv_settings_legal_notices).performClick()
        val body = openNext(settings).get().findViewById<TextView>(R.id.tv_legal_body)
        // The legal body must start with the French text, loaded after the language change.
        await { body.text.startsWith("Application éditée") }
    }
}
