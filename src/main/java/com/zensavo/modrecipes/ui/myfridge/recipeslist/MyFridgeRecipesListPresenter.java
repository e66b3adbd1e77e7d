/*
 * Runs the shared RecipesPresenter logic for the my-fridge list, fixing the search body type to
 * MY_FRIDGE and the search text to the query given at construction. While subscribed it listens to
 * RecipesSearchApi and calls loadRecipes(0) when the MY_FRIDGE body changes. Changes to any other
 * body type are ignored. The activity calls subscribe and unSubscribe around its visible lifetime.
 */
package com.zensavo.modrecipes.ui.myfridge.recipeslist;

import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.ui.recipes.RecipesContract;
import com.zensavo.modrecipes.ui.recipes.RecipesPresenter;
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService;

public class MyFridgeRecipesListPresenter extends RecipesPresenter implements MyFridgeRecipesListContract.Presenter, RecipesSearchApi.OnSearchBodyChangeListener {

    public static final String TAG = MyFridgeRecipesListPresenter.class.getSimpleName();

    /**
     * Set once in the constructor; a new intent does not change it.
     */
    private String mQuery;

    public MyFridgeRecipesListPresenter(RecipesContract.View view, RecipesApi recipesApi, RecipesSearchApi recipesSearchApi, RecipesUserInformationService recipesUserInformationService, String query) {
        super(view, recipesApi, recipesSearchApi, recipesUserInformationService);
        mQuery = query;
    }

    @Override
    protected String getSearchTextForRecipeLoading() {
        return mQuery;
    }

    @Override
    public RecipesSearchApi.SearchBodyType getSearchBodyType() {
        return RecipesSearchApi.SearchBodyType.MY_FRIDGE;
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
    public void onSearchBodyChanged(RecipesSearchApi.SearchBodyType searchBodyType, RecipesSearchBody recipesSearchBody) {
        // Other screens share the same listener registry, so events for other body types are
        // filtered out here.
        if (searchBodyType == getSearchBodyType()) {
            loadRecipes(0);
        }
    }
}
