/*
 * Koin definition that returns a new PairingAppliance each time it is invoked, reading neither the
 * scope nor the parameters.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.service.bean.PairingAppliance
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Appliance factory to provide an instance of [PairingAppliance].
 */
internal object PairingApplianceDefinition : (Scope, DefinitionParameters) -> PairingAppliance {
    /**
     * Whether callers share one instance depends on how a module registers this definition, not on
     * this function.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PairingAppliance {
        return PairingAppliance()
    }
}
