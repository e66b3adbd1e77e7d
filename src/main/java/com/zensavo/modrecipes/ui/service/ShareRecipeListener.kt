package com.zensavo.modrecipes.ui.service

import com.zensavo.modrecipes.api.beans.get.RecipesRecipe

/**
 * Listener used to know when the share recipe button is clicked.
 */
interface ShareRecipeListener {

    /**
     * Triggered when the share link of a recipe is requested
     */
    fun onRecipeShareLinkRequested(recipe: RecipesRecipe, callback: OnShareRecipeCallback)

    /**
     * Triggered to warn that the share recipe button has been clicked
     */
    fun onShareRecipeClick()

    /**
     * Answers onRecipeShareLinkRequested with either the link or an error, with no error detail.
     */
    interface OnShareRecipeCallback {
        fun onShareUriReady(shareLink: String)
        fun onShareUriError()
    }
}
