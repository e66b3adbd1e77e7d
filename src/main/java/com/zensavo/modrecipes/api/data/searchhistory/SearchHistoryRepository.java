/*
 * Search-history repository that passes reads and writes straight to a local source; history is
 * read back through a callback rather than as a return value.
 */
package com.zensavo.modrecipes.api.data.searchhistory;

import com.zensavo.modrecipes.api.beans.search.body.RecipesSearchBody;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.api.data.searchhistory.data.SearchHistoryDataSource;
import com.zensavo.modrecipes.api.data.searchhistory.data.SearchHistoryLocalDataSource;

public class SearchHistoryRepository implements SearchHistoryDataSource {

    private final SearchHistoryLocalDataSource mSearchHistoryLocalDataSource;

    public SearchHistoryRepository(SearchHistoryLocalDataSource searchHistoryLocalDataSource) {
        mSearchHistoryLocalDataSource = Preconditions.checkNotNull(searchHistoryLocalDataSource);
    }

    @Override
    public void getSearchHistory(HistoryCallback historyCallback) {
        // A null callback fails here, before the local source is touched; the add call has no such
        // check.
        Preconditions.checkNotNull(historyCallback);
        mSearchHistoryLocalDataSource.getSearchHistory(historyCallback);
    }

    @Override
    public void addSearchHistoryEntry(String query, RecipesSearchBody body) {
        mSearchHistoryLocalDataSource.addSearchHistoryEntry(query, body);
    }
}
