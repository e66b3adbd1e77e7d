/*
 * Robolectric tests of the app's web sign-in and of the settings rows that depend on it, run
 * against ApiStubServer with an app loaded and an appliance chosen before each test. The sign-in
 * page is never rendered. The test fetches the URL the web view loaded, posts the form itself with
 * HttpURLConnection, and hands the redirect Location to the web view's client through
 * shouldInterceptRequest, which is what signs the user in. Settings tests reach the account pages
 * through my universe and read each page by following its first redirect with the session cookie.
 * The last test switches RCU mode off on the debug screen and repeats the app start to reach the
 * native account screen.
 */
package com.zensavo.moduser.ui.view.rcu.signin

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import apistub.ApiStubServer
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.await
import com.zensavo.cookeat.AppScreensTestSupport.click
import com.zensavo.cookeat.AppScreensTestSupport.openNext
import com.zensavo.cookeat.AppScreensTestSupport.shown
import com.zensavo.cookeat.R
import com.zensavo.cookeat.TestCookeatApplication
import com.zensavo.cookeat.inspiration.InspirationActivity
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.cookeat.utils.IotHelper
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod.user.data.UserDataSource
import com.zensavo.mod.user.data.error.UserError
import com.zensavo.mod.user.data.model.Profile
import com.zensavo.moddatatracking.DataTrackingApi
import com.zensavo.moduser.ui.navigation.UserNavigationDictionary
import com.zensavo.moduser.ui.view.legacy.info.UserInfoActivity
import com.zensavo.moduser.ui.view.rcu.identifiers.RcuConnectionIdentifiersActivity
import com.zensavo.moduser.ui.view.rcu.information.RcuPersonalInformationActivity
import com.zensavo.moduser.ui.view.rcu.newsletters.RcuNewslettersActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The web sign-in from home's "Sign in": the stand-in's page is fetched as the web view would, its
 * redirect fed to the web view's client; then the settings' account rows: the web personal
 * information, identifiers and newsletters pages and the sign out, or the account screen once the
 * debug screen has switched RCU mode off.
 */
@RunWith(RobolectricTestRunner::class)
class RcuSignInActivityTest {
    /**
     * A getter, so each use reads the GSUserManager singleton at that moment rather than keeping
     * the first instance.
     */
    private val user get() = GSUserManager.getInstance()

    @Before
    fun loadTheApp() {
        AppScreensTestSupport.startServer()
        AppScreensTestSupport.loadApp()
        AppScreensTestSupport.chooseAppliance("APPLIANCE_M1")
    }

    @After
    fun tearDown() = ApiStubServer.stop()

    /**
     * setup drives the activity through create, start and resume.
     */
    private fun home() = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()

    /** Home's sign-in offer opens the web sign-in. */
    private fun signInFromHome(): AppCompatActivity {
        val home = home()
        // The sign-in offer appears after loading, so the click by its text waits until it is
        // shown.
        await { shown(home).contains("Sign in to get recipes suggested for you") }
        click(home, "Sign in to get recipes suggested for you")
        return openNext(home).get()
    }

    /** The page the sign-in's web view loads gets the form posted. */
    private fun post(signIn: AppCompatActivity, form: String): Pair<WebView, HttpURLConnection> {
        // Checked first so the form is posted to the page of the web sign-in screen and not some
        // other activity.
        assertEquals(RcuSignInActivity::class.java, signIn.javaClass)
        val webView = signIn.findViewById<WebView>(R.id.wv_content)
        val page = URL(shadowOf(webView).lastLoadedUrl)
        assertTrue(page.readText().contains("Create an account"))
        val post = page.openConnection() as HttpURLConnection
        // Redirects are not followed, so the 302 status and its Location header stay readable.
        post.instanceFollowRedirects = false
        post.doOutput = true
        // Requesting the output stream makes HttpURLConnection send a POST; use closes the stream
        // once the form is written.
        post.outputStream.use { it.write(form.toByteArray()) }
        return Pair(webView, post)
    }

    private fun signUp(signIn: AppCompatActivity = signInFromHome()): AppCompatActivity {
        // The form is URL-encoded, so %40 in the email field stands for @.
        val (webView, post) = post(signIn, "action=signup&email=neo%40example.test&password=Secret-123&nickname=neo_cooks")
        assertEquals(302, post.responseCode)
        // A non-null answer means the client took the redirect as its own; this is the step that
        // signs in and finishes the screen.
        assertNotNull(shadowOf(webView).webViewClient.shouldInterceptRequest(webView, post.getHeaderField("Location")))
        return signIn
    }

    private fun myUniverse(): AppCompatActivity {
        val home = home()
        click(home, home.getString(R.string.common_menu_myuniverse_section_title))
        return openNext(home).get()
    }

