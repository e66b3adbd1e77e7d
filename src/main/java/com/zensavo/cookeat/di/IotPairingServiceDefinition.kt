/*
 * Koin definition that builds a DefaultIotPairingService from the Android Application and four
 * services looked up in the calling scope: the user manager, the appliance service, the recipes
 * API and the navigation manager.
 */
package com.zensavo.cookeat.di

import com.zensavo.cookeat.addons.iot.service.DefaultIotPairingService
import com.zensavo.cookeat.addons.iot.service.IotApplianceService
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.api.RecipesApi
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IotPairingServiceDefinition : (Scope, DefinitionParameters) -> DefaultIotPairingService {
    /**
     * Every scope.get call here throws if its type has no binding, so each of these services must
     * be declared in a loaded module.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DefaultIotPairingService =
        DefaultIotPairingService(
            scope.androidApplication(),
            scope.get<GSUserManager>(),
            scope.get<IotApplianceService>(),
            scope.get<RecipesApi>(),
            scope.get<NavigationManager>()
        )
}
