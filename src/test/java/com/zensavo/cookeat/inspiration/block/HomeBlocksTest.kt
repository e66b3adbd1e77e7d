/*
 * Robolectric tests of a home-like BlockFragment holding the brand, greeting, news and fridge
 * blocks. Each test starts a local ApiStubServer, resets the appliance and news singletons onto
 * it, adds one user appliance and optionally signs a user in, then commits the fragment into a
 * bare themed activity. Screens are checked by laying the fragment out and collecting every
 * visible text, and navigation asked by the blocks is only recorded in `requested`. Pointing the
 * news at port 1 makes its block fail, which the last two tests use; the server is stopped after
 * each test.
 */
package com.zensavo.cookeat.inspiration.block

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubServer
import com.zensavo.cookeat.R
import com.zensavo.cookeat.inspiration.block.brand.BrandBlock
import com.zensavo.cookeat.inspiration.block.fridge.FridgeBlock
import com.zensavo.cookeat.inspiration.block.news.NewsBlock
import com.zensavo.cookeat.inspiration.block.title.TitleBlock
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.cookeat.uiblock.adapter.OnGoToActivityListener
import com.zensavo.cookeat.uiblock.block.BlockFragment
import com.zensavo.cookeat.uiblock.block.BlockPresenter
import com.zensavo.cookeat.uiblock.block.BlockProvider
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.api.ApplianceModuleConfig
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceRealmString
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceDataSource
import com.zensavo.mod.user.UserTestSupport
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.mod.user.beans.LoginBody
import com.zensavo.mod.user.data.UserDataSource
import com.zensavo.mod.user.data.error.UserError
import com.zensavo.mod.user.data.model.Profile
import com.zensavo.modcore.GSModuleConfig
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnews.api.NewsApi
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home's blocks (in the order of InspirationBlockProvider, without the recommendation and recipe
 * blocks, which come in with the appliance add-ons): the brand, the greeting of the signed-in user,
 * the news of the user's appliances and the fridge, all loaded from the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeBlocksTest {

    /**
     * The Robolectric application, used for module setup and string lookups.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Where the home asked to go. */
    val requested = mutableListOf<Pair<String, List<NavigationParameter>>>()

    /** The home screen's list of blocks, as InspirationFragment builds it. */
    class Home(private val footer: Boolean = true) : BlockFragment() {
        // Set by start before the fragment is committed; the blocks getter reads it, so a Home
        // without it throws on first access to the blocks.
        lateinit var goTo: OnGoToActivityListener

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The footer is optional, the background and blocks are always added; the blocks
            // getter builds new block instances each time it is read.
            presenter = BlockPresenter().let { if (footer) it.withFooter() else it }.withBackground().withBlocks(object : BlockProvider {
                override val blocks get() = listOf(
                        BrandBlock(0, "COOKEAT"),
                        TitleBlock(1, GSUserManager.getInstance()),
                        NewsBlock(3, NewsApi.getInstance(), ApplianceApi.getInstance(), goTo),
                        FridgeBlock(4, goTo))
            })
        }

        // Left empty, so no placeholder is shown while the blocks load.
        override fun showPlaceholder() {}
    }

    @After
    fun tearDown() = ApiStubServer.stop()

    private fun start(newsUrl: String, signIn: Boolean, footer: Boolean = true): Home {
        // Port 0 lets the server take a free port, which start returns and the URL is built from.
        val url = "http://localhost:" + ApiStubServer.start(0) + "/"
        // The same resolution pattern serves as both sizes, with size management turned off.
        val sizes = Resolution("{size}")
        GSImageLoaderManager.init(app, GSImageLoaderConfiguration.Builder().useDefaultImpl()
                .withSizeManagement(false, ArrayList(), sizes, sizes, Resolution.ResolutionType.LOW).build())
        // The user's appliance: a multicooker of the PRO_COO domain
        ApplianceApi::class.java.getDeclaredField("sApplianceApi").apply { isAccessible = true }.set(null, null)
        // The singleton field was just cleared by reflection, so initialize makes a new instance
        // bound to this test's URL.
        ApplianceApi.initialize(app, ApplianceModuleConfig.ApplianceBuilder(url, "PRO", "GS_US", "en", "apistub-test-key")
                .setApplianceDomainKeyNameResId(HashMap()).build())
        // Cleared so that appliances from an earlier test do not change which news is shown.
        ApplianceApi.getInstance().clearUserAppliances()
        ApplianceApi.getInstance().addUserAppliance(UserAppliance(Appliance().setId("APPLIANCE_M1").setName("Cookeo")
                .setDomains(RealmList(ApplianceRealmString().setVal("PRO_COO")))),
                object : UserApplianceDataSource.UserApplianceAddCallback {
                    override fun onSuccess(userAppliance: UserAppliance) {}
                    // A failing add throws from the callback, which fails the test.
                    override fun onFailure(throwable: Throwable) = throw AssertionError(throwable)
                })
        // Same reset for the news module; an empty newsUrl means the stub server, while the
        // failure tests pass an address where nothing listens.
        NewsApi::class.java.getDeclaredField("sNewsApi").apply { isAccessible = true }.set(null, null)
        NewsApi.initialize(app, GSModuleConfig.Builder(newsUrl.ifEmpty { url }, "PRO", "GS_US", "en", "apistub-test-key").build())
        // Drops news kept from a previous test, so the block must load again.
        NewsApi.getInstance().deleteData()
        val users = UserTestSupport.buildUserManager(url)
        // When signing in, the test waits until the profile callback has stored the profile, so
        // the greeting can use the user.
        if (signIn) {
            var profile: Profile? = null
            users.login(LoginBody("ada@example.test", "Demo-1234"), object : UserDataSource.GetProfileCallback {
                override fun onProfileLoaded(p: Profile) {
                    profile = p
                }

                // A login error fails the test rather than leaving it waiting.
                override fun onProfileLoadedError(error: UserError, errorCode: Int) = throw AssertionError(error)
            })
            UserTestSupport.await { profile != null }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
                .apply { get().setTheme(R.style.GSCookeatTheme) }.setup().get()
        // goTo is set before the commit, so the blocks made during onCreate get the recording
        // listener.
        val home = Home(footer).apply {
            goTo = object : OnGoToActivityListener {
                override fun onGoToActivityRequested(tag: String, vararg parameters: NavigationParameter) {
                    requested.add(tag to parameters.toList())
                }
            }
        }
        // commitNow runs the fragment through view creation before returning, so requireView works
        // on the returned Home.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, home).commitNow()
        return home
    }

    private fun blocks(home: Home): RecyclerView = home.requireView().findViewById(R.id.rv_blocks)

    /** Lays the home out as on a phone, then gives every text shown. */
    private fun shown(home: Home): List<String> {
        // Runs posted work first, so loads that have finished are on screen before the layout.
        pump()
        val root = home.requireView()
        // A height of 6000 leaves room for every block, so the RecyclerView lays them all out, not
        // just a phone screenful.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 6000)
        return texts(root)
    }

    /**
     * Walks the tree depth first in child order; a view that is not VISIBLE hides its whole
     * subtree, so hidden loader or error rows add no text.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs what the main looper has to run now (bounded: image loads may keep posting). */
    private fun pump() {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        // Stops after 1000 tasks per call, so work that keeps posting more cannot loop for ever.
        while (!looper.isIdle && tasks++ < 1000) {
            looper.runOneTask()
        }
    }

    private fun await(condition: () -> Boolean) {
        // Checks for up to 15 seconds, pumping and sleeping 10 ms between tries so server
        // responses on other threads can arrive; the final assert fails with "timed out" if the
        // condition never held.
        val end = System.currentTimeMillis() + 15000
        while (!condition() && System.currentTimeMillis() < end) {
            pump()
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun showsTheGreetingAndTheNewsOfTheUsersAppliances() {
        val home = start("", signIn = true)

        // Waits for a news title from the server, so the other blocks have had the same time to
        // load.
        await { shown(home).contains("Recipe of the week: mushroom risotto") }
        val texts = shown(home)
        // The user's name is inside the greeting line, hence contains rather than an exact match.
        assertTrue(texts.toString(), texts.any { it.contains("ada_cooks") })
        assertTrue(texts.contains("Welcome to your kitchen companion"))
        // The news of another appliance family (the grill's PRO_OPG) is not on this user's home
        assertFalse(texts.contains("New pack: summer grilling"))
        assertTrue(texts.contains(app.getString(R.string.common_inspiration_fridge_button)))

        // An article opens the news article screen with its text
        val news = blocks(home).findViewById<RecyclerView>(R.id.rv_block_news)
        // Picks, among the laid-out children of the news list, the item whose title view holds
        // this text.
        val article = (0 until news.childCount).map { news.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tv_block_news_item_title).text == "Welcome to your kitchen companion" }
        article.performClick()
        // single() also checks that exactly one navigation was asked for.
        assertEquals(CookeatNavigationDictionary.NewsArticlePath.TAG, requested.single().first)
        assertEquals("Welcome to your kitchen companion",
                requested.single().second.first { it.key == CookeatNavigationDictionary.NewsArticlePath.EXTRA_TITLE }.value)
    }

    @Test
    fun aBlockThatCannotLoadLetsTheOthersShowAndOffersToRetry() {
        // Port 1 has no listener, so the news block fails; no user is signed in.
        val home = start("http://localhost:1/", signIn = false)

        await { shown(home).contains(app.getString(R.string.common_uiblock_error_retry)) }
        val texts = shown(home)
        // Either greeting start is accepted.
        assertTrue(texts.toString(), texts.any { it.startsWith("Welcome") || it.startsWith("Good") })
        assertFalse(texts.contains(app.getString(R.string.common_inspiration_fridge_button)))
    }

    @Test
    fun withoutFooterTheErrorRowIsAnnouncedAsANewRow() {
        // a screen of blocks without footer (as my creations): the loader row goes, the error row comes
        val home = start("http://localhost:1/", signIn = false, footer = false)
        // The adapter is read right after the commit, before any load has finished.
        val adapter = blocks(home).adapter!!
        // The count starts at the adapter's size and follows each notification: a full change
        // resets it, inserts add, removes subtract. With 3 rows, the loader removed (-1) and the
        // error row inserted (+1) give 3 again; a change made without a notification would leave
        // the two counts different.
        var rows = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { rows = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })

        await { shown(home).contains(app.getString(R.string.common_uiblock_error_retry)) }
        // the list knows of as many rows as the adapter has
        assertEquals(adapter.itemCount, rows)
    }
}
