/*
 * Fetches recipe data over HTTP through a Retrofit service, using the language and market read
 * once in the constructor, and hands each result to a caller-supplied callback when the request
 * completes. Recipe searches and result counts go through searchWithBusinessRuleFacade, which adds
 * a trailing wildcard to the search text and, in marketing mode, a reimbursable flag. Food-cooking
 * searches and counts run two requests in a row: one on a food-cooking copy of the filter body,
 * then one on the body as given, and the two outcomes are merged. Pending searches are stored by
 * tag so that a new search with the same tag cancels the previous one; result counts share a
 * single field in the same way. Single recipes are found either by variant id directly or by first
 * searching for the variant that matches a recipe id and yield, which is also how the cache
 * Fetcher entry point get resolves its query.
 */
package com.zensavo.modrecipes.api.data.recipes;

import com.zensavo.modcache.contract.DataProviderCallback;
import com.zensavo.modcache.contract.Fetcher;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesApi.IngredientAutoCompleteCallback;
import com.zensavo.modrecipes.api.RecipesApi.RecipeCallback;
import com.zensavo.modrecipes.api.RecipesApi.RecipeListCallback;
import com.zensavo.modrecipes.api.RecipesApi.RecipeListResultCount;
import com.zensavo.modrecipes.api.RecipesApi.RecipesUnitCallBack;
import com.zensavo.modrecipes.api.RetrofitRecipesInterface;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.get.RecipesPackBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesUnit;
import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes;
import com.zensavo.modrecipes.api.beans.search.acp.IngredientAutoComplete;
import com.zensavo.modrecipes.api.beans.search.body.PacksSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesAutoCompleteBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesPacksBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesUnitBody;
import com.zensavo.modrecipes.api.beans.search.body.helpers.FoodCookingRecipesSearchBodyHelper;
import com.zensavo.modrecipes.api.beans.search.body.helpers.PacksSearchBodyHelper;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyBuilder;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;
import com.zensavo.modrecipes.api.beans.search.facet.foodcooking.RecipesFacetKey;
import com.zensavo.modrecipes.api.beans.search.query.RecipesQueryGroupBy;
import com.zensavo.modrecipes.api.cache.RecipeCacheError;
import com.zensavo.modrecipes.api.cache.RecipeCacheErrorType;
import com.zensavo.modrecipes.api.cache.RecipeCacheQuery;
import com.zensavo.modrecipes.api.data.bean.PackItem;
import com.zensavo.modrecipes.api.search.packs.filters.beans.PacksSearchSortType;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;
import com.zensavo.modrecipes.api.utils.RecipesUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Remote implementation of {@link RecipesDataSource}
 */
public class RecipesRemoteDataSource implements RecipesDataSource, Fetcher<RecipeCacheQuery, RecipeCacheError> {

    /**
     * Status filter sent with variant fetches only when marketing mode is on; otherwise
     * getRecipeFromVariant sends null in its place.
     */
    private static final String GET_VARIANT_STATUS = "VALIDATED_MARKET,PUBLISHED,READY";

    /**
     * Retrofit Service
     */
    private RetrofitRecipesInterface service;
    /**
     * Current lang
     */
    private String lang;
    /**
     * Current market
     */
    private String market;
    /**
     * Starts false in the constructor and changes only through the package-private setter; while
     * true, searches send reimbursable "true" and variant fetches send GET_VARIANT_STATUS.
     */
    private boolean mMarketingModeEnabled;
    /**
     * Most recent count request. A new count cancels it, and both steps of the food-cooking count
     * store their call here, so the cancel reaches whichever step is in flight.
     */
    private Call<RecipesSearchRecipes> getRecipeResultCountCall;
    /**
     * Pending search calls, by tag
     */
    private Map<Object, Call<RecipesSearchRecipes>> searchRecipesCall = new HashMap<>();

    /**
     * Constructor
     *
     * @param launcher {@link RecipesApi}
     */
    public RecipesRemoteDataSource(RecipesApi launcher) {
        // Language and market are copied into fields here, so every later request uses these
        // values even if the module configuration changes afterwards.
        this.service = launcher.getService();
        this.lang = launcher.getModuleConfiguration().getLang();
        this.market = launcher.getModuleConfiguration().getMarket();
        this.mMarketingModeEnabled = false;
    }

