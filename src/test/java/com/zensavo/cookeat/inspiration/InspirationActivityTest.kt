package com.zensavo.cookeat.inspiration

import apistub.ApiStubServer
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.await
import com.zensavo.cookeat.AppScreensTestSupport.chooseAppliance
import com.zensavo.cookeat.AppScreensTestSupport.click
import com.zensavo.cookeat.AppScreensTestSupport.loadApp
import com.zensavo.cookeat.AppScreensTestSupport.openNext
import com.zensavo.cookeat.AppScreensTestSupport.shown
import com.zensavo.cookeat.AppScreensTestSupport.signIn
import com.zensavo.cookeat.R
import com.zensavo.cookeat.news.NewsArticleActivity
import com.zensavo.cookeat.recipe.detail.CktRecipeDetailActivity
import com.zensavo.mod_android_legal.api.LegalApi
import com.zensavo.gsmodappliance.api.ApplianceApi
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home: the app loaded from the API stand-in, its screen shows its blocks and opens what they link to. */
@RunWith(RobolectricTestRunner::class)
class InspirationActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppScreensTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    /**
     * TimeZone.setDefault acts on the whole JVM, so the zone found here is put back after each
     * test. The offset (27 - h) % 24 - 12 for UTC hour h gives 15:00 local: h = 0 gives UTC-9 and
     * h = 10 gives UTC+5. It always stays between -12 and +11.
     */
    private val timeZone = TimeZone.getDefault()

    /** The app loaded, with the user's appliance chosen (as on a first launch). */
    @Before
    fun loadTheAppWithAnAppliance() {
        // the greeting names the time of day from 9 to 13 and from 17 to 21: a zone where it is 3 pm now
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours((27 - LocalTime.now(ZoneOffset.UTC).hour) % 24 - 12)))
        loadApp()
        // Stored for the user and cleared in forgetTheAppliance, so each test starts with
        // APPLIANCE_M1 only.
        chooseAppliance("APPLIANCE_M1")
    }

    @After
    fun forgetTheAppliance() {
        ApplianceApi.getInstance().clearUserAppliances()
        TimeZone.setDefault(timeZone)
    }

    @Test
    fun homeShowsItsBlocksFromTheServerAndOpensANews() {
        val home = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()

        await { shown(home).contains("Ten tips for pressure cooking") }
        val texts = shown(home)
        // greeting, a suggested recipe of the server with the sign-in offer (no one signed in), the news, the fridge
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome", "Suggestion", "Sign in to get recipes suggested for you",
                "Welcome to your kitchen companion", "Recipe of the week: mushroom risotto", home.getString(R.string.common_inspiration_fridge_button))))
        // The block order is checked as well as the texts: greeting, then suggestion, then the
        // news.
        assertTrue(texts.toString(), texts.indexOf("Welcome") < texts.indexOf("Suggestion"))
        assertTrue(texts.indexOf("Suggestion") < texts.indexOf("Welcome to your kitchen companion"))

        click(home, "Welcome to your kitchen companion")
        val article = openNext(home).get()
        assertEquals(NewsArticleActivity::class.java, article.javaClass)
        assertTrue(shown(article).contains("Welcome to your kitchen companion"))
    }

    @Test
    fun aUserWithoutApplianceSeesTheLatestRecipes() {
        // the user's appliance removed (as after the appliance selection's "discover"): the brand recipes modified in the
        // last months, well rated, latest first
        ApplianceApi.getInstance().removeUserAppliance("APPLIANCE_M1", null)
        val home = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()

        await { shown(home).contains(home.getString(R.string.common_inspiration_brand_title)) }
        val texts = shown(home)
        // The recipe right after the brand title is the first in the list, the latest one.
        assertEquals("Chocolate lava cakes", texts[texts.indexOf(home.getString(R.string.common_inspiration_brand_title)) + 1])
    }

    @Test
    fun aSignedInUserWhoAllowsTailoredContentGetsRecommendationsThatOpenTheirRecipe() {
        signIn("ada@example.test", "Demo-1234")
        // the choice of the cookie consent: tailored content
        LegalApi.getInstance().loadCookies()
        LegalApi.getInstance().saveCookiesState("custom", true)
        val home = Robolectric.buildActivity(InspirationActivity::class.java).setup().get()

        await { shown(home).contains("Recommended for you") }
        val texts = shown(home)
        // The greeting uses the signed-in user's name.
        assertEquals("Welcome ada_cooks", texts[0])
        // the server's gallery for the user's appliance, best rated first, then its end tile; no suggestion, no sign-in offer
        assertEquals(listOf("Creamy mushroom risotto", "Beef and carrot stew", "Ada's tomato soup"),
                texts.filterIndexed { i, _ -> i > 0 && texts[i - 1] == "Recommended for you" })
        // The end tile follows the gallery. The suggestion block is absent when a user is signed
        // in.
        assertTrue(texts.contains("Discover more recipes chosen for you"))
        assertFalse(texts.contains("Suggestion"))

        click(home, "Creamy mushroom risotto")
        val detail = openNext(home).get()
        assertEquals(CktRecipeDetailActivity::class.java, detail.javaClass)
        await { shown(detail).contains("Stir in the parmesan and serve.") }
    }
}
