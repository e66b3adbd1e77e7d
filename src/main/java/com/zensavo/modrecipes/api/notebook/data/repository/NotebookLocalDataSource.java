/*
 * Caches notebook lists in Realm, keyed by appliance group set, and plugs them into the cache
 * layer as a Persistor. The cache layer calls get, save, clearCache and trimCache; these wrap
 * getNotebooks, saveNotebooks and deleteNotebooks and convert their callbacks into
 * DataProviderCallback or CacheProviderCallback calls. Every operation opens a Realm through
 * NotebookApi and closes it before returning. Of the NotebookDataSource methods, only getNotebooks
 * and deleteNotebooks work; the rest throw UnsupportedOperationException. trimCache keeps the
 * newest entries by cacheDate, following the policy's maximum count.
 */
package com.zensavo.modrecipes.api.notebook.data.repository;

import android.text.TextUtils;

import com.zensavo.modcache.CachePolicy;
import com.zensavo.modcache.contract.CacheObject;
import com.zensavo.modcache.contract.CacheProviderCallback;
import com.zensavo.modcache.contract.DataProviderCallback;
import com.zensavo.modcache.contract.Persistor;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;
import com.zensavo.modrecipes.api.notebook.data.NotebookApi;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebook;
import com.zensavo.modrecipes.api.notebook.data.bean.Notebooks;
import com.zensavo.modrecipes.api.utils.RecipesUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/**
 * The Persistor type arguments tie cache reads to NotebookCacheQuery and report failures as
 * NotebookCacheError.
 */
public class NotebookLocalDataSource implements NotebookDataSource, Persistor<NotebookCacheQuery, NotebookCacheError> {

    static final String NOTEBOOK_CACHE_POLICY_NAME = "NOTEBOOK_CACHE_POLICY";

    /**
     * Each call takes a Realm from NotebookApi; the caller is responsible for closing it.
     */
    private static Realm getRealm() {
        return NotebookApi.getInstance().getRealm();
    }

    /*
     * NotebookDataSource
     */

    @Override
    public void getNotebooks(Set<String> applianceGroupIds, String topRecipeId , NotebooksCallback callback) {
        // Each call obtains its own Realm instance and closes it when done.
        Realm realm = getRealm();
        // Scans every stored list and keeps the first match, so if two entries cover the same
        // appliance set, the earlier one in the results wins.
        Notebooks result = null;
        for (Notebooks notebooks : realm.where(Notebooks.class).findAll()) {
            // Order is ignored, so {a, b} matches a stored [b, a]; a null set fails here with
            // NullPointerException from the ArrayList constructor, and topRecipeId plays no part
            // in the match.
            if (RecipesUtils.listEqualsIgnoreOrder(notebooks.getApplianceGroupIds(), new ArrayList<>(applianceGroupIds))) {
                result = notebooks;
                break;
            }
        }

        // copyFromRealm detaches the match so the caller can still use it after the Realm closes
        // below; a miss is reported as success with null.
        callback.onSuccess(result != null ? realm.copyFromRealm(result) : null);

        realm.close();
    }

