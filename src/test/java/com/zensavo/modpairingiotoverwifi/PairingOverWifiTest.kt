/*
 * Runs the Wi-Fi pairing flow page by page under Robolectric, with an appliance data source
 * defined in the test and a fake IoT cloud. setUp starts the cloud, enables stub mode in Hawk,
 * grants fine location, enables GPS and Wi-Fi, builds the pairing configuration and launches the
 * activity from the flow intent. page() idles the main looper and returns the navigation host's
 * current fragment, and next() clicks its action button, so each step checks the page class after
 * moving. Timed steps advance the support clock instead of waiting.
 */
package com.zensavo.modpairingiotoverwifi

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import com.uber.autodispose.ScopeProvider
import com.zensavo.modiot.FakeIotCloud
import com.zensavo.modpairingiot.PairingIotTestSupport
import com.zensavo.modpairingiot.configuration.bean.PairingOverWifiEnvironmentConfiguration
import com.zensavo.modpairingiot.configuration.bean.PairingOverWifiHotspotConfiguration
import com.zensavo.modpairingiot.configuration.helper.PairingConfigurationHelper
import com.zensavo.modpairingiot.utils.IotPairingActivityForResultHelper
import com.zensavo.modpairingiotcore.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult
import com.zensavo.modpairingiotcore.ui.PairingIotFragment
import com.zensavo.modpairingiotcore.wifi.datasource.FAKE_SSID_NAME
import com.zensavo.modpairingiotoverwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionFragment
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.iot.ApplianceConnectionErrorIotFragment
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.CheckConnectivityFragment
import com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameFragment
import com.zensavo.modpairingiotoverwifi.ui.congratulations.CongratulationsFragment
import com.zensavo.modpairingiotoverwifi.ui.hotspotactivation.HotspotActivationFragment
import com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.HotspotConnectionFragment
import com.zensavo.modpairingiotoverwifi.ui.placeproduct.PlaceProductFragment
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListFragment
import io.reactivex.Single
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PairingOverWifiTest {
    private lateinit var cloud: FakeIotCloud
    private lateinit var activity: PairingIotOverWifiActivity
    /**
     * One appliance per test instance, so its recorded calls start empty for every test.
     */
    private val appliance = Appliance()

    /** Test-side stand-in for the appliance's web service on its hotspot. */
    private class Appliance : ApplianceWifiCommunicationDataSource {
        // Records connect and pair in call order. doOnSuccess runs only when the flow subscribes,
        // so a recorded entry means the flow actually ran that request.
        val calls = mutableListOf<String>()
        // Reports a single network with the fake SSID name, on channel 6 at -48 with WPA2.
        override fun getSsids() = Single.just<ApplianceWifiCommunicationResult<List<CommunicationSSID>>>(
            ApplianceWifiCommunicationResult.ResultOk(listOf(CommunicationSSID(FAKE_SSID_NAME, "6", -48, "WPA2"))))
        override fun connect(ssid: String, password: String) = Single.just<ApplianceWifiCommunicationResult<Unit>>(
            ApplianceWifiCommunicationResult.ResultOk(Unit)).doOnSuccess { calls += "connect $ssid $password" }
        override fun connected() = Single.just<ApplianceWifiCommunicationResult<Unit>>(ApplianceWifiCommunicationResult.ResultOk(Unit))
        // Pairing always succeeds with the device id DEV-9, which the cloud topics asserted later
        // contain.
        override fun pair(hostName: String) = Single.just<ApplianceWifiCommunicationResult<String>>(
            ApplianceWifiCommunicationResult.ResultOk("DEV-9")).doOnSuccess { calls += "pair $hostName" }
    }

    @Before
    fun setUp() {
        // Kept to read the messages published to the cloud and to set an error code before a run.
        cloud = PairingIotTestSupport.start()
        // the phone's own Wi-Fi through the flow's stub mode; location allowed and on
        Hawk.put("IS_STUB_MODE_ENABLED_PREF_VALUE_KEY", true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled = true
        // The environment URL carries a scheme, but the pairing step is expected to receive only
        // its host.
        val configuration = PairingConfigurationHelper()
            .overWifi(PairingOverWifiHotspotConfiguration("PRO-AP", "ap-secret"),
                PairingOverWifiEnvironmentConfiguration("https://dcp.example.test"), appliance)
            .environment(PairingIotTestSupport.environment())
            .salesforce(PairingIotTestSupport.salesforce())
            .appliance(PairingIotTestSupport.appliance())
            .build()
        activity = Robolectric.buildActivity(PairingIotOverWifiActivity::class.java, PairingIotTestSupport.startFlow(configuration)).setup().get()
    }

    @After
    fun tearDown() = PairingIotTestSupport.stop()

    private fun page(): PairingIotFragment {
        // a frame passes, so pending bindings run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The flow's pages live in the NavHostFragment with id fragment, and its primary
        // navigation fragment is the current destination. The cast requires every page to be a
        // PairingIotFragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as PairingIotFragment
    }

    private fun next() {
        // The !! fails at once if the current page has no action button.
        page().requireView().findViewById<android.view.View>(R.id.actionButton)!!.performClick()
    }

    private fun type(id: Int, text: String) = page().requireView().findViewById<EditText>(id)!!.setText(text)

    /** From the first page to the choice of the home network, the appliance having listed the networks it sees. */
    private fun reachSelectWifi() {
        assertEquals(ChooseNameFragment::class.java, page().javaClass)
        // The name is typed with surrounding spaces, and the finalize payload later expects it
        // trimmed to Kitchen.
        type(R.id.applianceNameEdition, "  Kitchen  ")
        next()
        assertEquals(PlaceProductFragment::class.java, page().javaClass)
        next()
        assertEquals(CheckConnectivityFragment::class.java, page().javaClass)
        next()
        assertEquals(HotspotActivationFragment::class.java, page().javaClass)
        next()
        // the hotspot joined, the appliance lists the networks it sees
        assertEquals(HotspotConnectionFragment::class.java, page().javaClass)
        // Advancing the clock by 1 s lets the hotspot step finish and move to network selection.
        PairingIotTestSupport.clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(SelectWifiFragment::class.java, page().javaClass)
    }

    /** From the first page to the appliance connection, the home network's password typed. */
    private fun reachApplianceConnection() {
        reachSelectWifi()
        type(R.id.password, "home-secret")
        next()
        assertEquals(ApplianceConnectionFragment::class.java, page().javaClass)
    }

    @Test
    fun theApplianceJoinsTheHomeNetworkAndTheCloudThenThePairingSucceeds() {
        reachApplianceConnection()
        // Forty seconds of the clock lets the connect, pair and cloud exchange complete.
        PairingIotTestSupport.clock.advanceTimeBy(40, TimeUnit.SECONDS)
        // The appliance first joins the fake network with the typed password, then pairs with the
        // environment's host, without the scheme.
        assertEquals(listOf("connect $FAKE_SSID_NAME home-secret", "pair dcp.example.test"), appliance.calls)
        // Both topics are built from the account and the paired device id DEV-9, published in the
        // order ready then finalize.
        assertEquals(listOf("acc-42/multicooker/DEV-9/deviceAuthFlow/ready", "acc-42/multicooker/DEV-9/deviceAuthFlow/finalize"),
            cloud.published.map { it.first })
        // Whitespace is stripped so the JSON layout does not matter. Only the trimmed name is
        // checked.
        assertTrue(cloud.published[1].second.replace(Regex("\\s"), "").contains("\"name\":\"Kitchen\""))
        assertEquals(CongratulationsFragment::class.java, page().javaClass)
        next()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // After the congratulations page, the result is RESULT_OK and its data reads as true.
        assertTrue(IotPairingActivityForResultHelper.getResultDataFromIntent(shadowOf(activity).resultIntent))
    }

    @Test
    fun oneTapOnTheEyeShowsTheTypedPassword() {
        // the user types the home network's password, taps the eye at the field's end once and sees the password
        reachSelectWifi()
        type(R.id.password, "home-secret")
        val password = page().requireView().findViewById<EditText>(R.id.password)!!
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        // x is one pixel inside the field's right edge, and y is half its height, where the end
        // icon sits. Sending DOWN then UP makes a single tap.
        val x = password.right - 1f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            password.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, password.height / 2f, 0))
        }
        assertFalse(password.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun anApplianceErrorOnTheStatusTopicShowsTheIotErrorWhichRestartsAtTheHotspot() {
        // With the cloud set to report error 1220, only the ready message is published before the
        // error page appears, and finalize never follows.
        cloud.pairingErrorCode = 1220
        reachApplianceConnection()
        PairingIotTestSupport.clock.advanceTimeBy(40, TimeUnit.SECONDS)
        assertEquals(1, cloud.published.size)
        assertEquals(ApplianceConnectionErrorIotFragment::class.java, page().javaClass)
        next()
        // The action on the IoT error page restarts the flow at hotspot activation.
        assertEquals(HotspotActivationFragment::class.java, page().javaClass)
    }

    @Test
    fun withItsOwnConnectionServiceAndTheRealWifiTheFlowLeftOnItsFirstPageCloses() {
        // a new start: the host's own appliance connection service, stub mode off
        PairingIotTestSupport.stop()
        // A fresh support start with stub mode off, so this configuration is used without the
        // earlier cloud.
        PairingIotTestSupport.start()
        Hawk.put("IS_STUB_MODE_ENABLED_PREF_VALUE_KEY", false)
        // The service ignores every call, so nothing happens at the connection stage.
        val service = object : ApplianceConnectionContract.Service {
            override fun setViewContract(viewModel: ApplianceConnectionContract.ViewModel) {}
            override fun start(scopeProvider: ScopeProvider, ssid: String, password: String) {}
            override fun stop() {}
        }
        val configuration = PairingConfigurationHelper()
            .overWifi(PairingOverWifiHotspotConfiguration("PRO-AP", "ap-secret"),
                PairingOverWifiEnvironmentConfiguration("https://dcp.example.test"), appliance, service)
            .environment(PairingIotTestSupport.environment())
            .salesforce(PairingIotTestSupport.salesforce())
            .appliance(PairingIotTestSupport.appliance())
            .build()
        val controller = Robolectric.buildActivity(PairingIotOverWifiActivity::class.java, PairingIotTestSupport.startFlow(configuration)).setup()
        activity = controller.get()
        assertEquals(ChooseNameFragment::class.java, page().javaClass)
        // Destroying the activity while it is on the first page must complete without throwing. No
        // assertion follows.
        controller.destroy()
    }

    @Test
    fun theNetworkListAnnouncesItsScanRowAsItComesAndGoes() {
        // the user opens the list of the networks the appliance sees, then scans again
        reachSelectWifi()
        page().requireView().findViewById<android.view.View>(R.id.selectAnotherWifiNetwork)!!.performClick()
        assertEquals(SelectWifiListFragment::class.java, page().javaClass)
        val adapter = page().requireView().findViewById<RecyclerView>(R.id.wifiRecyclerView)!!.adapter!!
        // rows follows the adapter only through its notifications. For example, two rows plus an
        // inserted scan row gives 3, and the row's removal brings it back to 2. It must then agree
        // with itemCount.
        var rows = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { rows = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })

        PairingIotTestSupport.clock.advanceTimeBy(1, TimeUnit.SECONDS)
        // Refreshing scans again, so the scan row is inserted and later removed.
        page().requireView().findViewById<android.view.View>(R.id.refresh)!!.performClick()

        // the network and the manual entry, the scan row gone; the list knows of as many rows
        assertEquals(2, adapter.itemCount)
        assertEquals(adapter.itemCount, rows)
    }
}
