/*
 * Builds the recipe-search filter screen: a toolbar, reset and "see recipes" buttons, a loading
 * overlay, and a stack of child filter fragments added to one container, one per filter type.
 * Which filter types appear, and in what order, comes from string-array resources and from
 * presenter data. Each child reports selections through OnFilterChangedListener; this fragment
 * forwards them to the presenter and asks for a new result count, which comes back through
 * showRecipesSearchResult to relabel the button. setPresenter must be called before onCreateView,
 * because child creation and lookup both call the presenter. After recreation the children are
 * found again by tag and re-wired, and showFilters rebuilds them all once the presenter is ready.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.KitchenwareHelpers;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews.AbsSearchFiltersFragment;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews.GenericSearchMultiFiltersFragment;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews.GenericSearchMultiFiltersIconsFragment;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews.KitchenwareFiltersFragment;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews.OnFilterChangedListener;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews.RichInFiltersFragment;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews.SearchDurationFiltersFragment;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews.SearchPresenterView;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews.SearchRateFiltersFragment;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews.SearchRecipeTypeFiltersFragment;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Plays three roles: listener for every child filter, view driven by the presenter, and source of
 * the presenter for children through getSearchPresenter. Page-load tracking is supplied through
 * createPageLoadEvent and getEventCollector.
 */
