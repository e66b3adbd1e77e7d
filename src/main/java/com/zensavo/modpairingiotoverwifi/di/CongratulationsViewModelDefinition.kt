/*
 * Builds a CongratulationsViewModel as a reusable definition object, with dependencies from the
 * pairing scope named by the first parameter.
 */
package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.ui.congratulations.CongratulationsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CongratulationsViewModelDefinition :
    (Scope, DefinitionParameters) -> CongratulationsViewModel {
    override fun invoke(receiver: Scope, parameters: DefinitionParameters): CongratulationsViewModel {
        // the first definition parameter is the id of the pairing scope
        val scope = receiver.getScope(parameters.component1())

        // The application comes from the receiver scope, and the other three arguments come from
        // the looked-up pairing scope.
        return CongratulationsViewModel(
            receiver.androidApplication(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
