/*
 * Checks the search history kept by SearchHistoryApi. setUp points the history module and
 * RecipesSearchApi at one base URL and wipes stored history. Each search call stores a query
 * together with the current RECIPES search body. history turns the asynchronous getSearchHistory
 * callback into a blocking read through an AtomicReference and await, and queries reduces that
 * list to query strings for the order checks.
 */
package com.zensavo.modrecipes.api.data.searchhistory;

import static com.zensavo.modrecipes.api.RecipesTestSupport.API_KEY;
import static com.zensavo.modrecipes.api.RecipesTestSupport.LANG;
import static com.zensavo.modrecipes.api.RecipesTestSupport.MARKET;
import static com.zensavo.modrecipes.api.RecipesTestSupport.await;
import static com.zensavo.modrecipes.api.RecipesTestSupport.recipesApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.RecipesSearchApi.SearchBodyType;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils;
import com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryApi;
import com.zensavo.modrecipes.api.data.searchhistory.bean.SearchHistory;
import com.zensavo.modrecipes.api.data.searchhistory.data.SearchHistoryDataSource;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.RecipesSearchSortType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The last searches: newest first, without repeats, ten at most, each with its filters. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryRepositoryTest {

    private SearchHistoryDataSource mHistory;
    private RecipesSearchApi mSearch;

    @Before
    public void setUp() {
        // The URL is only used to build the two configurations; no server is started in this test.
        String url = "http://localhost/";
        SearchHistoryApi.initialize(RuntimeEnvironment.getApplication(), new GSModuleConfig.Builder(url, "PRO", MARKET, LANG, API_KEY).build());
        // Clearing stored data first keeps entries from an earlier run out of the order and size
        // assertions.
        SearchHistoryApi.getInstance().deleteData();
        mHistory = SearchHistoryApi.getInstance().getSearchHistoryDataSource();
        RecipesSearchApi.initialize(new RecipesSearchApi.ApiConfig(RecipesSearchSortType.ALPHABETICALLY, recipesApi(url)));
        mSearch = RecipesSearchApi.getInstance();
    }

    private List<SearchHistory> history() throws Exception {
        // The reference carries the callback's result back to the test thread; onError leaves it
        // null, so a failed read never satisfies the await condition.
        AtomicReference<List<SearchHistory>> out = new AtomicReference<>();
        mHistory.getSearchHistory(new SearchHistoryDataSource.HistoryCallback() {
            @Override
            public void onSuccess(List<SearchHistory> searchHistory) {
                out.set(searchHistory);
            }

            @Override
            public void onError() {
            }
        });
        await(() -> out.get() != null);
        return out.get();
    }

    private List<String> queries() throws Exception {
        List<String> queries = new ArrayList<>();
        for (SearchHistory entry : history()) {
            queries.add(entry.getQuery());
        }
        return queries;
    }

    private void search(String query) throws Exception {
        mHistory.addSearchHistoryEntry(query, mSearch.getSearchBody(SearchBodyType.RECIPES));
        // Sleeping 2 ms between additions keeps consecutive entries from being recorded in the
        // same millisecond, which the newest-first assertions depend on.
        Thread.sleep(2);
    }

    @Test
    public void searchesAreKeptNewestFirstWithoutRepeatsAndWithTheirFilters() throws Exception {
        // The COURSE filter is added before any search, so every entry stored below carries it in
        // its search body.
        mSearch.addFilterField(SearchBodyType.RECIPES, FilterType.COURSE, "COURSE_MAIN");
        search("risotto");
        search("stew");
        // Searching risotto again moves it to the front instead of adding a copy, so three
        // searches give [risotto, stew].
        search("risotto");
        assertEquals(Arrays.asList("risotto", "stew"), queries());

        // the filters come back with the search
        mSearch.setSearchBodyFromJson(SearchBodyType.FAVORITES, history().get(0).getSearchBodyJson());
        assertTrue(SearchBodyUtils.containsFilterValue(mSearch.getSearchBody(SearchBodyType.FAVORITES), FilterType.COURSE, "COURSE_MAIN"));

        // Ten new queries on top of the two earlier entries make twelve; with room for ten,
        // risotto and stew drop out, leaving query 9 down to query 0.
        for (int i = 0; i < 10; i++) {
            search("query " + i);
        }
        List<String> queries = queries();
        assertEquals(10, queries.size());
        assertEquals("query 9", queries.get(0));
        assertEquals("query 0", queries.get(9));
    }
}
