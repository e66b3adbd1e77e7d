/*
 * Answers recipe, facet, unit, pack and binary requests by choosing a data source for each one and
 * relaying the result to the caller's callback. Searches, facets and binary downloads try the
 * local source first and turn to the remote one only when the local callback reports onFailure.
 * Lookups by id and result counts go the other way: remote first, with a local fallback. Single
 * recipes are read through a CacheProvider built over both sources, under the LAST_CONSULTED
 * policy registered in the constructor. Most paths post their result through a Handler on the main
 * Looper, while the pass-through methods hand the caller's callback straight to a source.
 */
package com.zensavo.modrecipes.api.data.recipes;

import android.os.Handler;
import android.os.Looper;

import com.zensavo.modcache.CachePolicy;
import com.zensavo.modcache.CacheProvider;
import com.zensavo.modcache.contract.CacheObject;
import com.zensavo.modcache.contract.DataProviderCallback;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.beans.get.RecipesPackBinary;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesUnit;
import com.zensavo.modrecipes.api.beans.search.RecipesPage;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipes;
import com.zensavo.modrecipes.api.beans.search.acp.IngredientAutoComplete;
import com.zensavo.modrecipes.api.beans.search.body.RecipesPacksBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.beans.search.body.RecipesUnitBody;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesFacets;
import com.zensavo.modrecipes.api.beans.search.facet.foodcooking.RecipesFacetKey;
import com.zensavo.modrecipes.api.cache.RecipeCacheError;
import com.zensavo.modrecipes.api.cache.RecipeCacheQuery;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.data.bean.PackItem;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;

import io.reactivex.Single;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Implements RecipesDataSource itself, so it can stand where a single source is expected while
 * combining a local one and a remote one.
 */
public class RecipesRepository implements RecipesDataSource{

    /**
     * Tried first for searches, facets and binaries, and used as the fallback for id lookups and
     * result counts; it is also the only store used for units and saved recipes.
     */
    private RecipesLocalDataSource mRecipesLocalDataSource;

    /**
     * Fallback for the local-first calls and first choice for id lookups and counts; it is the
     * only source for autocomplete, packs, food cooking and marketing mode.
     */
    private RecipesRemoteDataSource mRecipesRemoteDataSource;

    /**
     * Reads single recipes from the two sources under named policies; it receives the same source
     * objects that the two fields hold.
     */
    private CacheProvider<RecipeCacheQuery, RecipeCacheError> mCacheProvider;
    /**
     * Bound to the main Looper in the constructor, so posted callbacks run on the UI thread
     * whatever thread the source answered on.
     */
    private Handler mHandler;
    /**
     * Entry limit passed to the LAST_CONSULTED policy; how the limit is enforced is up to
     * CachePolicy.
     */
    private static final int MAX_LAST_CONSULTED = 200;
    /**
     * 24 hours in milliseconds: 24 × 3,600,000 = 86,400,000, passed as the policy's refresh
     * duration.
     */
    private static final long REFRESH_DURATION_MS_LAST_CONSULTED = TimeUnit.MILLISECONDS
        .convert(24, TimeUnit.HOURS);
    /**
     * 14 days in milliseconds: 14 × 86,400,000 = 1,209,600,000, passed as the policy's validity
     * duration.
     */
    private static final long VALIDITY_DURATION_MS_LAST_CONSULTED = TimeUnit.MILLISECONDS
        .convert(14, TimeUnit.DAYS);
    /**
     * Created once and registered with mCacheProvider; its identifier selects the policy in every
     * recipe read, and it is the policy that setCachePolicyForObject applies.
     */
    private final CachePolicy mLastConsultedCachePolicy;

