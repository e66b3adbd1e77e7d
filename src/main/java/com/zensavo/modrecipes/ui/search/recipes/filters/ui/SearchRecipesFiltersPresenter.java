/*
 * Presenter for the recipe search filters screen. It fetches facet lists from the recipes data
 * source, turns them (or hard-coded lists) into key-to-label maps for each filter type, forwards
 * filter edits and resets to the shared search API for its own search body type, and reports
 * matching-recipe counts to the view. The constructor hands itself to the view; subscribe loads
 * facets and registers for search-body changes, and unSubscribe unregisters. mFacets is the shared
 * state: null until a facet response arrives and again after a failure, which is what
 * areFacetsLoaded reports.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui;

import android.content.Context;
import android.text.TextUtils;

import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.ApplianceUtils;
import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesChild;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesEntry;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.data.recipes.RecipesDataSource;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.api.search.recipes.filters.utils.FacetUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.analytics.AnalyticsUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class SearchRecipesFiltersPresenter implements SearchRecipesFiltersContract.Presenter,
        RecipesSearchApi.OnSearchBodyChangeListener {

    public static final String TAG = SearchRecipesFiltersPresenter.class.getSimpleName();

    private SearchRecipesFiltersContract.View mSearchView;
    private RecipesDataSource mRecipesRepo;
    private RecipesSearchApi mRecipesSearchApi;
    /**
     * Last facet list received from the data source; read by getFilterItems and areFacetsLoaded.
     */
    private List<RecipesFacets> mFacets;
    private boolean mIsUgcEnabled;
    private RecipesSearchApi.SearchBodyType mSearchBodyType;
    /**
     * Appliance group keys computed once at construction from the selected appliances; each one is
     * a first path segment when building kitchenware items, and they are not refreshed later.
     */
    Set<String> mApplianceGroups;
    /**
     * Market read once from the module configuration; used as the second path segment in the
     * kitchenware hierarchy lookup.
     */
    private String mMarket;

    /**
     * Free-text query, null until setQuery is called; a null or empty value makes
     * getRecipeResultCount send false as its query flag.
     */
    private String mQuery;

    public SearchRecipesFiltersPresenter(SearchRecipesFiltersContract.View searchView,
                                         RecipesApi recipesApi,
                                         RecipesSearchApi recipesSearchApi,
                                         RecipesSearchApi.SearchBodyType searchBodyType) {

        mSearchView = Preconditions.checkNotNull(searchView, "searchView cannot be null!");
        // recipesApi is only checked, not kept; its data source, configuration and selected
        // appliances are read once below.
        Preconditions.checkNotNull(recipesApi, "RecipesRepository cannot be null!");
        mRecipesSearchApi = Preconditions.checkNotNull(recipesSearchApi, "RecipesSearchApi cannot be null!");
        mSearchBodyType = Preconditions.checkNotNull(searchBodyType, "SEARCH_BODY_TYPE cannot be null!");

        mRecipesRepo = recipesApi.getRecipesDataSource();

        mIsUgcEnabled = recipesApi.getModuleConfiguration().isUgcEnabled();
        mApplianceGroups = ApplianceUtils.extractApplianceGroups(recipesApi.getSelectedAppliances());
        mMarket = recipesApi.getModuleConfiguration().getMarket();

        // Done last so the view receives a presenter whose fields are all set.
        mSearchView.setPresenter(this);
    }

    private void loadFacets() {
        // Facets come from the default search body rather than the current one, with the
        // kitchenware filter removed so the fetched facets are not restricted by it.
        RecipesSearchBody recipesSearchBody = mRecipesSearchApi.getDefaultSearchBody();
        SearchBodyUtils.removeFilter(recipesSearchBody, FilterType.KITCHENWARE);
        mRecipesRepo.getFacets(recipesSearchBody, new RecipesApi.RecipeListCallback<List<RecipesFacets>>() {
            @Override
            public void onResponse(List<RecipesFacets> facetList, RecipesPage recipesPage, boolean success, int totalCount) {
                // Stored before the workaround check because applyFacetWorkaroundIfNeeded reads
                // mFacets.
                mFacets = facetList;
                if (applyFacetWorkaroundIfNeeded(recipesSearchBody)) {
                    // Refetches with the rewritten body and this same callback, so showFilters is
                    // reached only on a response where no rewrite happens.
                    mRecipesRepo.getFacets(recipesSearchBody, this);
                } else {
                    // The view may have been detached while the request was in flight.
                    if (mSearchView.isActive()) {
                        mSearchView.showFilters();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // areFacetsLoaded now returns false, and facet-based filter types yield empty
                // maps.
                mFacets = null;
            }
        });
    }

    /**
     * Replaces the pack filter value of the search body with the matching entry of the packs facet.
     *
     * @param searchBody Search body.
     *
     * @return True if workaround was applied and a subsequent facet fetch should be performed.
     */
    private boolean applyFacetWorkaroundIfNeeded(RecipesSearchBody searchBody) {
        Set<String> categoryKeys = SearchBodyUtils.getFilterValues(searchBody,
                FilterType.PACK_FILTER);
        if (mFacets != null && categoryKeys != null) {
            // Only the first pack filter value is considered.
            String categoryKey = categoryKeys.iterator().next();
            for (RecipesFacets facets : mFacets) {
                if (FilterType.PACKS.getKey().equalsIgnoreCase(facets.getFacet())) {
                    List<RecipesEntry> entries = facets.getEntries();
                    if (entries != null) {
                        for (RecipesEntry entry : entries) {
                            // An entry matches when its key contains the category key with the
                            // same two-character marker directly before and after it; a bare
                            // substring match is not enough.
                            if (entry.getKey().contains("¤¤" + categoryKey + "¤¤")) {
                                // The full PACKS entry key replaces the PACK_FILTER value in the
                                // body, and returning true makes loadFacets fetch again.
                                SearchBodyUtils.addFilterValue(searchBody, FilterType.PACKS,
                                        entry.getKey());
                                SearchBodyUtils.removeFilterValue(searchBody,
                                        FilterType.PACK_FILTER, categoryKey);
                                return true;
                            }
                        }
                    }
                    // Only the first PACKS facet is examined; with no matching entry the method
                    // falls through to false.
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Helper method that returns the static filter items to display according to the given filter value.
     *
     * @param filterType Filter type for which to create filter items.
     * @param context Current context to get the right language.
     * @return LinkedHashMap<String, String> with key being the actual filter value, and value being the display text.
     */
    private LinkedHashMap<String, String> createStaticFilterItemsToMap(FilterType filterType, Context context) {
        // LinkedHashMap keeps insertion order, so the view lists items in the order written below.
        LinkedHashMap<String, String> staticFilterItems = new LinkedHashMap<>();
        // Filter types other than DOMAIN and DIFFICULTY yield an empty map.
        switch (filterType) {
            case DOMAIN:
                staticFilterItems.put("PRO_ACT", "Actifry");
                staticFilterItems.put("PRO_AUT", "Autocuiseur");
                staticFilterItems.put("PRO_COO", "Cookeo");
                staticFilterItems.put("PRO_TEF", "Tefal");
                staticFilterItems.put("PRO_COM", "Companion");
                staticFilterItems.put("PRO_MOU", "Moufal");
                staticFilterItems.put("PRO_SOC", "Soup & Co");
                staticFilterItems.put("PRO_BRM", "BreadMaker");
                staticFilterItems.put("PRO_FRE", "Fresh Express");
                staticFilterItems.put("PRO_IPR", "Infinity Press Revolution");
                staticFilterItems.put("PRO_VIC", "Vita Cuisine");
                staticFilterItems.put("PRO_MUD", "Multi délices");
                staticFilterItems.put("PRO_OPG", "Optigrill");
                staticFilterItems.put("PRO_COP", "Cooking Partner");
                staticFilterItems.put("PRO_ALL", "All Clad");
                staticFilterItems.put("PRO_OPC", "Opticook");
                staticFilterItems.put("PRO_SEB", "Seb");
                break;
            case DIFFICULTY:
                // Difficulty keys are numeric strings sent as filter values; only their labels are
                // localised through the given context.
                staticFilterItems.put("25", context.getString(R.string.recipes_filters_difficulty_easy_title));
                staticFilterItems.put("50", context.getString(R.string.recipes_filters_difficulty_medium_title));
                staticFilterItems.put("75", context.getString(R.string.recipes_filters_difficulty_hard_title));
                break;
        }
        return staticFilterItems;

    }

    /**
     * Picks the first facet whose name equals the filter type key ignoring case; returns an empty
     * map when facets are not loaded or none matches.
     */
    private LinkedHashMap<String, String> createFacetFilterItemsToMap(FilterType filterType) {
        if (mFacets != null) {
            for (RecipesFacets facets : mFacets) {
                if (filterType.getKey().equalsIgnoreCase(facets.getFacet())) {
                    return createFacetFilterItemsToMap(facets);
                }
            }
        }
        return new LinkedHashMap<>();
    }

    private LinkedHashMap<String, String> createFacetFilterItemsToMap(RecipesFacets facets) {
        // Only a hierarchical facet named like the kitchenware key goes down the per-group path;
        // every other facet is flattened from its top-level entries.
        if ("hierarchical".equalsIgnoreCase(facets.getType())
                && FilterType.KITCHENWARE.getKey().equalsIgnoreCase(facets.getFacet())) {

            LinkedHashMap<String, String> kitchenWareItems = new LinkedHashMap<>();

            // Each group contributes the children found at (group, market). A key already added by
            // an earlier group keeps its first position but takes the later label, since put on an
            // existing LinkedHashMap key does not reorder.
            for (String groupKey : mApplianceGroups) {
                LinkedHashMap<String, String> groupApplianceFacets =
                        createHierarchyFacetFilterItemsToMap(facets, groupKey, mMarket);

                kitchenWareItems.putAll(groupApplianceFacets);
            }

            return kitchenWareItems;
        } else {
            return createFlatFacetFilterItemsToMap(facets);
        }
    }

    private LinkedHashMap<String, String> createFlatFacetFilterItemsToMap(RecipesFacets facets) {
        LinkedHashMap<String, String> filterItems = new LinkedHashMap<>();
        if (facets.getEntries() != null) {
            for (RecipesEntry entry : facets.getEntries()) {
                // Duplicate keys keep their first position, and the last label wins.
                filterItems.put(entry.getKey(), entry.getValue());
            }
        }
        return filterItems;
    }

    private LinkedHashMap<String, String> createHierarchyFacetFilterItemsToMap(RecipesFacets facets, String... facetObjectPath) {
        LinkedHashMap<String, String> filterItems = new LinkedHashMap<>();
        if (facets.getEntries() != null) {
            // The path is matched level by level through the entries; this class always passes two
            // segments, the group key and the market.
            List<RecipesChild> children = FacetUtils.findChildrenInHierarchy(facets.getEntries(), facetObjectPath);
            for (RecipesChild child : children) {
                filterItems.put(child.getKey(), child.getValue());
            }
        }

        return filterItems;
    }

    /**
     * Asynchronously fetches the recipe result count related to the current recipe search body.
     */
    @Override
    public void getRecipeResultCount() {
        // Counts against this presenter's search body type; the flag is true only when a non-empty
        // query exists.
        mRecipesRepo.getRecipeResultCount(mQuery, mRecipesSearchApi.getSearchBody(mSearchBodyType),
                !TextUtils.isEmpty(mQuery), new RecipesApi.RecipeListResultCount() {
                    @Override
                    public void onResponse(int nbRecipes, boolean success, int totalCount) {
                        // Result arrives asynchronously; skip if the view is no longer attached.
                        if (!mSearchView.isActive()) {
                            return;
                        }
                        mSearchView.showRecipesSearchResult(nbRecipes);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Timber.w(t, "cannot retrieve matching recipes number");
                        if (!mSearchView.isActive()) {
                            return;
                        }
                        // A failed count is shown as zero results after logging.
                        mSearchView.showRecipesSearchResult(0);
                    }
                });
    }

    @Override
    public String getQuery() {
        return mQuery;
    }

    @Override
    public void setQuery(String query) {
        mQuery = query;
    }

    @Override
    public void addFilterField(FilterType filterType, String fieldValue) {
        mRecipesSearchApi.addFilterField(mSearchBodyType, filterType, fieldValue);
    }

    @Override
    public void removeFilterField(FilterType filterType, String fieldValue) {
        mRecipesSearchApi.removeFilterField(mSearchBodyType, filterType, fieldValue);
    }

    @Override
    public LinkedHashMap<String, String> getFilterItems(FilterType filterType, Context context) {
        // The filter type itself decides whether items come from loaded facets or from the static
        // lists.
        if (filterType.isFacet()) {
            return createFacetFilterItemsToMap(filterType);
        } else {
            return createStaticFilterItemsToMap(filterType, context);
        }
    }

    /**
     * Reset all filter selections.
     */
    @Override
    public void resetAllFilters() {
        mRecipesSearchApi.resetSearchBodyFilters(mSearchBodyType);
        // Also clears the stored excluded-food filter, a call resetAllFiltersAndQuery does not
        // make.
        mRecipesSearchApi.resetExcludedFoodFilterStored();
    }

    @Override
    public void resetAllFiltersAndQuery() {
        mRecipesSearchApi.resetSearchQueryAndAllFilters(mSearchBodyType);
    }

    /**
     * @return True if there are active filters.
     */
    @Override
    public boolean hasActiveFilters() {
        // The UGC flag is passed along, so the answer depends on the module configuration read at
        // construction.
        return mRecipesSearchApi.hasActiveFilters(mSearchBodyType, mIsUgcEnabled);
    }

    /**
     * @return True if facets have been loaded by the method {@link #loadFacets()}.
     */
    @Override
    public boolean areFacetsLoaded() {
        return mFacets != null;
    }

    @Override
    public void start() {
        // Only refreshes the count; facets are fetched in subscribe.
        getRecipeResultCount();
    }

    @Override
    public boolean isUgcEnabled() {
        return mIsUgcEnabled;
    }

    @Override
    public void onResume() {
        if (mSearchView.isActive()) {
            mSearchView.onResume();
        }
    }

    @Override
    public void subscribe() {
        // Every subscribe starts a new facet fetch before listening for body changes.
        loadFacets();
        mRecipesSearchApi.register(this);
    }

    @Override
    public void unSubscribe() {
        mRecipesSearchApi.unregister(this);
    }

    @Override
    public void onSearchBodyChanged(RecipesSearchApi.SearchBodyType searchBodyType, RecipesSearchBody searchBody) {
        // Analytics fire only for the RECIPES body and only when it is this presenter's type; the
        // event reads the body again from the API rather than using the passed one.
        if (searchBodyType == mSearchBodyType && searchBodyType == RecipesSearchApi.SearchBodyType.RECIPES) {
            AnalyticsUtils.sendSearchEvent(getQuery(),
                mRecipesSearchApi.getSearchBody(mSearchBodyType));
        }
    }

}