    /**
     * Get facet for the recipe filter
     *
     * @param recipesFilterBody  {@link RecipesSearchBody}
     * @param recipeListCallback {@link RecipeListCallback}
     */
    @Override
    public void getFacets(RecipesSearchBody recipesFilterBody, final RecipeListCallback<List<RecipesFacets>> recipeListCallback) {
        // Page and page size are both 0 and the search text is empty, so only the filter body
        // shapes the request; only the facets and the page are read from the reply.
        String groupBy = RecipesQueryGroupBy.TOP_RECIPE.getValue();
        searchWithBusinessRuleFacade(lang, market, 0, 0, "", groupBy, false, recipesFilterBody)
                .enqueue(new Callback<RecipesSearchRecipes>() {
                    @Override
                    public void onResponse(Call<RecipesSearchRecipes> call, Response<RecipesSearchRecipes> response) {
                        RecipesSearchRecipes recipes = response.body();
                        // A missing body, which happens for example on an error response, gives an
                        // empty facet list and a null page rather than skipping the callback.
                        List<RecipesFacets> facets = (recipes != null) ? recipes.getFacets() : Collections.<RecipesFacets>emptyList();
                        RecipesPage page = (recipes != null) ? recipes.getPage() : null;
                        // Non-2xx replies arrive here with isSuccessful false and their HTTP code;
                        // onFailure is reached only when the request itself fails.
                        recipeListCallback.onResponse(facets, page,
                                response.isSuccessful(), response.code());
                    }

                    @Override
                    public void onFailure(Call<RecipesSearchRecipes> call, Throwable t) {
                        recipeListCallback.onFailure(t);
                    }
                });
    }

    /**
     * Call to search recipe and get facet simultaneously
     *
     * @param currentPage {@link Integer} page that we want to display
     * @param pageSize {@link Integer} recipe by page that we want to display
     * @param currentSearch {@link String} current search
     * @param filterBody {@link RecipesSearchBody}
     * @param callback {@link RecipeListCallback}
     */
    @Override
    public void getRecipesAndFacets(int currentPage, int pageSize, String currentSearch, RecipesSearchBody filterBody,
                                    final RecipeListCallback<RecipesSearchRecipes> callback) {
        String groupBy = RecipesQueryGroupBy.TOP_RECIPE.getValue();
        // Same request as getFacets but with real paging and search text, and the whole reply
        // object is passed on, so facets and recipes come back from a single call.
        searchWithBusinessRuleFacade(lang, market, currentPage, pageSize, currentSearch, groupBy, false, filterBody)
                .enqueue(new Callback<RecipesSearchRecipes>() {
                    @Override
                    public void onResponse(Call<RecipesSearchRecipes> call, Response<RecipesSearchRecipes> response) {
                        RecipesSearchRecipes recipes = response.body();
                        RecipesPage page = (recipes != null) ? recipes.getPage() : null;
                        callback.onResponse(recipes, page, response.isSuccessful(), response.code());
                    }

                    @Override
                    public void onFailure(Call<RecipesSearchRecipes> call, Throwable t) {
                        callback.onFailure(t);
                    }
                });
    }

    /**
     * Search for recipes specific by putting id's
     *
     * @param page                    {@link Integer}
     * @param pageSize                {@link Integer}
     * @param condition               {@link String}
     * @param variant                 {@link String}
     * @param isMyUniverse            {@link Boolean}
     * @param recipeSearchSortType    {@link RecipesSearchSortType} Used to sort the recipes
     * @param recipesUnitBodyCallback {@link RecipeListCallback}
     */
    @Override
    public void searchRecipesByIds(int page, int pageSize, Set<String> ids, String condition,
                                   String variant, boolean isMyUniverse, Set<Appliance> appliances,
                                   RecipesSearchSortType recipeSearchSortType, Object tag,
                                   final RecipeListCallback<List<RecipesRecipe>> recipesUnitBodyCallback) {
        // A null sort type falls back to the default, so callers may omit sorting.
        if (recipeSearchSortType == null) {
            recipeSearchSortType = RecipesSearchSortType.getDefaultSortType();
        }
        // The ids become a field filter and the appliances a group filter inside the body;
        // isMyUniverse is applied here in the body builder.
        RecipesSearchBody body = SearchBodyBuilder
                .searchForRecipes(condition, variant, recipeSearchSortType, isMyUniverse)
                .withRecipesIdFieldFilters(ids)
                .addAppliancesGroupFilter(appliances)
                .build();

        // Delegates with empty search text, isMyUniverse false and no food-cooking step, so the
        // ids, appliances and sort in the body decide what comes back.
        searchRecipes(page, pageSize, "", false, body, false, tag, recipesUnitBodyCallback);
    }

