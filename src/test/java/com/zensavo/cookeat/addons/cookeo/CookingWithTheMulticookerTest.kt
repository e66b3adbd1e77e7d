package com.zensavo.cookeat.addons.cookeo

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubServer
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.await
import com.zensavo.cookeat.AppScreensTestSupport.chooseAppliance
import com.zensavo.cookeat.AppScreensTestSupport.find
import com.zensavo.cookeat.AppScreensTestSupport.loadApp
import com.zensavo.cookeat.AppScreensTestSupport.open
import com.zensavo.cookeat.AppScreensTestSupport.shown
import com.zensavo.cookeat.AppScreensTestSupport.texts
import com.zensavo.cookeat.R
import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo
import com.zensavo.cookeat.appliance.AppliancePrefHelper
import com.zensavo.cookeat.ble.BlePeer
import com.zensavo.cookeat.inspiration.InspirationActivity
import com.zensavo.modble.components.ByteUtils
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary.RecipeDetailPath
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Cooking with the user's multicooker (M1, paired over BLE, answered by a BLE peer): started in
 * the step by step of a recipe's detail, the recipe's binary is downloaded from the server, sent
 * to the appliance and started there, and the dashboard follows the transfer and the cooking; not
 * connected, the dashboard offers to connect it.
 */
@RunWith(RobolectricTestRunner::class)
class CookingWithTheMulticookerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppScreensTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    private lateinit var peer: BlePeer
    private val packs = mutableListOf<String>()
    private var packCount = 0

    /**
     * The multicooker: in its recipes menu, it takes the recipe (its packs acknowledged once all are in); once the
     * recipe is started, its state is the recipe's preheating.
     */
    private fun answer(frame: String): List<String> = when {
        // The state question gets the started recipe's preheating once the start command 000D0302
        // has been written, and the idle state before that.
        frame.startsWith("00020065") -> listOf(if (peer.written.any { it.startsWith("000D0302") }) state(5, 2) else "000003005A01")
        frame.startsWith("000F02") -> {
            // Hex digits 28 to 31 of the transfer request give the pack count, so "0003" means 3
            // packs.
            packCount = frame.substring(28, 32).toInt(16)
            listOf("000002020A")
        }
        // packs.add always returns true for a list, so every 03 frame is kept before the size
        // check. Only the pack that completes the count gets the ACK.
        frame.startsWith("03") && packs.add(frame) && packs.size == packCount -> listOf("0006")
        else -> emptyList()
    }.map { BlePeer.withCrc(it) }

    /** A state frame of the recipe (its id 101) at the appliance's step: 600 s of cooking, 130 gone, the progress of a preheating. */
    private fun state(state: Int, step: Int, progress: Int = 0) =
        "000010" + "00" + "%02X".format(state) + "01" + "00" + "%02X".format(progress) + "0258" + "000082" + "00000065" + "%02X".format(step) + "04"

    @Before
    fun startTheAppWithThePairedMulticooker() {
        peer = BlePeer(RuntimeEnvironment.getApplication(), Cookeo().bleProtocol, "00:11:22:33:44:55") { answer(it) }
        loadApp()
        AppliancePrefHelper.setBleApplianceAlreadyPaired("PRO_COO", true)
        chooseAppliance("APPLIANCE_M1")
    }

    /** The texts of the dashboard, laid out as on a phone (its pages are made on layout). */
    private fun dashboard(): List<String> {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2000)
        return texts(root)
    }

    private fun <T : View> dashboardView(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun theRecipeIsSentToTheMulticookerFromTheStepByStepAndTheDashboardFollowsItsCooking() {
        val detail = open(RecipeDetailPath.TAG,
                NavigationParameter(RecipeDetailPath.EXTRA_TOP_RECIPE_ID, "TOP_RISOTTO_101"),
                NavigationParameter(RecipeDetailPath.EXTRA_VARIANT_ID, "VAR_RISOTTO_4"),
                NavigationParameter(RecipeDetailPath.EXTRA_DOMAIN, "PRO_COO")).get()
        await { shown(detail).contains("Step 4/4") }
        // the recipe's binary for the multicooker is downloaded with the recipe
        val risotto = AddonManager.getInstance().getStartupAddonForDomain("PRO_COO").recipeHolder.recipe
        // Starting before the binary's data has arrived would leave nothing to send.
        await { risotto.binaries.first().data != null }
        detail.findViewById<View>(R.id.fab_start_recipe).performClick()

        // found by the app's scan, connected, sent the recipe: the dashboard, drawn as it goes, follows the transfer to its end
        peer.run(Duration.ofMillis(300))
        peer.advertise()
        // Each round delivers the pending frames and lays the dashboard out, so its pages exist
        // while the transfer moves. The 100 rounds bound the wait.
        repeat(100) {
            peer.run(Duration.ZERO)
            dashboard()
        }
        assertEquals(100, dashboardView<ProgressBar>(R.id.pg_dashboard_transfer_widget_progress).progress)
        assertEquals("Sent to the appliance", dashboardView<TextView>(R.id.tv_dashboard_transfer_widget_description).text.toString())
        // the server's binary of the recipe, pack by pack, then the recipe started on the appliance
        val sent = String(ByteUtils.hexStringToByteArray(packs.joinToString("") { it.substring(2, 36) }))
        assertTrue(sent, sent.startsWith("APISTUB-RECIPE 1\nrecipe=VAR_RISOTTO_4\napplianceGroup=APPLIANCE_GROUP_15\n"))
        assertTrue(peer.written.any { it.startsWith("000D0302") })

        // the appliance's frames move the dashboard: preheating, then cooking the second step
        peer.send(state(5, 2, 40))
        peer.run(Duration.ofMillis(100))
        assertTrue(dashboard().toString(), dashboard().containsAll(listOf("Creamy mushroom risotto", "Step 1/4", "Preheating…")))
        peer.send(state(7, 3))
        peer.run(Duration.ofMillis(100))
        // Remaining is the state's 600 s less the 130 s gone, which is 470 s, shown as 07:50.
        assertTrue(dashboard().toString(), dashboard().containsAll(listOf("Step 3/4", "Cooking", "Remaining", "07:50")))
    }

    @Test
    fun notConnectedTheDashboardOffersToConnectTheMulticooker() {
        val home = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()
        home.findViewById<AHBottomNavigation>(R.id.bottom_navigation).currentItem = 2 // the OnAir button
        // The peer does not advertise during these 16 s, so the multicooker stays unconnected.
        peer.run(Duration.ofSeconds(16))
        assertTrue(dashboard().toString(), dashboard().containsAll(listOf("Your Cookeo is not connected.", "Connect my Cookeo")))

        find(ShadowDialog.getLatestDialog().window!!.decorView, "Connect my Cookeo")!!.performClick()
        peer.run(Duration.ofMillis(300))
        peer.advertise()
        // 2500 ms leave time to connect and to answer the state question.
        peer.run(Duration.ofMillis(2500))
        assertTrue(dashboard().toString(), dashboard().contains("Your Cookeo is connected."))
    }
}
