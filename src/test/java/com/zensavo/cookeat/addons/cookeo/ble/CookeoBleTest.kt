/*
 * Drives a Cookeo bean end to end over a simulated BLE link: BlePeer hands each frame the app
 * writes to answer(), adds a CRC to each reply, and the real CookeoFrameParser updates the bean
 * from the replies. The single test runs in three phases, in order: a state request, a binary
 * transfer, then the recipe start and the cooking frames. Each phase relies on the bean state left
 * by the one before it. expectedPacks and receivedPacks carry the transfer's pack count across
 * answer() calls. setUp starts a fresh Koin context with an "fr" locale service before the parser
 * is built, and tearDown stops it again.
 */
package com.zensavo.cookeat.addons.cookeo.ble

import com.google.gson.Gson
import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo
import com.zensavo.cookeat.addons.cookeo.ble.helper.CookeoTransferBinaryHelper
import com.zensavo.cookeat.addons.cookeo.ble.helper.OnCookeoTransferBinaryStateChanged
import com.zensavo.cookeat.addons.cookeo.ble.parsers.CookeoFrameParser
import com.zensavo.cookeat.addons.cookeo.ble.requests.RecipeCookeoBleRequest
import com.zensavo.cookeat.ble.BlePeer
import com.zensavo.modble.components.ByteUtils
import com.zensavo.modcore.service.core.locale.GSLocaleConfiguration
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.locale.GSLocaleServiceImpl
import com.zensavo.modrecipes.api.beans.get.RecipesBinary
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

/**
 * A Cookeo connected over BLE to a stand-in appliance (BlePeer on Robolectric's Bluetooth
 * shadows): its state, a recipe sent as a binary and the cooking that follows all go through the
 * app's requests, GSBleService, CookeoFrameParser and the Cookeo bean.
 */
@RunWith(RobolectricTestRunner::class)
class CookeoBleTest {

    private val app = RuntimeEnvironment.getApplication()
    private val cookeo = Cookeo()
    private lateinit var parser: CookeoFrameParser
    private lateinit var peer: BlePeer
    /**
     * Taken from the transfer request's pack count. The ACK is sent only when receivedPacks
     * reaches it, so for the test's 3-pack binary the ACK follows the third pack and earlier packs
     * get no reply.
     */
    private var expectedPacks = 0
    private var receivedPacks = 0

    /** The appliance: frames it receives (with CRC) and what it answers (CRC added). */
    private fun answer(frame: String): List<String> = when {
        frame.startsWith("00020065") -> listOf("0000030" + "05A01") // state 90, recipes menu
        frame.startsWith("000F02") -> {
            // Characters 28 to 31 of the hex frame are read as a hexadecimal count, so "0003"
            // gives 3. The test asserts on the same field of the written request.
            expectedPacks = frame.substring(28, 32).toInt(16)
            listOf("0000020" + "20A") // recipe transfer allowed
        }
        // Because && short-circuits, receivedPacks grows only for frames starting with "03". A
        // transfer that sends fewer packs than announced never gets the ACK.
        frame.startsWith("03") && ++receivedPacks == expectedPacks -> listOf("0006") // stored: ACK
        frame.startsWith("000D0302") -> listOf(cooking(7, 2, 0)) // started: cooking step 2
        else -> emptyList()
    }.map { BlePeer.withCrc(it) }

    /** A state frame of recipe 42 (yield 4), 600 s of cooking for the step. */
    private fun cooking(state: Int, step: Int, elapsed: Int) =
        "000010" + "00" + "%02X".format(state) + "01" + "00" + "000258" + "%06X".format(elapsed) +
            "0000002A" + "%02X".format(step) + "04"

    @Before
    fun setUp() {
        val locale = GSLocaleServiceImpl(app).apply { configure(GSLocaleConfiguration("fr", "GS_FR", "FR")) }
        // Stopping first lets startKoin succeed even when a context is already running, since Koin
        // refuses to start a second one.
        stopKoin()
        startKoin { modules(module { single<GSLocaleService> { locale } }) }
        parser = CookeoFrameParser(app, Cookeo::class.java)
        peer = BlePeer(app, cookeo.bleProtocol, "00:11:22:33:44:55") { answer(it) }
        // Connecting here means every test begins with a ready bean, which is the first thing the
        // test asserts.
        peer.connect(cookeo)
    }

    @After
    fun tearDown() {
        parser.unregisterReceiver()
        stopKoin()
    }

