/*
 * Registers the shared NavigationManager instance in a Koin module as a singleton.
 */
package com.zensavo.cookeat.di

import com.zensavo.modnavigation.service.NavigationManager
import org.koin.core.module.Module

internal object NavigationModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { NavigationManager.getInstance() }
    }
}
