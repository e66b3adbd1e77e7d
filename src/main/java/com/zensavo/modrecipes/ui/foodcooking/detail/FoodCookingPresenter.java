/*
 * Presents facet filters and cooking-mode recipe results for one food-cooking search, and keeps
 * that search's facet filters in a shared search body. loadFacets sends the current search body to
 * the data source and stores the returned facets. It then pushes the freshness, cutting, yield and
 * cooking entry lists and the converted recipe results to the view. addFacetValue and removeFacet
 * change the search body and the per-type selected keys, and the next loadFacets call picks those
 * changes up. On a first load with a positive weighed quantity, the presenter fetches a yield
 * facet key for the ingredient, selects it and reloads with updateSelectedFacets set so the view
 * shows the matching yield label.
 */
package com.zensavo.modrecipes.ui.foodcooking.detail;

import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesEntry;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;
import com.zensavo.modrecipes.api.beans.search.facet.foodcooking.RecipesFacetKey;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.data.recipes.RecipesDataSource;
import com.zensavo.modrecipes.api.foodcooking.detail.FoodCookingFacetType;
import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingIngredient;
import com.zensavo.modrecipes.ui.foodcooking.detail.adapter.FoodCookingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class FoodCookingPresenter implements FoodCookingContract.Presenter {

    public static final String TAG = FoodCookingPresenter.class.getSimpleName();

    private static final int MAX_RESULT_COUNT = 3;

    private FoodCookingContract.View mView;
    private RecipesDataSource mRecipesRepo;
    /**
     * Only the first element in the set's iteration order is used by getFoodCookingDomain, but the
     * whole set goes to the yield-facet lookup.
     */
    private Set<String> mDomains;

    /**
     * Mutated in place by addFacetValue and removeFacet, and resent unchanged by each loadFacets
     * call, so it holds the current filter state.
     */
    private RecipesSearchBody mFoodCookingSearchBody;

    /**
     * Facets from the most recent response, or null if there has been no response or it was empty.
     * getValuesForFacet reads it.
     */
    private List<RecipesFacets> mFacets;
    /**
     * Selected entry key per facet type. It may be the fake "All" key, and it is null when nothing
     * is selected or after removeFacet.
     */
    private String mSelectedFreshnessFacetKey;
    private String mSelectedCuttingFacetKey;
    private String mSelectedYieldFacetKey;
    private String mSelectedCookingFacetKey;

    RecipesWeighingIngredient mWeighingIngredient;
    /**
     * Display text of the weighed quantity, captured before the yield lookup. updateSelectedFacet
     * shows it only for the yield facet.
     */
    private String mWeighedText = null;

    FoodCookingPresenter(FoodCookingContract.View view, RecipesSearchBody searchBody,
                         RecipesDataSource recipesRepo, RecipesWeighingIngredient weighingIngredient,
                         Set<String> domains) {

        // The view, search body and repository must be non-null. The weighing ingredient may be
        // null, in which case loadWeighedYieldFacet does nothing.
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mFoodCookingSearchBody = Preconditions.checkNotNull(searchBody, "searchBody of food cooking cannot be null!");
        mRecipesRepo = Preconditions.checkNotNull(recipesRepo, "RecipesRepository cannot be null!");
        mWeighingIngredient = weighingIngredient;
        mDomains = domains;
    }

    @Override
    public void start() {
    }

    @Override
    public void loadFacets(final boolean isFirstLoad, final boolean updateSelectedFacets) {
        mRecipesRepo.getRecipesAndFacets(0, 4, null, mFoodCookingSearchBody,
                new RecipesApi.RecipeListCallback<RecipesSearchRecipes>() {
                    @Override
                    public void onResponse(RecipesSearchRecipes recipesSearchRecipes, RecipesPage recipesPage, boolean isSuccess, int httpCode) {

                        // Facets are stored before the isActive check, so later getValuesForFacet
                        // calls see them even if the view had gone inactive.
                        mFacets = recipesSearchRecipes == null ? null : recipesSearchRecipes.getFacets();
                        List<RecipesSearchRecipe> recipes = recipesSearchRecipes == null ? null : recipesSearchRecipes.getRecipes();

                        if (!mView.isActive()) {
                            return;
                        }
                        // An empty facet list or an empty recipe list is treated like a failed
                        // call, and no results are shown.
                        if (mFacets == null || mFacets.isEmpty() || recipes == null || recipes.isEmpty()) {
                            mView.showError();
                        } else {
                            mView.showFacetsResults(isFirstLoad,
                                    FoodCookingUtils.getFacetEntries(FoodCookingFacetType.FRESHNESS, mFacets),
                                    FoodCookingUtils.getFacetEntries(FoodCookingFacetType.CUTTING, mFacets),
                                    FoodCookingUtils.getFacetEntries(FoodCookingFacetType.YIELD, mFacets),
                                    FoodCookingUtils.getFacetEntries(FoodCookingFacetType.COOKING, mFacets));

                            List<FoodCookingResult> cookingModeResultList = new ArrayList<>();

                            for (RecipesSearchRecipe recipe : recipes) {
                                cookingModeResultList.add(FoodCookingUtils.transformToFoodCookingResult(recipe, mFacets));
                            }
                            // The flag is true only when there are more than three results; for
                            // example, four recipes give true and three give false.
                            mView.showCookingModeResults(cookingModeResultList.size() > MAX_RESULT_COUNT, cookingModeResultList);

                            if (isFirstLoad) {
                                // Only the first load triggers the weighed lookup. The reload it
                                // causes passes false, which stops the cycle.
                                loadWeighedYieldFacet();
                            }
                            if (updateSelectedFacets) {
                                updateSelectedFacet(FoodCookingFacetType.YIELD);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Timber.w(throwable, "cannot retrieve Facets");
                        if (mView.isActive()) {
                            mView.showError();
                        }
                    }
                });
    }

    @Override
    public List<RecipesEntry> getValuesForFacet(FoodCookingFacetType facetType) {
        List<RecipesEntry> entries = FoodCookingUtils.getFacetEntries(facetType, mFacets);

        if (entries == null || entries.isEmpty()) {
            return new ArrayList<>();
        }

        // Add "All" option
        if (!FoodCookingUtils.isFakeAllFacetValueKey(entries.get(entries.size() - 1).getKey())) {
            entries.add(FoodCookingUtils.createFakeAllFacetEntry());
        }

        return entries;
    }

    @Override
    public String getSelectedFacetKey(FoodCookingFacetType facetType) {
        // Any type other than these four, such as COOKING_MODE, falls through to null.
        switch (facetType) {
            case FRESHNESS:
                return mSelectedFreshnessFacetKey;
            case CUTTING:
                return mSelectedCuttingFacetKey;
            case YIELD:
                return mSelectedYieldFacetKey;
            case COOKING:
                return mSelectedCookingFacetKey;
            default:
                break;
        }
        return null;
    }

    @Override
    public void addFacetValue(FoodCookingFacetType facetType, String selectedKey) {
        setCurrentFacetValue(facetType, selectedKey);
        // The type's existing filter is cleared first so the new key replaces it. Choosing "All"
        // leaves the type unfiltered while still recording it as the selection.
        SearchBodyUtils.removeFoodCookingFacet(mFoodCookingSearchBody, facetType);
        if (!FoodCookingUtils.isFakeAllFacetValueKey(selectedKey)) {
            SearchBodyUtils.addFoodCookingFacetValue(mFoodCookingSearchBody, facetType, selectedKey);
        }
    }

    @Override
    public void removeFacet(FoodCookingFacetType facetType) {
        SearchBodyUtils.removeFoodCookingFacet(mFoodCookingSearchBody, facetType);
        setCurrentFacetValue(facetType, null);
    }

    @Override
    public String getFoodCookingDomain() {
        // An empty set yields an empty string.
        return mDomains.isEmpty() ? "" : mDomains.iterator().next();
    }

    private void setCurrentFacetValue(FoodCookingFacetType facetType, String selectedKey) {

        switch (facetType) {
            case FRESHNESS:
                mSelectedFreshnessFacetKey = selectedKey;
                break;
            case CUTTING:
                mSelectedCuttingFacetKey = selectedKey;
                break;
            case YIELD:
                mSelectedYieldFacetKey = selectedKey;
                break;
            case COOKING:
                mSelectedCookingFacetKey = selectedKey;
                break;
            default:
                break;
        }
    }

    void loadWeighedYieldFacet() {
        // No lookup happens without an ingredient or with a quantity of zero or less, and
        // mWeighedText then stays unchanged.
        if (mWeighingIngredient == null || mWeighingIngredient.getWeighingQuantityGram() <= 0) {
            return;
        }

        // save for further use
        mWeighedText = mWeighingIngredient.getFormattedValueDisplayed();
        mRecipesRepo.getFoodCookingFacet(mWeighingIngredient.getWeighingQuantityGram(), mWeighingIngredient.getName(), mDomains, new RecipesApi.RecipeCallback<RecipesFacetKey>() {
            @Override
            public void onResponse(RecipesFacetKey response, boolean isSuccess, int httpCode) {
                if (isSuccess && response != null && response.getFacetKey() != null) {

                    // The returned key is both recorded as the selected yield and added to the
                    // search body. The reload then applies it and marks it as selected in the
                    // view.
                    addFacetValue(FoodCookingFacetType.YIELD, response.getFacetKey());
                    loadFacets(false, true);
                }
            }

            @Override
            public void onFailure(Throwable call) {

            }
        });
    }

    private void updateSelectedFacet(FoodCookingFacetType facetType) {
        // Get all values for this facet type
        List<RecipesEntry> facetEntries = getValuesForFacet(facetType);
        // Get selected key
        String selectedFacetKey = getSelectedFacetKey(facetType);

        // Entries are matched case-insensitively, and the list includes the "All" entry. A null
        // selected key matches nothing, so the view is not updated. There is no break, so every
        // matching entry triggers a view call.
        for (RecipesEntry facetEntry : facetEntries) {
            // Look for the selected entry value
            if (facetEntry.getKey().equalsIgnoreCase(selectedFacetKey)) {
                String weighedText = "";
                // only for yield facet
                if (facetType == FoodCookingFacetType.YIELD && mWeighedText != null) {
                    weighedText = mWeighedText;
                }
                // update the view
                mView.showSelectedFacet(facetType, facetEntry.getValue(), weighedText);
            }
        }
    }
}
