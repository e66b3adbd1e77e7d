/*
 * Robolectric tests of the IoT pairing onboarding activity, opened by its navigation path for
 * appliance `APPLIANCE_W4`. Each test starts its own stub server and clears `ApplianceApi`'s
 * static instance before loading the app. It logs out and chooses the oven, then either finds the
 * login fragment shown or signs in and expects the activity to finish without starting another
 * one. The server is stopped after each test.
 */
package com.zensavo.cookeat.iot

import apistub.ApiStubServer
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.R
import com.zensavo.cookeat.iot.logincitement.IotLogIncitementFragment
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary.IotPairingIncitementPath
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modnavigation.bean.NavigationParameter
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The IoT pairing onboarding of the loaded app, opened by its navigation path for the connected
 * oven (APPLIANCE_W4 of the API stand-in); its lead into the pairing flow is walked in NewUserOvenPairingTest.
 */
@RunWith(RobolectricTestRunner::class)
class IotPairingOnBoardingActivityTest {

    @Before
    fun setUp() {
        AppScreensTestSupport.startServer()
        // Clears the static appliance instance before `loadApp`, so the app builds a new one.
        ApplianceApi::class.java.getDeclaredField("sApplianceApi").apply { isAccessible = true }.set(null, null)
        AppScreensTestSupport.loadApp()
        // Logs out fully, so no session from an earlier test remains.
        GSUserManager.getInstance().logoutHard()
        AppScreensTestSupport.chooseAppliance("APPLIANCE_W4")
    }

    @After
    fun tearDown() = ApiStubServer.stop()

    /**
     * Always passes the oven's id; extra parameters are appended, and `pump` runs once the
     * activity is created.
     */
    private fun open(vararg parameters: NavigationParameter) = AppScreensTestSupport.open(IotPairingIncitementPath.TAG,
            NavigationParameter("user_appliance_id", "APPLIANCE_W4"), *parameters).get().also { AppScreensTestSupport.pump() }

    /**
     * The fragment held in the onboarding container.
     */
    private fun content(activity: IotPairingOnBoardingActivity) =
            activity.supportFragmentManager.findFragmentById(R.id.onboarding_iot_pairing_fragment)

    @Test
    fun withNoOneSignedInTheLoginIsAskedFirst() {
        assertTrue(content(open() as IotPairingOnBoardingActivity) is IotLogIncitementFragment)
    }

    @Test
    fun anOvenAlreadyPairedEndsTheLoginOnlyOnboarding() {
        AppScreensTestSupport.signIn("ada@example.test", "Demo-1234")
        // `only_login` set to true, for a signed-in user whose oven the stub reports as paired.
        val activity = open(NavigationParameter("only_login", true))
        AppScreensTestSupport.await { activity.isFinishing }
        // The activity finished without starting another screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
