/*
 * Koin factory that chooses the cooking-status implementation each time it is resolved: it reads
 * isCookingStatusStubbed from the CktDebugService in the same scope. When the flag is set it
 * returns a new StubCookingStatusService; otherwise it returns a new IotCookingStatusService.
 */
package com.zensavo.cookeat.di

import com.zensavo.cookeat.debug.CktDebugService
import com.zensavo.cookeat.iot.services.cookingstatus.CookingStatusService
import com.zensavo.cookeat.iot.services.cookingstatus.IotCookingStatusService
import com.zensavo.cookeat.iot.services.cookingstatus.StubCookingStatusService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CookingStatusServiceDefinition : (Scope, DefinitionParameters) -> CookingStatusService {
    // The debug service decides whether the cooking status is stubbed
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CookingStatusService =
        if (scope.get<CktDebugService>().isCookingStatusStubbed) {
            StubCookingStatusService()
        } else {
            IotCookingStatusService()
        }
}
