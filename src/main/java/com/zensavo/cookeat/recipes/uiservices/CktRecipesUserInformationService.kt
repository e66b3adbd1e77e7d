package com.zensavo.cookeat.recipes.uiservices

import androidx.appcompat.app.AppCompatActivity
import com.zensavo.mod.user.api.GSUserManager
import com.zensavo.moduser.ui.navigation.UserNavigationDictionary
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Cookeat implementation of the [RecipesUserInformationService], answered by the user module; the
 * authentication screen is the log incitement, as for the comments.
 */
class CktRecipesUserInformationService : RecipesUserInformationService, KoinComponent {

    /**
     * Koin resolves these lazily on first use, so its modules must be loaded before any call.
     */
    private val userManager: GSUserManager by inject()
    private val navigationManager: NavigationManager by inject()

    /**
     * Empty while no user is signed in.
     */
    override fun getUserToken(): String = userManager.userToken.orEmpty()

    /**
     * Read from the user manager on every call, so it follows sign in and sign out.
     */
    override fun isUserAuthenticated(): Boolean = userManager.isUserAuthenticated

    override fun showAuthenticationScreen(activity: AppCompatActivity) {
        navigationManager.goTo(activity, UserNavigationDictionary.LogIncitementPath.TAG)
    }
}
