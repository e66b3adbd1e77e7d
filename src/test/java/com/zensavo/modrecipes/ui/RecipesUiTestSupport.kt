package com.zensavo.modrecipes.ui

import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zensavo.modcore.GSModuleConfig
import com.zensavo.modcore.service.core.initModCore
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.RecipesModuleConfig
import com.zensavo.modrecipes.api.RecipesSearchApi
import com.zensavo.modrecipes.api.RecipesTestSupport
import com.zensavo.modrecipes.api.beans.Appliance
import com.zensavo.modrecipes.api.beans.ConnectionType
import com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryApi
import com.zensavo.modrecipes.api.myfridge.data.MyFridgeIngredientApi
import com.zensavo.modrecipes.api.notebook.data.NotebookApi
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType
import com.zensavo.modrecipes.api.utils.RecipesPrefHelper
import com.zensavo.modrecipes.ui.initializer.RecipesUiInitializer
import com.zensavo.modrecipes.ui.initializer.RecipesUiModuleConfiguration
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager
import com.zensavo.modrecipes.ui.recipe.sbs.addon.DefaultAddon
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager
import com.zensavo.modrecipes.ui.vocal.slideshow.utils.RecipeVocalPrefHelper
import com.zensavo.modtimer.GSTimerManager
import com.zensavo.modtimer.prefhelpers.GSTimerPrefHelper
import com.zensavo.modvocal.managers.VocalManager
import java.lang.reflect.Proxy
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Test support: the recipe screens wired as the app wires them (core services, navigation, the
 * recipes UI initializer with the app's listeners stood in), against the API stand-in; screens
 * opened the way the navigation opens them (the URI of a path, resolved by the manifest).
 */
object RecipesUiTestSupport {

    /** What the screens collected (events and page loads). */
    val events = mutableListOf<Any>()

    /** The app's listeners and services: nothing to do, not signed in. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> standIn(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        when (method.returnType) {
            // The proxy answers false for a primitive boolean, an empty string for String, and
            // null for everything else, void included. Only interfaces can be proxied this way.
            java.lang.Boolean.TYPE -> false
            String::class.java -> ""
            else -> null
        }
    } as T

    /** Wires the screens; offline: the recipes API answers nothing (no network). */
    @JvmStatic
    @JvmOverloads
    fun start(offline: Boolean = false): RecipesApi {
        val app = RuntimeEnvironment.getApplication()
        // Chosen first; the same URL goes to every API wired below.
        val url = if (offline) RecipesTestSupport.offlineUrl() else RecipesTestSupport.startServer()
        // Stopped first so that a second start in one test (offline after setUp) rebuilds every
        // definition; events are cleared for the same reason.
        stopKoin()
        events.clear()
        // Scheme and host come from the app's resources, so the URIs that open builds match the
        // manifest.
        NavigationManager.init(app.getString(R.string.app_scheme), app.getString(R.string.app_host))
        // the module's own paths only (an earlier test's app may have replaced some with its screens)
        NavigationManager.getInstance().clearNavigationPath()
        initModCore(app)
        loadKoinModules(module {
            single { NavigationManager.getInstance() }
            // Every collected event and page load ends up in events, in arrival order.
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun collectEvent(event: GSEvent) {
                        events.add(event)
                    }

                    override fun collectPageLoad(event: GSPageLoadEvent) {
                        events.add(event)
                    }
                }
            }
        })
        RecipesUiInitializer().initialize(app, RecipesUiModuleConfiguration.build {
            // Each listener and service is a standIn proxy: every call does nothing and answers
            // false, "" or null.
            recipeDetailCommentButtonListener = standIn(com.zensavo.modrecipes.ui.service.RecipeDetailCommentButtonListener::class.java)
            shareRecipeListener = standIn(com.zensavo.modrecipes.ui.service.ShareRecipeListener::class.java)
            sbsWeighingButtonListener = standIn(com.zensavo.modrecipes.ui.service.SbsWeighingButtonListener::class.java)
            nutritionalInformationListener = standIn(com.zensavo.modrecipes.ui.service.NutritionalInformationListener::class.java)
            addKitchenwareButtonListener = standIn(com.zensavo.modrecipes.ui.service.AddKitchenwareButtonListener::class.java)
            recipesUserInformationService = standIn(com.zensavo.modrecipes.ui.service.RecipesUserInformationService::class.java)
            searchWeighingButtonListener = standIn(com.zensavo.modrecipes.ui.service.SearchWeighingButtonListener::class.java)
            recipesContentService = standIn(com.zensavo.modrecipes.ui.service.RecipeContentService::class.java)
        })
        // What the app's RecipesInitHelper and InitHelper do next
        val api = GlobalContext.get().koin.get<RecipesApi>()
        // Each domain key is tied to the string resource naming its app.
        api.initialize(RecipesModuleConfig.RecipesBuilder(url, "PRO", RecipesTestSupport.MARKET, RecipesTestSupport.LANG,
                RecipesTestSupport.API_KEY).setDomainKeyNameResId(mapOf("PRO_COO" to R.string.cookeo_app_name, "PRO_OPG" to R.string.optigrill_app_name,
                "PRO_CAK" to R.string.cakefactory_app_name)).setBrandLabel("Zensavo").build())
        GSTimerManager.initialize(app)
        GSTimerPrefHelper.init(app)
        RecipesPrefHelper.init(app)
        // The user's appliance (a pressure multicooker), pushed by the appliance module
        api.setSelectedAppliances(listOf(Appliance().setId("APPLIANCE_M1").setGroupId("APPLIANCE_GROUP_15")
                .setDomain("PRO_COO").setName("Pressure multicooker M1").setConnectionType(ConnectionType.NONE)))
        // The addon manager is a singleton kept between tests. It is emptied, then given a new
        // default addon.
        AddonManager.getInstance().reset()
        AddonManager.getInstance().setDefaultAddon(DefaultAddon())
        RecipesSearchApi.initialize(RecipesSearchApi.ApiConfig(RecipesSearchSortType.getDefaultSortType(), api))
        RecipeVocalPrefHelper.init(app)
        // The dashboard is given a context themed with GSCookeatTheme.
        DashboardManager.init(ContextThemeWrapper(app, R.style.GSCookeatTheme), app)
        VocalManager.initialize(app)
        val moduleConfig = GSModuleConfig.Builder(url, "PRO", RecipesTestSupport.MARKET, RecipesTestSupport.LANG,
                RecipesTestSupport.API_KEY).build()
        MyFridgeIngredientApi.initialize(app, moduleConfig)
        SearchHistoryApi.initialize(app, moduleConfig)
        // a notebook API built by an earlier test's app keeps its settings: this one is built anew
        NotebookApi::class.java.getDeclaredField("sNotebookApi").apply { isAccessible = true }.set(null, null)
        // Signed in, like the notebook repository tests.
        NotebookApi.initialize(app, GSModuleConfig.Builder(url, "PRO", RecipesTestSupport.MARKET, RecipesTestSupport.LANG,
                RecipesTestSupport.API_KEY).setOkHttpClient(RecipesTestSupport.signedInClient()).build())
        return api
    }

    @JvmStatic
    fun stop() {
        // Only Koin is stopped here.
        stopKoin()
    }

    /**
     * The screen a navigation path opens: its URI (with the parameters) resolved to an activity by
     * the manifest, created and resumed.
     */
    @JvmStatic
    fun open(tag: String, vararg parameters: NavigationParameter): ActivityController<AppCompatActivity> {
        val app = RuntimeEnvironment.getApplication()
        val uri = NavigationManager.getInstance().buildUri(tag, *parameters)
        // setPackage keeps resolution within this app's own manifest.
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(app.packageName)
        val resolved = app.packageManager.resolveActivity(intent, 0)
                ?: throw AssertionError("no activity for $uri")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(resolved.activityInfo.name) as Class<AppCompatActivity>
        // setup creates, starts and resumes the screen and makes it visible.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * The screen the given one asked to open (its navigation intent, resolved by the manifest),
     * created and resumed.
     */
    @JvmStatic
    fun openNext(from: AppCompatActivity): ActivityController<AppCompatActivity> {
        // Takes the intent off the shadow's queue, so a later call sees the one started after it.
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("no screen opened")
        val resolved = from.packageManager.resolveActivity(intent, 0)
                ?: throw AssertionError("no activity for ${intent.data}")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(resolved.activityInfo.name) as Class<AppCompatActivity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Clicks the row at a position of a list. */
    @JvmStatic
    fun clickRow(activity: AppCompatActivity, listId: Int, position: Int) {
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(listId)
        // The row must already be bound (lay the screen out first), or this throws.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Runs the main looper until the condition holds (answers of the stand-in come back on it). */
    @JvmStatic
    fun await(condition: () -> Boolean) {
        RecipesTestSupport.await { condition() }
    }

    @JvmStatic
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lays the screen out as on a phone (1080 x 1920), so lists bind their rows. */
    @JvmStatic
    fun layout(activity: AppCompatActivity) {
        // Exact specs, so the screen gets the full 1080 x 1920 whatever its views ask for.
        val root = activity.window.decorView
        // twice: lists bound in the first pass ask for another one
        repeat(2) {
            idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }
        // Runs the work posted by the last layout pass.
        idle()
    }

    /** Every text shown under a view, in order (views not visible are skipped). */
    @JvmStatic
    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        // A view that is not visible hides its whole subtree, so its children are not visited.
        if (view.visibility != View.VISIBLE) {
            return out
        }
        // The parent's text comes first, then its children depth first; empty texts are left out.
        if (view is TextView && view.text.isNotEmpty()) {
            out.add(view.text.toString())
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                out.addAll(texts(view.getChildAt(i)))
            }
        }
        return out
    }
}