    /**
     * Get the list of ingredients from the autoComplete search string
     *
     * @param acpSearch        the current search in the autoComplete ingredient search
     * @param applianceGroups  the ids of the current appliances group
     * @param acpUpdateCallback the callback for the update
     */
    @Override
    public void searchIngredientAutoComplete(final String acpSearch,
                                             final Set<String> applianceGroups, final IngredientAutoCompleteCallback<IngredientAutoComplete> acpUpdateCallback) {
        // The typed text goes to the service unchanged; it does not pass through
        // searchWithBusinessRuleFacade, so no wildcard is added and marketing mode has no effect.
        service.searchIngredientsAutoComplete(lang, market, acpSearch,
                RecipesAutoCompleteBody.createDefault(lang, market, applianceGroups))
                .enqueue(new Callback<IngredientAutoComplete>() {
                    @Override
                    public void onResponse(Call<IngredientAutoComplete> call,
                                           Response<IngredientAutoComplete> response) {
                        IngredientAutoComplete acp = response.body();
                        acpUpdateCallback.onResponse(acp, response.isSuccessful(), response.code());
                    }

                    @Override
                    public void onFailure(Call<IngredientAutoComplete> call, Throwable t) {
                        acpUpdateCallback.onFailure(t);
                    }
                });
    }

    /**
     * Search for foods cooking
     *
     * @param applianceGroups         {@link Set} appliances to restrict the search
     * @param tag
     * @param recipesUnitBodyCallback {@link RecipeListCallback}
     */
    @Override
    public void searchFoodsCooking(Set<Appliance> applianceGroups, Object tag, final RecipeListCallback<List<RecipesRecipe>> recipesUnitBodyCallback) {
        // Page 0 with size 1000 fetches one large page; no further pages are requested, so at most
        // 1000 results come back.
        final int page = 0;
        final int pageSize = 1000;
        boolean includeOutOfStock = false;
        RecipesSearchBody body = SearchBodyBuilder
                .searchForFoodCooking(lang, market, applianceGroups)
                .build();
        // Goes straight to the private overload with the MARKETING_FOOD grouping and a null search
        // text, so there is no food-cooking first step and no wildcard; the results list starts
        // empty.
        searchRecipes(page, pageSize, null, body, new ArrayList<RecipesRecipe>(),
                RecipesQueryGroupBy.MARKETING_FOOD.getValue(), includeOutOfStock, tag, recipesUnitBodyCallback);
    }

