/*
 * Contract shared by the local store, the remote search and the repository that chains them;
 * results arrive through SuggestionCallback instead of return values.
 */
package com.zensavo.modrecipes.api.recommendation.data

import com.zensavo.modrecipes.api.recommendation.bean.SuggestionRecipe

interface SuggestionDataSource {

    fun getSuggestionRecipe(usePublicPrivacy: Boolean, suggestionCallback: SuggestionCallback)

    fun saveSuggestionRecipe(suggestionRecipe: SuggestionRecipe)

    fun deleteSavedSuggestionRecipe()

    interface SuggestionCallback {
        // The remote source and the repository report an empty or failed search as
        // onSuccess(null), not as onFailure.
        fun onSuccess(suggestionRecipe: SuggestionRecipe?)
        fun onFailure(t: Throwable)
    }
}
