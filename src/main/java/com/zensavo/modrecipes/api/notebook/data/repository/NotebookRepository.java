/*
 * Chooses, for each notebook operation, whether it goes to the remote source, the local store or
 * the cache provider. Notebook lists requested without a top recipe id are read through the cache
 * provider under a policy that the constructor registers. Lists requested with a top recipe id go
 * to the server. Each call that changes notebooks on the server is wrapped, so that after it
 * succeeds the locally stored notebooks are deleted before the caller is told. Cache results are
 * posted to the Android main thread before they reach the callback.
 */
package com.zensavo.modrecipes.api.notebook.data.repository;

import android.os.Handler;
import android.os.Looper;

import com.zensavo.modcache.CachePolicy;
import com.zensavo.modcache.CacheProvider;
import com.zensavo.modcache.contract.CacheObject;
import com.zensavo.modcache.contract.DataProviderCallback;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebooks;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Repository that delegates notebook operations to the remote data source, the local data source
 * or the cache provider.
 * <p>
 * Operations that modify notebooks invalidate the locally stored notebooks on success.
 */
public class NotebookRepository implements NotebookDataSource {

    /**
     * 24 hours converted to milliseconds (24 × 3,600,000 = 86,400,000) and passed to the cache
     * policy as its refresh duration.
     */
    private static final long CACHE_REFRESH_DURATION_MS = TimeUnit.MILLISECONDS.convert(24,
            TimeUnit.HOURS);
    /**
     * 14 days in milliseconds (14 × 86,400,000 = 1,209,600,000), passed as the policy's validity
     * duration.
     */
    private static final long CACHE_VALIDITY_DURATION_MS = TimeUnit.MILLISECONDS.convert(14,
            TimeUnit.DAYS);
    /**
     * Element limit handed to the cache policy.
     */
    private static final int CACHE_MAX_ELEMENTS = 20;

    /**
     * Built once per repository, and its identifier is the key getFromCacheProvider uses for
     * lookups.
     */
    private final CachePolicy mNotebookCachePolicy;


    private NotebookLocalDataSource mNotebookLocalDataSource;
    private NotebookRemoteDataSource mNotebookRemoteDataSource;
    private CacheProvider<NotebookCacheQuery, NotebookCacheError> mCacheProvider;

    public NotebookRepository(NotebookLocalDataSource notebookLocalDataSource,
                              NotebookRemoteDataSource notebookRemoteDataSource,
                              CacheProvider<NotebookCacheQuery, NotebookCacheError> cacheProvider) {
        // All three collaborators are required, so a null one fails here at construction rather
        // than on the first call.
        mNotebookLocalDataSource = Preconditions.checkNotNull(notebookLocalDataSource);
        mNotebookRemoteDataSource = Preconditions.checkNotNull(notebookRemoteDataSource);
        mCacheProvider = Preconditions.checkNotNull(cacheProvider);
        mNotebookCachePolicy = new CachePolicy("NOTEBOOK_CACHE_POLICY", CACHE_MAX_ELEMENTS, CACHE_REFRESH_DURATION_MS,
                CACHE_VALIDITY_DURATION_MS);
        // Registered in the constructor so that the policy exists before any cached read.
        mCacheProvider.addCachePolicy(mNotebookCachePolicy);
    }

    /**
     * The cache query holds only appliance group ids, so a request with a top recipe id skips the
     * cache and always makes a network call.
     */
    @Override
    public void getNotebooks(Set<String> applianceGroupIds, String topRecipeId,
            final NotebooksCallback notebooksCallback) {
        // Remote call to check if the topId exist in any of notebooks
        if (topRecipeId == null) {
            // Use cache provider to retrieve notebooks
            getFromCacheProvider(notebooksCallback, new NotebookCacheQuery(applianceGroupIds));
        } else {
            mNotebookRemoteDataSource.getNotebooks(applianceGroupIds, topRecipeId, notebooksCallback);
        }

    }

    @Override
    public void createNotebook(String name, String description, final
    NotebookDefaultCallback notebookDefaultCallback) {
        // Create, add, delete-recipes, delete and rename all pass through the same invalidating
        // wrapper.
        mNotebookRemoteDataSource.createNotebook(name, description,
                getCallbackWithCacheInvalidation(notebookDefaultCallback));
    }