    @Test
    fun aNewUserSignsUpOnThePageAndIsSignedIn() {
        assertTrue(signUp().isFinishing)
        assertTrue(user.isUserAuthenticated)
        assertTrue(user.rcuApi.areTokensValid(user.userToken, user.refreshToken, user.idToken))
        // the IoT pairing's tokens: the account id of the id token, the id token
        val tokens = KoinJavaComponent.get(IotHelper::class.java).getRefreshedUserTokens()
        assertEquals(user.idToken, tokens.idToken)
        // The account id is taken from the id token and must carry the USR_ prefix.
        assertTrue(tokens.accountId.startsWith("USR_"))
        val universe = myUniverse()
        // The nickname is greeted with its first letter capitalized, so "neo_cooks" shows as
        // "Neo_cooks".
        await { shown(universe).contains("Hello Neo_cooks") }
    }

    @Test
    fun theRedirectOfAnEarlierSignInIsRefusedByTheNextOne() {
        val (_, first) = post(signInFromHome(), "action=signin&email=ada%40example.test&password=Demo-1234")
        assertEquals(302, first.responseCode)
        // A second sign-in screen is opened, and the first screen's redirect is fed to it.
        val webView = signInFromHome().findViewById<WebView>(R.id.wv_content)
        assertNotNull(shadowOf(webView).webViewClient.shouldInterceptRequest(webView, first.getHeaderField("Location")))
        // The client still intercepts the older redirect, but no one is signed in by it.
        assertFalse(user.isUserAuthenticated)
    }

    @Test
    fun aWrongPasswordStaysOnThePage() {
        val signIn = signInFromHome()
        val post = post(signIn, "action=signin&email=ada%40example.test&password=Wrong-123").second
        // A wrong password answers 200 with the page again instead of a 302 redirect, so there is
        // no Location to feed the web view.
        assertEquals(200, post.responseCode)
        assertTrue(post.inputStream.reader().readText().contains("Wrong email or password."))
        assertFalse(signIn.isFinishing)
        assertFalse(user.isUserAuthenticated)
    }

    private fun settings(): ActivityController<AppCompatActivity> {
        val universe = myUniverse()
        universe.findViewById<View>(R.id.ib_settings).performClick()
        return openNext(universe)
    }

    /** My universe > settings > My account. */
    private fun openAccount(): AppCompatActivity {
        val settings = settings().get()
        settings.findViewById<View>(R.id.tv_settings_account).performClick()
        return openNext(settings).get()
    }

    /** The account's page as its web view loads it: the front door keeps the session as a cookie and leads to it. */
    private fun pageOf(screen: AppCompatActivity): String {
        val webView = screen.findViewById<WebView>(R.id.wv_content)
        await { shadowOf(webView).lastLoadedUrl != null }
        val door = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        door.instanceFollowRedirects = false
        assertEquals(302, door.responseCode)
        val page = URL(door.getHeaderField("Location")).openConnection()
        // substringBefore(';') keeps only the cookie's name=value pair, dropping its attributes
        // before sending it on.
        page.setRequestProperty("Cookie", door.getHeaderField("Set-Cookie").substringBefore(';'))
        return page.getInputStream().reader().readText()
    }

    /**
     * Rows shown only while a user is signed in.
     */
    private val accountRows = listOf(R.id.tv_settings_identifiers, R.id.tv_settings_newsletters, R.id.tv_settings_logout)

    @Test
    fun theSettingsAccountOpensTheSignInThenTheWebPagesOfTheAccount() {
        val controller = settings()
        val settings = controller.get()
        assertTrue(accountRows.none { settings.findViewById<View>(it).isShown })
        settings.findViewById<View>(R.id.tv_settings_account).performClick()
        signUp(openNext(settings).get())
        // Pausing and resuming makes settings refresh its rows after the sign-up.
        controller.pause().resume()
        assertTrue(accountRows.all { settings.findViewById<View>(it).isShown })

        val pages = mapOf(R.id.tv_settings_account to RcuPersonalInformationActivity::class.java,
                R.id.tv_settings_identifiers to RcuConnectionIdentifiersActivity::class.java,
                R.id.tv_settings_newsletters to RcuNewslettersActivity::class.java)
        // mapOf keeps insertion order, so html[0], html[1] and html[2] are the information,
        // identifiers and newsletters pages.
        val html = pages.map { (row, screen) ->
            settings.findViewById<View>(row).performClick()
            val page = openNext(settings).get()
            assertEquals(screen, page.javaClass)
            pageOf(page)
        }
        assertTrue(html[0], html[0].contains("<h1>MyInformation</h1>") && html[0].contains("neo@example.test")
                && html[0].contains("value=\"neo_cooks\""))
        assertTrue(html[1], html[1].contains("<h1>MyAccount</h1>") && html[1].contains("neo@example.test"))
        assertTrue(html[2], html[2].contains("<h1>MyNewsletters</h1>") && html[2].contains("neo@example.test"))
    }

