package com.zensavo.modrecipes.api.data.searchhistory.data;

import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory;

import java.util.List;

/**
 * Interface of data source for the searchHistory
 */
public interface SearchHistoryDataSource {

    /**
     * Callback for when a list of search history has been retrieved
     */
    interface HistoryCallback {

        /**
         * The list is handed over as given; the local source passes a live Realm result ordered
         * newest first.
         */
        void onSuccess(List<SearchHistory> searchHistory);

        /**
         * No shown implementation calls this.
         */
        void onError();
    }

    /**
     * Get the 10 most recent searches
     *
     * @param callback
     */
    void getSearchHistory(HistoryCallback callback);

    /**
     * Add a search to the history
     *
     * @param query      of the search
     * @param searchBody of the search
     */
    void addSearchHistoryEntry(String query, RecipesSearchBody searchBody);
}
