/*
 * Keeps one search body for each search kind in a single shared instance, lets callers change its
 * filters, and tells registered listeners each time a body is replaced or edited. initialize must
 * run before getInstance; it builds the instance and gives every kind a default body made from the
 * configured default sort and from the language, market, UGC flag and selected appliances read
 * from RecipesApi. Filter edits go through SearchBodyUtils on the stored body in place, and then
 * notifyOnSearchChanged hands that body to each listener. Excluded-food values and the chosen
 * yield are also written to a local data source that is created on first use, so they can be
 * applied again later.
 */
package com.zensavo.modrecipes.api;

import com.google.gson.Gson;
import com.zensavo.modrecipes.api.beans.search.body.RecipesGroup;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSort;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSortParams;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyBuilder;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils;
import com.zensavo.modrecipes.api.data.search.RecipesSearchDataSource;
import com.zensavo.modrecipes.api.data.search.RecipesSearchLocalDataSource;
import com.zensavo.modrecipes.api.data.search.RecipesSearchRepository;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.api.search.recipes.ingredients.RecipesWeighingIngredient;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Set;

public class RecipesSearchApi {

    /**
     * Set only by initialize, and each call replaces it with a new instance, dropping the earlier
     * bodies and listeners.
     */
    private static RecipesSearchApi instance;
    /**
     * Created on first use by getRecipesSearchDataSource, so read it through that method rather
     * than through the field.
     */
    private RecipesSearchRepository mRecipesSearchRepository;

    public enum SearchBodyType {
        RECIPES,
        FAVORITES,
        MY_FRIDGE,
        RECOMMENDATION
    }

    /**
     * Chooses which entry getCurrentSearchBodyUsed returns; it starts at RECIPES and changes only
     * through setCurrentSearchBodyTypeUsed.
     */
    private SearchBodyType mCurrentSearchBodyUsed = SearchBodyType.RECIPES;

    private ApiConfig mApiConfig;

    /**
     * Listeners are notified in registration order, and register skips a listener that is already
     * present by equals.
     */
    private List<OnSearchBodyChangeListener> mSearchBodyChangeListeners;
    /**
     * After initialize this holds an entry for every SearchBodyType, so the keySet loop in
     * addFilterYield visits all four kinds.
     */
    private EnumMap<SearchBodyType, RecipesSearchBody> mSearchBodies;
    private String mTextQuery;

    public static class ApiConfig {
        private RecipesSearchSortType mDefaultSortType;
        private RecipesApi mRecipesApi;

        public ApiConfig(RecipesSearchSortType defaultSortType, RecipesApi recipesApi) {
            mDefaultSortType = defaultSortType;
            mRecipesApi = recipesApi;
        }

        public RecipesSearchSortType getDefaultSortType() {
            return mDefaultSortType;
        }

        public RecipesApi getRecipesApi() {
            return mRecipesApi;
        }
    }

    /**
     * Leaves the map empty; initialize fills it straight after construction.
     */
    private RecipesSearchApi(ApiConfig apiConfig) {
        mApiConfig = apiConfig;
        mSearchBodyChangeListeners = new ArrayList<>();
        mSearchBodies = new EnumMap<>(SearchBodyType.class);
    }

    public static synchronized void initialize(ApiConfig apiConfig) {
        instance = new RecipesSearchApi(apiConfig);
        // Each reset notifies listeners, but the list is still empty here, so no callback runs
        // during initialization.
        instance.resetSearchBodies();
    }

