/*
 * Serves a suggestion from the local store when one was saved today; otherwise it runs the remote
 * search and stores any non-null result locally before returning it. Saves and deletes go only to
 * the local store, which keeps one recipe under one key, so the suggestion refreshes at most once
 * per calendar day unless searches keep returning nothing.
 */
package com.zensavo.modrecipes.api.recommendation.data

import com.zensavo.modrecipes.api.recommendation.bean.SuggestionRecipe

internal class SuggestionRepository(
        private val localSuggestionDataSource: SuggestionLocalDataSource,
        private val remoteSuggestionDataSource: SuggestionRemoteDataSource
) : SuggestionDataSource {

    override fun getSuggestionRecipe(usePublicPrivacy: Boolean, suggestionCallback: SuggestionDataSource.SuggestionCallback) {
        localSuggestionDataSource.getSuggestionRecipe(usePublicPrivacy, object : SuggestionDataSource.SuggestionCallback {
            override fun onSuccess(suggestionRecipe: SuggestionRecipe?) {
                // A recipe saved on an earlier day, or a missing or unreadable entry, leads to the
                // remote search. The local source ignores usePublicPrivacy, so a recipe cached
                // today is returned whatever flag this call passes.
                if (suggestionRecipe != null && suggestionRecipe.isUpToDate()) {
                    suggestionCallback.onSuccess(suggestionRecipe)
                } else {
                    getSuggestionRecipeFromRemote(usePublicPrivacy, suggestionCallback)
                }
            }

            override fun onFailure(t: Throwable) {
                getSuggestionRecipeFromRemote(usePublicPrivacy, suggestionCallback)
            }
        })
    }

    private fun getSuggestionRecipeFromRemote(usePublicPrivacy: Boolean, suggestionCallback: SuggestionDataSource.SuggestionCallback) {
        remoteSuggestionDataSource.getSuggestionRecipe(usePublicPrivacy, object : SuggestionDataSource.SuggestionCallback {
            override fun onSuccess(suggestionRecipe: SuggestionRecipe?) {
                // saveSuggestionRecipe sets the timestamp before storing, so this recipe counts as
                // up to date for the rest of today; a null result is never stored.
                suggestionRecipe?.let { localSuggestionDataSource.saveSuggestionRecipe(it) }
                suggestionCallback.onSuccess(suggestionRecipe)
            }

            override fun onFailure(t: Throwable) {
                suggestionCallback.onFailure(t)
            }
        })
    }

    override fun saveSuggestionRecipe(suggestionRecipe: SuggestionRecipe) {
        localSuggestionDataSource.saveSuggestionRecipe(suggestionRecipe)
    }

    override fun deleteSavedSuggestionRecipe() {
        localSuggestionDataSource.deleteSavedSuggestionRecipe()
    }
}
