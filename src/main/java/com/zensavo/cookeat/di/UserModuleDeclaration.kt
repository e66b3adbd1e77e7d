package com.zensavo.cookeat.di

import com.zensavo.cookeat.navigation.CookeatUserNavigator
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.moduser.ui.navigation.UserNavigator
import org.koin.core.module.Module

internal object UserModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        // The user manager is resolved lazily when the navigator first needs it
        module.single<UserNavigator> { CookeatUserNavigator(get<NavigationManager>(), inject<GSUserManager>()) }
        // Declared after the navigator yet available to it, since inject defers the lookup until
        // first use.
        module.single<GSUserManager> { GSUserManager.getInstance() }
    }
}
