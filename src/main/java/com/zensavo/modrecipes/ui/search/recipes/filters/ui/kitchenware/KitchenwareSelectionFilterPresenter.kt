/*
 * Builds the kitchenware filter screen. It gathers the selectable kitchenware of the selected
 * appliances' groups and marks the items whose keys already sit in the stored search body. It then
 * sorts them by name and shows them. On validation it copies the stored search body, replaces its
 * kitchenware filter and saves it back. start must run first, because validation reads the
 * selection flags from the list that start fills, and the view is only called while it reports
 * itself active.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.kitchenware

import com.zensavo.modrecipes.api.RecipesApi
import com.zensavo.modrecipes.api.RecipesSearchApi
import com.zensavo.modrecipes.api.beans.Appliance
import com.zensavo.modrecipes.api.beans.ApplianceUtils
import com.zensavo.modrecipes.api.beans.Kitchenware
import com.zensavo.modrecipes.api.beans.KitchenwareHelpers
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyBuilder
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType

class KitchenwareSelectionFilterPresenter(val view: KitchenwareSelectionFilterContract.View,
                                          val recipesApi: RecipesApi,
                                          val recipesSearchApi: RecipesSearchApi,
                                          val searchBodyType: RecipesSearchApi.SearchBodyType) : KitchenwareSelectionFilterContract.Presenter {

    /**
     * Filled by loadKitchenware; validateKitchenwareFilters later reads the isSelected flags of
     * these same items.
     */
    private val selectableKitchenware: MutableList<KitchenwareSelectionFilterAdapterItem> = mutableListOf()
    private var isMyKitchenwareSelected = false

    override fun start() {
        loadKitchenware()
    }

    private fun getSearchBody(type: RecipesSearchApi.SearchBodyType): RecipesSearchBody {
        return recipesSearchApi.getSearchBody(type)
    }

    private fun getKitchenwareKeyFromSearchBody(searchBody: RecipesSearchBody): Set<String> {
        // A body with no kitchenware filter gives an empty set, so no item gets marked.
        return SearchBodyUtils.getFilterValues(searchBody, FilterType.KITCHENWARE) ?: emptySet()
    }

    private fun getKitchenwareKeyTypeFromSearchBody(searchBody: RecipesSearchBody): String? {
        // Only the first kitchenware field filter is consulted; with none, null is returned and
        // the list is treated as a plain selection.
        val fieldFilter = searchBody.fieldFilters.firstOrNull { fieldFilter -> fieldFilter.field == FilterType.KITCHENWARE.key }
        return fieldFilter?.type
    }

    private fun getSelectableKitchenware(selectedAppliance: Set<Appliance>): Set<Kitchenware> {
        // A set, so kitchenware appearing in several appliance groups is added once, as far as
        // Kitchenware equality allows.
        val selectableKitchenware: MutableSet<Kitchenware> = mutableSetOf()
        ApplianceUtils.extractApplianceGroups(selectedAppliance)
                .forEach { applianceGroup ->
                    KitchenwareHelpers()
                            .getKitchenwareFromApplianceGroup(applianceGroup)
                            .forEach { kitchenwareItem ->
                                if (kitchenwareItem.isSelectable)
                                    selectableKitchenware.add(kitchenwareItem)
                            }
                }
        return selectableKitchenware
    }

    private fun mapToItemAdapter(kitchenware: Kitchenware) = KitchenwareSelectionFilterAdapterItem(
            externalKey = kitchenware.key,
            translatedName = kitchenware.name,
            imageUrl = "${recipesApi.moduleConfiguration.baseUrl}/statics/{size}/${kitchenware.key}")

    private fun sort(items: MutableList<KitchenwareSelectionFilterAdapterItem>) {
        // Case-insensitive, so "bowl" sorts before "Whisk".
        items.sortWith(Comparator { o1, o2 -> o1.translatedName.compareTo(o2.translatedName, ignoreCase = true) })
    }

    private fun loadKitchenware() {
        selectableKitchenware.addAll(getSelectableKitchenware(recipesApi.selectedAppliances).map { mapToItemAdapter(it) })
        val selectedSearchKitchenwareKey = getKitchenwareKeyFromSearchBody(getSearchBody(searchBodyType))
        val selectedSearchKitchenwareKeyType = getKitchenwareKeyTypeFromSearchBody(getSearchBody(searchBodyType))
        // An exclusion filter means the "my kitchenware" option is active
        if (selectedSearchKitchenwareKeyType == "exclusion")
            isMyKitchenwareSelected = true
        else {
            isMyKitchenwareSelected = false
            // Marks every item whose key appears among the stored keys; keys with no matching item
            // are ignored.
            selectableKitchenware.forEach { filter ->
                selectedSearchKitchenwareKey.forEach { key ->
                    run {
                        if (filter.externalKey == key)
                            filter.isSelected = true
                    }
                }
            }
        }
        // Sorting after marking keeps each flag on its own item.
        sort(selectableKitchenware)
        if (view.isActive())
            view.displayKitchenware(selectableKitchenware, isMyKitchenwareSelected)
    }

    override fun validateKitchenwareFilters(items: List<KitchenwareSelectionFilterAdapterItem>, isMyKitchenwareFilterSelected: Boolean) {
        // Built from the current body, so other filters survive; only the kitchenware filter is
        // rebuilt below.
        val searchBody = SearchBodyBuilder.searchFromBody(getSearchBody(searchBodyType))
        searchBody.removeFilter(FilterType.KITCHENWARE)
        if (isMyKitchenwareFilterSelected)
            // Takes all API kitchenware that is selectable but not flagged selected and passes the
            // keys with true, unlike the false used for a plain selection.
            searchBody.setKitchenwareKeysFilter(recipesApi
                    .kitchenware
                    .filter { kitchenware -> kitchenware.isSelectable }
                    .filter { kitchenware -> !kitchenware.isSelected }
                    .map { selectedKitchenware -> selectedKitchenware.key }
                    .toSet(), true)
        else {
            val selectedKitchenwareKeys: MutableSet<String> = mutableSetOf()
            selectableKitchenware.forEach {
                if (it.isSelected)
                    selectedKitchenwareKeys.add(it.externalKey)
            }
            // With nothing selected no kitchenware filter is written, so the search is not
            // narrowed by kitchenware.
            if (selectedKitchenwareKeys.size > 0)
                searchBody.setKitchenwareKeysFilter(selectedKitchenwareKeys, false)
        }
        // Saved before the view finishes, so the stored body already holds the new filter.
        recipesSearchApi.setSearchBody(searchBodyType, searchBody.build())
        if (view.isActive())
            view.finish()
    }
}
