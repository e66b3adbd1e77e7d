package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The pairing scope must still be open when this screen's view model is created.
 */
internal object ChooseNameViewModelDeclaration : (Module) -> Unit {
    /**
     * A view model is created for each owning screen, but its three dependencies live in the
     * pairing scope. They outlive the screen and are shared with the flow's other screens.
     */
    override fun invoke(module: Module) {
        //region View Models
        module.viewModel {
            // the first definition parameter is the id of the pairing scope
            val scope = this.getScope(it.component1())

            // Each scope.get() resolves by constructor parameter type inside the pairing scope.
            ChooseNameViewModel(
                androidApplication(),
                scope.get(),
                scope.get(),
                scope.get()
            )
        }
        //endregion
    }
}
