/*
 * Robolectric flow test driven through the app's screens with AppScreensTestSupport, using a
 * BlePeer that plays the kitchen scale. The first test declares the scale in settings, weighs two
 * ingredients of a recipe detail and then two ingredients chosen in the search, reading the screen
 * after each scale frame and checking the search shows the weights when weighing ends. The second
 * test calls WeighingIngredientProvider directly on a recipe with a null ingredient. The stub
 * server is started once for the class.
 */
package com.zensavo.cookeat.weighing

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubServer
import com.google.gson.Gson
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.await
import com.zensavo.cookeat.AppScreensTestSupport.chooseAppliance
import com.zensavo.cookeat.AppScreensTestSupport.click
import com.zensavo.cookeat.AppScreensTestSupport.loadApp
import com.zensavo.cookeat.AppScreensTestSupport.open
import com.zensavo.cookeat.AppScreensTestSupport.openNext
import com.zensavo.cookeat.AppScreensTestSupport.shown
import com.zensavo.cookeat.R
import com.zensavo.cookeat.appliance.AppliancePrefHelper
import com.zensavo.cookeat.ble.BlePeer
import com.zensavo.cookeat.kitchenscale.ble.KitchenScale
import com.zensavo.cookeat.kitchenscale.data.WeighingIngredient
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary.CktSearchHomePath
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary.SettingsPath
import com.zensavo.cookeat.weighing.manager.WeighingIngredientProvider
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary.RecipeDetailPath
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Weighing on the kitchen scale the user declares with the multicooker (settings > My appliances >
 * its kitchenware): the recipe detail offers the weighing, the search too once ingredients are
 * chosen, and the weighing screen shows the weights the scale (a BLE peer, already paired) sends.
 */
