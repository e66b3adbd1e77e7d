/*
 * Holds the free-text recipe query and gives it to the base presenter for loading recipes. In
 * subscribe it registers with RecipesSearchApi and in unSubscribe it unregisters. While
 * registered, changes to the RECIPES search body reload recipes from page 0. It also saves history
 * entries when a search is narrowed.
 */
package com.zensavo.modrecipes.ui.search.recipes;

import android.text.TextUtils;

import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryApi;
import com.zensavo.modrecipes.ui.recipes.RecipesContract;
import com.zensavo.modrecipes.ui.recipes.RecipesPresenter;
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService;

public class SearchRecipesPresenter extends RecipesPresenter implements SearchRecipesContract.Presenter, RecipesSearchApi.OnSearchBodyChangeListener {

    /**
     * An empty string means no active query; TextUtils.isEmpty also treats null that way, so
     * setQuery(null) also clears it.
     */
    private String mQuery = "";

    public SearchRecipesPresenter(final RecipesContract.View view, final RecipesApi recipesApi, final RecipesSearchApi recipesSearchApi, final RecipesUserInformationService userInformationService) {
        super(view, recipesApi, recipesSearchApi, userInformationService);
    }

    @Override
    public void subscribe() {
        mRecipesSearchApi.register(this);
    }

    @Override
    public void unSubscribe() {
        mRecipesSearchApi.unregister(this);
    }

    @Override
    public boolean hasActiveQuery() {
        return !TextUtils.isEmpty(mQuery);
    }

    @Override
    public String getQuery() {
        return mQuery;
    }

    @Override
    public void setQuery(final String query) {
        mQuery = query;
    }

    @Override
    protected String getSearchTextForRecipeLoading() {
        return mQuery;
    }

    @Override
    public RecipesSearchApi.SearchBodyType getSearchBodyType() {
        return RecipesSearchApi.SearchBodyType.RECIPES;
    }

    @Override
    public void addSearchHistory(String query) {
        // An entry is saved only when active filters, query text or selected-ingredient filters
        // narrow the search; an unfiltered empty search is not recorded.
        if (getActiveFiltersCount() > 0 || hasActiveQuery() || hasNestedFieldFilters()) {
            SearchHistoryApi.getInstance().getSearchHistoryDataSource().addSearchHistoryEntry(query, getRecipeSearchBody());
        }
    }

    private boolean hasNestedFieldFilters() {
        return !getRecipeSearchBody().getIngredientsSelectedNestedFieldFiltersGroups().isEmpty();
    }


    private RecipesSearchBody getRecipeSearchBody() {
        return mRecipesSearchApi.getSearchBody(RecipesSearchApi.SearchBodyType.RECIPES);
    }

    @Override
    public void onSearchBodyChanged(final RecipesSearchApi.SearchBodyType changedSearchBodyType, final RecipesSearchBody changedSearchBody) {
        // Changes to other search body types are ignored, so only this screen's own body triggers
        // a reload.
        if (changedSearchBodyType == getSearchBodyType()) {
            loadRecipes(0);
        }
    }
}
