package com.zensavo.modrecipes.ui.service

/**
 * Callback used by the [RecipeContentService] to communicate the status of the call
 */
interface RecipeContentApplianceShopCallback {

    /**
     * Triggered when the service is able to get the buy online url
     */
    fun onSuccess(buyOnlineUrl: String)

    /**
     * Triggered when the service is not able to get the content or there is an exception.
     */
    fun onFailure()
}