    /**
     * Use this method at all times in order to obtain the instance of the public class
     *
     * @return the instance of the Recipes SDK
     */
    public static synchronized RecipesSearchApi getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("Impossible to load the instance." +
                    " This class must be initialized before");
        }
        return instance;
    }

    private void resetSearchBodies() {
        for (SearchBodyType searchBodyType : SearchBodyType.values()) {
            resetSearchBody(searchBodyType);
        }
    }

    public void register(OnSearchBodyChangeListener listener) {
        if (!mSearchBodyChangeListeners.contains(listener)) {
            mSearchBodyChangeListeners.add(listener);
        }
    }

    public void unregister(OnSearchBodyChangeListener listener) {
        mSearchBodyChangeListeners.remove(listener);
    }

    private RecipesSearchDataSource getRecipesSearchDataSource() {
        if (mRecipesSearchRepository == null) {
            mRecipesSearchRepository = new RecipesSearchRepository(
                    new RecipesSearchLocalDataSource());
        }
        return mRecipesSearchRepository;
    }

    public RecipesSearchBody getSearchBody(SearchBodyType searchBodyType) {
        return mSearchBodies.get(searchBodyType);
    }

    public RecipesSearchBody getCurrentSearchBodyUsed() {
        return mSearchBodies.get(mCurrentSearchBodyUsed);
    }

    public void setCurrentSearchBodyTypeUsed(SearchBodyType currentSearchBodyUsed) {
        this.mCurrentSearchBodyUsed = currentSearchBodyUsed;
    }

    /**
     * Scans the selected ingredients in order and returns the first whose id matches, ignoring
     * case, or null when none matches; a null ingredientId throws NullPointerException.
     */
    public RecipesWeighingIngredient getSelectedWeighingIngredient(String ingredientId,
                                                                   RecipesSearchBody searchBody) {
        for (RecipesWeighingIngredient ingredient : searchBody.getIngredientsSelected()) {
            if (ingredientId.equalsIgnoreCase(ingredient.getIngredientId())) {
                return ingredient;
            }
        }
        return null;
    }

    public void setSearchBody(SearchBodyType searchBodyType,
                              RecipesSearchBody searchBody) {
        // Replaces the stored body, so callers holding the old object no longer see later filter
        // edits.
        mSearchBodies.put(searchBodyType, searchBody);

        notifyOnSearchChanged(searchBodyType);
    }

    private void setSearchBody(SearchBodyType searchBodyType,
                               RecipesSearchSortType sortType) {
        setSearchBody(searchBodyType, getDefaultSearchBody(sortType));
    }

    public void resetSearchBody(SearchBodyType searchBodyType) {
        setSearchBody(searchBodyType, mApiConfig.getDefaultSortType());
    }

    /**
     * @see #getDefaultSearchBodyWithoutStatus
     */
    public RecipesSearchBody getDefaultSearchBody() {
        return getDefaultSearchBody(mApiConfig.getDefaultSortType());
    }

    /**
     * @see #getDefaultSearchBodyWithoutStatus
     */
    public RecipesSearchBody getDefaultSearchBody(RecipesSearchSortType sortType) {
        // Reads the UGC flag from the module configuration on every call, so it follows the
        // current configuration.
        return getDefaultSearchBody(sortType, mApiConfig.mRecipesApi.getModuleConfiguration()
                .isUgcEnabled());
    }

    /**
     * Language, market and appliances are read when this is called, and the body is only returned,
     * not stored; pass it to setSearchBody to make it active.
     */
    public RecipesSearchBody getDefaultSearchBody(RecipesSearchSortType sortType,
                                                  boolean isUGCEnabled) {
        RecipesApi recipesApi = mApiConfig.mRecipesApi;
        return SearchBodyBuilder
                .searchRecipesPublishedWithoutExcludedFoodCooking(
                        recipesApi.getModuleConfiguration().getLang(),
                        recipesApi.getModuleConfiguration().getMarket(),
                        sortType,
                        isUGCEnabled,
                        recipesApi.getSelectedAppliances())
                .build();
    }

    /**
     * Takes the same inputs as the default body but uses a different builder preset, and likewise
     * stores nothing.
     */
    public RecipesSearchBody getRecommendationSearchBody(RecipesSearchSortType sortType, boolean isUGCEnabled) {
        RecipesApi recipesApi = mApiConfig.mRecipesApi;
        return SearchBodyBuilder
                .searchRecipesPublishedWithoutValidatedToMarket(
                        recipesApi.getModuleConfiguration().getLang(),
                        recipesApi.getModuleConfiguration().getMarket(),
                        sortType, isUGCEnabled,
                        recipesApi.getSelectedAppliances())
                .build();
    }

    /**
     * Uses the configured default sort and the current UGC flag.
     */
    public RecipesSearchBody getDefaultSearchBodyWithoutStatus() {
        RecipesApi recipesApi = mApiConfig.mRecipesApi;
        return SearchBodyBuilder
                .searchRecipesWithoutExcludedFoodCookingAndStatus(
                        recipesApi.getModuleConfiguration().getLang(),
                        recipesApi.getModuleConfiguration().getMarket(),
                        mApiConfig.getDefaultSortType(),
                        mApiConfig.mRecipesApi.getModuleConfiguration().isUgcEnabled(),
                        recipesApi.getSelectedAppliances())
                .build();
    }

    public void setSearchBodyFromJson(SearchBodyType searchBodyType,
                                      String searchBodyJson) {
        // Malformed JSON makes Gson throw JsonSyntaxException before anything is stored or
        // notified.
        RecipesSearchBody sb = new Gson().fromJson(searchBodyJson, RecipesSearchBody.class);
        setSearchBody(searchBodyType, sb);
    }

    public void resetSearchQueryAndAllFilters(SearchBodyType searchBodyType) {
        // The query and stored excluded foods are cleared before the body reset, so listeners
        // notified by that reset already see an empty query.
        setTextQuery("");
        resetExcludedFoodFilterStored();
        resetSearchBody(searchBodyType);
    }

    /**
     * Only the active sort and the ingredient nested-filter groups survive; every other filter
     * returns to its default. For example, a body sorted by a rating sort with excluded foods and
     * two ingredients becomes a default body with that same sort and the two ingredients. The
     * stored excluded-food values are left as they are.
     */
    public void resetSearchBodyFilters(SearchBodyType searchBodyType) {
        RecipesSearchBody originalSearchBody = getSearchBody(searchBodyType);
        RecipesSearchSortType activeSort = SearchBodyUtils.getActiveSort(originalSearchBody);
        RecipesSearchBody activeSearchBody = getDefaultSearchBody(activeSort);
        activeSearchBody.setIngredientsSelectedNestedFieldFiltersGroups(originalSearchBody.
                getIngredientsSelectedNestedFieldFiltersGroups());

        setSearchBody(searchBodyType, activeSearchBody);
    }

    public void addFilterField(SearchBodyType searchBodyType, FilterType filterType,
                               String filterValue) {
        // Multi-value types append the value; single-value types replace any value already set.
        if (filterType.isMultiValue()) {
            SearchBodyUtils.addFilterValue(mSearchBodies.get(searchBodyType), filterType, filterValue);
        } else {
            SearchBodyUtils.setFilterValue(mSearchBodies.get(searchBodyType), filterType, filterValue);
        }

        // Stored as well, so retrieveStoredFilters can put it back later.
        if (filterType == FilterType.EXCLUDED_FOOD) {
            saveExcludedFoodFilter(filterValue);
        }

        notifyOnSearchChanged(searchBodyType);
    }

    public void addFilterYield(float yield) {
        // The value is saved first because the private overload reads it back from the data
        // source, not from this argument.
        getRecipesSearchDataSource().saveYieldValueSelected(yield);
        for (SearchBodyType searchBodyType : mSearchBodies.keySet()) {
            addFilterYield(searchBodyType);
            notifyOnSearchChanged(searchBodyType);
        }
    }

    private void addFilterYield(SearchBodyType searchBodyType) {
        RecipesSearchBody searchBody = mSearchBodies.get(searchBodyType);
        // A stored -1 means no yield has been chosen, and the body is then left as it is.
        float yield = getRecipesSearchDataSource().getYieldValueSelected();
        // -1 means no yield has been selected
        if (yield != -1.0F) {
            // Builds a group sorted by YIELD_QUANTITY with the yield as its parameter; for
            // example, 4.0F becomes the string "4.0". Any earlier group on the body is replaced.
            RecipesGroup group = new RecipesGroup();
            RecipesSort filterSort = new RecipesSort();
            filterSort.setName(RecipesSearchSortType.YIELD_QUANTITY.getKey());
            filterSort.setDirection(RecipesSearchSortType.YIELD_QUANTITY.getSortDirection());
            filterSort.setType(RecipesSearchSortType.YIELD_QUANTITY.getType());
            filterSort.setParams(new RecipesSortParams(String.valueOf(yield)));
            group.setSort(filterSort);
            searchBody.setGroup(group);
        }
    }

    public void removeFilterField(SearchBodyType searchBodyType, FilterType filterType,
                                  String filterValue) {
        RecipesSearchBody searchBody = mSearchBodies.get(searchBodyType);
        // A multi-value type removes just this value, while a single-value type drops the whole
        // filter and ignores filterValue.
        if (filterType.isMultiValue()) {
            SearchBodyUtils.removeFilterValue(searchBody, filterType, filterValue);
        } else {
            SearchBodyUtils.removeFilter(searchBody, filterType);
        }

        if (filterType == FilterType.EXCLUDED_FOOD) {
            // Also removes the value from storage so it is not applied again.
            deleteExcludedFoodFilter(filterValue);
        }

        notifyOnSearchChanged(searchBodyType);
    }

    public void setFilterField(SearchBodyType searchBodyType, FilterType filterType,
                               String filterValue) {
        // addFilterField already notifies, so listeners are called twice for one change.
        addFilterField(searchBodyType, filterType, filterValue);
        notifyOnSearchChanged(searchBodyType);
    }

    public boolean containsFilterField(SearchBodyType searchBodyType, FilterType filterType,
                                       String filterValue) {
        return SearchBodyUtils.containsFilterValue(
                mSearchBodies.get(searchBodyType), filterType, filterValue);
    }

    public void addFilterValue(SearchBodyType searchBodyType, FilterType filterType,
                               String filterValue) {
        // Always appends, whatever isMultiValue says, and does not store excluded-food values.
        SearchBodyUtils.addFilterValue(mSearchBodies.get(searchBodyType), filterType, filterValue);
        notifyOnSearchChanged(searchBodyType);
    }

    public void removeFilter(SearchBodyType searchBodyType, FilterType filterType) {
        SearchBodyUtils.removeFilter(mSearchBodies.get(searchBodyType), filterType);
        notifyOnSearchChanged(searchBodyType);
    }

    @Deprecated
    public boolean hasActiveFilters(SearchBodyType searchBodyType, boolean ignoreUgcStatus) {
        return SearchBodyUtils.hasActiveFilters(mSearchBodies.get(searchBodyType), ignoreUgcStatus);
    }

    /**
     * @param searchBodyType The search type.
     * @param filterType     The filter type.
     * @return All value(s) linked to this filter type.
     * @deprecated Get directly the value/values from the RecipesSearchBody.
     */
    @Deprecated
    public Set<String> getFilterValues(SearchBodyType searchBodyType, FilterType filterType) {
        return SearchBodyUtils.getFilterValues(mSearchBodies.get(searchBodyType), filterType);
    }

    /**
     * @param searchBodyType The search type.
     * @return true if the filter on recipe brand is selected, false otherwise.
     * @deprecated Get directly the value/values from the RecipesSearchBody.
     */
    @Deprecated
    public boolean isBrandRecipeFilterSelected(SearchBodyType searchBodyType) {
        return SearchBodyUtils.containsFilterValue(
                mSearchBodies.get(searchBodyType), FilterType.RECIPE_TYPE, "BRAND");
    }

    /**
     * Stores the active sort of the given search body on that search body.
     *
     * @param searchBodyType The search type.
     */
    public void saveSortType(SearchBodyType searchBodyType) {
        // Reads the active sort from the body's own data and writes it back as the body's sort
        // type; listeners are not notified.
        RecipesSearchSortType activeSort = SearchBodyUtils.getActiveSort(mSearchBodies.get(searchBodyType));
        mSearchBodies.get(searchBodyType).setSortType(activeSort);
    }

    public String getTextQuery() {
        return mTextQuery;
    }

    /**
     * Listeners are not notified; the query is only held here for callers to read.
     */
    public void setTextQuery(String mTextQuery) {
        this.mTextQuery = mTextQuery;
    }

    private void saveExcludedFoodFilter(String ingredientName) {
        getRecipesSearchDataSource().saveExcludedFoodFilter(ingredientName);
    }

    private void deleteExcludedFoodFilter(String ingredientName) {
        getRecipesSearchDataSource().deleteExcludedFoodFilter(ingredientName);
    }

    public void resetExcludedFoodFilterStored() {
        getRecipesSearchDataSource().resetExcludedFoodFilterStored();
    }

    public void retrieveStoredFilters(FilterType filterType, String value) {
        // Only EXCLUDED_FOOD is handled, and only for the RECIPES body; the value is added only if
        // storage still holds it, and addFilterField then saves it again and notifies.
        if (filterType == FilterType.EXCLUDED_FOOD) {
            if (getRecipesSearchDataSource().isExcludedFoodFilterStoredContainValue(value)) {
                addFilterField(SearchBodyType.RECIPES, filterType, value);
            }
        }
    }

    private void notifyOnSearchChanged(SearchBodyType searchBodyType) {
        RecipesSearchBody searchBody = mSearchBodies.get(searchBodyType);
        // Callbacks run synchronously on the calling thread, in list order; registering or
        // unregistering from inside a callback changes the ArrayList while it is being iterated
        // and throws ConcurrentModificationException.
        for (OnSearchBodyChangeListener searchBodyChangeListener : mSearchBodyChangeListeners) {
            searchBodyChangeListener.onSearchBodyChanged(searchBodyType, searchBody);
        }
    }

    @FunctionalInterface
    public interface OnSearchBodyChangeListener {
        void onSearchBodyChanged(SearchBodyType searchBodyType, RecipesSearchBody recipesSearchBody);
    }
}
