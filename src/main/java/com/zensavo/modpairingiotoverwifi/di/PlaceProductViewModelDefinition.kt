package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.ui.placeproduct.PlaceProductViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Typed as a definition lambda so it can be passed directly as a viewModel definition; the first
 * parameter must be a String scope id.
 */
internal val PlaceProductViewModelDefinition: Scope.(DefinitionParameters) -> PlaceProductViewModel = { (scopeId: String) ->
  // Dependencies are resolved from the scope whose id is passed as first parameter
  val scope = getScope(scopeId)
  PlaceProductViewModel(androidApplication(), scope.get(), scope.get(), scope.get())
}
