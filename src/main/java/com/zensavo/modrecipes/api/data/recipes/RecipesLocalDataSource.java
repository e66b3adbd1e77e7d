/*
 * Serves recipes and units from a local Realm database and acts as the persistor for the recipe
 * cache. Lookups by favorites, variant or recipe id run as async Realm queries. Each query result
 * stays in mPendingResults until its change listener fires once; the listener then detaches,
 * copies the rows out of Realm and answers the callback. Recipe saves use an async transaction
 * keyed by functionalId, while unit saves, cache clearing and trimming run synchronous
 * transactions on the calling thread and close the Realm afterwards. The Persistor methods get and
 * save adapt cache callbacks onto getRecipe, getRecipeFromVariant and saveRecipe.
 */
package com.zensavo.modrecipes.api.data.recipes;

import com.zensavo.modcache.CachePolicy;
import com.zensavo.modcache.contract.CacheObject;
import com.zensavo.modcache.contract.CacheProviderCallback;
import com.zensavo.modcache.contract.DataProviderCallback;
import com.zensavo.modcache.contract.Persistor;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesHelper;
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
import com.zensavo.modrecipes.api.cache.RecipeCacheErrorType;
import com.zensavo.modrecipes.api.cache.RecipeCacheQuery;
import com.zensavo.modrecipes.api.data.bean.PackItem;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;

import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Realm-backed data source and cache persistor. Only recipe lookups, saves, units and cache
 * trimming and clearing work locally. Remote-only operations fail immediately through their
 * callback.
 */
public class RecipesLocalDataSource implements RecipesDataSource, Persistor<RecipeCacheQuery, RecipeCacheError> {
    private static final String NO_SEARCH_RECIPES_FROM_LOCAL_DATA_SOURCE_MESSAGE =
            "No search recipes from local data source";
    /**
     * Source of the Realm instance; every method asks it for one per call instead of keeping a
     * Realm in a field.
     */
    private RecipesApi mRecipesApi;

    public RecipesLocalDataSource(RecipesApi api) {
        this.mRecipesApi = api;
    }

    @Override
    public void getFacets(RecipesSearchBody recipesSearchBody, final RecipesApi.RecipeListCallback<List<RecipesFacets>> callback) {
        callback.onFailure(new Throwable("No facets from local data source"));
    }

    @Override
    public void getRecipesAndFacets(int filterType, int filterBaseIndex, String firstElementId, RecipesSearchBody searchBody, RecipesApi.RecipeListCallback<RecipesSearchRecipes> callback) {
        callback.onFailure(new Throwable("No facets from local data source"));
    }