    @Override
    public void addRecipeToNotebook(String recipeType, String id, final
    NotebookDefaultCallback notebookDefaultCallback) {
        mNotebookRemoteDataSource.addRecipeToNotebook(recipeType, id,
                getCallbackWithCacheInvalidation(notebookDefaultCallback));
    }

    @Override
    public void deleteRecipesFromNotebook(String recipeType, Set<String>
            ids, final NotebookDefaultCallback notebookDefaultCallback) {
        mNotebookRemoteDataSource.deleteRecipesFromNotebook(recipeType, ids,
                getCallbackWithCacheInvalidation(notebookDefaultCallback));
    }

    @Override
    public void isRecipeInNotebook(String recipeId, OnIsRecipeInNotebookCallback onIsRecipeInNotebookCallback) {
        // Membership checks skip the cache and are not wrapped.
        mNotebookRemoteDataSource.isRecipeInNotebook(recipeId, onIsRecipeInNotebookCallback);
    }

    @Override
    public void getRecipesFromNotebookId(String notebookId, final NotebookPaginatedCallback<RecipesSearchRecipe>
            recipesCallback) {
        //calls getRecipesFromNotebookId of remoteDataSource
        mNotebookRemoteDataSource.getRecipesFromNotebookId(notebookId, recipesCallback);
    }

    @Override
    public void deleteNotebook(String notebookId, final
    NotebookDefaultCallback notebookDefaultCallback) {
        mNotebookRemoteDataSource.deleteNotebook(notebookId,
                getCallbackWithCacheInvalidation(notebookDefaultCallback));
    }

    @Override
    public void renameNotebook(String notebookId, String name, final
    NotebookDefaultCallback notebookDefaultCallback) {
        mNotebookRemoteDataSource.renameNotebook(notebookId, name,
                getCallbackWithCacheInvalidation(notebookDefaultCallback));
    }

    @Override
    public void deleteNotebooks(NotebookDefaultCallback callback) {
        // Clears the notebooks held by the local data source, and it is also the invalidation step
        // run after each successful remote change.
        mNotebookLocalDataSource.deleteNotebooks(callback);
    }

    /**
     * Only a successful remote change triggers the local clear, and the original callback is told
     * only after that clear finishes.
     */
    private NotebookDefaultCallback getCallbackWithCacheInvalidation(final NotebookDefaultCallback notebookDefaultCallback) {
        return new NotebookDefaultCallback() {
            @Override
            public void onSuccess() {
                deleteNotebooks(new NotebookDefaultCallback() {
                    @Override
                    public void onSuccess() {
                        notebookDefaultCallback.onSuccess();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failed local clear still reports success, because the remote change
                        // has already been applied, so only a remote failure reaches onFailure.
                        notebookDefaultCallback.onSuccess();
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
                notebookDefaultCallback.onFailure(throwable);
            }
        };

    }

    private void getFromCacheProvider(final NotebooksCallback notebooksCallback, NotebookCacheQuery notebookCacheQuery) {
        // Looks up the entry matching the query under this repository's policy.
        mCacheProvider.get(mNotebookCachePolicy.getIdentifier(),
                notebookCacheQuery,
                new DataProviderCallback<NotebookCacheError>() {
                    @Override
                    public void onSuccess(final CacheObject cacheObject) {
                        // Both outcomes are posted to the main looper, so notebooksCallback runs
                        // on the Android main thread whichever thread the provider calls back on.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // The cast expects the cached object to be Notebooks, as
                            // NotebookRemoteDataSource.get supplies; any other type throws
                            // ClassCastException inside the posted task.
                            Notebooks notebooks = (Notebooks) cacheObject;
                            notebooksCallback.onSuccess(notebooks);
                        });
                    }

                    @Override
                    public void onFail(final NotebookCacheError failError) {
                        // The cache error is reduced to its message inside a plain Throwable.
                        new Handler(Looper.getMainLooper()).post(() -> notebooksCallback.onFailure(new Throwable(failError.getMessage())));
                    }
                });
    }
}