@RunWith(RobolectricTestRunner::class)
class WeighingFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppScreensTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    /**
     * Created at the start of the first test; the helpers below use it, so they cannot be called
     * before that.
     */
    private lateinit var scale: BlePeer

    /** A state frame of the scale: weighing, stable, the weight in grams, the key pressed (AA none, 50 OK), unit g. */
    private fun weighs(grams: Int, key: Int = 0xAA) {
        // The weight fills four hex digits and the key two: 300 g gives 012C and OK gives 50. A
        // weight over 65535 would need five digits and lengthen the frame.
        scale.send("00000A81000101%04X%02X3932".format(grams, key))
        // A plain weight frame runs the peer for 300 ms, a frame with a key for 1500 ms.
        scale.run(Duration.ofMillis(if (key == 0xAA) 300L else 1500L))
    }

    /** The weighing screen the given one opened, connected to the scale found by its scan. */
    private fun weighingFrom(screen: AppCompatActivity): AppCompatActivity {
        // The weighing screen must be the next activity the given screen started.
        val weighing = openNext(screen).get()
        assertEquals(WeighingActivity::class.java, weighing.javaClass)
        // The peer advertises only after the screen has had 200 ms to start, then gets 2.5 s to be
        // found and connected.
        scale.run(Duration.ofMillis(200))
        scale.advertise()
        scale.run(Duration.ofMillis(2500))
        return weighing
    }

    private fun type(results: AppCompatActivity, text: String, suggestion: String) {
        val field = results.findViewById<EditText>(R.id.search_bar_text)
        // The field is focused before the text is set; the suggestion is clicked only once it is
        // shown.
        field.requestFocus()
        field.setText(text)
        await { shown(results).contains(suggestion) }
        click(results, suggestion)
    }

    @Test
    fun theDeclaredScaleWeighsTheIngredientsOfARecipeAndOfTheSearch() {
        // The peer plays the scale's BLE protocol under a fixed address.
        scale = BlePeer(RuntimeEnvironment.getApplication(), KitchenScale().bleProtocol, "00:11:22:33:44:77") { emptyList() }
        loadApp()
        // Marked as paired before the flow, so connecting needs no pairing step.
        AppliancePrefHelper.setBleApplianceAlreadyPaired("APPLIANCE_KS", true)
        chooseAppliance("APPLIANCE_M1")

        val settings = open(SettingsPath.TAG).get()
        settings.findViewById<View>(R.id.tv_settings_appliances).performClick()
        val appliances = openNext(settings).get()
        await { shown(appliances).contains("Add my kitchenware") }
        click(appliances, "Add my kitchenware")
        await { shown(appliances).contains("Kitchen scale") }
        click(appliances, "Kitchen scale")
        // With one kitchenware chosen, the declare button reads "Declare 1 kitchenware".
        click(appliances, "Declare 1 kitchenware")
        await { shown(appliances).contains("1 kitchenware declared") }

        val detail = open(RecipeDetailPath.TAG,
                NavigationParameter(RecipeDetailPath.EXTRA_TOP_RECIPE_ID, "TOP_RISOTTO_101"),
                NavigationParameter(RecipeDetailPath.EXTRA_VARIANT_ID, "VAR_RISOTTO_4"),
                NavigationParameter(RecipeDetailPath.EXTRA_DOMAIN, "PRO_COO")).get()
        await { shown(detail).contains("Step 4/4") }
        click(detail, "Weigh")
        val weighing = weighingFrom(detail)
        weighs(300)
        // The first three texts are the ingredient's recipe line and its weight twice.
        assertEquals(listOf("300 g arborio rice, rinsed", "300 g", "300 g"), shown(weighing).take(3))
        // Once a weight is shown, the connecting message is gone.
        assertFalse(shown(weighing).contains(weighing.getString(R.string.kitchenscale_weighing_ble_connecting)))
        // OK confirms the 300 g, so the next frame is read against the next ingredient.
        weighs(300, 0x50)
        weighs(250)
        assertEquals(listOf("250 g mushrooms, sliced", "250 g", "250 g"), shown(weighing).take(3))
        // Leaving the screen, then running the peer for 1.5 s before the search is opened.
        weighing.onBackPressed()
        scale.run(Duration.ofMillis(1500))

        val searchHome = open(CktSearchHomePath.TAG).get()
        searchHome.findViewById<View>(R.id.bt_show_all_recipes).performClick()
        val results = openNext(searchHome).get()
        type(results, "mush", "mushrooms")
        type(results, "parm", "parmesan")
        results.findViewById<View>(R.id.btn_weighing).performClick()
        val searchWeighing = weighingFrom(results)
        weighs(120)
        // In the search flow the ingredient's name is shown, followed by the weight.
        assertEquals(listOf("mushrooms", "120 g"), shown(searchWeighing).take(2))
        weighs(120, 0x50)
        weighs(40)
        assertEquals(listOf("parmesan", "40 g"), shown(searchWeighing).take(2))
        // The OK on the last ingredient ends the weighing.
        weighs(40, 0x50)

        // both weighed: the screen closes and the search shows their weights
        assertTrue(searchWeighing.isFinishing)
        await { shown(results).containsAll(listOf("mushrooms 120 g", "parmesan 40 g")) }
    }

    @Test
    fun aNullIngredientOfTheRecipeIsLeftOutAndTheOthersTakeTheSearchWeights() {
        // The first element of the ingredient list is a JSON null; only ING_001 is a real
        // ingredient.
        val recipe = Gson().fromJson("""{"ingredients": [null, {"fid": {"functionalId": "ING_001"}, "quantity": 300,
                "unit": {"key": "UNIT_27"}, "food": {"name": "arborio rice"}}]}""", RecipesRecipe::class.java)
        // A searched ingredient with the same food name and 300 g; the recipe's ingredient of that
        // name should come out already weighed.
        val searched = WeighingIngredient().apply { nameReferenced = "arborio rice"; weighingQuantityGram = 300 }
        val provider = WeighingIngredientProvider()

        provider.loadRecipe(recipe, listOf(searched))

        // The null is dropped, leaving one weighing ingredient.
        assertEquals(listOf("ING_001"), provider.weighingIngredients.map { it.functionalId })
        assertTrue(provider.weighingIngredients[0].isAlreadyWeighed)
    }
}
