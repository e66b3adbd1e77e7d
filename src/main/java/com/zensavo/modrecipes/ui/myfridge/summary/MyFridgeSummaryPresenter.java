/*
 * Runs the fridge summary screen: it loads the saved ingredients, shows them, and then asks how
 * many recipes match them. loadIngredients fills the view and then calls loadRecipeResultCount,
 * which fetches the ingredients again, prepares the MY_FRIDGE search body, builds a quoted query
 * from the names and requests a count. deleteIngredient saves the item through
 * saveSelectedIngredientsStates and refreshes the count the same way. mQuery is set only by the
 * count path and read by goToRecipesListActivity. Each view update after the constructor runs only
 * while the view reports isActive.
 */
package com.zensavo.modrecipes.ui.myfridge.summary;

import androidx.annotation.NonNull;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.data.recipes.RecipesDataSource;
import com.zensavo.modrecipes.api.myfridge.data.MyFridgeIngredientApi;
import com.zensavo.modrecipes.api.myfridge.data.MyFridgeIngredientDataSource;
import com.zensavo.modrecipes.api.myfridge.data.bean.MarketingFood;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.ui.analytics.AnalyticsUtils;
import com.zensavo.modrecipes.ui.myfridge.summary.adapter.MyFridgeSummaryItem;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyFridgeSummaryPresenter implements MyFridgeSummaryContract.Presenter {

    public static final String TAG = MyFridgeSummaryPresenter.class.getSimpleName();
    private final MyFridgeSummaryContract.View mView;
    private final MyFridgeIngredientApi mMyFridgeIngredientApi;
    private final RecipesDataSource mRecipesDataSource;
    private final RecipesSearchApi mRecipesSearchApi;
    private GSEventCollector mEventCollector;

    private static final RecipesSearchApi.SearchBodyType SEARCH_BODY_TYPE = RecipesSearchApi.SearchBodyType.MY_FRIDGE;
    /**
     * Last query built from ingredient names; null until a count request runs with a non-empty
     * ingredient list.
     */
    private String mQuery;
    /**
     * Shown for an empty fridge, a failed ingredient load and a failed count request alike, so the
     * view cannot tell these cases apart.
     */
    private static final int NO_RESULT_COUNT = 0;

    public MyFridgeSummaryPresenter(@NonNull MyFridgeSummaryContract.View myFridgeSummaryView,
                                    @NonNull MyFridgeIngredientApi myFridgeIngredientApi,
                                    @NonNull RecipesDataSource recipesDataSource,
                                    @NonNull RecipesSearchApi recipesSearchApi,
                                    @NonNull GSEventCollector eventCollector) {
        mView = Preconditions.checkNotNull(myFridgeSummaryView, "view cannot be null!");
        mMyFridgeIngredientApi = Preconditions.checkNotNull(myFridgeIngredientApi, "MyFridgeIngredientApi cannot be null");
        mRecipesDataSource = Preconditions.checkNotNull(recipesDataSource, "RecipesDataSource cannot be null");
        mRecipesSearchApi = Preconditions.checkNotNull(recipesSearchApi, "RecipesSearchApi cannot be null!");
        mEventCollector = eventCollector;

        // Registration comes last, so the view receives a presenter whose fields are already set.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        loadIngredients();
    }

    @Override
    public void loadIngredients() {
        // The count is requested only after the list arrives. On error, neither the list nor the
        // count is refreshed and only a warning is logged.
        mMyFridgeIngredientApi.getIngredients(null, true, true, new MyFridgeIngredientDataSource.IngredientListCallback() {
            @Override
            public void onSuccess(List<MarketingFood> ingredients) {
                List<MyFridgeSummaryItem> summaryIngredients = new ArrayList<>();
                for (MarketingFood ingredient : ingredients) {
                    // Each MarketingFood is reduced to its id, name and timestamp for the adapter.
                    summaryIngredients.add(new MyFridgeSummaryItem(ingredient.getId(), ingredient.getName(), ingredient.getTimestamp()));
                }

                if (mView.isActive()) {
                    mView.displayIngredients(summaryIngredients);
                }

                loadRecipeResultCount();
            }

            @Override
            public void onError() {
                Timber.w("cannot load ingredient");
            }
        });
    }

    @Override
    public void deleteIngredient(final MyFridgeSummaryItem item) {
        List<MarketingFood> ingredients = new ArrayList<>();
        // The deletion is sent as a single ingredient saved with false as its third constructor
        // argument, not as a removal call.
        ingredients.add(new MarketingFood(item.getId(), item.getName(), false, item.getTimestamp()));

        mMyFridgeIngredientApi.saveSelectedIngredientsStates(ingredients, new MyFridgeIngredientDataSource.IngredientListCallback() {
            @Override
            public void onSuccess(List<MarketingFood> ingredients) {
                // Only the first returned ingredient updates the view; an empty result skips both
                // the view update and the count refresh.
                if (!ingredients.isEmpty()) {
                    MarketingFood ingredient = ingredients.get(0);
                    if (mView.isActive()) {
                        mView.updateDeletedIngredient(new MyFridgeSummaryItem(ingredient.getId(), ingredient.getName(), ingredient.getTimestamp()));
                    }
                    loadRecipeResultCount();
                }
            }

            @Override
            public void onError() {
                Timber.w("cannot delete ingredient");
            }
        });
    }

    @Override
    public void goToRecipesListActivity() {
        // This body may still be null if no count has been loaded yet, since loadRecipeResultCount
        // treats null as not yet created.
        RecipesSearchBody recipesSearchBody = mRecipesSearchApi.getSearchBody(SEARCH_BODY_TYPE);

        AnalyticsUtils.sendSearchEvent(mQuery, recipesSearchBody);

        if (mView.isActive()) {
            mView.goToRecipesListActivity(mQuery);
        }
    }

    private void loadRecipeResultCount() {
        // Fetching again rather than reusing a list means the count also reflects the saved state
        // after a deletion.
        mMyFridgeIngredientApi.getIngredients(null, true, true, new MyFridgeIngredientDataSource.IngredientListCallback() {
            @Override
            public void onSuccess(List<MarketingFood> ingredients) {
                // An empty fridge shows zero without any search request, and mQuery keeps its
                // previous value.
                if (ingredients.isEmpty()) {
                    displayRecipeResultCount(NO_RESULT_COUNT);
                } else {
                    // The first time, a default body is created and stored. Later, the existing
                    // body is passed to resetSearchBody instead.
                    if (mRecipesSearchApi.getSearchBody(SEARCH_BODY_TYPE) == null) {
                        mRecipesSearchApi.setSearchBody(SEARCH_BODY_TYPE, createSearchBody());
                    } else {
                        mRecipesSearchApi.resetSearchBody(SEARCH_BODY_TYPE);
                    }

                    mQuery = buildQueryFromSelectedMarketingFoods(ingredients);

                    // Only recipesCount reaches the view; hasMoreLoader and totalRecipe are
                    // ignored.
                    mRecipesDataSource.getRecipeResultCount(mQuery, mRecipesSearchApi.getSearchBody(SEARCH_BODY_TYPE), true, new RecipesApi.RecipeListResultCount() {
                        @Override
                        public void onResponse(int recipesCount, boolean hasMoreLoader, int totalRecipe) {
                            displayRecipeResultCount(recipesCount);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            displayRecipeResultCount(NO_RESULT_COUNT);
                        }
                    });
                }
            }

            @Override
            public void onError() {
                displayRecipeResultCount(NO_RESULT_COUNT);
            }
        });
    }

    /**
     * Display recipe result count.
     *
     * @param recipeResultCount Recipe result count.
     */
    private void displayRecipeResultCount(int recipeResultCount) {
        if (mView.isActive()) {
            mView.displayRecipeResultCount(recipeResultCount);
        }
    }

    /**
     * Create search body with default data.
     *
     * @return Search body.
     */
    private RecipesSearchBody createSearchBody() {
        // MY_FRIDGE is marked as the current body type before the default body, sorted
        // alphabetically, is built.
        mRecipesSearchApi.setCurrentSearchBodyTypeUsed(SEARCH_BODY_TYPE);

        return mRecipesSearchApi.getDefaultSearchBody(RecipesSearchSortType.ALPHABETICALLY);
    }

    /**
     * Build complete query string with the given list of marketing food.
     *
     * @param ingredients List of {@link MarketingFood}.
     * @return Complete query string.
     */
    String buildQueryFromSelectedMarketingFoods(List<MarketingFood> ingredients) {
        // Example: names Tomato and Egg give "Tomato", the separator, then "Egg", each name
        // wrapped in double quotes. An empty list gives an empty string.
        final StringBuilder query = new StringBuilder();
        for (int i = 0; i < ingredients.size(); i++) {
            query.append('"').append(ingredients.get(i).getName()).append('"');
            // The separator goes only between names, never after the last one.
            if (i < ingredients.size() - 1) {
                query.append(" \u00a4 ");
            }
        }
        return query.toString();
    }
}