    @Test
    fun theSettingsSignOutAsksThenSignsOutAndRevokesTheSession() {
        DataTrackingApi.getInstance().userDidAcceptFlagAudience(true)
        signUp()
        val refreshToken = user.refreshToken
        val settings = settings().get()
        val signOut = {
            settings.findViewById<View>(R.id.tv_settings_logout).performClick()
            ShadowDialog.getLatestDialog() as AlertDialog
        }
        // Cancelling the dialog must leave the user signed in and the refresh token still usable.
        signOut().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppScreensTestSupport.pump()
        assertTrue(user.isUserAuthenticated)
        assertNotNull(user.rcuApi.refreshToken(refreshToken))

        signOut().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { !user.isUserAuthenticated && !settings.findViewById<View>(R.id.tv_settings_logout).isShown }
        assertTrue(accountRows.none { settings.findViewById<View>(it).isShown })
        // After the confirmed sign out, the server no longer refreshes the old token, so the
        // session was revoked and not only forgotten locally.
        assertNull(user.rcuApi.refreshToken(refreshToken))
        settings.findViewById<View>(R.id.tv_settings_account).performClick()
        assertEquals(RcuSignInActivity::class.java, openNext(settings).get().javaClass)
        val universe = myUniverse()
        await { shown(universe).contains(universe.getString(R.string.common_myuniverse_disconnect_header_subtitle_plural)) }
        // the two taps, tracked as settings touches
        DataTrackingApi.getInstance().applicationBecomeBackground()
        val actions = { ApiStubServer.trackedEvents("sebanalytics/apistub-ssid").map { it.toString() } }
        await { actions().any { it.contains("\"logout_confirmation\"") } }
        assertTrue(actions().any { it.contains("\"logout\"") })
    }

    @Test
    fun withRcuModeOffTheSettingsAccountScreenEditsTheAccountAndSignsOut() {
        home()
        val debug = AppScreensTestSupport.open(CookeatNavigationDictionary.DebugPath.TAG).get()
        val pages = debug.findViewById<ViewPager>(R.id.vp_debug_page)
        // The debug page is found by its title, so the test does not depend on the pages' order.
        pages.currentItem = (0 until pages.adapter!!.count).first { pages.adapter!!.getPageTitle(it) == "Common features" }
        AppScreensTestSupport.pump()
        debug.findViewById<View>(R.id.bt_rcu_debug_mode).performClick()
        // the user module reads the mode when the process starts: the next start, in a new process
        val restarted = TestCookeatApplication()
        // attach is not public, so it is called through reflection with the running base context;
        // together with onCreate this repeats the app start so the user module reads the changed
        // mode.
        ReflectionHelpers.callInstanceMethod<Unit>(Application::class.java, restarted, "attach",
                ReflectionHelpers.ClassParameter.from(Context::class.java, debug.application.baseContext))
        restarted.onCreate()
        AppScreensTestSupport.loadApp()
        // With RCU mode off, the sign-in path opens the native form instead of the web page.
        val signIn = AppScreensTestSupport.open(UserNavigationDictionary.SignInPath.TAG).get()
        signIn.findViewById<EditText>(R.id.et_email).setText("ada@example.test")
        signIn.findViewById<EditText>(R.id.et_password).setText("Demo-1234")
        signIn.findViewById<View>(R.id.bt_sign_in_submit).performClick()
        await { signIn.isFinishing }
        val account = openAccount()
        assertEquals(UserInfoActivity::class.java, account.javaClass)
        await { account.findViewById<EditText>(R.id.et_alias).text.toString() == "ada_cooks" }

        account.findViewById<EditText>(R.id.et_firstname).setText("Adaline")
        account.findViewById<View>(R.id.bt_user_info_saving).performClick()
        // Saving shows a dialog; the profile is read back only after that dialog has closed.
        await { !ShadowDialog.getLatestDialog().isShowing }
        var saved: Profile? = null
        // The profile is read back through the user manager; an error fails the test with an
        // AssertionError instead of leaving await to time out.
        user.getAuthenticatedProfile(true, object : UserDataSource.GetProfileCallback {
            override fun onProfileLoaded(profile: Profile) {
                saved = profile
            }

            override fun onProfileLoadedError(error: UserError, errorCode: Int) = throw AssertionError(error)
        })
        await { saved != null }
        assertEquals("Adaline", saved!!.firstName)

        // Disconnecting from the account screen closes it and signs the user out.
        account.findViewById<View>(R.id.bt_user_disconnection).performClick()
        await { account.isFinishing }
        assertFalse(user.isUserAuthenticated)
    }
}