public class SearchRecipesFiltersFragment extends GSTrackablePageLoadFragment
        implements OnFilterChangedListener, SearchRecipesFiltersContract.View, SearchPresenterView {

    public static final String TAG = SearchRecipesFiltersFragment.class.getSimpleName();

    /**
     * Argument key holding the enum constant name of the search body type; onCreateView reads it
     * back with valueOf, so it must be stored with name().
     */
    private static final String KEY_RECIPES_SEARCH_BODY = "KEY_RECIPES_SEARCH_BODY";

    /**
     * Each tag is passed to transaction.add on creation and to findFragmentByTag on recreation;
     * both sides use these constants, so only their distinctness among children matters.
     */
    private static final String FRAGMENT_DOMAIN_TAG = "FRAGMENT_DOMAIN_TAG";
    private static final String FRAGMENT_PACKS_TAG = "FRAGMENT_THEME_TAG";
    private static final String FRAGMENT_CATEGORIES_TAG = "FRAGMENT_CATEGORIES_TAG";
    private static final String FRAGMENT_EXCLUDE_FOOD_TAG = "FRAGMENT_EXCLUDE_FOOD_TAG ";
    private static final String FRAGMENT_COURSES_TAG = "FRAGMENT_COURSES_TAG";
    private static final String FRAGMENT_DIFFICULTY_TAG = "FRAGMENT_DIFFICULTY_TAG";
    private static final String FRAGMENT_DURATION_TAG = "FRAGMENT_DURATION_TAG";
    private static final String FRAGMENT_RATE_TAG = "FRAGMENT_RATE_TAG";
    private static final String FRAGMENT_OCCASIONS_TAG = "FRAGMENT_OCCASIONS_TAG";
    private static final String FRAGMENT_RICH_IN_TAG = "FRAGMENT_RICH_IN_TAG";
    private static final String FRAGMENT_RECIPE_TYPE_TAG = "FRAGMENT_RECIPE_TYPE_TAG";
    private static final String FRAGMENT_KITCHENWARE_TAG = "FRAGMENT_KITCHENWARE_TAG";

    /**
     * Child references stay null for any filter type that was not added, because it was not listed
     * in the resource arrays, had no items, or belongs to the other UGC or brand branch.
     */
    private GenericSearchMultiFiltersFragment mDomainFragment;
    private GenericSearchMultiFiltersFragment mSearchCategoriesFiltersFragment;
    private GenericSearchMultiFiltersFragment mSearchExcludeFoodFiltersFragment;
    private GenericSearchMultiFiltersFragment mSearchPacksFiltersFragment;

    private GenericSearchMultiFiltersFragment mCourseFragment;
    private GenericSearchMultiFiltersIconsFragment mDifficultyFragment;
    private SearchDurationFiltersFragment mDurationFragment;
    private SearchRateFiltersFragment mRateFilterFragment;
    private GenericSearchMultiFiltersFragment mSearchOccasionsFiltersFragment;
    private GenericSearchMultiFiltersIconsFragment mRichInFragment;
    private SearchRecipeTypeFiltersFragment mSearchRecipeTypeFiltersFragment;
    private KitchenwareFiltersFragment mKitchenwareFiltersFragment;

    private SearchRecipesFiltersContract.Presenter mPresenter;

    private Button mBtSeeRecipes;
    private RelativeLayout mRlLoadingView;

    /**
     * Last count reported by the presenter; updateSeeRecipesButton derives the button state and
     * label from it.
     */
    private int mRecipesCount = 0;
    private RecipesSearchApi.SearchBodyType mSearchBodyType;
    private OnGoToFiltersFragmentListener mOnGoToFiltersFragmentListener;
    /**
     * Resolved through Koin only on the first getEventCollector call.
     */
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    /**
     * The body type is stored by name in the arguments so that it survives recreation.
     */
    public static SearchRecipesFiltersFragment newInstance(@NonNull RecipesSearchApi.SearchBodyType searchBody) {
        SearchRecipesFiltersFragment searchRecipesFiltersFragment = new SearchRecipesFiltersFragment();
        Bundle args = new Bundle();
        args.putString(KEY_RECIPES_SEARCH_BODY, searchBody.name());
        searchRecipesFiltersFragment.setArguments(args);
        return searchRecipesFiltersFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_search_recipes_filters, container, false);

        mRlLoadingView = (RelativeLayout) root.findViewById(R.id.rl_fragment_search_loading);

        Button btResetFilters = (Button) root.findViewById(R.id.bt_fragment_search_reset_filters);
        // Reset goes through clearFilters, which clears the children's UI state and the
        // presenter's filters together.
        btResetFilters.setOnClickListener(v -> clearFilters());

        Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.recipes_filters_title));
        Drawable closeDrawableIcon = CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_close, R.attr.gs_content_color_reverse);
        toolbar.setNavigationIcon(closeDrawableIcon);
        // The close icon and the see-recipes button both leave through the activity's back press,
        // so neither one passes data back directly.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        toolbar.setNavigationContentDescription(R.string.recipes_generic_close_button_accessibility);

        mBtSeeRecipes = (Button) root.findViewById(R.id.bt_fragment_search_see_recipes);
        mBtSeeRecipes.setOnClickListener(v -> getActivity().onBackPressed());

        Bundle args = getArguments();
        // Without arguments mSearchBodyType stays null, and that null is passed to every child
        // factory.
        if (args != null) {
            mSearchBodyType = RecipesSearchApi.SearchBodyType.valueOf(args.getString(KEY_RECIPES_SEARCH_BODY));
        }

        // A null bundle means a first creation. Otherwise the child manager has already restored
        // the children, so adding them again would duplicate them; they are looked up by tag
        // instead.
        if (savedInstanceState == null) {
            createFiltersFragments();
        } else {
            retrieveFiltersFragments();
        }

        return root;
    }

    /**
     * Each call commits its own transaction into the same container, and committed transactions
     * run in commit order, so the groups appear in this order.
     */
    private void createFiltersFragments() {
        createDebugFiltersFragments();
        createCommonFiltersFragments();
        createUgcAndBrandFiltersFragments();
    }

    private void createDebugFiltersFragments() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.commit();
    }

    private void createCommonFiltersFragments() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // The resource array decides both which common filters appear and their order. Entries are
        // matched against FilterType.toString() ignoring case, and unmatched entries are skipped.
        // A repeated entry would add a second child under the same tag and overwrite the field.
        for (String commonFilter : getResources().getStringArray(R.array.common_filters)) {
            if (FilterType.COURSE.toString().equalsIgnoreCase(commonFilter)) {
                mCourseFragment = GenericSearchMultiFiltersFragment.newInstance(FilterType.COURSE,
                        getString(FilterType.COURSE.getTitleStringRes()),
                        mPresenter.getFilterItems(FilterType.COURSE, getContext()),
                        true,
                        mSearchBodyType);
                mCourseFragment.setOnFilterChangedListener(this);
                transaction.add(R.id.ll_fragment_search_filter_container, mCourseFragment, FRAGMENT_COURSES_TAG);
            } else if (FilterType.DIFFICULTY.toString().equalsIgnoreCase(commonFilter)) {
                // Three icon resources are passed to the difficulty filter together with its
                // items, in easy, medium, hard order.
                ArrayList<Integer> listDifficultyIcon = new ArrayList<>(Arrays.asList(R.drawable.ic_level_easy, R.drawable.ic_level_medium, R.drawable.ic_level_hard));
                mDifficultyFragment = GenericSearchMultiFiltersIconsFragment.newInstance(FilterType.DIFFICULTY,
                        getString(FilterType.DIFFICULTY.getTitleStringRes()),
                        mPresenter.getFilterItems(FilterType.DIFFICULTY, getContext()),
                        listDifficultyIcon,
                        true,
                        mSearchBodyType);
                mDifficultyFragment.setOnFilterChangedListener(this);
                transaction.add(R.id.ll_fragment_search_filter_container, mDifficultyFragment, FRAGMENT_DIFFICULTY_TAG);
            } else if (FilterType.RICH_IN.toString().equalsIgnoreCase(commonFilter)) {
                // RichInFiltersFragment is stored in a GenericSearchMultiFiltersIconsFragment
                // field, so it is that type, and the lookup cast on recreation succeeds; unlike
                // difficulty, no icon list is passed here.
                mRichInFragment = RichInFiltersFragment.newInstance(FilterType.RICH_IN,
                        getString(FilterType.RICH_IN.getTitleStringRes()),
                        mPresenter.getFilterItems(FilterType.RICH_IN, getContext()),
                        true,
                        mSearchBodyType);
                mRichInFragment.setOnFilterChangedListener(this);
                transaction.add(R.id.ll_fragment_search_filter_container, mRichInFragment, FRAGMENT_RICH_IN_TAG);
            } else if (FilterType.KITCHENWARE.toString().equalsIgnoreCase(commonFilter)
                    && (new KitchenwareHelpers().hasAtLeastOneSelectableKitchenware())) {
                // Unlike the generic filters, the kitchenware child receives no items from the
                // presenter, only the body type and filter type.
                mKitchenwareFiltersFragment = KitchenwareFiltersFragment.newInstance(mSearchBodyType, FilterType.KITCHENWARE);
                mKitchenwareFiltersFragment.setOnFilterChangedListener(this);
                transaction.add(R.id.ll_fragment_search_filter_container, mKitchenwareFiltersFragment, FRAGMENT_KITCHENWARE_TAG);
            } else if (FilterType.DURATION.toString().equalsIgnoreCase(commonFilter)) {
                mDurationFragment = SearchDurationFiltersFragment.newInstance(FilterType.DURATION, getResources().getString(FilterType.DURATION.getTitleStringRes()), mSearchBodyType);
                mDurationFragment.setOnFilterChangedListener(this);
                transaction.add(R.id.ll_fragment_search_filter_container, mDurationFragment, FRAGMENT_DURATION_TAG);
            } else if (FilterType.RATING.toString().equalsIgnoreCase(commonFilter)) {
                mRateFilterFragment = SearchRateFiltersFragment.newInstance(FilterType.RATING, getResources().getString(FilterType.RATING.getTitleStringRes()), mSearchBodyType);
                mRateFilterFragment.setOnFilterChangedListener(this);
                transaction.add(R.id.ll_fragment_search_filter_container, mRateFilterFragment, FRAGMENT_RATE_TAG);
            } else if (FilterType.OCCASIONS.toString().equalsIgnoreCase(commonFilter)) {
                mSearchOccasionsFiltersFragment = GenericSearchMultiFiltersFragment.newInstance(FilterType.OCCASIONS,
                        getString(FilterType.OCCASIONS.getTitleStringRes()),
                        mPresenter.getFilterItems(FilterType.OCCASIONS, getContext()),
                        true,
                        mSearchBodyType);
                mSearchOccasionsFiltersFragment.setOnFilterChangedListener(this);
                transaction.add(R.id.ll_fragment_search_filter_container, mSearchOccasionsFiltersFragment, FRAGMENT_OCCASIONS_TAG);
            }
        }
        // All common filters found in the array are added in this single commit.
        transaction.commit();
    }

    private void createUgcAndBrandFiltersFragments() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // In UGC mode a single recipe-type filter replaces the brand subfilters.
        // retrieveUgcAndBrandFiltersFragments branches on the same flag, so the flag must give the
        // same answer after recreation for the tag lookups to find these children.
        if (mPresenter.isUgcEnabled()) {
            mSearchRecipeTypeFiltersFragment = SearchRecipeTypeFiltersFragment.newInstance(FilterType.RECIPE_TYPE, getResources().getString(FilterType.RECIPE_TYPE.getTitleStringRes()), mSearchBodyType);
            mSearchRecipeTypeFiltersFragment.setOnFilterChangedListener(this);
            transaction.add(R.id.ll_fragment_search_filter_container, mSearchRecipeTypeFiltersFragment, FRAGMENT_RECIPE_TYPE_TAG);
        } else {
            for (String recipeTypeFilter : getResources().getStringArray(R.array.recipe_type_brand_subfilters)) {
                // Brand subfilters are added only when the presenter returns a non-empty item
                // list; getFilterItems is called once for the check and again for the data.
                if (FilterType.EXCLUDED_FOOD.toString().equalsIgnoreCase(recipeTypeFilter) &&
                        !mPresenter.getFilterItems(FilterType.EXCLUDED_FOOD, getContext()).isEmpty()) {
                    mSearchExcludeFoodFiltersFragment = GenericSearchMultiFiltersFragment.newInstance(FilterType.EXCLUDED_FOOD,
                            getString(FilterType.EXCLUDED_FOOD.getTitleStringRes()),
                            mPresenter.getFilterItems(FilterType.EXCLUDED_FOOD, getContext()),
                            true,
                            mSearchBodyType);
                    mSearchExcludeFoodFiltersFragment.setOnFilterChangedListener(this);
                    transaction.add(R.id.ll_fragment_search_filter_container, mSearchExcludeFoodFiltersFragment, FRAGMENT_EXCLUDE_FOOD_TAG);
                } else if (FilterType.CATEGORIES.toString().equalsIgnoreCase(recipeTypeFilter) &&
                        !mPresenter.getFilterItems(FilterType.CATEGORIES, getContext()).isEmpty()) {
                    mSearchCategoriesFiltersFragment = GenericSearchMultiFiltersFragment.newInstance(FilterType.CATEGORIES,
                            getString(FilterType.CATEGORIES.getTitleStringRes()),
                            mPresenter.getFilterItems(FilterType.CATEGORIES, getContext()),
                            true,
                            mSearchBodyType);
                    mSearchCategoriesFiltersFragment.setOnFilterChangedListener(this);
                    transaction.add(R.id.ll_fragment_search_filter_container, mSearchCategoriesFiltersFragment, FRAGMENT_CATEGORIES_TAG);
                } else if (FilterType.PACKS.toString().equalsIgnoreCase(recipeTypeFilter) &&
                        !mPresenter.getFilterItems(FilterType.PACKS, getContext()).isEmpty()) {
                    mSearchPacksFiltersFragment = GenericSearchMultiFiltersFragment.newInstance(FilterType.PACKS,
                            getString(FilterType.PACKS.getTitleStringRes()),
                            mPresenter.getFilterItems(FilterType.PACKS, getContext()),
                            true,
                            mSearchBodyType);
                    mSearchPacksFiltersFragment.setOnFilterChangedListener(this);
                    transaction.add(R.id.ll_fragment_search_filter_container, mSearchPacksFiltersFragment, FRAGMENT_PACKS_TAG);
                }
            }
        }
        transaction.commit();
    }

    /**
     * Mirrors createFiltersFragments. Each lookup returns null for a filter that was never added,
     * which is why every re-wiring below is null-checked.
     */
    private void retrieveFiltersFragments() {
        retrieveDebugFiltersFragment();
        retrieveCommonFiltersFragments();
        retrieveUgcAndBrandFiltersFragments();
    }

    private void retrieveDebugFiltersFragment() {
        getChildFragmentManager();
    }

    private void retrieveCommonFiltersFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();

        // Each cast must match the class added under that tag in createCommonFiltersFragments, or
        // a ClassCastException is thrown here.
        mCourseFragment = (GenericSearchMultiFiltersFragment) fragmentManager.findFragmentByTag(FRAGMENT_COURSES_TAG);
        mDifficultyFragment = (GenericSearchMultiFiltersIconsFragment) fragmentManager.findFragmentByTag(FRAGMENT_DIFFICULTY_TAG);
        mDurationFragment = (SearchDurationFiltersFragment) fragmentManager.findFragmentByTag(FRAGMENT_DURATION_TAG);
        mRateFilterFragment = (SearchRateFiltersFragment) fragmentManager.findFragmentByTag(FRAGMENT_RATE_TAG);
        mSearchOccasionsFiltersFragment = (GenericSearchMultiFiltersFragment) fragmentManager.findFragmentByTag(FRAGMENT_OCCASIONS_TAG);
        mKitchenwareFiltersFragment = (KitchenwareFiltersFragment) fragmentManager.findFragmentByTag(FRAGMENT_KITCHENWARE_TAG);
        mRichInFragment = (GenericSearchMultiFiltersIconsFragment) fragmentManager.findFragmentByTag(FRAGMENT_RICH_IN_TAG);

        // Restored children are new instances created by the framework, so the listener set at
        // creation time has to be attached again here, or selections would no longer reach the
        // presenter.
        if (mCourseFragment != null) {
            mCourseFragment.setOnFilterChangedListener(this);
        }
        if (mDifficultyFragment != null) {
            mDifficultyFragment.setOnFilterChangedListener(this);
        }
        if (mDurationFragment != null) {
            mDurationFragment.setOnFilterChangedListener(this);
        }
        if (mRateFilterFragment != null) {
            mRateFilterFragment.setOnFilterChangedListener(this);
        }
        if (mSearchOccasionsFiltersFragment != null) {
            mSearchOccasionsFiltersFragment.setOnFilterChangedListener(this);
        }
        if (mRichInFragment != null) {
            mRichInFragment.setOnFilterChangedListener(this);
        }

        if (mKitchenwareFiltersFragment != null) {
            mKitchenwareFiltersFragment.setOnFilterChangedListener(this);
        }
    }

    private void retrieveUgcAndBrandFiltersFragments() {
        FragmentManager fragmentManager = getChildFragmentManager();

        // The recipe-type child exists only in UGC mode, and the three brand children only outside
        // it, matching createUgcAndBrandFiltersFragments.
        if (mPresenter.isUgcEnabled()) {
            mSearchRecipeTypeFiltersFragment = (SearchRecipeTypeFiltersFragment) fragmentManager.findFragmentByTag(FRAGMENT_RECIPE_TYPE_TAG);
            if (mSearchRecipeTypeFiltersFragment != null) {
                mSearchRecipeTypeFiltersFragment.setOnFilterChangedListener(this);
            }
        } else {
            mSearchPacksFiltersFragment = (GenericSearchMultiFiltersFragment) fragmentManager.findFragmentByTag(FRAGMENT_PACKS_TAG);
            if (mSearchPacksFiltersFragment != null) {
                mSearchPacksFiltersFragment.setOnFilterChangedListener(this);
            }
            mSearchCategoriesFiltersFragment = (GenericSearchMultiFiltersFragment) fragmentManager.findFragmentByTag(FRAGMENT_CATEGORIES_TAG);
            if (mSearchCategoriesFiltersFragment != null) {
                mSearchCategoriesFiltersFragment.setOnFilterChangedListener(this);
            }
            mSearchExcludeFoodFiltersFragment = (GenericSearchMultiFiltersFragment) fragmentManager.findFragmentByTag(FRAGMENT_EXCLUDE_FOOD_TAG);
            if (mSearchExcludeFoodFiltersFragment != null) {
                mSearchExcludeFoodFiltersFragment.setOnFilterChangedListener(this);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only once the view and the buttons exist, so its calls to
        // showFilters or showRecipesSearchResult find mBtSeeRecipes and mRlLoadingView already
        // set.
        mPresenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks for a fresh count; the loading overlay stays visible until the
        // presenter reports its facets loaded.
        mPresenter.getRecipeResultCount();
        mRlLoadingView.setVisibility(mPresenter.areFacetsLoaded() ? View.GONE : View.VISIBLE);
        if (mKitchenwareFiltersFragment != null) {
            mKitchenwareFiltersFragment.onResume();
        }
    }

    /**
     * Optional host callback; while it is null, onFilterOpeningRequested does nothing.
     */
    void setOnGoToFiltersFragmentListener(OnGoToFiltersFragmentListener onGoToFiltersFragmentListener) {
        mOnGoToFiltersFragmentListener = onGoToFiltersFragmentListener;
    }

    /**
     * Only children that extend AbsSearchFiltersFragment are cleared; any other child is left as
     * it is. The presenter is reset after the UI, and the count is then asked for again, which
     * relabels the button.
     */
    private void clearFilters() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof AbsSearchFiltersFragment) {
                ((AbsSearchFiltersFragment) fragment).clear();
            }
        }

        mPresenter.resetAllFilters();
        mPresenter.getRecipeResultCount();
    }

    @Override
    public void onFilterAdded(@NonNull FilterType filterType, @NonNull String filterValue) {
        // Every change updates the presenter first and then asks for the count, so the count
        // reflects the new filter set; the answer arrives through showRecipesSearchResult.
        mPresenter.addFilterField(filterType, filterValue);
        mPresenter.getRecipeResultCount();
    }

    @Override
    public void onFilterRemoved(@NonNull FilterType filterType, @NonNull String filterValue) {
        // Removal follows the same order as onFilterAdded: update the presenter's filters, then
        // ask for the count.
        mPresenter.removeFilterField(filterType, filterValue);
        mPresenter.getRecipeResultCount();
    }

    @Override
    public void onFilterOpeningRequested(FilterType filterType) {
        // A child's request to open a filter screen is passed up to the host, or dropped when no
        // listener is set.
        if (mOnGoToFiltersFragmentListener != null) {
            mOnGoToFiltersFragmentListener.onGoToFiltersFragment(filterType);
        }
    }

    @Override
    public void setPresenter(SearchRecipesFiltersContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // A commit after the state is saved throws IllegalStateException, so this reports false
        // both then and when the fragment is detached, letting callers skip UI updates such as
        // showFilters.
        return getActivity() != null && isAdded() && !getChildFragmentManager().isStateSaved();
    }

    @Override
    public void showRecipesSearchResult(int recipesCount) {
        // The count is kept in a field and the button is redrawn from it.
        mRecipesCount = recipesCount;
        updateSeeRecipesButton();
    }

    @Override
    public void showFilters() {
        // All current children are removed in one transaction, then createFiltersFragments commits
        // new ones. Commit order makes the removals run before the additions, so the rebuilt
        // children use whatever items the presenter has loaded since.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commit();

        createFiltersFragments();
        mRlLoadingView.setVisibility(View.GONE);
    }

    @Override
    public SearchRecipesFiltersContract.Presenter getSearchPresenter() {
        return mPresenter;
    }

    /**
     * For example, a count of 0 or below disables the button with the no-recipe text, 1 enables it
     * with the one-recipe text, and 42 enables it with the many-recipes text formatted with 42.
     */
    private void updateSeeRecipesButton() {
        if (mRecipesCount <= 0) {
            mBtSeeRecipes.setEnabled(false);
            mBtSeeRecipes.setText(getString(R.string.recipes_filters_see_recipes_no_recipe));
        } else if (mRecipesCount == 1) {
            mBtSeeRecipes.setEnabled(true);
            mBtSeeRecipes.setText(getString(R.string.recipes_filters_see_recipes_one_recipe));
        } else {
            mBtSeeRecipes.setEnabled(true);
            mBtSeeRecipes.setText(getString(R.string.recipes_filters_see_recipes_x_recipes, mRecipesCount));
        }
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // Fixed category and page name identify this screen in the page-load event.
        return new GSPageLoadEvent("RECIPE", "Recipe_Filters");
    }

    @Override
    public GSEventCollector getEventCollector() {
        // The first call triggers the Koin lookup; later calls return the same instance.
        return mEventCollector.getValue();
    }

    /**
     * Implemented by the host to open a dedicated screen for one filter type when a child asks for
     * it through onFilterOpeningRequested.
     */
    public interface OnGoToFiltersFragmentListener {
        void onGoToFiltersFragment(FilterType filterType);
    }
}
