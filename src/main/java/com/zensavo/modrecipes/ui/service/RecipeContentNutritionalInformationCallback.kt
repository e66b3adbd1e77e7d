package com.zensavo.modrecipes.ui.service

/**
 * Callback used by the [RecipeContentService] to communicate the status of the call
 */
interface RecipeContentNutritionalInformationCallback {

    /**
     * Triggered when the service is able to get the nutritional information content
     */
    fun onSuccess(explanationContentTypeName: String,
                  explanationContentId: String,
                  explanationContentTitle: String,
                  explanationContentBody: String,
                  pnnsDetailsContentBody: String)

    /**
     * Triggered when the service is not able to get the content or there is an exception.
     */
    fun onFailure()
}