    @Override
    public void createNotebook(String notebookName, String topRecipeId, NotebookDefaultCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addRecipeToNotebook(String NotebookId, String recipeId, NotebookDefaultCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void deleteRecipesFromNotebook(String NotebookId, Set<String> recipeIds, NotebookDefaultCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void isRecipeInNotebook(String recipeId, OnIsRecipeInNotebookCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void getRecipesFromNotebookId(String notebookId, NotebookPaginatedCallback<RecipesSearchRecipe> callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void deleteNotebook(String notebookId, NotebookDefaultCallback callback) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void renameNotebook(String notebookId, String notebookName, NotebookDefaultCallback callback) {
        throw new UnsupportedOperationException();
    }


    @Override
    public void deleteNotebooks(NotebookDefaultCallback callback) {
        // try-with-resources closes the Realm even if the transaction throws; in that case the
        // exception reaches the caller and the callback is not called.
        try (Realm realm = getRealm()) {
            realm.executeTransaction(r -> r.where(Notebooks.class).findAll().deleteAllFromRealm());
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }


    /*
     * Persistor
     */

    @Override
    public void get(NotebookCacheQuery searchQuery, DataProviderCallback<NotebookCacheError> dataProviderCallback) {
        // A null query throws here; a lookup miss is passed on as a successful null result.
        getNotebooks(searchQuery.getApplianceGroupIds(), searchQuery.getTopRecipeId() , new NotebooksCallback() {
            @Override
            public void onSuccess(Notebooks notebooks) {
                notifyDataProviderSuccess(dataProviderCallback, notebooks);
            }

            @Override
            public void onFailure(Throwable throwable) {
                notifyDataProviderFail(dataProviderCallback, throwable);
            }
        });
    }

    @Override
    public void save(CacheObject cacheObject, DataProviderCallback<NotebookCacheError> dataProviderCallback) {
        // The cast expects the cache layer to pass a Notebooks; any other CacheObject throws
        // ClassCastException.
        saveNotebooks((Notebooks) cacheObject, new SaveNotebooksCallback() {
            @Override
            public void onSuccess(Notebooks notebooks) {
                notifyDataProviderSuccess(dataProviderCallback, notebooks);
            }

            @Override
            public void onFailure(Throwable t) {
                notifyDataProviderFail(dataProviderCallback, t);
            }
        });
    }

    @Override
    public void clearCache(CachePolicy cachePolicy, CacheProviderCallback<NotebookCacheError> cacheProviderCallback) {
        // The policy is ignored: clearing removes every stored notebook list.
        deleteNotebooks(new NotebookDefaultCallback() {
            @Override
            public void onSuccess() {
                if (cacheProviderCallback != null) {
                    cacheProviderCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (cacheProviderCallback != null) {
                    cacheProviderCallback.onFail(generateCacheError(t));
                }
            }
        });
    }

    @Override
    public void trimCache(CachePolicy cachePolicy) {
        // Delete every entry older than the one at index maxElement - 1
        int maxElementToKeep = cachePolicy.getMaxElement();
        Realm realm = getRealm();
        RealmResults<Notebooks> notebooksList = realm.where(Notebooks.class).sort("cacheDate", Sort.DESCENDING).findAll();
        // A maximum of zero or less, or one greater than the number of stored entries, returns
        // without deleting anything; for example a maximum of 6 with 5 entries is left as is.
        if (maxElementToKeep - 1 < 0 || maxElementToKeep - 1 >= notebooksList.size()) {
            realm.close();
            return;
        }
        // Index maxElementToKeep - 1 in the newest-first list is the oldest entry that should
        // remain.
        Notebooks lastElement = notebooksList.get(maxElementToKeep - 1);
        if (lastElement != null) {
            Date date = lastElement.getCacheDate();
            realm.beginTransaction();
            // Deletes everything strictly older than that entry, so with maximum 3 and 5 entries
            // the three newest remain (more if several share its date).
            realm.where(Notebooks.class).lessThan("cacheDate", date).sort("cacheDate").findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }
        realm.close();
    }

    private void saveNotebooks(Notebooks notebooks, SaveNotebooksCallback callback) {
        // The id is the appliance group ids joined in list order, so [a, b] gives "a_b" and [b, a]
        // gives "b_a".
        String id = TextUtils.join("_", notebooks.getApplianceGroupIds());
        notebooks.setId(id);

        // Save notebooks id in notebook
        for (Notebook notebook : notebooks.getNotebooksList()) {
            // Suffixing the list id keeps the same notebook stored separately under each appliance
            // group set, for example "n1_a_b".
            notebook.setId(notebook.getIdentifier().getFunctionalId() + "_" + id);
        }

        try (Realm r = getRealm()) {
            // copyToRealmOrUpdate replaces a stored entry that has the same id instead of adding a
            // second one.
            r.executeTransaction(realm -> realm.copyToRealmOrUpdate(notebooks));
        }
        // The callback receives the caller's own object, now carrying the ids, not a Realm-managed
        // copy.
        callback.onSuccess(notebooks);
    }

    private NotebookCacheError generateCacheError(Throwable t) {
        // A Throwable with no message produces "Error:null".
        return new NotebookCacheError("Error:" + t.getMessage());
    }

    private void notifyDataProviderSuccess(DataProviderCallback<NotebookCacheError> dataProviderCallback, Notebooks notebooks) {
        // Null callbacks are tolerated so that internal callers can skip notification.
        if (dataProviderCallback != null) {
            dataProviderCallback.onSuccess(notebooks);
        }
    }

    private void notifyDataProviderFail(DataProviderCallback<NotebookCacheError> dataProviderCallback, Throwable t) {
        if (dataProviderCallback != null) {
            dataProviderCallback.onFail(generateCacheError(t));
        }
    }

    /**
     * saveNotebooks only reports success; any exception from Realm propagates to the caller
     * instead of reaching onFailure.
     */
    private interface SaveNotebooksCallback {
        void onSuccess(Notebooks notebooks);

        void onFailure(Throwable t);
    }
}
