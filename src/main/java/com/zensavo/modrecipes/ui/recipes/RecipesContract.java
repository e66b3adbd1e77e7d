/*
 * Pairs a recipe results view with its presenter: the presenter loads pages of recipes, ingredient
 * suggestions and sort choices and pushes them to the view, which shows a page with the overall
 * count, the page index and a premium lock flag, or a loading or empty state. View is generic in
 * its presenter so that extending screens can pair it with their own Presenter subtype.
 */
package com.zensavo.modrecipes.ui.recipes;

import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.ui.core.BaseView;
import com.zensavo.modrecipes.ui.loading.LoadingWidget;

import java.util.List;

/**
 * MVP contract of the recipe results list (RecipesFragment / RecipesPresenter), which the search,
 * my fridge and pack screens extend.
 */
public interface RecipesContract {

    interface View<T extends Presenter> extends BaseView<T> {

        /**
         * premiumRecipesLock comes with each page, and updateRecipesLocking lets the lock change
         * apart from a new page.
         */
        void showRecipes(List<RecipesRecipe> recipes, int totalCount, int currentPage, boolean premiumRecipesLock);

        void updateRecipesLocking(boolean premiumRecipesLock);

        void showIngredientAutoComplete(List<String> ingredients);

        void showLoadingRecipesState(LoadingWidget.STATE state);

        void showNoRecipes(boolean show);

        boolean hasContent();

        void resetState();
    }

    interface Presenter {

        void start();

        String getCreateRecipeUrl();

        boolean isUgcEnabled();

        void loadIngredientAutoComplete();

        RecipesSearchApi.SearchBodyType getSearchBodyType();

        void loadRecipes(int pageIndex);

        void reloadRecipesLastPage();

        RecipesSearchSortType getActiveSort();

        int getActiveFiltersCount();

        void setSortType(RecipesSearchSortType sortType);

        void saveSelectedSort();

        RecipesSearchSortType getSavedSelectedSort();
    }
}
