/*
 * Koin definition that builds a PairingApplianceService and exposes it only as
 * PairingApplianceInterface.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service interface factory to provide an instance of [PairingApplianceInterface].
 */
internal object PairingApplianceServiceDefinition : (Scope, DefinitionParameters) -> PairingApplianceInterface {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PairingApplianceInterface {
        // The single constructor argument is resolved from the scope by its inferred parameter
        // type. A missing binding makes this call throw.
        return PairingApplianceService(scope.get())
    }
}
