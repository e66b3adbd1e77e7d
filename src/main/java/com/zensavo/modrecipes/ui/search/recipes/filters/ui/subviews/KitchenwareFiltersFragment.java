/*
 * Shows a single summary row for the kitchenware filter: a label saying whether and how many
 * kitchenware values are selected, and a click anywhere on the row that asks the listener to open
 * the full kitchenware filter view. The label is recomputed from the shared search body on every
 * onResume, so choices made in the opened view appear once this fragment resumes.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.search.body.RecipesFieldFilter;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.ui.R;

import java.util.Set;

/**
 * Special class for the Kitchenware row in filters.
 * It does not allow direct click on item but displays a {@link TextView}; clicking the view requests opening the kitchenware filters view.
 */
public class KitchenwareFiltersFragment extends AbsSearchFiltersFragment {

    /**
     * Cached in onCreateView and rewritten by setTitle on each resume.
     */
    private TextView mKitchenwareTitle;

    public static KitchenwareFiltersFragment newInstance(RecipesSearchApi.SearchBodyType type, FilterType filterType) {
        KitchenwareFiltersFragment fragment = new KitchenwareFiltersFragment();

        Bundle args = new Bundle();
        // Stored as a Serializable enum, unlike sibling fragments that store its name, and read
        // back with getSerializable in onCreate.
        args.putSerializable(KEY_RECIPES_SEARCH_BODY, type);
        args.putSerializable(KEY_FILTER_TYPE, filterType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_kitchenware_filters, container, false);
        mKitchenwareTitle = (TextView) view.findViewById(R.id.tv_kitchenware_label);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mSearchBodyType = (RecipesSearchApi.SearchBodyType) args.getSerializable(KEY_RECIPES_SEARCH_BODY);
            mFilterType = (FilterType) args.getSerializable(KEY_FILTER_TYPE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The whole root view takes the click; without a listener the click is ignored.
        view.setOnClickListener(v -> {
            if (mOnFilterChangedListener != null) {
                mOnFilterChangedListener.onFilterOpeningRequested(mFilterType);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on resume rather than once at creation so the count reflects edits made while
        // another view was shown.
        setTitle();
    }

    private void setTitle() {
        // This default text stays unless an inclusion filter with at least one value is found.
        mKitchenwareTitle.setText(R.string.recipes_filters_kitchenware_not_selected);
        // Looks up FilterType.KITCHENWARE directly rather than mFilterType.
        RecipesFieldFilter fieldFilter = SearchBodyUtils.findFieldFilter(RecipesSearchApi.getInstance().getSearchBody(mSearchBodyType), FilterType.KITCHENWARE);
        if (fieldFilter != null && fieldFilter.getType().equals("inclusion")) {
            final Set<String> values = fieldFilter.getValues();
            if (!values.isEmpty()) {
                // The count is the number of selected values, e.g. three values fill the format
                // with 3.
                mKitchenwareTitle.setText(getString(R.string.recipes_filters_kitchenware_selected, values.size()));
            }
        }
    }

    /**
     * Nothing is held here to clear; the label is rebuilt from the search body at the next resume.
     */
    @Override
    public void clear() {

    }

}
