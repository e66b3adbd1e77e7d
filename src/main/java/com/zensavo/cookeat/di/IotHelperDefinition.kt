/*
 * Koin definition that builds a new, dependency-free IotHelper on every invocation.
 */
package com.zensavo.cookeat.di

import com.zensavo.cookeat.utils.IotHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IotHelperDefinition : (Scope, DefinitionParameters) -> IotHelper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IotHelper = IotHelper()
}
