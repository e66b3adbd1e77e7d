/*
 * Holds one past search: its text query, its filter count, its serialized search body and its
 * ingredient names. The presenter replays the query and JSON body, while the adapter displays the
 * query, the ingredient names and the filter count.
 */
package com.zensavo.modrecipes.ui.search.home.adapter.history;

import java.util.ArrayList;
import java.util.List;

public class LastSearchItem {
    private String mQuery;
    private int mFilterCount;
    private String mJsonSearch;

    /**
     * Starts as an empty list, and bindView calls isEmpty on it, so setIngredientNames must not be
     * given null.
     */
    private List<String> mIngredientNames = new ArrayList<>();

    public LastSearchItem() {
    }

    public LastSearchItem(String query, int filterCount) {
        mQuery = query;
        mFilterCount = filterCount;
    }

    public String getQuery() {
        return mQuery;
    }

    public void setQuery(String query) {
        mQuery = query;
    }

    public int getFilterCount() {
        return mFilterCount;
    }

    public void setFilterCount(int filterCount) {
        mFilterCount = filterCount;
    }

    public String getJsonSearch() {
        return mJsonSearch;
    }

    public void setJsonSearch(String jsonSearch) {
        mJsonSearch = jsonSearch;
    }

    public List<String> getIngredientNames() {
        return mIngredientNames;
    }

    public void setIngredientNames(List<String> ingredientNames) {
        mIngredientNames = ingredientNames;
    }
}
