package com.zensavo.modrecipes.ui.search.home.mapper;

import com.google.gson.Gson;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils;
import com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory;
import com.zensavo.modrecipes.ui.search.home.adapter.history.LastSearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper from SearchHistory to LastSearchItem.
 *
 */

public class LastSearchItemMapper {

    private LastSearchItemMapper() {
    }

    /**
     * From SearchHistory to LastSearchItem mapper.
     *
     * @param searchHistory  to map
     * @param checkAllFilter need to count filter for component filters
     */
    public static LastSearchItem from(SearchHistory searchHistory, boolean checkAllFilter) {
        // The item keeps the raw JSON as well as values derived from it, so the original search
        // body stays available.
        LastSearchItem lastSearchItem = new LastSearchItem();
        lastSearchItem.setQuery(searchHistory.getQuery());
        lastSearchItem.setJsonSearch(searchHistory.getSearchBodyJson());

        // A new Gson instance parses the stored body on every call, and the filter count and
        // ingredient names below are both read from this parsed body.
        RecipesSearchBody searchBody = new Gson().fromJson(searchHistory.getSearchBodyJson(), RecipesSearchBody.class);
        // With checkAllFilter set, filters of component filters are counted too.
        lastSearchItem.setFilterCount(SearchBodyUtils.getActiveFiltersCount(searchBody, checkAllFilter));

        List<String> ingredientsNames = SearchBodyUtils.getIngredientNamesFromNestedFieldFilters(searchBody);
        lastSearchItem.setIngredientNames(ingredientsNames);

        return lastSearchItem;
    }

    /**
     * @param searchHistories list
     * @param checkAllFilter  need to count filter for component filters
     * @return list of lastSearchItems
     */
    public static List<LastSearchItem> from(List<SearchHistory> searchHistories, boolean checkAllFilter) {
        // A null history list gives an empty list, never null, so callers can iterate without a
        // check.
        List<LastSearchItem> lastSearchItems;
        if (searchHistories == null) {
            lastSearchItems = new ArrayList<>();
        } else {
            lastSearchItems = new ArrayList<>();
            // Output order and size match the input, one item per history entry.
            for (SearchHistory searchHistory : searchHistories) {
                lastSearchItems.add(from(searchHistory, checkAllFilter));
            }
        }
        return lastSearchItems;
    }
}
