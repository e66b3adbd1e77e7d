/*
 * Koin definition that ignores its scope and parameters and returns a new HotspotService, typed as
 * HotspotInterface, each time it is invoked.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.hotspot.HotspotInterface
import com.zensavo.modpairingiotoverwifi.hotspot.HotspotService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Service interface factory to provide an instance of [HotspotInterface].
 */
internal object HotspotServiceDefinition : (Scope, DefinitionParameters) -> HotspotInterface {
    /**
     * Neither argument is read; the no-argument constructor runs on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HotspotInterface =
            HotspotService()
}
