/*
 * Function object that, on each invocation, resolves UserApplianceProductSynchronizationService
 * from the Koin root scope of the given component, passing through the optional qualifier and
 * parameters, so the lookup happens at call time, not at construction.
 */
package com.zensavo.cookeat.iot

import android.content.ComponentCallbacks
import com.zensavo.cookeat.appliance.UserApplianceProductSynchronizationService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ProductSynchronizationServiceLookup(private val thisInject: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> UserApplianceProductSynchronizationService {
    override fun invoke(): UserApplianceProductSynchronizationService = thisInject.getKoin().rootScope.get(UserApplianceProductSynchronizationService::class, qualifier, parameters)
}
