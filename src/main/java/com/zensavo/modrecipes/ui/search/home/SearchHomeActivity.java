/*
 * Hosts the search home screen. onCreate sets the container layout, reuses or adds a
 * SearchHomeFragment, and builds a SearchHomePresenter around it with the search history source,
 * recipe search, the recipes API and an event-collector-backed tracker. It then hands that
 * presenter to the fragment. A new presenter is built on every onCreate, while the fragment
 * instance may be one restored by the fragment manager.
 */
package com.zensavo.modrecipes.ui.search.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.data.searchhistory.api.SearchHistoryApi;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.search.home.datatracker.GSEventCollectorSearchHomeDataTracker;

import org.koin.java.KoinJavaComponent;

public class SearchHomeActivity extends BaseActivity {

    /**
     * Both dependencies are fetched from Koin when the activity object is constructed, before
     * onCreate runs.
     */
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    private GSEventCollector mEventCollector = KoinJavaComponent.get(GSEventCollector.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_home);

        SearchHomeFragment searchHomeFragment = findOrCreateFragment(R.id.fl_container);

        SearchHomePresenter searchHomePresenter = new SearchHomePresenter(searchHomeFragment
            , SearchHistoryApi.getInstance().getSearchHistoryDataSource()
            , RecipesSearchApi.getInstance()
            , mRecipesApi
            , new GSEventCollectorSearchHomeDataTracker(mEventCollector));

        // The UGC flag from the module configuration is set before the fragment receives the
        // presenter.
        searchHomePresenter.setUgcEnabled(mRecipesApi.getModuleConfiguration().isUgcEnabled());
        searchHomeFragment.setPresenter(searchHomePresenter);
    }

    private SearchHomeFragment findOrCreateFragment(int containerId) {

        // After recreation the fragment manager has already restored the fragment in this
        // container, so it is looked up first to avoid adding a second one.
        SearchHomeFragment searchHomeFragment = (SearchHomeFragment) getFragmentById(containerId);

        if (searchHomeFragment == null) {
            searchHomeFragment = SearchHomeFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(containerId, searchHomeFragment);
            // The commit is asynchronous, but the instance is returned at once so the caller can
            // give it a presenter right away.
            transaction.commit();
        }

        return searchHomeFragment;
    }

    private Fragment getFragmentById(int containerId) {
        return getSupportFragmentManager().findFragmentById(containerId);
    }
}
