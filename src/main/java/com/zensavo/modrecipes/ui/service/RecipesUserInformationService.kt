package com.zensavo.modrecipes.ui.service

import androidx.appcompat.app.AppCompatActivity

/**
 * Gives the recipes module the user token, login state and login screen.
 */
interface RecipesUserInformationService {
    /**
     * Returns user's token
     */
    fun getUserToken(): String

    /**
     *  Check the status of the user
     */
    fun isUserAuthenticated(): Boolean

    /**
     * Shows the Authentication Screen
     */
    fun showAuthenticationScreen(activity: AppCompatActivity)
}
