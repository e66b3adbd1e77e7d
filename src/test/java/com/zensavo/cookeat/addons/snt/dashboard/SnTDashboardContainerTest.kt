/*
 * Robolectric test of the cooking dashboard: it records one PRO_AUT appliance as the user's
 * appliance, announces its add-on to the application, then creates and starts a recipe parsed from
 * JSON through the AddonManager singleton. It then opens the dashboard dialog over a bare themed
 * activity, lays the dialog out and reads the program text. The stub server is started once before
 * the class and stopped after it.
 */
package com.zensavo.cookeat.addons.snt.dashboard

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apistub.ApiStubServer
import com.google.gson.Gson
import com.zensavo.cookeat.AppScreensTestSupport
import com.zensavo.cookeat.AppScreensTestSupport.loadApp
import com.zensavo.cookeat.AppScreensTestSupport.pump
import com.zensavo.cookeat.CookeatApplication
import com.zensavo.cookeat.R
import com.zensavo.cookeat.addons.AddonApplianceInfo
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.data.local.appliance.ApplianceLocalDataSource
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager
import io.realm.RealmList
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The dashboard of the user's automatic cooker (PRO_AUT) while a recipe cooks on it. */
@RunWith(RobolectricTestRunner::class)
class SnTDashboardContainerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = AppScreensTestSupport.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = ApiStubServer.stop()
    }

    @Test
    fun theDashboardShowsTheProgramOfTheCookingStep() {
        loadApp()
        // The appliance id, domain and group set here recur in the add-on info and in the recipe's
        // domain and applianceGroup keys below.
        val appliance = Appliance().setId("APPLIANCE_AUT").setName("Cooker")
                .setDomains(RealmList(ApplianceRealmString().setVal("PRO_AUT")))
                .setApplianceGroup(ApplianceGroup().setId("GROUP_AUT"))
        // Stored both locally and as a user appliance before the add-on is announced.
        ApplianceLocalDataSource().addAppliances(listOf(appliance), null)
        ApplianceApi.getInstance().addUserAppliance(UserAppliance(appliance), null)
        (RuntimeEnvironment.getApplication() as CookeatApplication).onAddonCreated(AddonApplianceInfo("PRO_AUT", "APPLIANCE_AUT", "GROUP_AUT"))
        // a cooking step whose program (a key as in the server's recipes) has no icon constant
        val recipe = Gson().fromJson("""{"fid":{"functionalId":"/v1/recipes/7/"},"groupingId":{"functionalId":"/v1/recipes/7/"},"functionalId":"/v1/recipes/7/","title":"Beef stew","domain":{"key":"PRO_AUT"},
            "steps":[{"type":{"key":"COOKING"},"sequences":[{"applianceGroup":{"key":"GROUP_AUT"},
            "operations":[{"program":{"key":"PROG_PRESSURE","name":"Pressure cooking"},
            "parameters":[{"key":"DURATION","value":"1800","commonKey":"DURATION"}]}]}]}]}""", RecipesRecipe::class.java)
        // The recipe is created on the add-on manager before it is started.
        AddonManager.getInstance().createRecipe(recipe)
        AddonManager.getInstance().startRecipe(recipe)

        // The theme is set on the activity before setup, so the views inflated during its creation
        // resolve the app's theme attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
                .apply { get().setTheme(R.style.GSCookeatTheme) }.setup().get()
        // The dashboard is opened for the id of the startup add-on of the PRO_AUT domain.
        DashboardManager.getInstance().showDashboard(activity, AddonManager.getInstance().getStartupAddonForDomain("PRO_AUT").id)
        // laid out as on a phone: the dashboard's pages are made on layout
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Two rounds of pumping and layout, so views made during the first layout are themselves
        // laid out before the lookup.
        repeat(2) {
            pump()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2000)
        }
        val program = root.findViewById<TextView>(R.id.tv_dashboard_snt_program)

        // The expected text is the program's name from the recipe JSON, not its key.
        assertEquals("Pressure cooking", program.text.toString())
    }
}
