/*
 * Opens the onboarding screen through its navigation path in the loaded app and checks its welcome
 * text, the brand logo and the stored flag, then that the next button finishes it with its result
 * code. The stub server runs once for the whole class.
 */
package com.zensavo.cookeat.onboarding

import android.widget.ImageView
import apistub.ApiStubServer
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.click
import com.zensavo.cookeat.AppScreensTestSupport.loadApp
import com.zensavo.cookeat.AppScreensTestSupport.open
import com.zensavo.cookeat.AppScreensTestSupport.shown
import com.zensavo.cookeat.R
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.orhanobut.hawk.Hawk
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-run onboarding: names the app's appliance family with the brand's logo, and ends with its result code. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppScreensTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    @Test
    fun showsTheApplianceFamilyThenEndsWithItsResultCode() {
        loadApp()
        val onboarding = open(CookeatNavigationDictionary.OnBoardingPath.TAG).get()

        assertEquals(OnBoardingActivity::class.java, onboarding.javaClass)
        // The shown texts are the failure message, so a mismatch prints what the screen held.
        assertTrue(shown(onboarding).toString(), shown(onboarding).contains("Welcome to " + onboarding.getString(R.string.cookeo_app_name)))
        // Robolectric's drawable shadow gives the resource id the image was built from.
        assertEquals(R.drawable.brand_logo_default, shadowOf(onboarding.findViewById<ImageView>(R.id.iv_onboarding_logo)!!.drawable).createdFromResId)
        // The flag is already stored once the screen is shown, before any button is clicked.
        assertEquals(true, Hawk.get("ONBOARDING_DISPLAYED", false))

        click(onboarding, onboarding.getString(R.string.common_onboarding_next_button))
        // Clicking next sets the result code and finishes the activity.
        assertEquals(OnBoardingActivity.REQUEST_ONBOARDING_OK, shadowOf(onboarding).resultCode)
        assertTrue(onboarding.isFinishing)
    }
}
