/*
 * End-to-end Robolectric test of a new user's oven: sign-up, appliance choice, pairing, dashboard
 * connection and the OnAir recipe. `FakeIotCloud` is bound in Koin as the `IotService` and also
 * gives the test the pairing code, the asset id and a way to deliver messages. Web pages are
 * driven by posting their forms over HTTP with `post`. The `Location` each post answers with is
 * then handed to the web view's client, as the web view would hand it. Each step waits with
 * `await` for the next screen or state, because loading from the stub server runs asynchronously.
 */
package com.zensavo.cookeat.iot

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubServer
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.await
import com.zensavo.cookeat.AppScreensTestSupport.click
import com.zensavo.cookeat.AppScreensTestSupport.open
import com.zensavo.cookeat.AppScreensTestSupport.openNext
import com.zensavo.cookeat.AppScreensTestSupport.pump
import com.zensavo.cookeat.AppScreensTestSupport.shown
import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.InspirationActivity
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary.SettingsPath
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modiot.FakeIotCloud
import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.IotService
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager
import java.net.CookieHandler
import java.net.CookieManager
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A new user's connected oven, from the start: signed up on the web sign-in, the oven W4 chosen in
 * settings > My appliances, paired through the code page of the IoT pairing (the broker and the
 * appliance in FakeIotCloud), then connected from the dashboard's state row.
 */
@RunWith(RobolectricTestRunner::class)
class NewUserOvenPairingTest {
    /**
     * One instance for the test: bound in Koin and read for the code, the asset id and message
     * delivery.
     */
    private val cloud = FakeIotCloud(IotManager())

    @Before
    fun setUp() {
        AppScreensTestSupport.startServer()
        // Registered before `loadApp` with `override = true`, replacing any existing `IotService`
        // binding.
        loadKoinModules(module(override = true) { single<IotService> { cloud } })
        AppScreensTestSupport.loadApp()
        CookieHandler.setDefault(CookieManager()) // the web views' cookies
    }

    @After
    fun tearDown() {
        // Removes the cookie handler set in `setUp`, so it doesn't outlast the test.
        CookieHandler.setDefault(null)
        ApiStubServer.stop()
    }

    /** A page's form posted as a web view posts it: the address it is sent on to. */
    private fun post(url: String, form: String) = (URL(url).openConnection() as HttpURLConnection).run {
        // Redirects are not followed, so the `Location` of the first response is returned; it is
        // null if there is none.
        instanceFollowRedirects = false
        doOutput = true
        // Writes the form as the request body; `use` closes the stream.
        outputStream.use { it.write(form.toByteArray()) }
        getHeaderField("Location")
    }

    private fun tap(list: AppCompatActivity, position: Int) {
        shown(list)
        // The `!!` fails if the item at that position is not laid out.
        list.findViewById<RecyclerView>(R.id.rv_appliances).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        pump()
    }

    @Test
    fun theOvenANewUserPairsConnectsFromTheDashboardAndItsCookingStatusReachesTheOnAir() {
        val settings = open(SettingsPath.TAG).get()
        settings.findViewById<View>(R.id.tv_settings_account).performClick()
        val signUp = openNext(settings).get().findViewById<WebView>(R.id.wv_content)
        // The sign-up form goes to the page's last URL; the address it redirects to is passed to
        // the client as a request of the web view.
        shadowOf(signUp).webViewClient.shouldInterceptRequest(signUp, post(shadowOf(signUp).lastLoadedUrl,
                "action=signup&email=neo%40example.test&password=Secret-123&nickname=neo_cooks"))
        await { GSUserManager.getInstance().isUserAuthenticated }

        settings.findViewById<View>(R.id.tv_settings_appliances).performClick()
        val appliances = openNext(settings).get()
        // Waits until the list has its three rows.
        await { appliances.findViewById<RecyclerView>(R.id.rv_appliances).adapter?.itemCount == 3 }
        listOf(0, 0, 1).forEach { tap(appliances, it) } // the domain, its family, the oven W4
        appliances.findViewById<View>(R.id.bt_appliance_selection).performClick()
        // Confirming starts the next screen asynchronously.
        await { shadowOf(appliances).peekNextStartedActivity() != null }
        val incitement = openNext(appliances).get()
        // The pairing button appears only once the screen has loaded.
        await { incitement.findViewById<View>(R.id.btPairing) != null }
        incitement.findViewById<View>(R.id.btPairing).performClick()
        await { shadowOf(incitement).peekNextStartedActivity() != null }

        // the code the oven shows, typed in the page the pairing opens
        val pairing = openNext(incitement).get()
        click(pairing, "I have the code")
        await { pairing.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val codeView = pairing.findViewById<WebView>(R.id.webView)
        // The page is opened and read, and `url` gives the address reached after redirects.
        val codePage = URL(shadowOf(codeView).lastLoadedUrl).openConnection().apply { getInputStream().close() }.url
        // Posts the code from the fake cloud; the redirect address goes to
        // `shouldOverrideUrlLoading`, as the web view would send it.
        shadowOf(codeView).webViewClient.shouldOverrideUrlLoading(codeView, post(codePage.toString(), "user_code=${cloud.pairingCode}"))
        await { shown(pairing).contains("Let's begin") }
        click(pairing, "Let's begin")
        // The pairing screen ends with `RESULT_OK`.
        assertEquals(Activity.RESULT_OK, shadowOf(pairing).resultCode)

        val home = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()
        // Selecting index 2 opens the OnAir dashboard as a dialog.
        home.findViewById<AHBottomNavigation>(R.id.bottom_navigation).currentItem = 2 // the OnAir button
        pump()
        val dashboard = ShadowDialog.getLatestDialog().window!!.decorView
        // The state row starts the connection; the text must become "Connected".
        dashboard.findViewById<View>(R.id.ll_dashboard_appliance_state).performClick()
        await { dashboard.findViewById<TextView>(R.id.tv_dashboard_appliance_state_text).text.toString() == "Connected" }
        // the oven cooks a recipe: the OnAir takes it up
        cloud.deliver("OVEN_W4/${cloud.assetId}/cookingStatus", """{"currentRecipe":{"variant":{"functionalId":"VAR_RISOTTO_4"}},"currentStatus":"cooking"}""")
        // The startup add-on of the `PRO_COO` domain holds the recipe that the OnAir shows.
        val onAir = AddonManager.getInstance().getStartupAddonForDomain("PRO_COO").recipeHolder
        await { onAir.recipe?.title == "Creamy mushroom risotto" }
    }
}
