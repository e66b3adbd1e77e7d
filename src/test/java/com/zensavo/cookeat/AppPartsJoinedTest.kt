/*
 * Runs the loaded app under Robolectric against ApiStubServer and checks that parts joined only
 * through the manifest, module startup or layouts connect: settings to the after-sales page, the
 * on-air button to the dashboard and pairing tutorial, a background timer to the app's receiver,
 * Batch's push token to Hawk, a recipe link to the recipe detail, and the pairing help link to the
 * contents screen. Every test starts from a fresh server and loaded app, and a screen started by a
 * tap is built from the intent Robolectric recorded.
 */
package com.zensavo.cookeat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import apistub.ApiStubServer
import com.orhanobut.hawk.Hawk
import com.zensavo.cookeat.AppScreensTestSupport.await
import com.zensavo.cookeat.AppScreensTestSupport.chooseAppliance
import com.zensavo.cookeat.AppScreensTestSupport.click
import com.zensavo.cookeat.AppScreensTestSupport.loadApp
import com.zensavo.cookeat.AppScreensTestSupport.open
import com.zensavo.cookeat.AppScreensTestSupport.openNext
import com.zensavo.cookeat.AppScreensTestSupport.pump
import com.zensavo.cookeat.AppScreensTestSupport.shown
import com.zensavo.cookeat.AppScreensTestSupport.signIn
import com.zensavo.cookeat.batch.BatchBroadcastReceiver
import com.zensavo.cookeat.content.CktContentsActivity
import com.zensavo.cookeat.inspiration.InspirationActivity
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary.IotPairingIncitementPath
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary.SettingsPath
import com.zensavo.cookeat.notifications.ManualTimerNotificationInterface
import com.zensavo.cookeat.recipe.detail.CktRecipeDetailActivity
import com.zensavo.mod_android_sav.view.GSSavActivity
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modpairing.ui.activities.GSPairingTutorialActivity
import com.zensavo.modpairingiotcore.ui.PairingIotActivity
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager
import com.zensavo.modtimer.GSTimerEngine
import com.zensavo.modtimer.GSTimerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Parts of the loaded app that its manifest, its modules' start or its layouts must join, each reached by taps. */
@RunWith(RobolectricTestRunner::class)
class AppPartsJoinedTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The server starts before loadApp because the startup dependencies are loaded from it.
        AppScreensTestSupport.startServer()
        loadApp()
    }

    @After
    fun tearDown() = ApiStubServer.stop()

    @Test
    fun theSettingsAfterSalesRowOpensTheAfterSalesPage() {
        val settings = open(SettingsPath.TAG).get()
        settings.findViewById<View>(R.id.tv_settings_sav).performClick()
        val sav = openNext(settings).get()
        assertEquals(GSSavActivity::class.java, sav.javaClass)
        val page = shadowOf(sav.findViewById<WebView>(R.id.webview_main))
        // lastLoadData stays null until the WebView is given data, so await keeps pumping the
        // looper until the page text arrives or 20 seconds pass.
        await { page.lastLoadData?.data?.contains("After-sales service") == true }
    }

    @Test
    fun theOnAirButtonOpensTheDashboardWhoseConnectButtonOpensThePairingTutorial() {
        chooseAppliance("APPLIANCE_M1")
        val home = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()
        pump()
        val onAir = home.findViewById<View>(R.id.rl_bottom_navigation_onair_button)
        // The tap is sent as raw down and up events at the button's centre, in window coordinates,
        // through the decor view, so the view on top at that point receives it; a button at x 400
        // that is 200 wide is touched at x 500.
        val at = IntArray(2).also { onAir.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + onAir.width / 2f, at[1] + onAir.height / 2f, 0))
        }
        pump()
        assertTrue(DashboardManager.getInstance().isDashboardOpened)

        // The dashboard is a fragment tagged "dashboard"; its connect button is clicked directly.
        home.supportFragmentManager.findFragmentByTag("dashboard")!!.requireView()
                .findViewById<View>(R.id.bt_dashboard_remote_control_widget_connect_appliance).performClick()
        pump()
        assertEquals(GSPairingTutorialActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTimerFinishedInTheBackgroundNotifiesThroughTheAppsReceiver() {
        // With auto-scheduling, alarms set on the AlarmManager fire once the main looper clock
        // reaches them, which the idling below does.
        ShadowAlarmManager.setAutoSchedule(true)
        val home = Robolectric.buildActivity(InspirationActivity::class.java).setup()
        val timers = GSTimerManager.getInstance()
        val timer = timers.createTimer(GSTimerEngine.TYPE.COUNTDOWNTIMER, 5000,
                ManualTimerNotificationInterface(app).createTimerNotification(null, -1, null))
        timers.restart(timer)
        // Pausing and stopping the screen puts the app in the background before the 5000 ms
        // countdown runs out, and 5001 ms of idling then moves the clock one millisecond past its
        // end.
        home.pause().stop()
        ShadowLooper.idleMainLooper(5001, TimeUnit.MILLISECONDS)

        val alarm = shadowOf(app).broadcastIntents.last()
        assertEquals(CktTimerBroadcastReceiver::class.java.name, alarm.component!!.className)
        // The alarm's intent must resolve to exactly one receiver declared in the manifest.
        assertEquals(1, app.packageManager.queryBroadcastReceivers(alarm, 0).size)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(1, shadowOf(notifications).allNotifications.size)
    }

    @Test
    fun thePushTokenBatchObtainsIsKeptForTheDebugPage() {
        // Batch's registration action, limited to the app's package, reaches only a receiver that
        // the manifest declares for it.
        app.sendBroadcast(Intent("com.batch.android.intent.action.push.REGISTRATION_IDENTIFIER_OBTAINED")
                .setPackage(app.packageName).putExtra("registration_id", "token-1"))
        pump()
        assertEquals("token-1", Hawk.get<String>(BatchBroadcastReceiver.FIREBASE_TOKEN_KEY))
    }

    @Test
    fun theRecipeLinkOpensTheAppsRecipeDetail() {
        chooseAppliance("APPLIANCE_M1")
        val link = Uri.parse("cookeat://app/recipes/detail?topRecipeId=TOP_RISOTTO_101&variantId=VAR_RISOTTO_4&EXTRA_DOMAIN=PRO_COO")
        val intent = Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)
        // The manifest's intent filter must map the cookeat link to the detail screen; the screen
        // is then built from the same intent, whose query carries topRecipeId, variantId and
        // EXTRA_DOMAIN.
        assertEquals(CktRecipeDetailActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val detail = Robolectric.buildActivity(CktRecipeDetailActivity::class.java, intent).setup().get()
        // shown lays the screen out 1080 wide and collects the visible texts; await repeats this
        // until the notes block text is among them.
        await { shown(detail).contains("My notes and tips") }
    }

    @Test
    fun thePairingCodeHelpOpensTheFaq() {
        signIn("ben@example.test", "Grill-5678")
        chooseAppliance("APPLIANCE_W4")
        // The onboarding path gets the chosen appliance's id as its user_appliance_id parameter.
        val onboarding = open(IotPairingIncitementPath.TAG, NavigationParameter("user_appliance_id", "APPLIANCE_W4")).get()
        pump()
        onboarding.findViewById<View>(R.id.btPairing).performClick()
        // peek leaves the started intent in place, so the next line can take it and build the
        // pairing screen.
        await { shadowOf(onboarding).peekNextStartedActivity() != null }
        val pairing = Robolectric.buildActivity(PairingIotActivity::class.java,
                shadowOf(onboarding).nextStartedActivity).setup().get()
        pump()
        // The help link is found by its shown text and clicked through its nearest clickable
        // ancestor.
        click(pairing, pairing.getString(R.string.pairingiot_screenfull_pairingcode_help_link))
        val faq = shadowOf(pairing).nextStartedActivity
        assertEquals(CktContentsActivity::class.java.name, app.packageManager.resolveActivity(faq, 0)!!.activityInfo.name)
    }
}