    public RecipesRepository(RecipesLocalDataSource recipesLocalDataSource,
        RecipesRemoteDataSource recipesRemoteDataSource) {

        mHandler = new Handler(Looper.getMainLooper());
        // checkNotNull throws NullPointerException for a missing source, so construction stops
        // before any field or cache provider is built around a null source.
        mRecipesLocalDataSource = Preconditions.checkNotNull(recipesLocalDataSource);
        mRecipesRemoteDataSource = Preconditions.checkNotNull(recipesRemoteDataSource);

        // Built after both null checks, so the provider only receives sources that passed them.
        mCacheProvider = new CacheProvider<>(recipesLocalDataSource, recipesRemoteDataSource);

        // The policy name is taken from the enum constant, so the name string is LAST_CONSULTED,
        // matching CachePolicyTypes.
        mLastConsultedCachePolicy = new CachePolicy(CachePolicyTypes.LAST_CONSULTED.name(),
            MAX_LAST_CONSULTED,
            REFRESH_DURATION_MS_LAST_CONSULTED,
            VALIDITY_DURATION_MS_LAST_CONSULTED);

        // Registered in the constructor, so the policy is in place before any recipe read can name
        // it.
        mCacheProvider.addCachePolicy(mLastConsultedCachePolicy);
    }

    /**
     * Local first: only onFailure from the local source triggers the remote request. A local
     * onResponse, even one with success false, is posted to the caller unchanged and ends the
     * request.
     */
    @Override
    public void getFacets(final RecipesSearchBody searchBody,
                          final RecipesApi.RecipeListCallback<List<RecipesFacets>> callback) {
        Preconditions.checkNotNull(callback);

        mRecipesLocalDataSource.getFacets(searchBody, new RecipesApi.RecipeListCallback<List<RecipesFacets>>() {
            @Override
            public void onResponse(List<RecipesFacets> recipesFacets, RecipesPage recipesPage, boolean success,
                                   int responseCode) {
                mHandler.post(() -> callback.onResponse(recipesFacets, recipesPage, success, responseCode));
            }

            @Override
            public void onFailure(Throwable t) {
                // The remote helper posts its own result or failure to mHandler, so nothing is
                // posted here.
                getFacetsFromRemoteDataSource(searchBody, callback);
            }
        });
    }

    /**
     * Same local-then-remote pattern as getFacets; the page index and size are kept, so the remote
     * retry asks for the same page.
     */
    @Override
    public void getRecipesAndFacets(final int pageIndex,
                                    final int itemsPerPage,
                                    final String searchText,
                                    final RecipesSearchBody body,
                                    final RecipesApi.RecipeListCallback<RecipesSearchRecipes> callback) {
        Preconditions.checkNotNull(callback);

        mRecipesLocalDataSource
                .getRecipesAndFacets(pageIndex, itemsPerPage, searchText, body, new RecipesApi.RecipeListCallback<RecipesSearchRecipes>() {
                    @Override
                    public void onResponse(RecipesSearchRecipes recipesSearchRecipes, RecipesPage recipesPage,
                                           boolean success, int responseCode) {
                        mHandler.post(() -> callback.onResponse(recipesSearchRecipes, recipesPage, success, responseCode));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        getRecipesAndFacetsFromRemoteDataSource(pageIndex, itemsPerPage, searchText, body, callback);
                    }
                });
    }

    /**
     * Local-then-remote pattern; every argument, including flag, goes unchanged to the remote
     * retry, so both sources see the same query.
     */
    @Override
    public void searchRecipes(final int pageIndex,
                              final int itemsPerPage,
                              final String searchText,
                              final boolean isMyUniverse,
                              final RecipesSearchBody body,
                              final boolean withFoodCooking,
                              final Object flag,
                              final RecipesApi.RecipeListCallback<List<RecipesRecipe>> callback) {
        Preconditions.checkNotNull(callback);

        mRecipesLocalDataSource.searchRecipes(pageIndex, itemsPerPage, searchText, isMyUniverse, body,
                withFoodCooking, flag, new RecipesApi.RecipeListCallback<List<RecipesRecipe>>() {
                    @Override
                    public void onResponse(List<RecipesRecipe> recipes, RecipesPage recipesPage, boolean success,
                                           int responseCode) {
                        mHandler.post(() -> callback.onResponse(recipes, recipesPage, success, responseCode));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        searchRecipesFromRemoteDataSource(pageIndex, itemsPerPage, searchText, isMyUniverse, body,
                                withFoodCooking, flag, callback);
                    }
                });
    }

