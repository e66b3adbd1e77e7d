/*
 * Supplies a Gson whose java.util.Date fields are written and parsed with the fixed
 * SimpleDateFormat pattern below, rather than Gson's default locale-dependent format.
 */
package com.zensavo.cookeat.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object IotGsonDefinition : (Scope, DefinitionParameters) -> Gson {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Gson =
        GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss+Z")
            .create()
}