    /**
     * Pages through stored recipes whose functionalId is in favorites. For example, 23 matches
     * with pageSize 10 give totalPages 3, and page 2 returns items 20 to 22.
     */
    @Override
    public void searchRecipesByIds(int pageNumber, int pageSize, Set<String> favorites, String clientCountry, String analyticsName, boolean getFromDcp, Set<Appliance> compatibleAppliances, RecipesSearchSortType type, Object pagedRA, final RecipesApi.RecipeListCallback<List<RecipesRecipe>> callback) {
        // An empty or null set fails at once, so no query runs with an empty id list.
        if (favorites == null || favorites.isEmpty()) {
            callback.onFailure(new Throwable("No favorites from Locale"));
        } else {
            final Realm realm = mRecipesApi.getRealm();

            // distinct("title") folds rows sharing a title into one, so totalElements counts
            // distinct titles, not the number of ids passed in.
            final RealmResults<RecipesRecipe> result =
                    realm.where(RecipesRecipe.class).in("functionalId", favorites.toArray(new String[favorites.size()])).distinct("title").findAllAsync();
            mPendingResults.add(result);

            result.addChangeListener(new RealmChangeListener<RealmResults<RecipesRecipe>>() {
                @Override
                public void onChange(final RealmResults<RecipesRecipe> results) {
                    // Detaching on the first change stops later writes to these rows from
                    // answering the callback a second time.
                    result.removeChangeListener(this);
                    mPendingResults.remove(result);
                    if (!results.isValid()) {
                        callback.onFailure(new Throwable(NO_SEARCH_RECIPES_FROM_LOCAL_DATA_SOURCE_MESSAGE));
                    } else {
                        RecipesPage page = new RecipesPage();
                        page.setTotalElements(results.size());
                        page.setSize(pageSize);
                        page.setNumber(pageNumber);
                        // Ceiling division: 23 results with pageSize 10 give 2 plus 1 for the
                        // remainder, so 3. pageSize must be above zero because it is a divisor
                        // here.
                        page.setTotalPages(results.size()/pageSize + (results.size() % pageSize == 0 ? 0 : 1));

                        final int HTTP_CODE_LOADED_FROM_CACHE = 900;

                        // from is the first index of the requested page; to is clamped to the
                        // result size, so the last page can be short.
                        int from = pageNumber * pageSize;
                        int to = from + pageSize > results.size() ? results.size() : from + pageSize;
                        // Only a page starting past the end takes this branch. When from equals
                        // the size, the else branch returns an empty subList, and the flag is true
                        // whenever any results exist.
                        if (from > results.size()) {
                            callback.onResponse(new ArrayList<RecipesRecipe>(), page, Boolean.TRUE, HTTP_CODE_LOADED_FROM_CACHE);
                        } else {
                            // copyFromRealm gives unmanaged copies, so the callback can keep the
                            // recipes independently of this Realm instance and its thread.
                            callback.onResponse(realm.copyFromRealm(results.subList(from, to)), page, !results.isEmpty(), HTTP_CODE_LOADED_FROM_CACHE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void searchIngredientAutoComplete(String ingredientId, Set<String> computed, RecipesApi.IngredientAutoCompleteCallback<IngredientAutoComplete> callback) {
        callback.onFailure(new Throwable("No ingredient autocomplete from local data source"));
    }

    @Override
    public void searchRecipes(int filterType, int pageNumber, String clientCountry, boolean getFromDcp, RecipesSearchBody searchBody, boolean alsoGetRasAndFacets, Object pagedRA, RecipesApi.RecipeListCallback<List<RecipesRecipe>> callback) {
        callback.onFailure(new Throwable(NO_SEARCH_RECIPES_FROM_LOCAL_DATA_SOURCE_MESSAGE));
    }

    @Override
    public void getRecipeResultCount(String clientCountry, RecipesSearchBody searchBody, final boolean getFromDcp, RecipesApi.RecipeListResultCount callback) {
        callback.onFailure(new Throwable(NO_SEARCH_RECIPES_FROM_LOCAL_DATA_SOURCE_MESSAGE));
    }

    /**
     * Looks up one recipe by functionalId; clientCountry plays no part in the query. When nothing
     * is found, the callback gets null with the flag set to true.
     */
    @Override
    public void getRecipeFromVariant(String idRecipe, String clientCountry, final RecipesApi.RecipeCallback<RecipesRecipe> callback) {
        final Realm realm = mRecipesApi.getRealm();
        // The async result is held until it answers, each call's apart from the others, and the
        // listener removes itself from its own result.
        final RecipesRecipe result = realm.where(RecipesRecipe.class).equalTo("functionalId", idRecipe).findFirstAsync();
        mPendingResults.add(result);
        result.addChangeListener(new RealmChangeListener<RecipesRecipe>() {
            @Override
            public void onChange(RecipesRecipe element) {
                result.removeChangeListener(this);
                mPendingResults.remove(result);
                // An async findFirst object that matched no row turns invalid once loaded, so this
                // test tells "not found" apart from a real row.
                if (!element.isValid()) {
                    callback.onResponse(null, true, HTTP_CODE_LOADED_FROM_CACHE);
                } else {
                    callback.onResponse(realm.copyFromRealm(element), true, HTTP_CODE_LOADED_FROM_CACHE);
                }
            }
        });
    }

    /**
     * Finds the stored recipe whose grouping functionalId is any of the ids derived from
     * deviceRecipeId and whose displayed yield equals portionSize.
     */
    @Override
    public void getRecipe(String deviceRecipeId, final String portionSize, String clientCountry, final Object metaData, final RecipesApi.RecipeCallback<RecipesRecipe> callback) {
        // The helper turns one device id into a list of candidate ids, and the in clause below
        // accepts a match on any of them.
        List<String> functionalAndDcpIds = RecipesHelper.getRecipeIdsInDCPFormat(deviceRecipeId);
        String[] idList = functionalAndDcpIds.toArray(new String[functionalAndDcpIds.size()]);

        final Realm realm = mRecipesApi.getRealm();

        RealmQuery<RecipesRecipe> query =
                realm.where(RecipesRecipe.class).in("groupingId.functionalId", idList).equalTo("yield.quantityDisplay", portionSize);

        final RecipesRecipe result = query.findFirstAsync();
        mPendingResults.add(result);
        result.addChangeListener(new RealmChangeListener<RecipesRecipe>() {
            @Override
            public void onChange(RecipesRecipe element) {
                result.removeChangeListener(this);
                mPendingResults.remove(result);
                // A miss here answers null with the flag false, whereas getRecipeFromVariant
                // answers a miss with true.
                if (!element.isValid()) {
                    callback.onResponse(null, false, HTTP_CODE_LOADED_FROM_CACHE);
                } else {
                    callback.onResponse(realm.copyFromRealm(element), true, HTTP_CODE_LOADED_FROM_CACHE);
                }
            }
        });
    }

    @Override
    public void downloadBinary(String id, RecipesApi.RecipeCallback<byte[]> callback) {
        callback.onFailure(new Throwable("Can't download Pack from local data source"));
    }

    @Override
    public void saveRecipe(final RecipesRecipe recipe, final SaveRecipeCallback saveRecipeCallback) {
        // A recipe without its identifier block has no functionalId to be stored under, so it is
        // passed on unsaved instead of failing inside the transaction.
        if (recipe.getFid() == null) {
            if (saveRecipeCallback != null) {
                saveRecipeCallback.onSuccess(recipe);
            }
            return;
        }
        final Realm realm = mRecipesApi.getRealm();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The key is copied from the identifier block into functionalId before storing.
                // That is the field getRecipeFromVariant and searchRecipesByIds query on, and the
                // passed object itself is changed, so the callback sees the key as well.
                recipe.setFunctionalId(recipe.getFid().getFunctionalId());
                // copyToRealmOrUpdate overwrites a row with the same primary key instead of
                // inserting a duplicate.
                realm.copyToRealmOrUpdate(recipe);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // This runs only after the async transaction has committed, so a caller reading
                // back at this point finds the row.
                if (saveRecipeCallback != null) {
                    saveRecipeCallback.onSuccess(recipe);
                }
            }
        });
    }

    @Override
    public void syncUnits(RecipesApi.RecipesUnitCallBack<RecipesUnitBody> recipesUnitCallBack) {
        recipesUnitCallBack.onFailure(new Throwable("Can't sync from local datasource"));
    }

    /**
     * Runs synchronously on the caller's thread. With duplicate keys, the first row found wins,
     * and it is returned as a managed object still tied to the Realm.
     */
    @Override
    public void getUnit(String unitKey, GetRecipesUnitCallback getRecipesUnitCallback) {
        RealmResults<RecipesUnit> units = mRecipesApi.getRealm().where(RecipesUnit.class).equalTo("key", unitKey).findAll();

        if (!units.isEmpty()) {
            getRecipesUnitCallback.onSuccess(units.first());
        } else {
            getRecipesUnitCallback.onFailure(new Throwable("No recipe unit found"));
        }
    }

    @Override
    public void getFoodCookingFacet(int pageNumber, String clientCountry, Set<String> excludedIds, RecipesApi.RecipeCallback<RecipesFacetKey> callback) {
        callback.onFailure(new Throwable("Can't get facet from local data source"));
    }

    @Override
    public void getPacks(String country, RecipesApi.RecipeCallback<RecipesPacksBody> callback) {
        callback.onFailure(new Throwable("No get packs from local data source"));
    }

    @Override
    public Single<PackItem> getPack(String packId) {
        return Single.error(new RuntimeException("No get pack from local data source"));
    }

    @Override
    public void getPackBinaries(String packId, RecipesApi.RecipeCallback<List<RecipesPackBinary>> callback) {
        callback.onFailure(new Throwable("No get pack binaries from local data source"));
    }

    @Override
    public void searchFoodsCooking(Set<Appliance> compatibleAppliances, Object pagedRA, RecipesApi.RecipeListCallback<List<RecipesRecipe>> callback) {
        callback.onFailure(new Throwable("No get food cookings from local data source"));
    }

    /**
     * Writes the units in one synchronous transaction on the caller's thread and closes the Realm
     * once committed. The async lookups do not close their Realm, because their listeners still
     * read from it.
     */
    @Override
    public void saveUnits(final List<RecipesUnit> units) {
        final Realm realm = mRecipesApi.getRealm();
        realm.beginTransaction();
        realm.copyToRealm(units);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Status code passed with every single-recipe lookup answer; searchRecipesByIds declares a
     * local constant of the same value.
     */
    private static final int HTTP_CODE_LOADED_FROM_CACHE = 900;
    // Async results are held until their first change; a listener alone does not keep them alive.
    private final Set<Object> mPendingResults = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * A variant id takes precedence over a recipe id. The appliance group id fills the
     * clientCountry slot, and a miss reaches onSuccess as a null response.
     */
    @Override
    public void get(RecipeCacheQuery query, final DataProviderCallback<RecipeCacheError> dataProviderCallback) {
        RecipesApi.RecipeCallback<RecipesRecipe> callback = new RecipesApi.RecipeCallback<RecipesRecipe>() {
            @Override
            public void onResponse(RecipesRecipe response, boolean loadNextPage, int httpCode) {
                if (dataProviderCallback != null)
                    dataProviderCallback.onSuccess(response);
            }

            @Override
            public void onFailure(Throwable e) {
                if (dataProviderCallback != null)
                    dataProviderCallback.onFail(new RecipeCacheError(RecipeCacheErrorType.PLACEHOLDER, e.getMessage()));
            }
        };

        if (query.getVariantId() != null) {
            getRecipeFromVariant(query.getVariantId(), query.getApplianceGroupId(), callback);
        } else {
            getRecipe(query.getRecipeId(), query.getYieldValue(), query.getApplianceGroupId(), this, callback);
        }
    }

    /**
     * The cast requires cacheObject to be a RecipesRecipe. On success the cache receives the same
     * cacheObject it passed in, not a copy.
     */
    @Override
    public void save(final CacheObject cacheObject, final DataProviderCallback<RecipeCacheError> dataProviderCallback) {
        SaveRecipeCallback callback = new SaveRecipeCallback() {
            @Override
            public void onSuccess(RecipesRecipe recipesRecipe) {
                if (dataProviderCallback != null)
                    dataProviderCallback.onSuccess(cacheObject);
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (dataProviderCallback != null)
                    dataProviderCallback.onFail(new RecipeCacheError(RecipeCacheErrorType.PLACEHOLDER, throwable.getMessage()));
            }
        };

        saveRecipe((RecipesRecipe) cacheObject, callback);
    }

    /**
     * Deletes every recipe tagged with this policy's identifier in one synchronous transaction.
     * The callback is told of success after the commit and the close.
     */
    @Override
    public void clearCache(CachePolicy policy, CacheProviderCallback<RecipeCacheError> cacheProviderCallback) {
        Realm realm = mRecipesApi.getRealm();
        realm.beginTransaction();
        realm.where(RecipesRecipe.class)
                .equalTo("cachePolicyIdentifier", policy.getIdentifier()).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        if (cacheProviderCallback != null)
            cacheProviderCallback.onSuccess();
    }

    /**
     * Keeps the newest maxElement recipes of a policy. For example, with quota 3 and cache dates
     * 10, 9, 8, 7, 6 sorted newest first, the cutoff is 8, and the rows dated 7 and 6 are deleted.
     */
    @Override
    public void trimCache(CachePolicy policy) {
        int quotaSize = policy.getMaxElement();
        Realm realm = mRecipesApi.getRealm();
        RealmResults<RecipesRecipe> results =
                realm.where(RecipesRecipe.class)
                        .equalTo("cachePolicyIdentifier", policy.getIdentifier())
                        .sort("cacheDate", Sort.DESCENDING)
                        .findAll();
        int size = results.size();
        // When size equals the quota, the cutoff is the oldest row's date, so nothing older exists
        // and nothing is deleted.
        if (size >= quotaSize) {
            // Index quotaSize - 1 in the newest-first order is the oldest entry that still fits
            // the quota.
            Date cacheDate = results.get(quotaSize - 1).getCacheDate();
            realm.beginTransaction();
            // lessThan is strict, so rows sharing the cutoff date are kept. Dates 10, 8, 8, 8 with
            // quota 3 keep all four.
            RealmResults<RecipesRecipe> result =
                    realm.where(RecipesRecipe.class).lessThan("cacheDate", cacheDate).sort("cacheDate").findAll();
            result.deleteAllFromRealm();
            // The logged count is size minus quota, taken before the delete, not the number of
            // rows actually removed.
            Timber.d("trimCache for " + policy.getIdentifier() + " total " + (size - quotaSize) + " objects");
            realm.commitTransaction();
        }
        realm.close();
    }
}
