/*
 * Registers two Koin view model factories that take a scope id parameter and build their view
 * model from androidApplication() plus dependencies taken from that scope. Callers must pass the
 * id, and that scope must already exist.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.HotspotConnectionViewModel
import com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.error.HotspotConnectionErrorViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Hotspot connection module block
 */
internal val HotspotConnectionViewModelsDeclaration: Module.() -> Unit = {
  viewModel { (scopeId: String) ->
    // Dependencies are resolved from the scope whose id is passed as first parameter
    val scope = getScope(scopeId)
    // Each scope.get() is resolved by its parameter's type, so the scope must define all six.
    HotspotConnectionViewModel(
      androidApplication(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
  }

  viewModel { (scopeId: String) ->
    val scope = getScope(scopeId)
    // The three scoped dependencies are resolved by type in the same way.
    HotspotConnectionErrorViewModel(
      androidApplication(),
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