    /**
     * Search for recipes based on a search criteria
     *
     * @param page                    {@link Integer} page that we want to display
     * @param pageSize                {@link Integer} recipe by page that we want to display
     * @param condition               {@link String} current search
     * @param isMyUniverse            {code true} search in My Universe
     * @param recipesFilterBody       {@link RecipesSearchBody} body containing the search criteria
     * @param isFoodCooking           {@link Boolean}
     * @param tag
     * @param recipesUnitBodyCallback {@link RecipeListCallback}
     */
    @Override
    public void searchRecipes(final int page, final int pageSize, final String condition,
                              final boolean isMyUniverse, final RecipesSearchBody recipesFilterBody, boolean isFoodCooking, Object tag,
                              final RecipeListCallback<List<RecipesRecipe>> recipesUnitBodyCallback) {
        // Cancels the earlier search registered under the same tag so only the latest search for
        // that tag delivers results; the cancelled call's onFailure is silenced by the isCanceled
        // checks below.
        if (searchRecipesCall.containsKey(tag)) {
            searchRecipesCall.get(tag).cancel();
        }

        // Shared by both steps of the food-cooking chain: a food-cooking hit is added first and
        // the main search results are appended after it.
        final List<RecipesRecipe> results = new ArrayList<>();
        final String groupBy = RecipesQueryGroupBy.TOP_RECIPE.getValue();

        // Food-cooking path: a first request runs on a food-cooking copy of the body and only its
        // first hit is kept. For example, 3 food-cooking hits followed by 10 main hits give the
        // callback 11 recipes, with the first food-cooking hit at index 0.
        if (isFoodCooking) {
            Call<RecipesSearchRecipes> searchRecipesCall = searchWithBusinessRuleFacade(lang, market, page, pageSize, condition, groupBy,
                    isMyUniverse, FoodCookingRecipesSearchBodyHelper.copyForFoodCooking(recipesFilterBody));
            // Registered under the tag so that a newer search with the same tag cancels this first
            // step too.
            this.searchRecipesCall.put(tag, searchRecipesCall);
            searchRecipesCall.enqueue(new Callback<RecipesSearchRecipes>() {
                @Override
                public void onResponse(Call<RecipesSearchRecipes> call,
                                       Response<RecipesSearchRecipes> response) {
                    RecipesSearchRecipes recipesUnit = response.body();
                    List<RecipesSearchRecipe> recipesSearches = (recipesUnit != null) ? recipesUnit.getRecipes() : Collections.<RecipesSearchRecipe>emptyList();
                    // A missing body or an empty list adds nothing, and the chain still goes on to
                    // the main search.
                    if (!recipesSearches.isEmpty()) {
                        RecipesRecipe firstRecipe = RecipesUtils.transformToRecipe(recipesSearches.get(0));
                        results.add(firstRecipe);
                    }

                    // The main search runs whether or not this reply was successful; the page from
                    // this first request is dropped and the callback gets the page of the second
                    // one.
                    searchRecipes(page, pageSize, condition, recipesFilterBody, results, groupBy, isMyUniverse, tag, recipesUnitBodyCallback);
                }

                @Override
                public void onFailure(Call<RecipesSearchRecipes> call, Throwable t) {
                    // A real failure of the first step still runs the main search, so results can
                    // arrive without the food-cooking item; a cancelled chain stops here and no
                    // callback fires.
                    if (!call.isCanceled()) {
                        searchRecipes(page, pageSize, condition, recipesFilterBody, results, groupBy, isMyUniverse, tag, recipesUnitBodyCallback);
                    }
                }
            });
        } else {
            searchRecipes(page, pageSize, condition, recipesFilterBody, results, groupBy, isMyUniverse, tag, recipesUnitBodyCallback);
        }
    }

