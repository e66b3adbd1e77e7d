/*
 * Connects the recipes module to the rest of the app: it sets up the recipes, timer and preference
 * helpers, then feeds recipesApi the user's appliances, kitchenware, weighing settings and
 * navigation tags. The class keeps no state of its own. Shared state lives in recipesApi,
 * applianceApi, WeighingHelper and the lazily resolved scale declaration source.
 * listenModAppliance registers listeners that push later appliance and kitchenware changes.
 * initAppliancesAndKitchenware and initWeighing push the current values once. listenNavigation
 * maps the module's route tags onto app routes and installs the scale declaration callback that
 * recipesApi calls.
 */
package com.zensavo.cookeat.utils.module

import android.app.Activity
import android.app.Application
import android.content.Context

import com.zensavo.cookeat.R
import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.firebase.FirebaseAnalyticsHelper
import com.zensavo.cookeat.kitchenscale.declaration.repository.ScaleDeclarationDataSource
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.cookeat.utils.module.mapper.toRecipesAppliances
import com.zensavo.cookeat.utils.module.mapper.toRecipesKitchenware
import com.zensavo.cookeat.weighing.WeighingHelper
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.api.UserAppliancesChangeListener
import com.zensavo.gsmodappliance.api.UserKitchenwareChangeListener
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance
import com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware
import com.zensavo.modnavigation.bean.NavigationPath
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.utils.RecipesPrefHelper
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary
import com.zensavo.modtimer.GSTimerManager
import com.zensavo.modtimer.prefhelpers.GSTimerPrefHelper

import timber.log.Timber

/**
 * scaleDeclarationDataSource is a Lazy, so the source is resolved only when a callback or
 * updateUiForKitchenScale first reads its value.
 */
