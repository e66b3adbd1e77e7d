/*
 * Hosts the recipe-search filter screen: it reads the search body type and an optional query from
 * the launching URI, shows the main filters fragment and wires it to a new presenter. Presenter
 * subscription follows the lifecycle, with a subscribe in onCreate and onRestart and an
 * unsubscribe in onStop. Choosing the kitchenware filter stacks a selection fragment above the
 * main one. Back presses pop that fragment and then tell the main presenter to resume.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zensavo.modnavigation.utils.UriQueryParameterHelper;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.ui.BaseActivity;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.kitchenware.KitchenwareSelectionFilterFragment;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.kitchenware.KitchenwareSelectionFilterPresenter;

import org.koin.java.KoinJavaComponent;

public class SearchRecipesFiltersActivity extends BaseActivity implements SearchRecipesFiltersFragment.OnGoToFiltersFragmentListener {

    /**
     * Holds the sub-filter fragment last pushed by onGoToFiltersFragment, and is reset to null
     * whenever the back stack is popped or a non-kitchenware filter is chosen.
     */
    @Nullable
    private Fragment mCurrentSubFilterFragment = null;
    private SearchRecipesFiltersContract.Presenter mSearchRecipesFiltersPresenter;
    /**
     * Resolved from Koin when the activity is constructed, and shared by the main presenter and
     * any kitchenware presenter.
     */
    @NonNull private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    private RecipesSearchApi.SearchBodyType mSearchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_recipes_filters);

        Uri uri = getIntent().getData();
        String query = null;
        String strSearchType = null;
        if (uri != null) {
            strSearchType = UriQueryParameterHelper.getStringQueryParameter(uri, "EXTRA_SEARCH_BODY_TYPE", null);
            query = UriQueryParameterHelper.getStringQueryParameter(uri, "EXTRA_QUERY", null);
        }

        // A missing URI or missing parameter ends here with an exception, and valueOf also throws
        // IllegalArgumentException for a name that matches no constant.
        if (strSearchType != null) {
            mSearchType = RecipesSearchApi.SearchBodyType.valueOf(strSearchType);
        } else {
            throw new IllegalArgumentException("You must specified a search body as query parameter when starting this activity");
        }

        // After recreation the fragment manager may already hold the tagged fragment, so it is
        // reused instead of added twice, while the listener and presenter are set again either
        // way.
        SearchRecipesFiltersFragment recipesSearchFiltersFragment = (SearchRecipesFiltersFragment) getSupportFragmentManager().findFragmentByTag(SearchRecipesFiltersFragment.TAG);
        if (recipesSearchFiltersFragment == null) {
            recipesSearchFiltersFragment = SearchRecipesFiltersFragment.newInstance(mSearchType);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, recipesSearchFiltersFragment, SearchRecipesFiltersFragment.TAG).commit();
        }
        recipesSearchFiltersFragment.setOnGoToFiltersFragmentListener(SearchRecipesFiltersActivity.this);

        mSearchRecipesFiltersPresenter = new SearchRecipesFiltersPresenter(recipesSearchFiltersFragment, mRecipesApi, RecipesSearchApi.getInstance(), mSearchType);

        // The query is handed over before subscribe so the first subscription already sees it.
        if (query != null) {
            mSearchRecipesFiltersPresenter.setQuery(query);
        }
        mSearchRecipesFiltersPresenter.subscribe();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop unsubscribes, and onCreate only covers the first start, so this restores the
        // subscription when the activity comes back from the stopped state.
        mSearchRecipesFiltersPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSearchRecipesFiltersPresenter.unSubscribe();
    }

    @Override
    public void onGoToFiltersFragment(FilterType filterType) {
        // Only KITCHENWARE opens a sub-screen; for any other type nothing is shown and the tracked
        // fragment is cleared.
        if (filterType == FilterType.KITCHENWARE) {
            KitchenwareSelectionFilterFragment kitchenwareSelectionFilterFragment = KitchenwareSelectionFilterFragment.newInstance();
            KitchenwareSelectionFilterPresenter kitchenwareSelectionFilterPresenter = new KitchenwareSelectionFilterPresenter(kitchenwareSelectionFilterFragment, mRecipesApi, RecipesSearchApi.getInstance(), mSearchType);
            kitchenwareSelectionFilterFragment.setPresenter(kitchenwareSelectionFilterPresenter);
            // Using add keeps the main filters fragment under the new one, and addToBackStack
            // makes the back handling below pop it.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, kitchenwareSelectionFilterFragment, KitchenwareSelectionFilterFragment.TAG)
                    .addToBackStack(null)
                    .commit();
            mCurrentSubFilterFragment = kitchenwareSelectionFilterFragment;
        } else {
            mCurrentSubFilterFragment = null;
        }
    }

    @Override
    public void onBackPressed() {
        // With an entry on the back stack, the sub-filter is popped at once and the main
        // presenter's onResume runs; with none, the default back behaviour applies.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
            if (mCurrentSubFilterFragment != null && mCurrentSubFilterFragment.getView() != null) {
                mCurrentSubFilterFragment.getView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
            mCurrentSubFilterFragment = null;
            mSearchRecipesFiltersPresenter.onResume();
        } else {
            super.onBackPressed();
        }
    }
}
