/*
 * Declares the view and presenter pair for the recipe-search filter screen, covering subscription,
 * filter edits, the search query and the result count.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui;

import android.content.Context;

import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;

import java.util.LinkedHashMap;

public interface SearchRecipesFiltersContract {

    interface View extends BaseView<Presenter> {

        void showFilters();

        void showRecipesSearchResult(int recipesCount);

        void onResume();

    }

    interface Presenter extends BasePresenter {

        void subscribe();

        void unSubscribe();

        void onResume();

        void resetAllFilters();

        void resetAllFiltersAndQuery();

        void removeFilterField(FilterType filterType, String value);

        void addFilterField(FilterType filterType, String value);

        /**
         * A LinkedHashMap keeps its entries in insertion order, so callers can rely on the order
         * in which the presenter adds the items.
         */
        LinkedHashMap<String, String> getFilterItems(FilterType filterType, Context context);

        String getQuery();

        boolean hasActiveFilters();

        boolean isUgcEnabled();

        void setQuery(String query);

        /**
         * The return type is void, so no count comes back from this call itself.
         */
        void getRecipeResultCount();

        boolean areFacetsLoaded();

    }
}
