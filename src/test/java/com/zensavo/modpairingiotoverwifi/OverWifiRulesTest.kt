/*
 * Checks two rules of the over-Wi-Fi pairing without any UI. The first is how
 * HotspotCommunicationService retries the appliance's connect call. The second is how
 * FlowOrchestrator moves through the default navigation configuration and its error pages. The
 * first test fakes a data source whose connect answers from a list of replies indexed by a call
 * counter, so the counter shows how many tries were made. The second walks the orchestrator with
 * next, back and onError, and reads the navigation actions, step index, error count and help
 * content it returns.
 */
package com.zensavo.modpairingiotoverwifi

import com.zensavo.modpairingiotcore.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource.ApplianceWifiCommunicationResult
import com.zensavo.modpairingiotcore.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource.StatusCode
import com.zensavo.modpairingiotcore.help.HelpTypeContent
import com.zensavo.modpairingiotcore.navigation.FlowOrchestrator
import com.zensavo.modpairingiotcore.wifi.datasource.PairingIotWifiStubRepository
import com.zensavo.modpairingiotoverwifi.helper.OverWifiNavigationConfigurationHelper
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.ApplianceConnectionException
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.service.HotspotCommunicationService
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.ErrorPageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import io.reactivex.Single
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverWifiRulesTest {

    @Test
    fun theApplianceIsAskedAgainAfterTransportErrorsButNotAfterARefusal() {
        var calls = 0
        var replies = listOf<() -> ApplianceWifiCommunicationResult<Unit>>()
        val appliance = object : ApplianceWifiCommunicationDataSource {
            // fromCallable reads replies and calls at subscription time, so reassigning replies
            // between runs changes the answers, and calls++ both picks the reply and counts the
            // try.
            override fun connect(ssid: String, password: String) = Single.fromCallable { replies[calls++]() }
            // The other operations never answer; only connect is exercised here.
            override fun getSsids() = Single.never<ApplianceWifiCommunicationResult<List<CommunicationSSID>>>()
            override fun connected() = Single.never<ApplianceWifiCommunicationResult<Unit>>()
            override fun pair(hostName: String) = Single.never<ApplianceWifiCommunicationResult<String>>()
        }
        val hotspot = HotspotCommunicationService(appliance, PairingIotWifiStubRepository(null))
        // An IOException thrown from the callable stands for a lost transport, which is retried.
        val lost = { throw IOException("hotspot lost") }
        replies = listOf(lost, lost, { ApplianceWifiCommunicationResult.ResultOk(Unit) })
        // Two transport errors and then success make 3 calls, and the connection completes.
        hotspot.connectToHomeWifiNetwork("Home", "secret").test().assertComplete()
        assertEquals(3, calls)
        calls = 0
        // A ResultError is a refusal: it is not retried, takes 1 call, and fails with a message
        // built from the status code's name.
        replies = listOf({ ApplianceWifiCommunicationResult.ResultError(StatusCode.WIFI_WRONG_CREDENTIAL) })
        hotspot.connectToHomeWifiNetwork("Home", "wrong").test()
            .assertError { it is ApplianceConnectionException.CallFail && it.customMessage == "/connect failed : WIFI_WRONG_CREDENTIAL" }
        assertEquals(1, calls)
        replies = listOf(lost, lost, lost)
        calls = 0
        // With three transport errors in a row the call fails with CallFail instead of completing.
        hotspot.connectToHomeWifiNetwork("Home", "secret").test().assertError(ApplianceConnectionException.CallFail::class.java)
    }

    @Test
    fun theFlowWalksItsStepsAndErrorPagesLeadBackToTheirRetryPage() {
        val configuration = OverWifiNavigationConfigurationHelper().getDefaultNavigationConfiguration()
        // The !! makes the test fail at once if the default configuration has no start page.
        val flow = FlowOrchestrator(configuration.startPageKey!!, configuration.pages)
        assertEquals(R.id.goToChooseNameFragment, flow.next()!!.navigationActionId)
        // After the first move the current page reports itself as not backable, yet back from the
        // page after it returns choose-name.
        assertFalse(flow.isCurrentPageBackable()!!)
        flow.next()
        assertEquals(configuration.pages[PageKeys.CHOOSE_NAME.key], flow.back())
        // These three moves, plus the next call below, bring the flow to hotspot connection.
        repeat(3) { flow.next() }
        // hotspot connection: not a main step, so it keeps the step of hotspot activation
        assertEquals(R.id.action_hotspotActivationFragment_to_hotspotConnectionFragment, flow.next()!!.navigationActionId)
        // Current step index 4 out of 6 counted steps.
        assertEquals(4 to 6, flow.getCurrentIndex() to flow.getStepsCount())
        // an error this page has no page for shows nothing, but counts
        assertNull(flow.onError(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key))
        assertEquals(R.id.action_hotspotConnectionFragment_to_hotspotConnectionErrorFragment,
            flow.onError(ErrorPageKeys.HOTSPOT_CONNECTION_ERROR.key)!!.navigationActionId)
        // Both onError calls count, including the one without a page, so the streak is 2.
        assertEquals(2, flow.errorsCountInARow)
        // With fromError = true the help is the one for the current error, here the hotspot Wi-Fi
        // error.
        assertEquals(HelpTypeContent.HOTSPOT_CONNECTION_WIFI_ERROR, flow.onHelpLinkClick(fromError = true)!!.typeContent)
        // onErrorNext returns the retry page of the current error page, here hotspot activation.
        assertEquals(configuration.pages[PageKeys.HOTSPOT_ACTIVATION.key], flow.onErrorNext())
        flow.next()
        // A normal move after the retry resets the error streak to 0.
        assertEquals(0, flow.errorsCountInARow)
    }
}
