/*
 * Builds analytics events for recipe search, notebook, voice, cooking-preference and creation
 * actions, and hands them to an injected event collector. Search events take a longer path:
 * sendSearchEvent checks for filters or keywords, then addFiltersParamToEvent seeds included and
 * excluded maps from the body's field filters through mapFacetFiltersAnalytics, appends facet
 * filter keys, and serializes both maps to JSON with the shared Gson instance. The finished search
 * event goes to a delayed sender instead of the collector. Notebook events serialize their id
 * collections to JSON strings.
 */
package com.zensavo.modrecipes.ui.analytics

import android.text.TextUtils

import com.google.gson.GsonBuilder
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils
import com.zensavo.modrecipes.api.events.notebook.NotebookButtonEvent
import com.zensavo.modrecipes.api.events.notebook.NotebookDeleteRecipeEvent
import com.zensavo.modrecipes.api.events.notebook.NotebookFavoriteRecipeEvent
import com.zensavo.modrecipes.api.events.notebook.NotebookUnFavoriteRecipeEvent
import com.zensavo.modrecipes.ui.analytics.events.MyCreationsTileTouchedEvent
import com.zensavo.modrecipes.ui.analytics.events.RecipeSearchEvent
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.CookingPreferencesEvent
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference
import com.zensavo.modvocal.analytics.VocalEvent

import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import org.koin.core.KoinComponent
import org.koin.core.inject

/** Utility class to collect analytics events */
object AnalyticsUtils : KoinComponent {

    /** The JSON serializer instance used to serialize the event parameters. */
    private val sJsonSerializer = GsonBuilder().create()

    /**
     * Resolved lazily through Koin on first use, so a collector must be registered before any send
     * method runs.
     */
    private val eventCollector: GSEventCollector by inject()
    private val recipesApi: RecipesApi by inject()

    /**
     * Send search event to analytics with search body and keywords
     *
     * @param query Keywords of the current search
     * @param searchBody Search filters of the current search
     */
    @JvmStatic
    fun sendSearchEvent(query: String?, searchBody: RecipesSearchBody) {
        // The UGC setting from the module configuration is passed on to the active-filter check.
        val recipesModuleConfiguration = recipesApi.moduleConfiguration
        val hasActiveFilters = SearchBodyUtils.hasActiveFilters(searchBody, recipesModuleConfiguration.isUgcEnabled)

        // Do not send event if there are neither active filters nor keywords
        if (!hasActiveFilters && TextUtils.isEmpty(query))
            // A null or empty query with no active filters produces no event at all.
            return

        val recipeSearchEvent = RecipeSearchEvent()
        // A null query becomes an empty string, and both filter fields start empty so they are set
        // even without active filters; with filters they are replaced by JSON below.
        recipeSearchEvent.keywords = query ?: ""
        recipeSearchEvent.excludedFilters = ""
        recipeSearchEvent.includedFilters = ""

        if (hasActiveFilters)
            addFiltersParamToEvent(recipeSearchEvent, searchBody)

        // The event is not collected here but handed to the shared delayed sender.
        SearchCollectEventDelayed.getInstance().startDelayed(recipeSearchEvent)
    }

    /**
     * Parse facetFilters from search body and add excluded and included filters to our recipeSearchEvent
     *
     * @param recipeSearchEvent The recipeSearchEvent to be updated with search body data
     * @param searchBody Search filters of the current search
     */
    private fun addFiltersParamToEvent(recipeSearchEvent: RecipeSearchEvent, searchBody: RecipesSearchBody) {
        // Captures the word characters and spaces between the two marker pairs, so a key such as
        // ¤¤Low fat¤¤ is reported as Low fat; keys without markers are used whole.
        val p = Pattern.compile("¤¤([\\w ]*)¤¤")
        // Both maps start from the field filters, so facet values are appended to any field filter
        // values already stored under the same name.
        val includedFilters = mapFacetFiltersAnalytics(searchBody, "inclusion")
        val excludedFilters = mapFacetFiltersAnalytics(searchBody, "exclusion")
        for (facetFilter in searchBody.facetFilters) {
            val isExcluded = "exclusion" == facetFilter.type
            val facet = facetFilter.facet
            // A facet seen for the first time gets a new list, which the put below then stores.
            val values = (if (isExcluded) excludedFilters[facet] else includedFilters[facet])
                    ?: ArrayList<String>()
            val value: String
            val matcher = p.matcher(facetFilter.key)
            // find is used rather than matches, so only the first marked segment counts even when
            // the key has other text around it.
            if (matcher.find()) {
                value = matcher.group(1)
            } else {
                value = facetFilter.key
            }
            values.add(value)

            if (isExcluded) {
                excludedFilters[facet] = values
            } else {
                includedFilters[facet] = values
            }
        }

        // Each map becomes a JSON object from field or facet name to an array of values; an empty
        // map gives {}.
        recipeSearchEvent.includedFilters = sJsonSerializer.toJson(includedFilters)
        recipeSearchEvent.excludedFilters = sJsonSerializer.toJson(excludedFilters)
    }

