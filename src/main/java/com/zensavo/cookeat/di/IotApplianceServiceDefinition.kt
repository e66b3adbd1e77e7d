/*
 * Koin definition that builds a CktIotApplianceService from the scope's Android Application, the
 * AddonManager.getInstance() object and the ApplianceApi resolved from the same scope. Resolution
 * throws if ApplianceApi is not registered in the graph.
 */
package com.zensavo.cookeat.di

import com.zensavo.cookeat.addons.iot.service.CktIotApplianceService
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IotApplianceServiceDefinition : (Scope, DefinitionParameters) -> CktIotApplianceService {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CktIotApplianceService =
        CktIotApplianceService(scope.androidApplication(), AddonManager.getInstance(), scope.get<ApplianceApi>())
}
