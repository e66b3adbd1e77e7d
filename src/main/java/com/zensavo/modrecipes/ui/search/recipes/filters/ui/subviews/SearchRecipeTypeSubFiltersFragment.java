/*
 * Stacks one GenericSearchMultiFiltersFragment per FilterType from its arguments in a layout, and
 * passes their add and remove events on to its own listener. The types travel in the arguments as
 * enum ordinals and are rebuilt in onCreate. onViewCreated either creates the children, tagged by
 * filter key and filled with titles and items from the parent's presenter, or finds the restored
 * children by those tags and re-registers on them. clear() clears each tracked child.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.search.recipes.filters.ui.SearchRecipesFiltersContract;

import java.util.ArrayList;
import java.util.List;

public class SearchRecipeTypeSubFiltersFragment extends AbsSearchFiltersFragment implements OnFilterChangedListener, SearchPresenterView {

    private static final String KEY_FILTERS = "KEY_FILTERS";

    private List<FilterType> mFilterTypes = new ArrayList<>();
    /**
     * The children clear() walks; rebuilt on every onViewCreated that has filter types.
     */
    private List<GenericSearchMultiFiltersFragment> mSubFilterFragments = new ArrayList<>();

    public static SearchRecipeTypeSubFiltersFragment newInstance(List<FilterType> filterTypes,
                                                                 RecipesSearchApi.SearchBodyType searchBodyType) {
        SearchRecipeTypeSubFiltersFragment fragment = new SearchRecipeTypeSubFiltersFragment();
        Bundle arguments = new Bundle();
        ArrayList<Integer> types = new ArrayList<>();
        // Ordinals only map back correctly while FilterType keeps the same constant order between
        // writing and reading the arguments.
        for (FilterType type : filterTypes) {
            types.add(type.ordinal());
        }
        arguments.putIntegerArrayList(KEY_FILTERS, types);
        arguments.putString("KEY_RECIPES_SEARCH_BODY", searchBodyType.name());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null) {
            ArrayList<Integer> typeOrdinals = extras.getIntegerArrayList(KEY_FILTERS);
            if (typeOrdinals != null) {
                for (int typeOrdinal : typeOrdinals) {
                    // An ordinal outside FilterType.values() throws
                    // ArrayIndexOutOfBoundsException.
                    mFilterTypes.add(FilterType.values()[typeOrdinal]);
                }
            }
            mSearchBodyType = RecipesSearchApi.SearchBodyType.valueOf(extras.getString("KEY_RECIPES_SEARCH_BODY"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_recipe_type_subfilters_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no filter types no children are added, and clear() then has nothing to clear.
        if (mFilterTypes.isEmpty()) {
            return;
        }

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (FilterType type : mFilterTypes) {
                GenericSearchMultiFiltersFragment multiFiltersFragment =
                        GenericSearchMultiFiltersFragment.newInstance(type,
                                getString(type.getTitleStringRes()),
                                getSearchPresenter().getFilterItems(type, getContext()),
                                mSearchBodyType);
                mSubFilterFragments.add(multiFiltersFragment);
                multiFiltersFragment.setOnFilterChangedListener(this);
                // The filter key is the tag the restore branch looks the child up by, so keys must
                // be unique within the list.
                transaction.add(R.id.ll_fragment_search_recipe_type_subfilters, multiFiltersFragment, type.getKey());
            }
            transaction.commit();
        } else {
            // Drops references from any earlier view so each restored child is tracked once.
            mSubFilterFragments.clear();
            FragmentManager fragmentManager = getChildFragmentManager();
            for (FilterType type : mFilterTypes) {
                GenericSearchMultiFiltersFragment multiFiltersFragment =
                        (GenericSearchMultiFiltersFragment) fragmentManager.findFragmentByTag(type.getKey());
                // findFragmentByTag returns null when no child has this tag, and this call would
                // then throw NullPointerException.
                multiFiltersFragment.setOnFilterChangedListener(this);
                mSubFilterFragments.add(multiFiltersFragment);
            }
        }
    }

    @Override
    public void onFilterAdded(FilterType filterType, String filterValue) {
        mOnFilterChangedListener.onFilterAdded(filterType, filterValue);
    }

    @Override
    public void onFilterRemoved(FilterType filterType, String filterValue) {
        mOnFilterChangedListener.onFilterRemoved(filterType, filterValue);
    }

    @Override
    public void clear() {
        // Clears only the children tracked in mSubFilterFragments.
        for (GenericSearchMultiFiltersFragment fragment : mSubFilterFragments) {
            fragment.clear();
        }
    }

    /**
     * Nothing to open here, so this is a no-op.
     */
    @Override
    public void onFilterOpeningRequested(FilterType filterType) {

    }

    @Override
    public SearchRecipesFiltersContract.Presenter getSearchPresenter() {
        // The parent fragment must implement SearchPresenterView, or this cast throws
        // ClassCastException.
        return ((SearchPresenterView) getParentFragment()).getSearchPresenter();
    }
}
