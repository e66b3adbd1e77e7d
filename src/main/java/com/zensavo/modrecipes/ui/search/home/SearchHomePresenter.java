/*
 * Drives the search home screen by loading three sections (search history, recipe filter cards and
 * ingredient filter cards) and turning card clicks into search setup, view navigation and tracking
 * events. Each view update is guarded by mView.isActive(), so results that arrive after the view
 * is gone are dropped. Recipe filter cards are gathered into the shared mRecipeFilterItems list,
 * partly at once and partly from asynchronous pack callbacks, and mRecipeFilterRequestCounter
 * holds the display back until all of them are done. Clicks that open a search first reset the
 * recipes search body, then add only the query or filter that the clicked card needs.
 */
package com.zensavo.modrecipes.ui.search.home;

import androidx.annotation.NonNull;

import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.body.RecipesPacksBody;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory;
import com.zensavo.modrecipes.api.data.searchhistory.data.SearchHistoryDataSource;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.ui.search.home.adapter.history.LastSearchItem;
import com.zensavo.modrecipes.ui.search.home.adapter.ingredients.IngredientFilterItem;
import com.zensavo.modrecipes.ui.search.home.adapter.recipes.RecipeFilterItem;
import com.zensavo.modrecipes.ui.search.home.datatracker.SearchHomeDataTracker;
import com.zensavo.modrecipes.ui.search.home.mapper.LastSearchItemMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SearchHomePresenter implements SearchHomeContract.Presenter {
    // Maximum appliances shown in home search
    private static final int MAXIMUM_APPLIANCE_TILE_COUNT = 3;

    // Minimum appliances shown in home search to show one appliance per card
    private static final int MINIMUM_APPLIANCE_COUNT_TILE = 2;

    /**
     * Counts open pack requests plus one hold taken by loadRecipesFilters itself;
     * showRecipesFilters publishes the list only when this drops back to 0.
     */
    private final AtomicInteger mRecipeFilterRequestCounter = new AtomicInteger(0);

    /**
     * Filled by loadRecipesFilters and by pack callbacks, and cleared at the start of each load;
     * this same list instance is handed to the view.
     */
    private List<RecipeFilterItem> mRecipeFilterItems = new ArrayList<>();

    private SearchHomeContract.View mView;
    private RecipesSearchApi mRecipesSearchApi;
    private SearchHistoryDataSource mSearchHistoryDataSource;
    private RecipesApi mRecipesApi;

    private SearchHomeDataTracker mDataTracker;

    /**
     * Read during loads by the history mapping and the community card, so it has to be set before
     * start() for that first load to use it.
     */
    private boolean mIsUgcEnabled;

    SearchHomePresenter(@NonNull SearchHomeContract.View view,
            @NonNull SearchHistoryDataSource searchHistoryDataSource,
            @NonNull RecipesSearchApi recipesSearchApi,
            @NonNull RecipesApi recipesApi,
            @NonNull SearchHomeDataTracker dataTracker) {
        mView = Preconditions.checkNotNull(view);
        mRecipesSearchApi = Preconditions.checkNotNull(recipesSearchApi);
        mSearchHistoryDataSource = Preconditions.checkNotNull(searchHistoryDataSource);
        mRecipesApi = Preconditions.checkNotNull(recipesApi);

        mDataTracker = Preconditions.checkNotNull(dataTracker);
    }

    void setUgcEnabled(boolean enabled) {
        mIsUgcEnabled = enabled;
    }

    @Override
    public void start() {
        loadSearchHistory();
        loadRecipesFilters();
        loadIngredientsFilters();
    }

    @Override
    public void loadSearchHistory() {
        mSearchHistoryDataSource.getSearchHistory(new SearchHistoryDataSource.HistoryCallback() {
            @Override
            public void onSuccess(List<SearchHistory> histories) {
                List<LastSearchItem> lastSearchItems =
                        LastSearchItemMapper.from(histories, mIsUgcEnabled);

                if (mView.isActive()) {
                    mView.showSearchHistory(lastSearchItems);
                }
            }

            @Override
            public void onError() {
                // In case of error, we show the default search history display with no items
                if (mView.isActive()) {
                    mView.showSearchHistory(new ArrayList<>());
                }
            }
        });
    }

    @Override
    public void requestShowSearch(LastSearchItem lastSearchItem, int position) {
        if (mView.isActive()) {
            // Resetting first keeps filters from an earlier search out of the replayed one, which
            // is rebuilt only from the stored text and JSON body.
            mRecipesSearchApi.resetSearchQueryAndAllFilters(RecipesSearchApi.SearchBodyType.RECIPES);
            mRecipesSearchApi.setTextQuery(lastSearchItem.getQuery());
            mRecipesSearchApi.setSearchBodyFromJson(RecipesSearchApi.SearchBodyType.RECIPES, lastSearchItem.getJsonSearch());
            mView.showRecipesSearch();

            mDataTracker.sendLastSearchButtonClicked(position);
        }
    }

    @Override
    public void loadRecipesFilters() {
        mRecipeFilterItems.clear();

        // Works on a copy, so the loop below is not affected if the API's selection changes while
        // packs load.
        List<Appliance> selectedAppliances = new ArrayList<>(mRecipesApi.getSelectedAppliances());

        // Holds the display back until this method and every pack request are done
        mRecipeFilterRequestCounter.incrementAndGet();

        // With 1 selected appliance no appliance card is added but its pack is still requested;
        // with 2 or more, each appliance in the loop also gets its own card.
        boolean showApplianceCards = selectedAppliances.size() >= MINIMUM_APPLIANCE_COUNT_TILE;

        // Capped at 3: with 5 selected appliances only the first 3 get appliance cards and pack
        // requests.
        for (int i = 0; i < selectedAppliances.size() && i < MAXIMUM_APPLIANCE_TILE_COUNT; i++) {
            String domain = selectedAppliances.get(i).getDomain();
            if (showApplianceCards) {
                mRecipeFilterItems.add(new RecipeFilterItem(domain, RecipeFilterItem.CARD_TYPE.APPLIANCE));
            }
            addPackForDomainAsync(domain);
        }

        if (mIsUgcEnabled) {
            mRecipeFilterItems.add(new RecipeFilterItem(null, RecipeFilterItem.CARD_TYPE.COMMUNITY));
        }
        // The filters card is added before any pack response comes back, so pack cards end up
        // after it, in the order their responses arrive.
        mRecipeFilterItems.add(new RecipeFilterItem(null, RecipeFilterItem.CARD_TYPE.FILTERS));

        // Releases this method's own hold; with no selected appliances the count reaches 0 here
        // and the list is shown at once with only the community and filters cards.
        mRecipeFilterRequestCounter.decrementAndGet();
        showRecipesFilters();
    }

    private void addPackForDomainAsync(String domain) {
        // Counted before the request starts, so the count cannot reach 0 until this response has
        // been handled.
        mRecipeFilterRequestCounter.incrementAndGet();
        mRecipesApi.getRecipesDataSource().getPacks(domain, new RecipesApi.RecipeCallback<RecipesPacksBody>() {
            @Override
            public void onResponse(RecipesPacksBody data, boolean success, int mtuStatus) {
                // A pack card is added only for a successful, non-null response with at least one
                // pack item; any other response still counts down below.
                if (success && data != null
                        && data.getRecipesPackItems() != null && !data.getRecipesPackItems().isEmpty()) {
                    mRecipeFilterItems.add(new RecipeFilterItem(domain, RecipeFilterItem.CARD_TYPE.PACK));
                }
                mRecipeFilterRequestCounter.decrementAndGet();
                showRecipesFilters();
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure counts down as well, so one failed domain does not keep the other
                // cards from showing.
                dataRequestFinishedAndShowRecipesFilters();
            }
        });
    }

    private void dataRequestFinishedAndShowRecipesFilters() {
        mRecipeFilterRequestCounter.decrementAndGet();

        showRecipesFilters();
    }

    private void showRecipesFilters() {
        // If the view is inactive when the last request finishes, nothing is shown and no later
        // call retries it.
        if (mView.isActive() && mRecipeFilterRequestCounter.intValue() == 0) {
            mView.showRecipesFilters(mRecipeFilterItems);
        }
    }

    @Override
    public void requestShowRecipeFilter(RecipeFilterItem recipeFilterItem) {
        if (!mView.isActive()) {
            return;
        }

        // Every card type, including PACK and FILTERS, starts from a cleared recipes search body.
        mRecipesSearchApi.resetSearchQueryAndAllFilters(RecipesSearchApi.SearchBodyType.RECIPES);

        switch (recipeFilterItem.getCardType()) {
            case FILTERS:
                mView.showRecipesSearchFilters();
                mDataTracker.sendFilterButtonClicked();
                break;
            case APPLIANCE:
                String domain = recipeFilterItem.getTag();
                mRecipesSearchApi.addFilterField(RecipesSearchApi.SearchBodyType.RECIPES, FilterType.DOMAIN, domain);
                mView.showRecipesSearch();
                mDataTracker.sendApplianceButtonClicked(domain);
                break;
            case PACK:
                String pack = recipeFilterItem.getTag();
                mView.showPacks(pack);
                mDataTracker.sendPackButtonClicked(pack);
                break;
            case COMMUNITY:
                // The community card narrows the recipes search with the RECIPE_TYPE filter set to
                // "UGC".
                mRecipesSearchApi.addFilterField(RecipesSearchApi.SearchBodyType.RECIPES, FilterType.RECIPE_TYPE, "UGC");
                mView.showRecipesSearch();
                mDataTracker.sendCommunityButtonClicked();
                break;
        }
    }

    @Override
    public void loadIngredientsFilters() {
        // The fridge card comes first, then the scale declaration card if needed, then the
        // food cooking card if the search returns any recipe.
        final List<IngredientFilterItem> filterItems = new ArrayList<>();
        filterItems.add(new IngredientFilterItem(IngredientFilterItem.FILTER_TYPE.FRIDGE));
        // The scale declaration card appears only while the recipes API asks for it, so a reload
        // after dismissal can drop it.
        if (mRecipesApi.shouldShowScaleDeclarationIncitement()) {
            filterItems.add(new IngredientFilterItem(IngredientFilterItem.FILTER_TYPE.SCALE_DECLARATION));
        }
        mRecipesApi.getRecipesDataSource().searchFoodsCooking(mRecipesApi.getSelectedAppliances(), this, new RecipesApi.RecipeListCallback<List<RecipesRecipe>>() {
            @Override
            public void onResponse(List<RecipesRecipe> data, RecipesPage recipesPage, boolean success, int mtuStatus) {
                if (!mView.isActive()) {
                    return;
                }

                // Only a successful, non-empty result adds the food cooking card, which is
                // appended after fridge and any scale card.
                if (success && data != null && !data.isEmpty()) {
                    filterItems.add(new IngredientFilterItem(IngredientFilterItem.FILTER_TYPE.FOOD_COOKING));
                }

                // Show once the food cooking request is finished
                mView.showIngredientsFilters(filterItems);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!mView.isActive()) {
                    return;
                }

                // On failure the fridge card and any scale card are still shown, just without food
                // cooking.
                mView.showIngredientsFilters(filterItems);
            }
        });
    }

    @Override
    public void requestShowIngredientFilter(IngredientFilterItem ingredientFilterItem) {
        if (mView.isActive()) {
            // Only FRIDGE and FOOD_COOKING are handled here; any other filter type, such as
            // SCALE_DECLARATION, does nothing in this method.
            if (ingredientFilterItem.getFilterType() == IngredientFilterItem.FILTER_TYPE.FRIDGE) {
                mView.showFridge();
                mDataTracker.sendFridgeButtonClicked();
            } else if (ingredientFilterItem.getFilterType() == IngredientFilterItem.FILTER_TYPE.FOOD_COOKING) {
                mView.showFoodCooking();
                mDataTracker.sendFoodCookingButtonClicked();
            }
        }
    }

    @Override
    public void requestShowAllRecipes() {
        if (mView.isActive()) {
            mRecipesSearchApi.resetSearchQueryAndAllFilters(RecipesSearchApi.SearchBodyType.RECIPES);
            mView.showRecipesSearch();
            mDataTracker.sendSeeAllRecipesButtonClicked();
        }
    }

    @Override
    public void requestFocusOnSearch() {
        if (mView.isActive()) {
            // The focused search also starts from a cleared query and filter set.
            mRecipesSearchApi.resetSearchQueryAndAllFilters(RecipesSearchApi.SearchBodyType.RECIPES);
            mView.showRecipesSearchWithFocus();
        }
    }

    @Override
    public void requestShowScaleDeclaration() {
        if (mView.isActive()) {
            mView.showScaleDeclaration();
        }
    }

    @Override
    public void requestDismissScaleDeclaration() {
        // Cancelling first means the reload below re-reads shouldShowScaleDeclarationIncitement
        // after the change; the reload's callbacks do their own isActive checks.
        mRecipesApi.cancelScaleDeclaration();
        loadIngredientsFilters();
    }
}
