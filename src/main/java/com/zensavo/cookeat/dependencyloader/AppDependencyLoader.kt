/*
 * Drives app startup in two ways: start() runs the whole init sequence synchronously and sets a
 * final state, while the load methods hand the work to an init loader and a localized loader. The
 * load methods pass this object to those loaders. States reported back through
 * onDependenciesLoaded are stored in currentState and re-dispatched to the listeners callers
 * registered here. Both sub-loaders share the same InitHelper.
 */
package com.zensavo.cookeat.dependencyloader

import android.content.Context

import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.migration.MigrationService
import com.zensavo.cookeat.recipes.uiservices.CktAddKitchenwareButtonListener
import com.zensavo.cookeat.recipes.uiservices.CktNutritionalInformationListener
import com.zensavo.cookeat.recipes.uiservices.CktRecipeDetailCommentButtonListener
import com.zensavo.cookeat.recipes.uiservices.CktRecipesContentService
import com.zensavo.cookeat.recipes.uiservices.CktRecipesUserInformationService
import com.zensavo.cookeat.recipes.uiservices.CktSbsWeighingButtonListener
import com.zensavo.cookeat.recipes.uiservices.CktSearchWeighingButtonListener
import com.zensavo.cookeat.recipes.uiservices.CktShareRecipeListener
import com.zensavo.cookeat.utils.module.InitHelper
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modrecipes.ui.initializer.RecipesUiInitializer
import com.zensavo.modrecipes.ui.initializer.RecipesUiModuleConfiguration

class AppDependencyLoader(
    private val context: Context,
    private val featureService: CookeatFeatureService,
    private val configurationApi: ConfigurationApi,
    private val initHelper: InitHelper,
    private val migrationService: MigrationService
) : AbsLoaderService(), DependencyLoaderStateListener {

    private val initDependencyLoader = InitDependencyLoader(initHelper)
    private val localizedDependencyLoader = LocalizedDependencyLoader(featureService, initHelper)

    /**
     * Debug tools, migration, navigation and the recipes UI setup all run whether or not
     * configuration data is present.
     */
    fun start() {
        initHelper.initDebugTools()

        // DO NOT INITIALIZE BRAND RELATED DEPENDENCY HERE
        migrationService.migrate()
        initHelper.initNavigation()
        // Init recipe-ui module
        val recipesUiConfig = RecipesUiModuleConfiguration.build {
                recipeDetailCommentButtonListener = CktRecipeDetailCommentButtonListener()
                shareRecipeListener = CktShareRecipeListener()
                sbsWeighingButtonListener = CktSbsWeighingButtonListener()
                nutritionalInformationListener = CktNutritionalInformationListener()
                addKitchenwareButtonListener = CktAddKitchenwareButtonListener()
                recipesUserInformationService = CktRecipesUserInformationService()
                searchWeighingButtonListener = CktSearchWeighingButtonListener()
                recipesContentService = CktRecipesContentService()
        }
        RecipesUiInitializer().initialize(
            context,
            recipesUiConfig
        )

        // Full initialization needs the feature service to be loaded and configuration to be
        // stored locally. If either is missing, nothing below runs and the state becomes ERROR,
        // which goes to the listeners already registered.
        val hasLocalData = configurationApi.hasLocalData()
        if (featureService.isLoaded && hasLocalData) {
            initHelper.initNotificationChannel()
            initDependencyLoader.publishToAutoBus()
            initDependencyLoader.initMandatoryDependencies()
            localizedDependencyLoader.initRemainingModules()
            // This is set last, so listeners only hear LOCALE_READY after every init step above
            // has returned.
            currentState = LoadState.LOCALE_READY
        } else {
            currentState = LoadState.ERROR
        }
    }

    fun loadStartupDependencies(dependencyLoaderStateListener: DependencyLoaderStateListener) {
        // The listener is registered before loading starts, so a state reported synchronously
        // during load still reaches it. It stays registered after loading.
        addLoadStateListener(dependencyLoaderStateListener)
        initDependencyLoader.load(this)
    }

    fun loadLocalizedDependencies(dependencyLoaderStateListener: DependencyLoaderStateListener) {
        addLoadStateListener(dependencyLoaderStateListener)
        localizedDependencyLoader.loadLocalizedDependencies(this)
    }

    fun configureLocaleService() {
        return localizedDependencyLoader.configureLocaleService()
    }

    fun configureBrandService() {
        return localizedDependencyLoader.configureBrandService()
    }

    /**
     * Assigning currentState triggers the setter's dispatch, which relays the sub-loader's state
     * to this loader's own listeners.
     */
    override fun onDependenciesLoaded(loaderState: LoadState) {
        currentState = loaderState
    }
}