    /**
     * Map the field filters of the search by type, leaving out the technical ones
     *
     * @param searchBody Search body containing the filters to be parsed
     * @param filterType Type of the filters to be mapped. Can be either inclusion or exclusion
     * @return Map with filters per type
     */
    private fun mapFacetFiltersAnalytics(searchBody: RecipesSearchBody, filterType: String): MutableMap<String, MutableList<String>> {
        val fieldFilters = HashMap<String, MutableList<String>>()
        for (fieldFilter in searchBody.fieldFilters) {
            // A missing or empty type counts as inclusion and is written back into the search
            // body's filter, so the body changes as a side effect.
            if (TextUtils.isEmpty(fieldFilter.type))
                fieldFilter.type = "inclusion"

            // Technical fields (appliance groups, language, market, cooking classification, source
            // system, privacy level) are never reported.
            if (filterType == fieldFilter.type &&
                    "applianceGroups.reference.key" != fieldFilter.field &&
                    "lang.key" != fieldFilter.field &&
                    "market.key" != fieldFilter.field &&
                    "classifications.key_FOOD_COOKING" != fieldFilter.field &&
                    "id.sourceSystem.key" != fieldFilter.field &&
                    "privacyLevel.key" != fieldFilter.field)
                // Values are copied into a new list so later appends leave the body untouched; a
                // repeated field replaces the earlier entry.
                fieldFilters[fieldFilter.field] = ArrayList(fieldFilter.values)
        }
        return fieldFilters
    }

    @JvmStatic
    fun createVocalStopCommandEvent(sessionUUID: UUID, command: String): VocalEvent {
        // Starts from the voice module's generic event for the session, then marks it as a stop
        // command with the given command.
        val event = com.zensavo.modvocal.analytics.AnalyticsUtils.createVocalGenericEvent(sessionUUID)
        event.state = "stop_command"
        event.command = command
        return event
    }

    @JvmStatic
    fun sendNotebookButtonTouchEvent(action: NotebookButtonEvent.NotebookActions) {
        val notebookButtonEvent = NotebookButtonEvent()
        notebookButtonEvent.setNotebookAction(action)
        eventCollector.collectEvent(notebookButtonEvent)
    }

    @JvmStatic
    fun sendDeleteRecipeFromNotebookEvent(recipesIds: Set<String>, notebookId: String) {
        val notebookDeleteRecipeEvent = NotebookDeleteRecipeEvent()
        notebookDeleteRecipeEvent.setNotebookId(notebookId)
        // The set is turned into an array so Gson writes a JSON array of ids, in the set's
        // iteration order.
        notebookDeleteRecipeEvent.setRecipeList(sJsonSerializer.toJson(recipesIds.toTypedArray()))
        eventCollector.collectEvent(notebookDeleteRecipeEvent)
    }

    @JvmStatic
    fun sendFavoriteRecipeOnNotebookEvent(noteBookIds: Array<String>, recipeId: String) {
        val notebookFavoriteRecipeEvent = NotebookFavoriteRecipeEvent()
        notebookFavoriteRecipeEvent.setNotebookList(sJsonSerializer.toJson(noteBookIds))
        notebookFavoriteRecipeEvent.setRecipeId(recipeId)
        eventCollector.collectEvent(notebookFavoriteRecipeEvent)
    }

    @JvmStatic
    fun sendUnfavoriteRecipeFromNotebookEvent(noteBookIds: Array<String>, recipeId: String) {
        val notebookUnFavoriteRecipeEvent = NotebookUnFavoriteRecipeEvent()
        notebookUnFavoriteRecipeEvent.setNotebookList(sJsonSerializer.toJson(noteBookIds))
        notebookUnFavoriteRecipeEvent.setRecipeId(recipeId)
        eventCollector.collectEvent(notebookUnFavoriteRecipeEvent)
    }

    @JvmStatic
    fun sendCookingPreferencesEvent(sectionsCount: Int, programId: String, programLabel: String, cookingPreferences: List<UserCookingPreference>) {
        eventCollector.collectEvent(CookingPreferencesEvent(programId, programLabel, sectionsCount, cookingPreferences))
    }

    @JvmStatic
    fun sendCreateRecipeEvent() {
        val myCreationsTileTouchedEvent = MyCreationsTileTouchedEvent()
        // Create and edit use the same event type and differ only in this action string.
        myCreationsTileTouchedEvent.action = "mycreations_create_recipe"
        eventCollector.collectEvent(myCreationsTileTouchedEvent)
    }

    @JvmStatic
    fun sendEditRecipeEvent() {
        val myCreationsTileTouchedEvent = MyCreationsTileTouchedEvent()
        myCreationsTileTouchedEvent.action = "mycreations_edit_recipe"
        eventCollector.collectEvent(myCreationsTileTouchedEvent)
    }
}