class RecipesInitHelper(
    private val context: Context,
    private val modulesHelper: GSModulesHelper,
    private val applianceApi: ApplianceApi,
    private val featureService: CookeatFeatureService,
    private val navigationManager: NavigationManager,
    private val scaleDeclarationDataSource: Lazy<ScaleDeclarationDataSource>,
    private val recipesApi: RecipesApi
) {
    fun initialize() {
        recipesApi.initialize(modulesHelper.recipesApiConfig)
        // GSTimerManager takes an Application, so the application context is cast to one rather
        // than passing the given context.
        GSTimerManager.initialize(context.applicationContext as Application)
        GSTimerPrefHelper.init(context)
        RecipesPrefHelper.init(context)
    }

    fun listenModAppliance() {
        applianceApi.registerUserAppliancesChangeListener(object : UserAppliancesChangeListener {
            override fun onUserAppliancesChange(userAppliances: List<UserAppliance>) {
                // On every appliance change, modulesHelper.deleteRecipesData runs before the new
                // selection is passed to recipesApi and analytics.
                modulesHelper.deleteRecipesData()
                recipesApi.setSelectedAppliances(userAppliances.toRecipesAppliances())
                FirebaseAnalyticsHelper.updateSelectedAppliances(
                    context,
                    userAppliances
                )
                // The kitchen scale state is checked again after each appliance change, and
                // weighing availability is pushed to recipesApi.
                updateUiForKitchenScale()
            }
        })

        applianceApi.registerUserKitchenwareChangeListener(object :
            UserKitchenwareChangeListener {
            override fun onUserKitchenwareChange(userKitchenwareList: List<UserKitchenware>) {
                // The kitchenware list is rebuilt from applianceApi's full catalogue together with
                // the user's current kitchenware and appliances. This is the same mapping
                // initAppliancesAndKitchenware uses.
                recipesApi.setKitchenware(applianceApi.kitchenwareDataSource.allKitchenware
                    .toRecipesKitchenware(applianceApi.userKitchenware, applianceApi.userAppliances))
                updateUiForKitchenScale()
            }
        })
    }

    /**
     * Each of the four recipes module tags is replaced by a path built from an app tag and a
     * string resource. Navigation the module asks for by its own tag then goes to the app's route.
     */
    fun listenNavigation() {
        val mNavigationPath: NavigationPath = NavigationPath.Builder(
            CookeatNavigationDictionary.CktRecipeDetailPath.TAG,
            context.getString(R.string.ckt_recipe_detail_path)
        ).build()
        navigationManager.replaceNavigationPath(RecipeNavigationDictionary.RecipeDetailPath.TAG, mNavigationPath)

        val mRecipesNavigationPath: NavigationPath = NavigationPath.Builder(
            CookeatNavigationDictionary.CktRecipesPath.TAG,
            context.getString(R.string.ckt_recipes)
        ).build()
        navigationManager.replaceNavigationPath(RecipeNavigationDictionary.RecipesPath.TAG, mRecipesNavigationPath)

        val mRecipesFiltersNavigationPath: NavigationPath = NavigationPath.Builder(
            CookeatNavigationDictionary.CktRecipesFiltersPath.TAG,
            context.getString(R.string.ckt_recipes_filters)
        ).build()
        navigationManager.replaceNavigationPath(
            RecipeNavigationDictionary.RecipesFiltersPath.TAG,
            mRecipesFiltersNavigationPath
        )

        val mSearchHomeNavigationPath: NavigationPath = NavigationPath.Builder(
            CookeatNavigationDictionary.CktSearchHomePath.TAG,
            context.getString(R.string.ckt_search_home_path)
        ).build()
        navigationManager.replaceNavigationPath(
            RecipeNavigationDictionary.SearchHomePath.TAG,
            mSearchHomeNavigationPath
        )

        // The incitement is shown only when weighing is enabled for the market, WeighingHelper
        // reports no kitchen scale, and the scale is not yet declared. Both the request path and
        // the cancel path set the declaration state to true.
        recipesApi.setOnScaleDeclarationCallback(object : RecipesApi.OnScaleDeclarationCallback {
            override fun shouldShowScaleDeclarationIncitement(): Boolean {
                return featureService.isWeighingEnabledForMarket &&
                    !WeighingHelper.hasKitchenScale() &&
                    !scaleDeclarationDataSource.value.isScaleDeclared
            }

            override fun onScaleDeclarationRequested(activity: Activity) {
                // The declaration state is recorded before navigating, so it is set even though
                // the user leaves for the scale declaration screen.
                scaleDeclarationDataSource.value.setScaleDeclarationState(true)
                navigationManager.goTo(activity, CookeatNavigationDictionary.ScaleDeclarationPath.TAG)
            }

            override fun onScaleDeclarationCanceled() {
                scaleDeclarationDataSource.value.setScaleDeclarationState(true)
            }
        })
    }

    fun initWeighing() {
        // Any exception ends the block without logging. If getRange throws, setWeighingAvailable
        // is never reached.
        try {
            recipesApi.setWeighingRange(WeighingHelper.getRange(featureService.weighingRange))
            recipesApi.setWeighingAvailable(WeighingHelper.hasKitchenScale())
        } catch (e: Exception) {
        }
    }

    fun initAppliancesAndKitchenware() {
        // If the appliance mapping throws, the kitchenware step is skipped too and neither update
        // reaches recipesApi.
        try {
            recipesApi.setSelectedAppliances(applianceApi.userAppliances.toRecipesAppliances())
            recipesApi.setKitchenware(applianceApi.kitchenwareDataSource.allKitchenware
                .toRecipesKitchenware(applianceApi.userKitchenware, applianceApi.userAppliances))
        } catch (e: Exception) {
        }
    }

    fun initNavigationTags() {
        // These tags give the recipes module app routes for its dashboard, remote control and IoT
        // pairing redirections.
        recipesApi.setNavigationTagForDashboardShowMeRedirection(CookeatNavigationDictionary.InspirationPath.TAG)
        recipesApi.setNavigationTagForRemoteControlRedirection(CookeatNavigationDictionary.RemoteControlPath.TAG)
        recipesApi.setNavigationTagForStartIotPairingRedirection(
            CookeatNavigationDictionary.IotPairingIncitementPath.TAG
        )
    }

    /**
     * When a scale is present, the declaration state is set to true, so
     * shouldShowScaleDeclarationIncitement then fails its last check. Availability is pushed in
     * both cases.
     */
    private fun updateUiForKitchenScale() {
        val hasKitchenScale = WeighingHelper.hasKitchenScale()
        Timber.i("updateUiForKitchenScale(): hasKitchenScale=%s", hasKitchenScale)
        if (hasKitchenScale) {
            scaleDeclarationDataSource.value.setScaleDeclarationState(true)
        }
        recipesApi.setWeighingAvailable(hasKitchenScale)
    }
}