    @Test
    fun connectAskTheStateSendARecipeAndFollowItsCooking() {
        assertTrue(cookeo.isReady)

        RecipeCookeoBleRequest(cookeo).askState()
        // The assertions below read the bean only after this run, so the state reply must arrive
        // within 300 ms.
        peer.run(Duration.ofMillis(300))
        assertEquals(90, cookeo.state)
        // the app acknowledges every state frame
        assertTrue(peer.written.any { it.startsWith("06") })

        // The 40 bytes cycle through the alphabet, and the checksum is their MD5, so the helper's
        // integrity check matches. At 17 bytes per pack, 40 bytes split into 17 + 17 + 6, which
        // gives 3 packs.
        val data = ByteArray(40) { ('a' + it % 26).code.toByte() }
        val binary = Gson().fromJson("""{"version":"1.2","checksum":"${ByteUtils.md5(String(data))}"}""", RecipesBinary::class.java)
        binary.data = data
        val steps = mutableListOf<String>()
        CookeoTransferBinaryHelper(cookeo).transferBinary(binary, "/v1/recipes/42/", "fr", 1, "Risotto", object : OnCookeoTransferBinaryStateChanged {
            override fun onTransferAllowed() { steps += "allowed" }
            override fun onTransferProgressChanged(percent: Int) { steps += "$percent%" }
            override fun onSuccess() { steps += "success" }
            override fun onError() { steps += "error" }
            override fun onCookeoMemoryFull() { steps += "full" }
            override fun onBinaryAlreadySaved() { steps += "saved" }
            override fun onCookeoBusy(recipesRecipeId: String?, recipesRecipeYield: String?, recipesRecipeStepNumber: Int) { steps += "busy" }
            override fun onLangIncompatibleError() { steps += "lang" }
            override fun onLangMissingError() { steps += "lang" }
            override fun onTransferCancelled() { steps += "cancelled" }
        })
        peer.run(Duration.ofMillis(500))
        // id 42, version 1.2, 3 packs of 17 bytes
        assertTrue(peer.written.any { it.startsWith("000F0200" + "0000002A" + "0102") && it.substring(28, 32) == "0003" })
        // Counts the written pack frames that are 40 hex characters long; the test expects three
        // of them.
        assertEquals(3, peer.written.count { it.startsWith("03") && it.length == 40 })
        // Callback order is checked: "allowed" must come before any progress and "success" must
        // come last, with 100% somewhere in between.
        assertEquals("allowed", steps.first())
        assertEquals("success", steps.last())
        assertTrue(steps.contains("100%"))

        val recipe = Gson().fromJson("""{"groupingId":{"functionalId":"/v1/recipes/42/"},"title":"Risotto",
            "courses":[{"key":"MAIN_COURSE"}],"yield":{"quantityDisplay":"4"},"binaries":[{"version":"1.2"}],
            "steps":[{"type":{"key":"PREPARATION"}},{"type":{"key":"COOKING"}},{"type":{"key":"KEEP_WARM"}}]}""",
            RecipesRecipe::class.java)
        // Set before startRecipe, because the step mapping asserted below depends on this recipe's
        // three steps.
        cookeo.recipe = recipe
        RecipeCookeoBleRequest(cookeo).startRecipe(recipe)
        peer.run(Duration.ofMillis(300))
        // The expected start frame carries step 2, the id 42 as "0000002A" and the yield as "04".
        assertTrue(peer.written.any { it.startsWith("000D030201" + "02" + "0000002A" + "00000000" + "04") })
        assertEquals(7, cookeo.state)
        assertTrue(cookeo.isRecipeStarted)
        assertEquals(600, cookeo.cookingTotalTime)
        // the step after the first Cookeo step is shown from the app's first one
        assertEquals(1, cookeo.currentApplicationStep)

        val elapsed = mutableListOf<Any>()
        // Registered before the frames are sent. Only cookingElapsedTime changes are kept, so the
        // list gets one value per state frame.
        cookeo.addChangeListener { if (it.propertyName == "cookingElapsedTime") elapsed += it.newValue }
        peer.send(cooking(7, 2, 130))
        peer.send(cooking(10, 3, 600))
        peer.run(Duration.ofMillis(200))
        // Both frames are queued before a single run, and their elapsed times must come out in the
        // order they were sent.
        assertEquals(listOf<Any>(130, 600), elapsed)
        assertEquals(10, cookeo.state)
        // Cookeo step 3 maps to application step 3, while step 2 mapped to 1 above.
        assertEquals(3, cookeo.currentApplicationStep)
    }
}
