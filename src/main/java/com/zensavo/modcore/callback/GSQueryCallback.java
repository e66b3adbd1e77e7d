package com.zensavo.modcore.callback;

import com.zensavo.modcore.GSQueryException;

import io.realm.RealmModel;
import io.realm.RealmResults;

/**
 * Generic callback to use when we ask the list of Objects from DAO.
 */
public interface GSQueryCallback<T extends RealmModel> {

    /**
     * When Objects are found.
     *
     * @param realmResults {@link RealmResults} containing found end objects.
     */
    void onQuerySuccess(RealmResults<T> realmResults);

    /**
     * If an error occurred during query.
     *
     * @param exception {@link GSQueryException} explaining the reason of the fail.
     */
    void onQueryFail(GSQueryException exception);
}
