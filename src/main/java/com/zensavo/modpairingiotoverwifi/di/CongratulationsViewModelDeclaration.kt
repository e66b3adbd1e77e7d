package com.zensavo.modpairingiotoverwifi.di

import com.zensavo.modpairingiotoverwifi.ui.congratulations.CongratulationsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Congratulation module block
 */
internal val CongratulationsViewModelDeclaration: Module.() -> Unit = {
    viewModel<CongratulationsViewModel>(definition = CongratulationsViewModelDefinition)
}
