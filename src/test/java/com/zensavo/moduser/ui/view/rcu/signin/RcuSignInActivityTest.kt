package com.zensavo.moduser.ui.view.rcu.signin

import android.app.Application
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.EditText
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
import com.zensavo.moduser.ui.navigation.UserNavigationDictionary
import com.zensavo.moduser.ui.view.legacy.info.UserInfoActivity
import com.zensavo.moduser.ui.view.rcu.information.RcuPersonalInformationActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The web sign-in from home's "Sign in": the stand-in's page is fetched as the web view would, its
 * redirect fed to the web view's client; then the settings' My account: the web personal
 * information page, or the account screen once the debug screen has switched RCU mode off.
 */
@RunWith(RobolectricTestRunner::class)
class RcuSignInActivityTest {
    private val user get() = GSUserManager.getInstance()

    @Before
    fun loadTheApp() {
        AppScreensTestSupport.startServer()
        AppScreensTestSupport.loadApp()
        AppScreensTestSupport.chooseAppliance("APPLIANCE_M1")
    }

    @After
    fun tearDown() = ApiStubServer.stop()

    private fun home() = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()

    /** Home's sign-in offer opens the web sign-in; the page its web view loads gets the form posted. */
    private fun postFromHome(form: String): Triple<AppCompatActivity, WebView, HttpURLConnection> {
        val home = home()
        await { shown(home).contains("Sign in to get recipes suggested for you") }
        click(home, "Sign in to get recipes suggested for you")
        val signIn = openNext(home).get()
        assertEquals(RcuSignInActivity::class.java, signIn.javaClass)
        val webView = signIn.findViewById<WebView>(R.id.wv_content)
        val page = URL(shadowOf(webView).lastLoadedUrl)
        assertTrue(page.readText().contains("Create an account"))
        val post = page.openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.doOutput = true
        post.outputStream.use { it.write(form.toByteArray()) }
        return Triple(signIn, webView, post)
    }

    private fun signUp(): AppCompatActivity {
        val (signIn, webView, post) = postFromHome("action=signup&email=neo%40example.test&password=Secret-123&nickname=neo_cooks")
        assertEquals(302, post.responseCode)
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
        assertTrue(tokens.accountId.startsWith("USR_"))
        val universe = myUniverse()
        await { shown(universe).contains("Hello Neo_cooks") }
    }

    @Test
    fun aWrongPasswordStaysOnThePage() {
        val (signIn, _, post) = postFromHome("action=signin&email=ada%40example.test&password=Wrong-123")
        assertEquals(200, post.responseCode)
        assertTrue(post.inputStream.reader().readText().contains("Wrong email or password."))
        assertFalse(signIn.isFinishing)
        assertFalse(user.isUserAuthenticated)
    }

    /** My universe > settings > My account. */
    private fun openAccount(): AppCompatActivity {
        val universe = myUniverse()
        universe.findViewById<View>(R.id.ib_settings).performClick()
        val settings = openNext(universe).get()
        settings.findViewById<View>(R.id.tv_settings_account).performClick()
        return openNext(settings).get()
    }

    @Test
    fun theSettingsAccountOpensTheSignInThenThePersonalInformationPageOfTheAccount() {
        assertEquals(RcuSignInActivity::class.java, openAccount().javaClass)
        signUp()
        val account = openAccount()
        assertEquals(RcuPersonalInformationActivity::class.java, account.javaClass)
        val webView = account.findViewById<WebView>(R.id.wv_content)
        await { shadowOf(webView).lastLoadedUrl != null }
        // the front door keeps the session as a cookie and leads to the page
        val door = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        door.instanceFollowRedirects = false
        assertEquals(302, door.responseCode)
        val page = URL(door.getHeaderField("Location")).openConnection()
        page.setRequestProperty("Cookie", door.getHeaderField("Set-Cookie").substringBefore(';'))
        val html = page.getInputStream().reader().readText()
        assertTrue(html, html.contains("<h1>MyInformation</h1>") && html.contains("neo@example.test")
                && html.contains("value=\"neo_cooks\""))
    }

    @Test
    fun withRcuModeOffTheSettingsAccountScreenEditsTheAccountAndSignsOut() {
        home()
        val debug = AppScreensTestSupport.open(CookeatNavigationDictionary.DebugPath.TAG).get()
        val pages = debug.findViewById<ViewPager>(R.id.vp_debug_page)
        pages.currentItem = (0 until pages.adapter!!.count).first { pages.adapter!!.getPageTitle(it) == "Common features" }
        AppScreensTestSupport.pump()
        debug.findViewById<View>(R.id.bt_rcu_debug_mode).performClick()
        // the user module reads the mode when the process starts: the next start, in a new process
        val restarted = TestCookeatApplication()
        ReflectionHelpers.callInstanceMethod<Unit>(Application::class.java, restarted, "attach",
                ReflectionHelpers.ClassParameter.from(Context::class.java, debug.application.baseContext))
        restarted.onCreate()
        AppScreensTestSupport.loadApp()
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
        await { !ShadowDialog.getLatestDialog().isShowing }
        var saved: Profile? = null
        user.getAuthenticatedProfile(true, object : UserDataSource.GetProfileCallback {
            override fun onProfileLoaded(profile: Profile) {
                saved = profile
            }

            override fun onProfileLoadedError(error: UserError, errorCode: Int) = throw AssertionError(error)
        })
        await { saved != null }
        assertEquals("Adaline", saved!!.firstName)

        account.findViewById<View>(R.id.bt_user_disconnection).performClick()
        await { account.isFinishing }
        assertFalse(user.isUserAuthenticated)
    }
}
