/*
 * Drives the whole app under Robolectric against the stub API server after accepting the audience
 * flag. It then clicks through three menu tabs four times, opening a new screen each time. Finally
 * it waits for at least ten tracked events for one session key at the stub server and checks that
 * the count is a whole multiple of ten.
 */
package com.zensavo.moddatatracking

import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubServer
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.await
import com.zensavo.cookeat.AppScreensTestSupport.click
import com.zensavo.cookeat.AppScreensTestSupport.openNext
import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.InspirationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's tracked events, once the cookies are accepted, reach the senders by batches of ten. */
@RunWith(RobolectricTestRunner::class)
class TrackingBatchTest {

    /**
     * Runs even when an assertion fails, so the stub server started in the test is always stopped.
     */
    @After
    fun stopServer() = ApiStubServer.stop()

    @Test
    fun aWalkThroughTheTabsSendsItsPageLoadsByTens() {
        AppScreensTestSupport.startServer()
        AppScreensTestSupport.loadApp()
        DataTrackingApi.getInstance().userDidAcceptFlagAudience(true)
        var screen: AppCompatActivity = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()
        val tabs = listOf(R.string.common_menu_search_section_title, R.string.common_menu_myuniverse_section_title, R.string.common_menu_news_section_title)
        // Four rounds of three tabs give twelve screen openings. Each click opens the next
        // activity, which becomes the screen the next click acts on.
        repeat(4) {
            for (tab in tabs) {
                click(screen, screen.getString(tab))
                screen = openNext(screen).get()
            }
        }
        // This is a lambda so that each call rereads the server's list for that session key as
        // more batches arrive.
        val sent = { ApiStubServer.trackedEvents("sebanalytics/apistub-ssid") }
        await { sent().size >= 10 }
        // With twelve openings, a count of 10 or 20 passes, while any count between batches, such
        // as 12, fails.
        assertEquals(0, sent().size % 10)
    }
}
