package com.zensavo.modrecipes.ui.search.home;

import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;
import com.zensavo.modrecipes.ui.search.home.adapter.history.LastSearchItem;
import com.zensavo.modrecipes.ui.search.home.adapter.ingredients.IngredientFilterItem;
import com.zensavo.modrecipes.ui.search.home.adapter.recipes.RecipeFilterItem;

import java.util.List;

/**
 * Contract pairing the search home view with its presenter; the view displays data and navigates,
 * and the presenter decides what to show.
 */
public interface SearchHomeContract {
    /**
     * Implemented by SearchHomeFragment, which routes most show calls to navigation paths.
     */
    interface View extends BaseView<Presenter> {
        /**
         * Set focus on the search field
         */
        void focusSearch();

        /**
         * Show last recipe searches and gives the user the ability to search
         * them again by choice.
         * @param lastRecipesSearches A list of last searched recipes
         */
        void showSearchHistory(List<LastSearchItem> lastRecipesSearches);

        /**
         * Show the list of recipes.
         */
        void showRecipesSearch();

        /**
         * Show the list of recipes with the focus on the search field, so the
         * user can search a recipe by using a keyword.
         */
        void showRecipesSearchWithFocus();

        /**
         * Show the recipe filters, to search recipes by categories like: diet,
         * recipe's dish type...
         */
        void showRecipesSearchFilters();

        /**
         * Show pack search engine offers the ability to search and access to
         * packs directly from the home search page
         */
        void showPacks(String domain);

        /**
         * Show the fridge summary.
         */
        void showFridge();

        /**
         * Show the food cooking list.
         */
        void showFoodCooking();

        /**
         * Shows the scale declaration
         */
        void showScaleDeclaration();

        /**
         * Show the topmost categories of recipes, that are displayed in search home
         * @param recipesFilterList list of categories
         */
        void showRecipesFilters(List<RecipeFilterItem> recipesFilterList);

        /**
         * Show topmost ingredients filter
         * @param ingredientsFilterList list of ingredients filters
         */
        void showIngredientsFilters(List<IngredientFilterItem> ingredientsFilterList);
    }

    /**
     * Calls are driven by the view: start on resume, and request methods from clicks and focus
     * changes.
     */
    interface Presenter extends BasePresenter {
        /**
         * Makes a request to show the list of last searches result done by a user
         */
        void loadSearchHistory();

        /**
         * Makes a request to show a search result from a single last search result
         */
        void requestShowSearch(LastSearchItem lastSearch, int position);

        /**
         * Makes a request to focus for search bar
         */
        void requestFocusOnSearch();

        /**
         * Makes a request to show the list recipes
         */
        void requestShowAllRecipes();

        /**
         * Makes a request to show scale declaration
         */
        void requestShowScaleDeclaration();

        /**
         * Makes a request to dismiss scale declaration
         */
        void requestDismissScaleDeclaration();

        /**
         * Makes a request to get the recipesFilters
         */
        void loadRecipesFilters();

        /**
         * Makes a request to get the ingredientsFilters
         */
        void loadIngredientsFilters();

        /**
         * Makes a request to show filtered recipes
         * @param filterItem item user clicked on
         */
        void requestShowRecipeFilter(RecipeFilterItem filterItem);

        /**
         * Makes a request to show filtered ingredients
         * @param filterItem item user clicked on
         */
        void requestShowIngredientFilter(IngredientFilterItem filterItem);
    }
}
