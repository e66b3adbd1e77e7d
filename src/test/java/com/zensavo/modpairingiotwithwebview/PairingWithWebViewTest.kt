/*
 * Runs the web-view pairing flow end to end under Robolectric, against the stub server and a
 * FakeIotCloud. setUp starts the shared support and builds a configuration whose web-view part
 * points at the server. It then launches the pairing activity from the intent the flow starts, and
 * tearDown stops everything. page() idles the main looper and returns the fragment the navigation
 * host shows. browse() does over HttpURLConnection what the web view would do, so a test can hand
 * the final address to the web view client as if the page had navigated there. Each test first
 * reaches the code page through openCodePage.
 */
package com.zensavo.modpairingiotwithwebview

import android.os.Looper
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.zensavo.modiot.FakeIotCloud
import com.zensavo.modpairingiot.PairingIotTestSupport
import com.zensavo.modpairingiot.PairingIotTestSupport.baseUrl
import com.zensavo.modpairingiot.configuration.bean.PairingWebViewConfiguration
import com.zensavo.modpairingiot.configuration.helper.PairingConfigurationHelper
import com.zensavo.modpairingiotcore.ui.PairingIotActivity
import com.zensavo.modpairingiotcore.ui.PairingIotFragment
import com.zensavo.modpairingiotwithwebview.ui.askpairingcode.AskPairingCodeFragment
import com.zensavo.modpairingiotwithwebview.ui.findpairingcode.FindPairingCodeFragment
import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.PairAccountWithApplianceFragment
import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.error.PairAccountWithApplianceErrorFragment
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PairingWithWebViewTest {
    private lateinit var cloud: FakeIotCloud
    private lateinit var controller: ActivityController<PairingIotActivity>
    private lateinit var activity: PairingIotActivity

    @Before
    fun setUp() {
        cloud = PairingIotTestSupport.start()
        // baseUrl is read after start has set it, so the web pages load from the running server.
        val configuration = PairingConfigurationHelper()
            .withWebView(PairingWebViewConfiguration(baseUrl, "FUNC-7"))
            .environment(PairingIotTestSupport.environment())
            .salesforce(PairingIotTestSupport.salesforce())
            .appliance(PairingIotTestSupport.appliance())
            .build()
        // setup drives the activity to resumed; the controller is kept so that a test can pause
        // and resume it.
        controller = Robolectric.buildActivity(PairingIotActivity::class.java, PairingIotTestSupport.startFlow(configuration)).setup()
        activity = controller.get()
    }

    @After
    fun tearDown() = PairingIotTestSupport.stop()

    private fun page(): PairingIotFragment {
        // Idles first so that pending navigation is committed before the shown page is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        // The primary navigation fragment is the page the host shows now, and the cast fails the
        // test if it is not a pairing page.
        return host.childFragmentManager.primaryNavigationFragment as PairingIotFragment
    }

    /** The web view's browsing on the stand-in's pages: the address it ends on. */
    private fun browse(url: String, code: String? = null): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        // With a code, doOutput makes HttpURLConnection send a POST whose body is user_code.
        if (code != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write("user_code=$code".toByteArray()) }
        }
        // Reading responseCode sends the request and follows redirects. The url then gives the
        // final address: with an empty code that is the home page.
        connection.responseCode
        return connection.url.toString()
    }

    /** The code page of the flow, reached from the first page, and its web view. */
    private fun openCodePage(): Pair<WebView, String> {
        assertEquals(FindPairingCodeFragment::class.java, page().javaClass)
        // On the find-code page the action button leads to the ask-code page.
        page().viewModel.actionButton()
        val webView = (page() as AskPairingCodeFragment).requireView().findViewById<WebView>(R.id.webView)!!
        // The web view's load is only recorded by its shadow. It should be the front-door address
        // carrying the access token from tokens and returning to setup/connect.
        val loaded = shadowOf(webView).lastLoadedUrl
        assertEquals("${baseUrl}secur/frontdoor.jsp?sid=access-token&retURL=${baseUrl}setup/connect", loaded)
        // The front-door URL is fetched for real, and the address it ends on is the code page.
        return webView to browse(loaded)
    }

    @Test
    fun aPlatformErrorShowsTheErrorPageWhichLeadsBackToTheCodePage() {
        val (webView, codePage) = openCodePage()
        // Posting the code yields the address the server leads to; handing that to the web view
        // client moves the flow to the pairing page.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, browse(codePage, "AB12CD34"))
        assertEquals(PairAccountWithApplianceFragment::class.java, page().javaClass)
        // A platform failure reported by the fake cloud switches the flow to the error page.
        cloud.failPlatform(com.zensavo.modiot.api.error.IotConnectionError(RuntimeException("broker gone")))
        assertEquals(PairAccountWithApplianceErrorFragment::class.java, page().javaClass)
        page().viewModel.actionButton()
        assertEquals(AskPairingCodeFragment::class.java, page().javaClass)
    }

    @Test
    fun thePairingGoesOnWhenTheWaitingPageIsPausedAndResumed() {
        // the user gives the code, a dialog briefly covers the waiting page, and the app still finalizes once the appliance completes
        val (webView, codePage) = openCodePage()
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, browse(codePage, "AB12CD34"))
        assertEquals(PairAccountWithApplianceFragment::class.java, page().javaClass)
        // Pauses and resumes the waiting page, as a covering dialog would.
        controller.pause().resume()
        // The one-second advance runs the delayed work scheduled on clock, which the check below
        // depends on.
        PairingIotTestSupport.clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // Compares the part after the last slash of each published entry's first value: ready and
        // then finalize, in that order.
        assertEquals(listOf("ready", "finalize"), cloud.published.map { it.first.substringAfterLast('/') })
    }

    @Test
    fun givingUpOnTheCodePageCancelsThePairing() {
        val (webView, codePage) = openCodePage()
        // An empty code leads the server to the home page instead of moving the pairing on.
        assertEquals("${baseUrl}home/home.jsp", browse(codePage, ""))
        // true means the client handles that address itself; after the looper runs, the activity
        // is finishing.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "${baseUrl}home/home.jsp"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