    private void searchRecipes(final int page, final int pageSize, final String condition,
                               final RecipesSearchBody recipesFilterBody, final List<RecipesRecipe> results,
                               final String groupBy, final boolean isMyUniverse, Object tag,
                               final RecipeListCallback<List<RecipesRecipe>> recipesUnitBodyCallback) {
        // In the food-cooking chain, the entry for this tag is the first-step call that has just
        // completed.
        if (searchRecipesCall.containsKey(tag)) {
            searchRecipesCall.get(tag).cancel();
        }

        // Overwrites the map entry for the tag; entries are only ever replaced, never removed, so
        // the map keeps the latest call for each tag that has been used.
        Call<RecipesSearchRecipes> searchRecipesCall = searchWithBusinessRuleFacade(lang, market, page, pageSize, condition, groupBy,
                isMyUniverse, recipesFilterBody);
        this.searchRecipesCall.put(tag, searchRecipesCall);
        searchRecipesCall.enqueue(new Callback<RecipesSearchRecipes>() {
            @Override
            public void onResponse(Call<RecipesSearchRecipes> call, Response<RecipesSearchRecipes>
                    response) {
                RecipesSearchRecipes recipesUnit = response.body();
                List<RecipesSearchRecipe> recipesSearches = (recipesUnit != null) ? recipesUnit.getRecipes() : Collections.<RecipesSearchRecipe>emptyList();
                RecipesPage currentPage = (recipesUnit != null) ? recipesUnit.getPage() : null;
                // Results are converted in the order the server returns them and appended after
                // any food-cooking item already in the list.
                for (RecipesSearchRecipe searchRecipe : recipesSearches) {
                    results.add(RecipesUtils.transformToRecipe(searchRecipe));
                }
                // The page describes this request only, so the list can hold one more item than
                // the page size when a food-cooking hit was added.
                recipesUnitBodyCallback.onResponse(results, currentPage,
                        response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<RecipesSearchRecipes> call, Throwable t) {
                // Cancellation is silent: a search superseded by a newer one with the same tag
                // never reaches its callback.
                if (!call.isCanceled()) {
                    recipesUnitBodyCallback.onFailure(t);
                }
            }
        });
    }

    /**
     * Get total count result of a recipe search
     *
     * @param condition          {@link String} current search
     * @param recipesSearchBody  {@link RecipesSearchBody} body containing the search criteria
     * @param isFoodCooking      {@link Boolean} True if this is the search is for foods cooking
     * @param recipeListCallback {@link RecipeListResultCount}
     */
    @Override
    public void getRecipeResultCount(final String condition, final RecipesSearchBody recipesSearchBody,
                                     final boolean isFoodCooking, final RecipeListResultCount recipeListCallback) {
        // Only one count is kept in flight; starting a new count cancels the previous one,
        // whichever step it had reached.
        if (getRecipeResultCountCall != null) {
            getRecipeResultCountCall.cancel();
        }

        String groupBy = RecipesQueryGroupBy.TOP_RECIPE.getValue();
        // Food-cooking count: the first request only checks whether any food-cooking hit exists,
        // so it adds at most 1. For example, 5 food-cooking hits and 12 main hits report 1 + 12 =
        // 13.
        if (isFoodCooking) {
            getRecipeResultCountCall = searchWithBusinessRuleFacade(lang, market, 0, 0, condition, groupBy,
                    false, FoodCookingRecipesSearchBodyHelper.copyForFoodCooking(recipesSearchBody));
            getRecipeResultCountCall.enqueue(new Callback<RecipesSearchRecipes>() {
                @Override
                public void onResponse(Call<RecipesSearchRecipes> call, Response<RecipesSearchRecipes> response) {
                    RecipesSearchRecipes recipes = response.body();
                    RecipesPage page = (recipes != null) ? recipes.getPage() : null;

                    // Caps the food-cooking contribution at 1, in line with searchRecipes keeping
                    // only the first food-cooking hit.
                    if (page != null && page.getTotalElements() >= 1) {
                        getRecipeResultCount(condition, recipesSearchBody, 1, recipeListCallback);
                    } else {
                        getRecipeResultCount(condition, recipesSearchBody, 0, recipeListCallback);
                    }
                }

                @Override
                public void onFailure(Call<RecipesSearchRecipes> call, Throwable t) {
                    // A failed first step counts as 0 and the main count still runs; a cancelled
                    // one stops the chain silently.
                    if (!call.isCanceled()) {
                        getRecipeResultCount(condition, recipesSearchBody, 0, recipeListCallback);
                    }
                }
            });
        } else {
            getRecipeResultCount(condition, recipesSearchBody, 0, recipeListCallback);
        }
    }

    private void getRecipeResultCount(final String condition, final RecipesSearchBody recipesFilterBody, final int totalCount,
                                      final RecipeListResultCount recipeListCallback) {
        // Page and size are 0 because only the page's total element count is read from the reply.
        boolean isMyUniverse = false;
        String groupBy = RecipesQueryGroupBy.TOP_RECIPE.getValue();
        // Overwrites the shared field so that a later count can cancel this second step too.
        getRecipeResultCountCall = searchWithBusinessRuleFacade(lang, market, 0, 0, condition, groupBy,
                isMyUniverse, recipesFilterBody);
        getRecipeResultCountCall.enqueue(new Callback<RecipesSearchRecipes>() {
            @Override
            public void onResponse(Call<RecipesSearchRecipes> call, Response<RecipesSearchRecipes> response) {
                RecipesSearchRecipes recipes = response.body();
                RecipesPage filter = (recipes != null) ? recipes.getPage() : null;
                // Adds the food-cooking contribution carried in totalCount; a missing body or page
                // counts as 0, so a failed reply can still report the food-cooking part.
                int notOutOfStockTotal = totalCount + ((filter != null) ? filter.getTotalElements() : 0);
                recipeListCallback.onResponse(notOutOfStockTotal, response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<RecipesSearchRecipes> call, Throwable t) {
                // A cancelled count never reaches the callback; only real failures do.
                if (!call.isCanceled()) {
                    recipeListCallback.onFailure(t);
                }
            }
        });
    }

    /**
     * Search recipes matching an id of a variant
     *
     * @param variantId               {@link String} variant id that we want to find the recipe
     * @param applianceGroupId        {@link String} selected appliance group
     * @param recipesUnitBodyCallback {@link RecipeCallback} Callback called in onResponse
     */
    @Override
    public void getRecipeFromVariant(final String variantId, final String applianceGroupId,
                                     final RecipeCallback<RecipesRecipe> recipesUnitBodyCallback) {
        // A null status is sent unless marketing mode is on.
        String status = null;
        if (mMarketingModeEnabled) {
            status = GET_VARIANT_STATUS;
        }
        service.getRecipeVariant(variantId, applianceGroupId, status)
                .enqueue(new Callback<RecipesRecipe>() {
                    @Override
                    public void onResponse(Call<RecipesRecipe> call, Response<RecipesRecipe> response) {
                        RecipesRecipe singleRecipe = response.body();
                        // Copies the functional id from the nested fid object onto the recipe
                        // itself; a recipe without fid is passed on unchanged.
                        if (singleRecipe != null && singleRecipe.getFid() != null) {
                            singleRecipe.setFunctionalId(singleRecipe.getFid().getFunctionalId());
                        }

                        recipesUnitBodyCallback.onResponse(singleRecipe, response.isSuccessful(), response.code());
                    }

                    @Override
                    public void onFailure(Call<RecipesRecipe> call, Throwable t) {
                        recipesUnitBodyCallback.onFailure(t);
                    }
                });
    }

    /**
     * Search the recipe variant matching the current yield, then fetch it.
     *
     * @param recipeId                {@link String} recipe id
     * @param yieldValue              {@link String} current yield value
     * @param applianceGroupId        {@link String} selected appliance group
     * @param recipesUnitBodyCallback {@link RecipeCallback} Callback called in onResponse
     */
    @Override
    public void getRecipe(String recipeId, String yieldValue, final String applianceGroupId, Object tag,
                          final RecipeCallback<RecipesRecipe> recipesUnitBodyCallback) {

        // Searches for a single result (page 0, size 1) whose variant matches the recipe id and
        // yield, then fetches that variant in full.
        boolean includeOutOfStock = false;
        RecipesSearchBody searchBody = SearchBodyBuilder
                .searchRecipesForVariant(lang, market, recipeId, yieldValue)
                .build();
        // The tag is shared with other searches, so a newer search with the same tag cancels this
        // lookup and neither callback is ever called.
        searchRecipes(0, 1, null, includeOutOfStock, searchBody, false, tag, new RecipeListCallback<List<RecipesRecipe>>() {
            @Override
            public void onResponse(List<RecipesRecipe> response, RecipesPage page, boolean isSucceful, int code) {
                // Each check guards the next: a null or empty list, a null first item or a missing
                // fid all end in the "No recipe found!" failure below.
                if (response != null && !response.isEmpty() && response.get(0) != null && response.get(0).getFid() != null) {
                    // fetch the full recipe from the variant found
                    String variantId = response.get(0).getFid().getFunctionalId();
                    getRecipeFromVariant(variantId, applianceGroupId, new RecipeCallback<RecipesRecipe>() {
                        @Override
                        public void onResponse(RecipesRecipe response, boolean isSucceful, int code) {
                            recipesUnitBodyCallback.onResponse(response, isSucceful, code);
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // The failure from the variant fetch is replaced by a generic message,
                            // so its original cause is not passed to the caller.
                            recipesUnitBodyCallback.onFailure(new Throwable("No recipe found!"));
                        }
                    });
                } else {
                    // No match is reported as a failure rather than as a response with a null
                    // recipe.
                    recipesUnitBodyCallback.onFailure(new Throwable("No recipe found!"));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                recipesUnitBodyCallback.onFailure(t);
            }
        });
    }

    /**
     * Fetch a recipe from remote
     *
     * @param query    {@link RecipeCacheQuery}
     * @param callback {@link DataProviderCallback}
     */
    @Override
    public void get(RecipeCacheQuery query, final DataProviderCallback<RecipeCacheError> callback) {

        // Adapts recipe callbacks to the cache contract: a non-null recipe is a success and a null
        // one becomes an EMPTY_RESULT error. The success flag is ignored, so an error reply with
        // no body also ends up as EMPTY_RESULT.
        RecipeCallback<RecipesRecipe> recipeCallback = new RecipeCallback<RecipesRecipe>() {
            @Override
            public void onResponse(RecipesRecipe response, boolean isSucceful, int code) {

                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    callback.onFail(new RecipeCacheError(RecipeCacheErrorType.EMPTY_RESULT, "Fetcher has returned a null object"));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Every request failure is mapped to the PLACEHOLDER error type with the
                // throwable's message, which may be null.
                callback.onFail(new RecipeCacheError(RecipeCacheErrorType.PLACEHOLDER, t.getMessage()));
            }
        };

        // Fetch by variant when known, otherwise by recipe id and yield
        if (query.getVariantId() != null) {
            // A known variant id skips the search step and fetches the variant directly.
            getRecipeFromVariant(query.getVariantId(), query.getApplianceGroupId(), recipeCallback);
        } else {
            // This instance is used as the tag, so all cache fetches share one map entry:
            // overlapping gets for different recipes cancel each other's search step, and the
            // cancelled one never reports back.
            getRecipe(query.getRecipeId(), query.getYieldValue(), query.getApplianceGroupId(), this,
                    recipeCallback);
        }
    }

    /**
     * Download recipe binary
     *
     * @param binaryIdentifier {@link String}
     * @param callback         {@link RecipeCallback}
     */
    @Override
    public void downloadBinary(String binaryIdentifier, final RecipeCallback<byte[]> callback) {
        // The whole pack body is read into memory as one byte array before the callback is called.
        service.downloadPack(binaryIdentifier).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody>
                    response) {
                // A null body is reported as a failure even when the reply was successful; a
                // non-null body is passed on together with its success flag and code.
                if (response.body() != null) {
                    try {
                        byte[] fileContent = response.body().bytes();
                        callback.onResponse(fileContent, response.isSuccessful(),
                                response.code());
                    } catch (IOException e) {
                        // Reading the stream can fail after headers arrived; the error is logged
                        // and passed to the callback instead of being thrown.
                        Timber.e(e, "Fail to extract binary from response!");
                        callback.onFailure(e);
                    }
                } else {
                    callback.onFailure(new Exception("The body response is null"));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Fails synchronously before returning; this source cannot store recipes.
     */
    @Override
    public void saveRecipe(RecipesRecipe recipe, SaveRecipeCallback callback) {
        // remote data source can't exploit these calls
        callback.onFailure(new Throwable("Can't save recipe from Remote DataSource"));
    }

    /**
     * Synchronize Units from remote
     *
     * @param callBack {@link RecipesUnitCallBack}
     */
    @Override
    public void syncUnits(final RecipesUnitCallBack<RecipesUnitBody> callBack) {
        // Units for the current language and market are passed through as received, including a
        // null body on error replies.
        service.getUnits(lang, market).enqueue(new Callback<RecipesUnitBody>() {
            @Override
            public void onResponse(Call<RecipesUnitBody> call, Response<RecipesUnitBody> response) {
                callBack.onResponse(response.body(), response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<RecipesUnitBody> call, Throwable t) {
                callBack.onFailure(t);
            }
        });
    }

    /**
     * Save all units in local
     *
     * @param recipesUnitBody
     */
    @Override
    public void saveUnits(List<RecipesUnit> recipesUnitBody) {
        // remote data source can't exploit these calls
    }

    /**
     * Get recipe unit by is id
     *
     * @param unitId          {@link String} it is the unit label key
     * @param getRecipesUnitCallback {@link GetRecipesUnitCallback}
     */
    @Override
    public void getUnit(String unitId, GetRecipesUnitCallback getRecipesUnitCallback) {
        // remote data source can't exploit these calls
        getRecipesUnitCallback.onFailure(new Throwable("Can't get recipe units from Remote DataSource"));
    }

    /**
     * Get foodcooking recipe facet by yield value
     *
     * @param yieldValue     {@link Integer} the yield value
     * @param yieldUnitValue {@link String} the selected yield unit value
     * @param appliances     {@link Set} selected appliances groups ( to restrict search)
     * @param callback       {@link RecipeCallback} callback
     */
    @Override
    public void getFoodCookingFacet(int yieldValue, String yieldUnitValue, Set<String> appliances, final RecipeCallback<RecipesFacetKey> callback) {
        // The yield number is sent as a string inside the body; lang and market appear both in the
        // path arguments and in the body.
        service.getFoodCookingFacetKeyForYield(lang,
                market,
                SearchBodyBuilder.searchForFoodCookingFacet(lang, market, yieldUnitValue, String.valueOf(yieldValue), appliances).build())
                .enqueue(new Callback<RecipesFacetKey>() {
                    @Override
                    public void onResponse(Call<RecipesFacetKey> call, Response<RecipesFacetKey> response) {
                        callback.onResponse(response.body(), response.isSuccessful(), response.code());
                    }

                    @Override
                    public void onFailure(Call<RecipesFacetKey> call, Throwable t) {
                        callback.onFailure(t);
                    }
                });
    }

    @Override
    public void getPacks(String appliance, final RecipeCallback<RecipesPacksBody> callback) {
        // Packs for the given appliance are requested in alphabetical order.
        PacksSearchBody recipesPacksCallBodyHelper = PacksSearchBodyHelper.getPacksSearchBody(lang, market, appliance,
                PacksSearchSortType.ALPHABETICALLY);
        //request
        service.getPacks(lang, market, recipesPacksCallBodyHelper).enqueue(new Callback<RecipesPacksBody>() {
            @Override
            public void onResponse(Call<RecipesPacksBody> call, Response<RecipesPacksBody> response) {
                callback.onResponse(response.body(), response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<RecipesPacksBody> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * Get a specific recipe pack
     *
     * @param binaryIdentifier pack key
     * @return single with pack item
     */
    @Override
    public Single<PackItem> getPack(String binaryIdentifier) {
        // Lazy: nothing is requested until the Single is subscribed, and the request then runs on
        // the io scheduler.
        return service.getPack(binaryIdentifier, lang, market)
                .subscribeOn(Schedulers.io())
                .map(pack -> {
                    // The photo is optional; without one the pack item gets a null picture instead
                    // of failing the mapping.
                    String packPicture = null;
                    if (pack.getPhoto() != null) {
                        packPicture = pack.getPhoto().getOriginal();
                    }
                    // The name is chosen for the current market and language.
                    return new PackItem(pack.getName(market, lang), pack.getKey(), packPicture);
                });
    }

    @Override
    public void getPackBinaries(String binaryIdentifier, final RecipeCallback<List<RecipesPackBinary>> callback) {
        // The binary list is passed on as received, including a null body on error replies.
        service.getPackBinaries(binaryIdentifier).enqueue(new Callback<List<RecipesPackBinary>>() {
            @Override
            public void onResponse(Call<List<RecipesPackBinary>> call,
                                   Response<List<RecipesPackBinary>> response) {
                callback.onResponse(response.body(), response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<List<RecipesPackBinary>> call, Throwable t) {
                callback.onFailure(t);
            }
        });
    }

    /**
     * All search requests pass through here. Lang and market are parameters, but every caller
     * passes the instance fields.
     */
    private Call<RecipesSearchRecipes> searchWithBusinessRuleFacade(String lang, String market, int page, int pageSize,
                                                                    String condition, String groupBy, boolean isMyUniverse, RecipesSearchBody recipesFilterBody) {
        // Null unless marketing mode is on, in which case "true" is sent.
        String reimbursable = null;
        if (isMarketingModeEnabled()) {
            reimbursable = "true";
        }

        // Appends a wildcard for a prefix match, so "choc" becomes "choc*"; null and empty text
        // are sent unchanged.
        if (condition != null && !condition.isEmpty()) {
            condition += "*";
        }
        return service.searchRecipes(lang, market, page, pageSize, condition, reimbursable, groupBy, isMyUniverse, recipesFilterBody);
    }

    /**
     * Package-private; read at request time, so a toggle affects only requests started afterwards.
     */
    boolean isMarketingModeEnabled() {
        return mMarketingModeEnabled;
    }

    /**
     * Does not touch calls already in flight; only later searches and variant fetches see the new
     * value.
     */
    void setMarketingModeEnabled(boolean enabled) {
        mMarketingModeEnabled = enabled;
    }
}
