package com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans

import com.google.gson.Gson
import com.zensavo.modeventcollector.events.GSEvent

private const val PROGRAM_ID = "program_id"
private const val PROGRAM_LABEL = "program_label"
private const val SECTIONS_COUNT = "sections_count"
private const val COOKING_PREFERENCES = "cooking_preferences"

/**
 * Event collected when the user leaves the cooking preferences of a step: the program, the number
 * of preferences it offers and the preferences chosen (as a JSON array of name and percentage).
 */
class CookingPreferencesEvent(
    val programId: String?,
    val programLabel: String?,
    sectionsCount: Int,
    cookingPreferences: List<UserCookingPreference>
) : GSEvent(TYPE) {

    /** The preferences chosen, as a JSON array of name and percentage. */
    val preferences: String = Gson().toJson(cookingPreferences.map {
        // Each entry serialises as {"name":"Rare","percent":20.0}, because the Float percent keeps
        // its decimal.
        mapOf("name" to it.name, "percent" to it.percentInPreferencesWheel)
    })

    init {
        mMap[PROGRAM_ID] = programId
        mMap[PROGRAM_LABEL] = programLabel
        // The map holds strings only, so the count is stored as text.
        mMap[SECTIONS_COUNT] = sectionsCount.toString()
        mMap[COOKING_PREFERENCES] = preferences
    }

    companion object {
        const val TYPE = "COOKING_PREFERENCES"
    }
}
