/*
 * Declares the Koin modules for appliances, feedback, kitchen scale, navigation, recipes, user and
 * IoT, and gathers them into the modModule list. The appliance and feedback modules register
 * existing getInstance objects inline; the other modules delegate their bodies to separate
 * declaration objects.
 */
package com.zensavo.cookeat.di

import com.zensavo.cookeat.appliance.MutableUserApplianceProductSynchronizationService
import com.zensavo.cookeat.appliance.UserApplianceProductSynchronizationService
import com.zensavo.cookeat.appliance.UserAppliancesAndKitchenwareService
import com.zensavo.cookeat.splashscreen.ApplianceCacheSharedPref
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.modappfeedback.service.FeedbackManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val applianceModule = module {
    single { ApplianceApi.getInstance() }
    // androidContext() only resolves when Koin was started with an Android context; otherwise this
    // definition fails when it is first requested.
    single { ApplianceCacheSharedPref(androidContext()) }
    // Both interface bindings call the same UserAppliancesAndKitchenwareService.getInstance(), so
    // read-only and mutable clients share one object as far as getInstance returns one.
    single<UserApplianceProductSynchronizationService> { UserAppliancesAndKitchenwareService.getInstance() }
    single<MutableUserApplianceProductSynchronizationService> { UserAppliancesAndKitchenwareService.getInstance() }
}

val kitchenScaleModule = module(moduleDeclaration = KitchenScaleModuleDeclaration)

val navigationModule = module(moduleDeclaration = NavigationModuleDeclaration)

val recipesModule = module(moduleDeclaration = RecipesModuleDeclaration)

val userModule = module(moduleDeclaration = UserModuleDeclaration)

val feedbackModule = module {
    single { FeedbackManager.getInstance() }
}

val iotModule = module(moduleDeclaration = IotModuleDeclaration)

/**
 * Every module declared above is listed here; a module omitted from this list would not be loaded
 * by anything that loads modModule.
 */
val modModule: List<Module> =
    listOf(applianceModule, feedbackModule, kitchenScaleModule, navigationModule, recipesModule, userModule, iotModule)
