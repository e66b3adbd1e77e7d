/*
 * Opens the app's recipe detail for one server recipe and checks its texts, the notes and tips
 * block, the nutrition screen, a signed-in note saved on the server and the vocal guidance
 * slideshow. Each test loads the app with appliance APPLIANCE_M1 chosen and clears the user
 * appliances afterwards; one stub server serves the whole class. openRisotto opens the detail by
 * its navigation path and waits until the last step is shown.
 */
package com.zensavo.cookeat.recipe.detail

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import apistub.ApiStubServer
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.await
import com.zensavo.cookeat.AppScreensTestSupport.chooseAppliance
import com.zensavo.cookeat.AppScreensTestSupport.click
import com.zensavo.cookeat.AppScreensTestSupport.loadApp
import com.zensavo.cookeat.AppScreensTestSupport.open
import com.zensavo.cookeat.AppScreensTestSupport.openNext
import com.zensavo.cookeat.AppScreensTestSupport.shown
import com.zensavo.cookeat.AppScreensTestSupport.signIn
import com.zensavo.cookeat.R
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary.NutritionalInformationPath
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary.RecipeDetailPath
import com.zensavo.gsmodappliance.api.ApplianceApi
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The app's recipe detail, in place of the recipes module's one: a recipe of the server with the app's notes and tips block. */
@RunWith(RobolectricTestRunner::class)
class CktRecipeDetailActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppScreensTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    @Before
    fun loadTheAppWithAnAppliance() {
        loadApp()
        chooseAppliance("APPLIANCE_M1")
    }

    /**
     * The appliance module is a singleton, so the appliance chosen before each test is cleared
     * after it.
     */
    @After
    fun forgetTheAppliance() = ApplianceApi.getInstance().clearUserAppliances()

    private fun openRisotto(): AppCompatActivity {
        // Top recipe, variant and the PRO_COO domain of the chosen appliance are the three
        // navigation parameters.
        val detail = open(RecipeDetailPath.TAG,
                NavigationParameter(RecipeDetailPath.EXTRA_TOP_RECIPE_ID, "TOP_RISOTTO_101"),
                NavigationParameter(RecipeDetailPath.EXTRA_VARIANT_ID, "VAR_RISOTTO_4"),
                NavigationParameter(RecipeDetailPath.EXTRA_DOMAIN, "PRO_COO")).get()
        assertEquals(CktRecipeDetailActivity::class.java, detail.javaClass)
        // "Step 4/4" appears only once the recipe is loaded down to its last step.
        await { shown(detail).contains("Step 4/4") }
        return detail
    }

    @Test
    fun theRecipeDetailPathOpensTheAppsScreenWithTheRecipeAndItsTips() {
        val detail = openRisotto()
        val texts = shown(detail)

        assertTrue(texts.toString(), texts.containsAll(listOf("Creamy mushroom risotto", "Inner bowl", "Stir in the parmesan and serve.")))
        val tips = texts.indexOf("My notes and tips")
        // The three texts after the "My notes and tips" header, with single-character and empty
        // ones dropped; two must remain, the tip and the note button.
        assertEquals(listOf("Tip: Use warm stock so the pressure rises quickly.", "Add a personal note"),
                texts.subList(tips + 1, tips + 4).filter { it.length > 1 })

        // its nutrition: the recipe's portions, the fullest one (starchy foods) with the server's details on its group
        detail.findViewById<View>(R.id.cl_nutritional_info)!!.performClick()
        val nutrition = openNext(detail).get()
        // Trimmed because the nutrition text may carry surrounding whitespace.
        await { shown(nutrition).map(String::trim).contains("Some at every meal.") }
        // All three group names shown, in upper case.
        assertTrue(shown(nutrition).containsAll(listOf("STARCHY FOODS", "FRUIT AND VEGETABLES", "DAIRY PRODUCTS")))
    }

    @Test
    fun aSignedInUsersPersonalNoteIsKeptOnTheServer() {
        // The note is kept on the server only for a signed-in user.
        signIn("ada@example.test", "Demo-1234")
        val detail = openRisotto()

        click(detail, detail.getString(R.string.common_annotations_add_personal_note_button_android))
        // Typed with leading and trailing spaces; the checks below expect the trimmed "Add lemon
        // zest at the end".
        detail.findViewById<EditText>(R.id.et_annotation_edition)!!.setText("  Add lemon zest at the end ")
        detail.findViewById<View>(R.id.bt_annotation_validate)!!.performClick()

        // The success toast comes first, then the note in the list.
        await { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.common_annotations_creation_success_toast_android) }
        await { shown(detail).contains("Add lemon zest at the end") }

        // the note comes back from the server on the next opening
        val again = openRisotto()
        await { shown(again).contains("Add lemon zest at the end") }
    }

    @Test
    fun theVocalGuidanceIsOfferedAndItsSlideshowActivatesItOnItsLastPage() {
        val detail = openRisotto()
        val vocal = detail.findViewById<View>(R.id.ib_vocal_icon)
        assertEquals(View.VISIBLE, vocal.visibility)

        vocal.performClick()
        val slideshow = openNext(detail).get()
        val activate = slideshow.findViewById<View>(R.id.bt_vocal_slideshow)
        // Hidden while the slideshow is on its first page, INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activate.visibility)
        // Moving to page index 1 makes the activate button visible.
        slideshow.findViewById<ViewPager>(R.id.vp_vocal_slideshow).currentItem = 1
        assertEquals(View.VISIBLE, activate.visibility)
    }

    @Test
    fun theNutritionOfARecipeWithoutPortionsShowsTheFailure() {
        // Raw extra keys, for a variant whose recipe has no portions.
        val nutrition = open(NutritionalInformationPath.TAG,
                NavigationParameter("EXTRA_VARIANT_RECIPE_ID", "VAR_LAVA_CAKES_6"),
                NavigationParameter("EXTRA_APPLIANCE_GROUP_ID", "GROUP_CAKE")).get()

        // The failure state is shown by its "Retry" text.
        await { shown(nutrition).contains("Retry") }
    }
}
