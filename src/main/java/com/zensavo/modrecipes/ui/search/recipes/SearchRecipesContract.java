/*
 * Pairs a search-recipes view, which can focus its search field, with a presenter that holds the
 * current query, records search history, and subscribes and unsubscribes.
 */
package com.zensavo.modrecipes.ui.search.recipes;

import com.zensavo.modrecipes.ui.recipes.RecipesContract;

/**
 * Global interface contract searching recipes.
 *
 */
public interface SearchRecipesContract {

    interface View extends RecipesContract.View<SearchRecipesContract.Presenter> {
        void focusSearch();
    }

    interface Presenter extends RecipesContract.Presenter {

        void setQuery(String query);

        boolean hasActiveQuery();

        String getQuery();

        void addSearchHistory(String query);

        void subscribe();

        void unSubscribe();
    }
}
