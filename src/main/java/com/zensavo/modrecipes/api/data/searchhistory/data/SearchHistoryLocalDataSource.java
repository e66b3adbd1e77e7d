/*
 * Keeps recent searches in Realm, each stored with its search body serialized to JSON. Adding an
 * identical query and body refreshes the earlier entry's savedDate instead of duplicating it, and
 * once more than MAX_COUNT entries exist the oldest is deleted; reads return entries sorted newest
 * first.
 */
package com.zensavo.modrecipes.api.data.searchhistory.data;

import com.google.gson.Gson;
import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryApi;
import com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;

/**
 * Concrete implementation of a data source backed by Realm. Return a list of the ten most
 * recent search history entries.
 * Maintain the list for ten entries by deleting the last when adding an 11th
 */
public class SearchHistoryLocalDataSource implements SearchHistoryDataSource {

    private static final Sort SORT_ORDER_DATE = Sort.DESCENDING;
    private static final int MAX_COUNT = 10;

    @Override
    public void getSearchHistory(HistoryCallback callback) {
        Realm realm = SearchHistoryApi.getInstance().getRealm();
        // Passes the live results sorted newest first; onError is not called here.
        callback.onSuccess(realm.where(SearchHistory.class).sort("savedDate", SORT_ORDER_DATE).findAll());
    }

    @SuppressWarnings("Convert2Lambda")
    @Override
    public void addSearchHistoryEntry(final String query, final RecipesSearchBody searchBody) {
        Realm realm = SearchHistoryApi.getInstance().getRealm();
        // The transaction runs on a background Realm, so only its own realm parameter is used
        // inside.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                String searchBodyJson = new Gson().toJson(searchBody);

                SearchHistory searchHistory = realm.where(SearchHistory.class)
                        .equalTo("query", query)
                        .equalTo("searchBodyJson", searchBodyJson).findFirst();

                if (searchHistory == null) {
                    realm.createObject(SearchHistory.class)
                            .setSavedDate(Calendar.getInstance().getTimeInMillis())
                            .setQuery(query)
                            .setSearchBodyJson(searchBodyJson);
                } else {
                    searchHistory.setSavedDate(Calendar.getInstance().getTimeInMillis());
                }

                RealmResults<SearchHistory> results = realm.where(SearchHistory.class).sort("savedDate", SORT_ORDER_DATE).findAll();
                // Example: ten stored plus one new distinct search gives eleven, and deleting the
                // last in descending date order drops the oldest; a repeated search only bumps its
                // date, so nothing is deleted.
                if (results.size() > MAX_COUNT) {
                    results.deleteLastFromRealm();
                }
            }
        });
    }
}