    /**
     * Remote first, the reverse of the searches above. An empty recipeIds set disables the local
     * fallback and lets the remote outcome reach the caller. Nothing here posts to mHandler, so
     * the callback runs on whatever thread the source calls back on.
     */
    @Override
    public void searchRecipesByIds(int pageIndex,
                                   int itemsPerPage,
                                   Set<String> recipeIds,
                                   String lang,
                                   String market,
                                   boolean withUgcEnabled,
                                   Set<Appliance> appliances,
                                   RecipesSearchSortType recipesSearchSortType,
                                   Object flag,
                                   RecipesApi.RecipeListCallback<List<RecipesRecipe>> callback) {
        mRecipesRemoteDataSource.searchRecipesByIds(pageIndex, itemsPerPage, recipeIds, lang, market,
                withUgcEnabled, appliances, recipesSearchSortType, flag,
                new RecipesApi.RecipeListCallback<List<RecipesRecipe>>() {
                    @Override
                    public void onResponse(List<RecipesRecipe> recipesRecipes, RecipesPage recipesPage, boolean success,
                                           int responseCode) {

                        // When the remote result is unsuccessful and ids were given, only the
                        // local lookup answers the callback; otherwise the remote result is
                        // delivered, so callers see one onResponse call for one request.
                        if (!success && !recipeIds.isEmpty()) {
                            Timber.d("Fail to load recipes by ids in RemoteDataSource, search in Locale");
                            mRecipesLocalDataSource.searchRecipesByIds(pageIndex, itemsPerPage, recipeIds, lang,
                                    market, withUgcEnabled, appliances, recipesSearchSortType, flag,
                                    callback);
                        } else {
                            callback.onResponse(recipesRecipes, recipesPage, success, responseCode);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Timber.d("Fail to load recipes by ids in RemoteDataSource, search in Locale");
                        // With ids, a remote error is replaced by the local lookup; with an empty
                        // set, the Throwable is passed on unchanged.
                        if (!recipeIds.isEmpty()) {
                            mRecipesLocalDataSource.searchRecipesByIds(pageIndex, itemsPerPage, recipeIds, lang,
                                    market, withUgcEnabled, appliances, recipesSearchSortType, flag,
                                    callback);
                        } else {
                            callback.onFailure(t);
                        }
                    }
                });
    }

    /**
     * Straight delegation to the remote source; the callback is neither wrapped nor posted.
     */
    @Override
    public void searchIngredientAutoComplete(String ingredientQuery,
                                             Set<String> idsFacets,
                                             RecipesApi.IngredientAutoCompleteCallback<IngredientAutoComplete> ingredientAutoCompleteCallback) {
        mRecipesRemoteDataSource.searchIngredientAutoComplete(ingredientQuery, idsFacets, ingredientAutoCompleteCallback);
    }

    /**
     * Remote only. On success the units are saved locally and then reported; success false becomes
     * onFailure with a new Throwable, so callers never receive onResponse with false.
     */
    @Override
    public void syncUnits(RecipesApi.RecipesUnitCallBack<RecipesUnitBody> callBack) {
        mRecipesRemoteDataSource.syncUnits(new RecipesApi.RecipesUnitCallBack<RecipesUnitBody>() {
            @Override
            public void onResponse(RecipesUnitBody recipesUnitBody, boolean b, int i) {
                if (b) {
                    // Saving comes before the callback, so the units have been handed to the local
                    // store by the time the caller hears the sync succeeded.
                    saveUnits(recipesUnitBody.getRecipesUnits());
                    callBack.onResponse(recipesUnitBody, b, i);
                } else {
                    callBack.onFailure(new Throwable("Unable to sync units"));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    /**
     * Writes straight to the local source; syncUnits uses this same step after a successful sync.
     */
    @Override
    public void saveUnits(List<RecipesUnit> recipesUnits) {
        mRecipesLocalDataSource.saveUnits(recipesUnits);
    }

    /**
     * Local only: both outcomes are forwarded unchanged, with no remote fallback and no post to
     * mHandler.
     */
    @Override
    public void getUnit(String unitId, GetRecipesUnitCallback getRecipesUnitCallback) {

        mRecipesLocalDataSource.getUnit(unitId, new GetRecipesUnitCallback() {
            @Override
            public void onSuccess(RecipesUnit recipesUnit) {
                getRecipesUnitCallback.onSuccess(recipesUnit);
            }

            @Override
            public void onFailure(Throwable throwable) {
                getRecipesUnitCallback.onFailure(throwable);
            }
        });
    }

    /**
     * Remote only, with no fallback and no thread switch.
     */
    @Override
    public void getFoodCookingFacet(int recipesFoodCookingDrawerId, String languageTag,
                                    Set<String> foodCookingPacksIds,
                                    RecipesApi.RecipeCallback<RecipesFacetKey> recipesFacetKeyRecipeCallback) {

        mRecipesRemoteDataSource.getFoodCookingFacet(recipesFoodCookingDrawerId, languageTag, foodCookingPacksIds,
                recipesFacetKeyRecipeCallback);
    }

    /**
     * Remote only; the caller's callback is passed through unchanged.
     */
    @Override
    public void getPacks(String id, RecipesApi.RecipeCallback<RecipesPacksBody> recipesPackRecipeCallback) {
        mRecipesRemoteDataSource.getPacks(id, recipesPackRecipeCallback);
    }

    /**
     * Returns the remote Single unchanged, so the caller chooses the schedulers and subscribes.
     */
    @Override
    public Single<PackItem> getPack(String packId) {
        return mRecipesRemoteDataSource.getPack(packId);
    }

    /**
     * Remote only; the callback is passed through unchanged.
     */
    @Override
    public void getPackBinaries(String packId,
                                RecipesApi.RecipeCallback<List<RecipesPackBinary>> recipesPackBinaryCallback) {
        mRecipesRemoteDataSource.getPackBinaries(packId, recipesPackBinaryCallback);
    }

    /**
     * Remote only; the callback is passed through unchanged.
     */
    @Override
    public void searchFoodsCooking(Set<Appliance> appliances, Object registryUniqueId,
        RecipesApi.RecipeListCallback<List<RecipesRecipe>> recipesRecipeListCallback) {

        mRecipesRemoteDataSource.searchFoodsCooking(appliances, registryUniqueId, recipesRecipeListCallback);
    }

    /**
     * Remote first. Unlike the other fallbacks, the local result goes to the caller's callback
     * directly rather than through mHandler.
     */
    @Override
    public void getRecipeResultCount(final String searchText,
                                     final RecipesSearchBody body,
                                     final boolean withFoodCooking,
                                     final RecipesApi.RecipeListResultCount listResultCountCallback) {
        Preconditions.checkNotNull(listResultCountCallback);

        mRecipesRemoteDataSource.getRecipeResultCount(searchText, body, withFoodCooking,
                new RecipesApi.RecipeListResultCount() {
                    @Override
                    public void onResponse(int countResult, boolean success, int responseCode) {
                        mHandler.post(() -> listResultCountCallback.onResponse(countResult, success, responseCode));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mRecipesLocalDataSource.getRecipeResultCount(searchText, body, withFoodCooking,
                                listResultCountCallback);
                    }
                });

    }

    /**
     * Reads through the cache with a query of recipe id and variant only; getRecipe also adds the
     * language tag.
     */
    @Override
    public void getRecipeFromVariant(String recipeId,
                              String variantUid,
                              final RecipesApi.RecipeCallback<RecipesRecipe> recipeCallback){

        getFromCacheProvider(recipeCallback, new RecipeCacheQuery(recipeId, variantUid));

    }

    /**
     * The cache query is built from recipeId, variantUid and languageTag, then read like any other
     * recipe.
     */
    @Override
    public void getRecipe(String recipeId,
        String variantUid,
        String languageTag,
        Object packData,
        final RecipesApi.RecipeCallback<RecipesRecipe> recipeCallback) {

        getFromCacheProvider(recipeCallback, new RecipeCacheQuery(recipeId, variantUid, languageTag));
    }

    /**
     * Checks the callback before any cache access and reads under the LAST_CONSULTED policy's
     * identifier in every case.
     */
    private void getFromCacheProvider(final RecipesApi.RecipeCallback<RecipesRecipe> recipeCallback,
                                      RecipeCacheQuery recipeCacheQuery){  Preconditions.checkNotNull(recipeCallback);

        getFromCacheProviderWithPolicy(mLastConsultedCachePolicy.getIdentifier(), recipeCallback, recipeCacheQuery);
    }

    /**
     * On success the cached object reaches the caller as a RecipesRecipe, with success true and
     * response code 0. A cache error becomes a Throwable that carries only its message. Both
     * outcomes are posted to the main Looper.
     */
    private void getFromCacheProviderWithPolicy(String identifier,
                                                final RecipesApi.RecipeCallback<RecipesRecipe> recipeCallback,
                                                RecipeCacheQuery cacheQuery) {

        mCacheProvider.get(identifier, cacheQuery, new DataProviderCallback<RecipeCacheError>() {
            @Override
            public void onSuccess(CacheObject cacheObject) {
                // The cast requires the provider to return a RecipesRecipe for recipe queries; any
                // other CacheObject subtype would throw ClassCastException inside the posted
                // runnable.
                new Handler(Looper.getMainLooper()).post(() ->
                        recipeCallback.onResponse((RecipesRecipe) cacheObject, true, 0));
            }

            @Override
            public void onFail(RecipeCacheError fault) {
                // Only the error's message is kept; the RecipeCacheError object itself is not
                // passed to the caller.
                Throwable throwable = new Throwable(fault.getMessage());
                new Handler(Looper.getMainLooper()).post(() ->
                        recipeCallback.onFailure(throwable));
            }
        });
    }

    /**
     * Local first; when the local download fails, the remote download runs and either of its
     * outcomes is posted to the caller.
     */
    @Override
    public void downloadBinary(final String url, final RecipesApi.RecipeCallback<byte[]> callback) {
        Preconditions.checkNotNull(callback);

        mRecipesLocalDataSource.downloadBinary(url, new RecipesApi.RecipeCallback<byte[]>() {
            @Override
            public void onResponse(byte[] data, boolean success, int responseCode) {
                mHandler.post(() -> callback.onResponse(data, success, responseCode));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // downloadPackFromRemoteDataSource already posts to mHandler, and this wrapper
                // posts again, so the caller's callback runs on the main thread one queued message
                // later.
                downloadPackFromRemoteDataSource(url, new RecipesApi.RecipeCallback<byte[]>() {
                    @Override
                    public void onResponse(byte[] data, boolean success, int responseCode) {
                        mHandler.post(() -> callback.onResponse(data, success, responseCode));
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        mHandler.post(() -> callback.onFailure(throwable));
                    }
                });
            }
        });
    }

    /**
     * Local only; the callback is passed through unchanged.
     */
    @Override
    public void saveRecipe(RecipesRecipe recipesRecipeSave,
                           SaveRecipeCallback saveRecipeCallback) {
        mRecipesLocalDataSource.saveRecipe(recipesRecipeSave, saveRecipeCallback);
    }

    /**
     * Remote leg of getFacets: both outcomes are posted to mHandler, and a failure here ends the
     * chain because no further source is tried.
     */
    private void getFacetsFromRemoteDataSource(final RecipesSearchBody body,
                                               final RecipesApi.RecipeListCallback<List<RecipesFacets>> callback) {
        Preconditions.checkNotNull(callback);

        mRecipesRemoteDataSource.getFacets(body, new RecipesApi.RecipeListCallback<List<RecipesFacets>>() {
            @Override
            public void onResponse(List<RecipesFacets> recipesFacets, RecipesPage recipesPage,
                                   boolean success, int responseCode) {
                mHandler.post(() -> callback.onResponse(recipesFacets, recipesPage, success, responseCode));
            }

            @Override
            public void onFailure(Throwable t) {
                mHandler.post(() -> callback.onFailure(t));
            }
        });
    }

    /**
     * Remote leg of getRecipesAndFacets; a failure here is the final answer and is posted to the
     * caller.
     */
    private void getRecipesAndFacetsFromRemoteDataSource(final int pageIndex,
                                                         final int itemsPerPage,
                                                         final String searchText,
                                                         final RecipesSearchBody body,
                                                         final RecipesApi.RecipeListCallback<RecipesSearchRecipes> callback) {
        Preconditions.checkNotNull(callback);

        mRecipesRemoteDataSource.getRecipesAndFacets(pageIndex, itemsPerPage, searchText, body,
                new RecipesApi.RecipeListCallback<RecipesSearchRecipes>() {
                    @Override
                    public void onResponse(RecipesSearchRecipes recipesSearchRecipes, RecipesPage recipesPage,
                                           boolean success, int responseCode) {
                        mHandler.post(() -> callback.onResponse(recipesSearchRecipes, recipesPage, success,
                                responseCode));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mHandler.post(() -> callback.onFailure(t));
                    }
                });
    }

    /**
     * Remote leg of searchRecipes, which receives the same arguments the local attempt used; both
     * outcomes are posted to mHandler.
     */
    private void searchRecipesFromRemoteDataSource(final int pageIndex,
                                                         final int itemsPerPage,
                                                         final String searchText,
                                                         final boolean isMyUniverse,
                                                         final RecipesSearchBody body,
                                                         final boolean withFoodCooking,
                                                         final Object flag,
                                                         final RecipesApi.RecipeListCallback<List<RecipesRecipe>> callback) {
        Preconditions.checkNotNull(callback);

        mRecipesRemoteDataSource.searchRecipes(pageIndex, itemsPerPage, searchText, isMyUniverse, body,
                withFoodCooking, flag,
                new RecipesApi.RecipeListCallback<List<RecipesRecipe>>() {
                    @Override
                    public void onResponse(List<RecipesRecipe> recipesRecipes, RecipesPage recipesPage,
                                           boolean success, int responseCode) {
                        mHandler.post(() -> callback.onResponse(recipesRecipes, recipesPage, success,
                                responseCode));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mHandler.post(() -> callback.onFailure(t));
                    }
                });
    }

    /**
     * Fetches url from the remote source and posts either outcome to mHandler; downloadBinary's
     * local failure path is its only caller.
     */
    private void downloadPackFromRemoteDataSource(String url, final RecipesApi.RecipeCallback<byte[]> callback){
        Preconditions.checkNotNull(callback);

        mRecipesRemoteDataSource.downloadBinary(url, new RecipesApi.RecipeCallback<byte[]>() {
            @Override
            public void onResponse(byte[] data, boolean success, int responseCode) {
                mHandler.post(() -> callback.onResponse(data, success, responseCode));
            }

            @Override
            public void onFailure(Throwable t) {
                mHandler.post(() -> callback.onFailure(t));
            }
        });
    }

    /**
     * Only LAST_CONSULTED maps to a policy; a null policy does nothing, because
     * LAST_CONSULTED.equals(null) is false.
     */
    public void setCachePolicyForObject(CacheObject object, CachePolicyTypes policy) {
        if (CachePolicyTypes.LAST_CONSULTED.equals(policy)) {
            mCacheProvider.setCachePolicyForObject(object, mLastConsultedCachePolicy);
        }
    }

    /**
     * Marketing mode is held by the remote source; the repository keeps no copy of it.
     */
    public boolean isMarketingModeEnabled() {
        return mRecipesRemoteDataSource.isMarketingModeEnabled();
    }

    public void setMarketingModeEnabled(boolean marketingModeEnabled) {
        mRecipesRemoteDataSource.setMarketingModeEnabled(marketingModeEnabled);
    }

    /**
     * Names the cache policies this repository can apply. The string passed to each constant
     * matches the constant's name, so name() and toString() give the same text.
     */
    public enum CachePolicyTypes {
        LAST_CONSULTED("LAST_CONSULTED");

        private String name;

        CachePolicyTypes(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
