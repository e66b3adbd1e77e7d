/*
 * A recipe-type filter panel: a segmented group of three radio buttons (all, brand, UGC) sets the
 * recipe-type filter value, and a child SearchRecipeTypeSubFiltersFragment below it shows the
 * sub-filters for that choice. onCreate reads the arguments and turns three string-array resources
 * into FilterType lists. onViewCreated binds the views, then either installs a new child or
 * re-attaches the restored one, and registers the checked-change listener. On each change of
 * selection, sub-filters that the old and new type do not share are removed from RecipesSearchApi,
 * the choice is reported to the parent listener, and the child is replaced. Filter events from the
 * child are passed unchanged to the parent listener.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.SearchRecipesFiltersContract;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.koin.java.KoinJavaComponent;

public class SearchRecipeTypeFiltersFragment extends AbsSearchFiltersFragment implements OnFilterChangedListener, SearchPresenterView {

    private FrameLayout mFlContainer;
    private RadioButton mRbAll;
    private RadioButton mRbBrand;
    private RadioButton mRbUGC;
    private SegmentedGroup mSegmentedGroup;
    /**
     * Filled once in onCreate from resources, in resource order; getSubFiltersForRecipeType hands
     * out these lists themselves, not copies.
     */
    private final List<FilterType> mFilterTypesAll = new ArrayList<>();
    private final List<FilterType> mFilterTypesBrand = new ArrayList<>();
    private final List<FilterType> mFilterTypesUGC = new ArrayList<>();
    /**
     * True only inside clear(), so the All selection it triggers does not report removal of the
     * recipe-type filter to the parent.
     */
    private boolean mIsClearing = false;

    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);

    /**
     * After a restore, the first checked-change callback sets this flag and returns, so that event
     * neither rewrites filters nor replaces the restored child. The flag is never reset, so only
     * one event is skipped per instance.
     */
    private boolean mIsRestoringState = false;

    public static SearchRecipeTypeFiltersFragment newInstance(FilterType filterType, String title,
                                                              RecipesSearchApi.SearchBodyType bodyType) {
        SearchRecipeTypeFiltersFragment fragment = new SearchRecipeTypeFiltersFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("KEY_FILTER_TYPE", filterType);
        arguments.putString("KEY_TITLE", title);
        // The body type is stored by enum name and parsed back with valueOf in onCreate.
        arguments.putString("KEY_RECIPES_SEARCH_BODY", bodyType.name());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null) {
            mFilterType = (FilterType) extras.getSerializable("KEY_FILTER_TYPE");
            mTitle = extras.getString("KEY_TITLE");
            mSearchBodyType = RecipesSearchApi.SearchBodyType.valueOf(extras.getString("KEY_RECIPES_SEARCH_BODY"));
        }
        // Each resource entry must equal a FilterType constant name exactly, or FilterType.valueOf
        // throws IllegalArgumentException.
        String[] allSubsFilters = getResources().getStringArray(R.array.recipe_type_all_subfilters);
        String[] brandSubsFilters = getResources().getStringArray(R.array.recipe_type_brand_subfilters);
        String[] ugcSubsFilters = getResources().getStringArray(R.array.recipe_type_ugc_subfilters);

        if (allSubsFilters != null) {
            for (String filter : allSubsFilters) {
                mFilterTypesAll.add(FilterType.valueOf(filter));
            }
        }
        if (brandSubsFilters != null) {
            for (String filter : brandSubsFilters) {
                mFilterTypesBrand.add(FilterType.valueOf(filter));
            }
        }

        if (ugcSubsFilters != null) {
            for (String filter : ugcSubsFilters) {
                mFilterTypesUGC.add(FilterType.valueOf(filter));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_recipe_type_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_recipe_type_filter_title)).setText(mTitle.toUpperCase());
        mSegmentedGroup = (SegmentedGroup) view.findViewById(R.id.sg_recipe_type_filter);
        mFlContainer = (FrameLayout) view.findViewById(R.id.fl_recipe_type_filters_container);
        mRbAll = (RadioButton) view.findViewById(R.id.rb_recipe_type_filter_all);
        mRbBrand = (RadioButton) view.findViewById(R.id.rb_recipe_type_filter_brand);
        mRbUGC = (RadioButton) view.findViewById(R.id.rb_recipe_type_filter_ugc);

        // On a fresh view the child is built from the stored filter value. On a restore, the
        // framework recreates the child without a listener, so this fragment registers itself on
        // it again.
        if (savedInstanceState == null) {
            addSubFiltersFragment();
        } else {
            SearchRecipeTypeSubFiltersFragment subFilterFragment = (SearchRecipeTypeSubFiltersFragment)
                    getChildFragmentManager().findFragmentById(mFlContainer.getId());
            subFilterFragment.setOnFilterChangedListener(this);
        }

        // The brand button shows the module's configured brand label instead of a fixed string.
        mRbBrand.setText(mRecipesApi.getModuleConfiguration().getBrandLabel());

        // Registered after addSubFiltersFragment has called check(), so that initial selection
        // fires no callback and is not sent again as a filter change.
        mSegmentedGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            SearchRecipeTypeSubFiltersFragment subFiltersFragment = null;

            if (savedInstanceState != null && !mIsRestoringState) {
                mIsRestoringState = true;
                return;
            }

            // Stays null for All, which getSubFiltersForRecipeType maps to the All list.
            String recipeTypeToApply = null;
            if (mRbBrand.getId() == id) {
                recipeTypeToApply = "BRAND";
            } else if (mRbUGC.getId() == id) {
                recipeTypeToApply = "UGC";
            }
            // The old type is read before the listener is told of the new one, so the diff uses
            // the previous selection. Example: going from BRAND to UGC removes each brand
            // sub-filter whose key is not in the UGC list.
            resetSubFilters(getSelectedRecipeType(), recipeTypeToApply);

            if (mRbAll.getId() == id) {
                if (!mIsClearing) {
                    mOnFilterChangedListener.onFilterRemoved(mFilterType, null);
                }
                subFiltersFragment = SearchRecipeTypeSubFiltersFragment.newInstance(mFilterTypesAll, mSearchBodyType);
            } else if (mRbBrand.getId() == id) {
                mOnFilterChangedListener.onFilterAdded(mFilterType, "BRAND");
                subFiltersFragment = SearchRecipeTypeSubFiltersFragment.newInstance(mFilterTypesBrand, mSearchBodyType);
            } else if (mRbUGC.getId() == id) {
                mOnFilterChangedListener.onFilterAdded(mFilterType, "UGC");
                subFiltersFragment = SearchRecipeTypeSubFiltersFragment.newInstance(mFilterTypesUGC, mSearchBodyType);
            }

            // Null only when the id matches none of the three buttons.
            if (subFiltersFragment != null) {
                subFiltersFragment.setOnFilterChangedListener(this);
                getChildFragmentManager().beginTransaction()
                        .replace(mFlContainer.getId(), subFiltersFragment)
                        .commit();
            }
        });
    }

    @Override
    public void clear() {
        // RadioGroup calls its listener synchronously inside setChecked, so the flag covers that
        // callback. If All is already checked, no callback runs and only the child is cleared.
        mIsClearing = true;
        mRbAll.setChecked(true);
        SearchRecipeTypeSubFiltersFragment fragment = (SearchRecipeTypeSubFiltersFragment) getChildFragmentManager()
                .findFragmentById(mFlContainer.getId());
        fragment.clear();
        mIsClearing = false;
    }

    /**
     * Nothing to open here, so this is a no-op.
     */
    @Override
    public void onFilterOpeningRequested(FilterType filterType) {

    }

    @Override
    public void onFilterAdded(FilterType filterType, String filterValue) {
        // Child events are forwarded to the parent listener unchanged.
        mOnFilterChangedListener.onFilterAdded(filterType, filterValue);
    }

    @Override
    public void onFilterRemoved(FilterType filterType, String filterValue) {
        mOnFilterChangedListener.onFilterRemoved(filterType, filterValue);
    }

    @Override
    public SearchRecipesFiltersContract.Presenter getSearchPresenter() {
        // The parent fragment must implement SearchPresenterView, or this cast throws
        // ClassCastException.
        return ((SearchPresenterView) getParentFragment()).getSearchPresenter();
    }

    private void addSubFiltersFragment() {
        SearchRecipeTypeSubFiltersFragment subFiltersFragment;
        String recipeType = getSelectedRecipeType();
        // Matching ignores case; null or any other value falls back to All.
        if ("BRAND".equalsIgnoreCase(recipeType)) {
            mSegmentedGroup.check(R.id.rb_recipe_type_filter_brand);
            subFiltersFragment = SearchRecipeTypeSubFiltersFragment.newInstance(mFilterTypesBrand, mSearchBodyType);
        } else if ("UGC".equalsIgnoreCase(recipeType)) {
            mSegmentedGroup.check(R.id.rb_recipe_type_filter_ugc);
            subFiltersFragment = SearchRecipeTypeSubFiltersFragment.newInstance(mFilterTypesUGC, mSearchBodyType);
        } else {
            mSegmentedGroup.check(R.id.rb_recipe_type_filter_all);
            subFiltersFragment = SearchRecipeTypeSubFiltersFragment.newInstance(mFilterTypesAll, mSearchBodyType);
        }

        subFiltersFragment.setOnFilterChangedListener(this);
        getChildFragmentManager().beginTransaction()
                .replace(mFlContainer.getId(), subFiltersFragment)
                .commit();
    }

    private String getSelectedRecipeType() {
        // Only the first value of the set is used. A null or empty set returns null, which means
        // All.
        Set<String> values = RecipesSearchApi.getInstance().getFilterValues(mSearchBodyType, mFilterType);
        if (values != null && !values.isEmpty()) {
            return values.iterator().next();
        }
        return null;
    }

    /**
     * Removes from RecipesSearchApi every sub-filter of the source type whose key, compared
     * ignoring case, is absent from the destination type. When source and destination are the
     * same, nothing is removed.
     */
    private void resetSubFilters(String recipeTypeSource, String recipeTypeDest) {
        List<FilterType> filtersSource = getSubFiltersForRecipeType(recipeTypeSource);
        List<FilterType> filtersDest = getSubFiltersForRecipeType(recipeTypeDest);

        for (FilterType sourceFilterType : filtersSource) {
            boolean sourceMissingInDest = true;

            // source filter will be cleaned
            // if it's the same for both case types, do nothing
            for (FilterType destFilterType : filtersDest) {
                if (destFilterType.getKey().equalsIgnoreCase(sourceFilterType.getKey())) {
                    sourceMissingInDest = false;
                }
            }

            if (sourceMissingInDest) {
                RecipesSearchApi.getInstance().removeFilter(mSearchBodyType, sourceFilterType);
            }
        }
    }

    /**
     * Null or unrecognised names give the All list.
     */
    private List<FilterType> getSubFiltersForRecipeType(String recipeTypeName) {
        List<FilterType> filters;
        if ("BRAND".equalsIgnoreCase(recipeTypeName)) {
            filters = mFilterTypesBrand;
        } else if ("UGC".equalsIgnoreCase(recipeTypeName)) {
            filters = mFilterTypesUGC;
        } else {
            filters = mFilterTypesAll;
        }
        return filters;
    }
}
