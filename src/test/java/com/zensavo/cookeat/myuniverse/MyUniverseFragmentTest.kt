/*
 * Opens the "my universe" fragment for a signed-in user against a stub server, and checks its
 * header, its two tabs, the notebooks it lists and the tab each link selects. setUp wires the
 * recipes module, navigation, image loader, appliance module and user module to one stub URL, adds
 * one appliance and waits for the login. show() checks that the link resolves to
 * MyUniverseActivity, then hosts the fragment with a presenter in a plain activity and waits for
 * the pager. tearDown stops the recipes support and the stub server.
 */
package com.zensavo.cookeat.myuniverse

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import apistub.ApiStubServer
import com.zensavo.cookeat.R
import com.zensavo.cookeat.firebase.remoteconfig.RemoteConfigRepository
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.api.ApplianceModuleConfig
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceDataSource
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance
import com.zensavo.mod.user.UserTestSupport
import com.zensavo.mod.user.data.UserDataSource
import com.zensavo.mod.user.data.error.UserError
import com.zensavo.mod.user.data.model.Profile
import com.zensavo.mod.user.beans.LoginBody
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.api.RecipesModuleConfig
import com.zensavo.modrecipes.api.RecipesSearchApi
import com.zensavo.modrecipes.api.RecipesTestSupport
import com.zensavo.modrecipes.api.mycreations.block.data.MyCreationsService
import com.zensavo.modrecipes.ui.RecipesUiTestSupport
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My universe (bottom navigation tab): the signed-in user's notebooks from the server, and the creations tab. */
@RunWith(RobolectricTestRunner::class)
class MyUniverseFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The recipe screens as the app wires them, with the UGC feature of the market on
        val api = RecipesUiTestSupport.start()
        // One stub server URL, shared below by the recipes, appliance and user modules.
        val url = RecipesTestSupport.startServer()
        api.initialize(RecipesModuleConfig.RecipesBuilder(url, "PRO", RecipesTestSupport.MARKET, RecipesTestSupport.LANG,
                RecipesTestSupport.API_KEY).setDomainKeyNameResId(HashMap()).setUgcEnabled(true).build())
        // Registered as a factory, so show() gets a new creations service from Koin on each call,
        // built on the recipes search API just initialized.
        loadKoinModules(module { factory { MyCreationsService(get(), RecipesSearchApi.getInstance()) } })
        // Needed before the tests call buildUri with the app's path tags.
        NavigationManager.getInstance().addNavigationDictionary(CookeatNavigationDictionary(app))
        // The user's appliance and account (ada, signed in)
        ApplianceApi::class.java.getDeclaredField("sApplianceApi").apply { isAccessible = true }.set(null, null)
        // The same "{size}" resolution is passed twice to the image loader's size settings; size
        // management itself is off.
        val sizes = Resolution("{size}")
        GSImageLoaderManager.init(app, GSImageLoaderConfiguration.Builder().useDefaultImpl()
                .withSizeManagement(false, ArrayList(), sizes, sizes, Resolution.ResolutionType.LOW).build())
        // Follows the reflective reset of the static instance just above, so the module is
        // initialized again with this setup's stub URL.
        ApplianceApi.initialize(app, ApplianceModuleConfig.ApplianceBuilder(url, "PRO", "GS_US", "en", RecipesTestSupport.API_KEY)
                .setApplianceDomainKeyNameResId(HashMap()).build())
        // Clearing first leaves exactly one user appliance, APPLIANCE_M1 in the PRO_COO domain.
        ApplianceApi.getInstance().clearUserAppliances()
        ApplianceApi.getInstance().addUserAppliance(UserAppliance(Appliance().setId("APPLIANCE_M1").setName("Cookeo")
                .setDomains(RealmList(ApplianceRealmString().setVal("PRO_COO")))),
                object : UserApplianceDataSource.UserApplianceAddCallback {
                    override fun onSuccess(userAppliance: UserAppliance) {}
                    // A failed add throws, so setup fails at once instead of running the tests
                    // without an appliance.
                    override fun onFailure(throwable: Throwable) = throw AssertionError(throwable)
                })
        // Written by the login callback and polled by the await below; null until the profile
        // arrives.
        var signedIn: Profile? = null
        UserTestSupport.buildUserManager(url).login(LoginBody("ada@example.test", "Demo-1234"), object : UserDataSource.GetProfileCallback {
            override fun onProfileLoaded(profile: Profile) {
                signedIn = profile
            }

            // A login error fails setup with the error attached.
            override fun onProfileLoadedError(error: UserError, errorCode: Int) = throw AssertionError(error)
        })
        // Blocks until the login callback has stored the profile, so every test starts signed in.
        RecipesUiTestSupport.await { signedIn != null }
    }

    @After
    fun tearDown() {
        RecipesUiTestSupport.stop()
        ApiStubServer.stop()
    }

    /**
     * What MyUniverseActivity does once the navigation opened it (its layout also holds the bottom
     * navigation, not in the build yet): the fragment given the link, and its presenter.
     */
    private fun show(link: String): AppCompatActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        assertEquals(MyUniverseActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // The theme is set on the activity before setup() so the fragment's views inflate with the
        // app's theme attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
                .apply { get().setTheme(R.style.GSCookeatTheme) }.setup().get()
        val fragment = MyUniverseFragment.newInstance(link)
        // Built from the fragment, the user manager singleton, the creations service from the Koin
        // factory above and the remote config repository; the result is not kept.
        MyUniversePresenter(fragment, GSUserManager.getInstance(), GlobalContext.get().koin.get(),
                RemoteConfigRepository.instance(false))
        // commitNow attaches the fragment synchronously, so its view exists before the wait below.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        // show() returns only once the pager is visible.
        RecipesUiTestSupport.await { activity.findViewById<View>(R.id.viewPagerUniverse).visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun listsTheNotebooksOfTheUserAndOffersTheCreations() {
        val activity = show(NavigationManager.getInstance().buildUri(CookeatNavigationDictionary.CktNotebookListPath.TAG).toString())

        // The header carries the stub profile's user name, "Ada_cooks", in the formatted title.
        assertEquals(app.getString(R.string.common_myuniverse_connect_header_title, "Ada_cooks"),
                activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val pager = activity.findViewById<ViewPager>(R.id.viewPagerUniverse)
        // Exactly two tabs, notebooks then creations, read from the pager adapter's titles.
        assertEquals(listOf(app.getString(R.string.common_myuniverse_notebooks_tab_title), app.getString(R.string.common_myuniverse_creations_tab_title)),
                (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() })
        // The notebook-list link selects the first tab, index 0.
        assertEquals(0, pager.currentItem)
        RecipesUiTestSupport.await {
            // Laid out on each pass so the pager builds its pages before their texts are
            // collected.
            RecipesUiTestSupport.layout(activity)
            // Both notebook names must be shown; other texts may be present too.
            RecipesUiTestSupport.texts(pager).containsAll(listOf("Favourites", "This week"))
        }

        // The user has no creation yet: the creations tab invites to submit one
        pager.currentItem = 1
        RecipesUiTestSupport.await {
            RecipesUiTestSupport.layout(activity)
            // The submit button appears only once the creations page has been built and laid out.
            activity.findViewById<View>(R.id.bt_submit_recipe) != null
        }
    }

    @Test
    fun theCreationsLinkOpensTheCreationsTab() {
        val activity = show(NavigationManager.getInstance().buildUri(CookeatNavigationDictionary.CktMyCreationsPath.TAG).toString())

        // The creations link selects the second tab, index 1, against 0 for the notebook-list
        // link.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPagerUniverse).currentItem)
    }
}
