/*
 * Prepares the recipes UI module at app start by starting or reusing a Koin context and
 * registering the recipes API and UI modules along with the caller's listeners and services. It
 * then adds the recipe navigation dictionary and configures the shared image loader with sizes
 * derived from the screen. The steps depend on Koin being started first, and initialize must run
 * before anything resolves these dependencies.
 */
package com.zensavo.modrecipes.ui.initializer

import android.content.Context
import com.zensavo.modcore.component.CompatibilityUtil
import com.zensavo.modcore.extension.isKoinStarted
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.api.di.recipesApiModule
import com.zensavo.modrecipes.ui.di.recipesUiModule
import com.zensavo.modrecipes.ui.imageloader.ImageLoaderOriginalFormatter
import com.zensavo.modrecipes.ui.imageloader.ImageLoaderSizeFormatter
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules
import org.koin.core.get
import org.koin.dsl.module

@SuppressWarnings("MagicNumber")
/**
 Initializer class that is in charge of preparing the modules layers:
 - Koin services and DI
 - Image Loader
 - Navigation
 */
class RecipesUiInitializer : KoinComponent {

    /**
     * Be sure to call this method in your Application.onCreate()
     *
     * @param context Current Android context (most likely your Application object)
     * @param uiModuleConfig Configuration with your custom implementations
     */
    @SuppressWarnings("SpreadOperator")
    fun initialize(context: Context, uiModuleConfig: RecipesUiModuleConfiguration) {
        // Koin must be started and modules loaded before the navigation step, because
        // initializeNavigation resolves NavigationManager from the Koin context with get().
        initializeKoin(context)
        injectUiService(uiModuleConfig)
        initializeNavigation(context)
        initializeImageLoader(context)
    }

    /**
     * Start Koin context if needed and unload / reload modules
     */
    private fun initializeKoin(context: Context) {
        // Starts Koin only when no global context exists yet; an existing context, for example one
        // started by the host app, is reused as is.
        if (!GlobalContext.isKoinStarted()) {
            startKoin {
                androidLogger()
                androidContext(context)
            }
        }

        // Unloading before loading means a repeated initialize call replaces the API and UI module
        // definitions instead of declaring them a second time.
        unloadKoinModules(recipesApiModule + recipesUiModule)
        loadKoinModules(recipesApiModule + recipesUiModule)
    }

    /**
     * Adds recipe dictionary paths for navigation
     */
    private fun initializeNavigation(context: Context) {
        // This only works after initializeKoin has run; each initialize call adds a new
        // RecipeNavigationDictionary instance.
        val navigationManager: NavigationManager = get()
        navigationManager.addNavigationDictionary(RecipeNavigationDictionary(context))
    }

    /**
     * Load custom implementations of the UI listeners and services
     */
    private fun injectUiService(uiModuleConfig: RecipesUiModuleConfiguration) {
        // Each configuration value is registered as a singleton under its declared type, so recipe
        // classes can receive the caller's implementations through injection.
        loadKoinModules(module {
            single { uiModuleConfig.addKitchenwareButtonListener }
            single { uiModuleConfig.nutritionalInformationListener }
            single { uiModuleConfig.recipeDetailCommentButtonListener }
            single { uiModuleConfig.shareRecipeListener }
            single { uiModuleConfig.recipesUserInformationService }
            single { uiModuleConfig.searchWeighingButtonListener }
            single { uiModuleConfig.sbsWeighingButtonListener }
            single { uiModuleConfig.recipesContentService }
        })
    }

    private fun initializeImageLoader(context: Context) {
        val deviceWidthPx = ImageLoaderUtils.getDeviceWidthPx(context)
        val deviceHeightPx = ImageLoaderUtils.getDeviceHeightPxInLargeFormat(context)

        // Sizes are screen fractions written as width "x" height; with integer sizes, a 1080 by
        // 1920 device gives thumb 270x480, miniature 360x640, small 540x960 and full 1080x1920.
        val thumb = (deviceWidthPx / 4).toString() + "x" + deviceHeightPx / 4
        val miniature = (deviceWidthPx / 3).toString() + "x" + deviceHeightPx / 3
        val small = (deviceWidthPx / 2).toString() + "x" + deviceHeightPx / 2
        val full = deviceWidthPx.toString() + "x" + deviceHeightPx
        val lowResolution = Resolution("thumb", thumb, miniature, small, full)

        // Two URL styles are covered: a "{size}" placeholder or an "/original/" segment gets the
        // resolution string, and each formatter leaves a URL without its pattern unchanged.
        val defaultUrlFormatters = listOf(ImageLoaderSizeFormatter(), ImageLoaderOriginalFormatter())

        GSImageLoaderManager.init(
                context,
                GSImageLoaderConfiguration.Builder()
                        .useDefaultImpl()
                        .withSizeManagement(
                                CompatibilityUtil.isTablet(context),
                                defaultUrlFormatters,
                                lowResolution,
                                lowResolution,
                                Resolution.ResolutionType.LOW
                        )
                        .build()
        )
    }
}
