/*
 * Adds the IoT bindings to a Koin module when invoked with it; being a function from Module to
 * Unit, the object can serve as a module declaration block, with each binding built by its named
 * definition.
 */
package com.zensavo.cookeat.di

import com.google.gson.Gson
import com.zensavo.cookeat.addons.iot.service.IotApplianceService
import com.zensavo.cookeat.addons.iot.service.IotPairingService
import com.zensavo.cookeat.iot.services.cookingstatus.CookingStatusService
import com.zensavo.cookeat.utils.IotHelper
import org.koin.core.module.Module

internal object IotModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<IotPairingService>(definition = IotPairingServiceDefinition)
        module.single<IotHelper>(definition = IotHelperDefinition)
        // Unlike the single bindings here, factory builds a new IotApplianceService on every
        // resolution instead of sharing one.
        module.factory<IotApplianceService>(definition = IotApplianceServiceDefinition)
        module.single<Gson>(definition = IotGsonDefinition)
        module.single<CookingStatusService>(definition = CookingStatusServiceDefinition)
    }
}
