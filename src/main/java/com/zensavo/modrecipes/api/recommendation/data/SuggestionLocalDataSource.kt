/*
 * Keeps at most one suggestion recipe as Gson JSON under a single Hawk key. A read decodes it
 * back, a save first stamps it with the current time, and delete removes the key.
 */
package com.zensavo.modrecipes.api.recommendation.data

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.zensavo.modrecipes.api.recommendation.bean.SuggestionRecipe
import com.orhanobut.hawk.Hawk

private const val SUGGESTION_RECIPE_KEY = "SUGGESTION_RECIPE_KEY"

internal class SuggestionLocalDataSource : SuggestionDataSource {

    override fun getSuggestionRecipe(usePublicPrivacy: Boolean, suggestionCallback: SuggestionDataSource.SuggestionCallback) {
        // A missing key produces onFailure, and the repository treats that as a cache miss;
        // malformed JSON is reported the same way below.
        val jsonRecipe: String? = Hawk.get(SUGGESTION_RECIPE_KEY, null)
        when {
            jsonRecipe == null -> suggestionCallback.onFailure(Throwable("Suggestion recipe from local is null"))
            else -> try {
                suggestionCallback.onSuccess(Gson().fromJson(jsonRecipe, SuggestionRecipe::class.java))
            } catch (e: JsonSyntaxException) {
                suggestionCallback.onFailure(Throwable(e.message))
            }
        }
    }

    override fun saveSuggestionRecipe(suggestionRecipe: SuggestionRecipe) {
        // Stamping before toJson puts the time inside the stored JSON, so isUpToDate still works
        // after a reload; this also changes the caller's object.
        suggestionRecipe.savedTimestamp = System.currentTimeMillis()
        Hawk.put(SUGGESTION_RECIPE_KEY, Gson().toJson(suggestionRecipe))
    }

    override fun deleteSavedSuggestionRecipe() {
        if (Hawk.contains(SUGGESTION_RECIPE_KEY)) {
            Hawk.delete(SUGGESTION_RECIPE_KEY)
        }
    }
}
