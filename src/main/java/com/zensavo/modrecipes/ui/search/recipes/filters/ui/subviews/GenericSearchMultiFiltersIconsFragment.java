/*
 * Shows one filter as a row of icon-and-label items instead of toggle buttons, reusing the parent
 * fragment's argument handling, stored-filter retrieval and expand/collapse logic. The parent's
 * onCreateView calls the overridden populateView, which builds a SearchFilterItemLayout for each
 * map entry and pairs icons with entries by position. Selection lives in each item's selected
 * state. It is seeded from the search body and flipped by onClick, which reports each change to
 * the listener, while clear resets it only locally.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.JustifyContent;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.RecipesSearchApi.SearchBodyType;
import com.zensavo.modrecipes.api.core.Utils;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.search.recipes.filters.utils.FragmentUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Generic fragment for multi filters unique rows containing a list of Icons.
 * Kind of Meal :
 * _________
 * |___|       |___|     |___|     |___|
 *
 * @see GenericSearchMultiFiltersFragment
 */
public class GenericSearchMultiFiltersIconsFragment extends GenericSearchMultiFiltersFragment {

    public final static String TAG = GenericSearchMultiFiltersIconsFragment.class.getSimpleName();

    /**
     * Bundle key for the icon resource ids, read back in onCreate; the list is ordered to match
     * the items map.
     */
    private final static String KEY_ITEMS_ICONS = "KEY_ITEMS_ICONS";

    /**
     * Drawable ids aligned by index with mItemsMap's iteration order; null when the arguments
     * carried none.
     */
    protected List<Integer> mIconDrawableIds;

    /**
     * Create a new instance of this fragment.
     * mItemsMap and mIconDrawables should be ordered for each item.
     */
    public static GenericSearchMultiFiltersIconsFragment newInstance(final FilterType filterType,
                                                                     final String title,
                                                                     final LinkedHashMap<String, String> itemsMap,
                                                                     final List<Integer> iconDrawableIds,
                                                                     final boolean isParentFilter,
                                                                     final SearchBodyType searchBodyType) {
        GenericSearchMultiFiltersIconsFragment fragment = new GenericSearchMultiFiltersIconsFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_FILTER_TYPE, filterType);
        args.putString(KEY_TITLE, title);
        args.putBoolean(KEY_IS_PARENT_FILTER, isParentFilter);
        // Copied into an ArrayList because Bundle stores integer lists only as ArrayList<Integer>.
        args.putIntegerArrayList(KEY_ITEMS_ICONS, new ArrayList<>(iconDrawableIds));
        args.putString(KEY_RECIPES_SEARCH_BODY, searchBodyType.name());
        FragmentUtils.addLinkedHashMapItemsAsListToArguments(args, itemsMap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent reads the filter type, title, items, parent flag and search body type before
        // the icons are read here.
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIconDrawableIds = arguments.getIntegerArrayList(KEY_ITEMS_ICONS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the layout and already calls this class's populateView, so
        // mFlexboxLayout is filled before the justification is set.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mFlexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
        return view;
    }

    @Override
    protected void populateView() {
        // Tablets get a fixed 140dp per item, and phones get a quarter of the screen width: a 1080
        // px wide screen gives 270 px, so four items fit on one line.
        int itemWidth = Utils.dpToPx(140);
        if (!CompatibilityUtil.isTablet(getContext())) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWith = metrics.widthPixels;
            itemWidth = screenWith / 4;
        }
        int i = 0;
        for (Map.Entry<String, String> item : mItemsMap.entrySet()) {
            SearchFilterItemLayout itemLayout = new SearchFilterItemLayout(getContext());
            // Falls back to the placeholder when no icon list was passed or it has fewer entries
            // than the map, e.g. 5 items and 3 icons leave items 4 and 5 with the placeholder.
            int res = R.drawable.placeholder;
            if (mIconDrawableIds != null && mIconDrawableIds.size() > i) {
                res = mIconDrawableIds.get(i);
            }
            itemLayout.setFilterNameAndIcon(item.getValue(), res);
            itemLayout.setTag(item.getKey());
            itemLayout.setOnClickListener(this);
            // The initial selection mirrors whether this item's key is already in the search body
            // for this filter type.
            boolean isChecked = RecipesSearchApi.getInstance().containsFilterField(mSearchBodyType, mFilterType, item.getKey());
            itemLayout.setSelected(isChecked);
            itemLayout.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemLayout.setGravity(Gravity.CENTER);
            mFlexboxLayout.addView(itemLayout);
            i++;
        }
        mFlexboxLayout.invalidate();
    }

    @Override
    public void onClick(View view) {
        String tag = (String) view.getTag();
        // The item view has no checked state of its own, so selection is flipped by hand before
        // the new state picks the listener call; a listener must have been set before any click.
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            mOnFilterChangedListener.onFilterAdded(mFilterType, tag);
        } else {
            mOnFilterChangedListener.onFilterRemoved(mFilterType, tag);
        }
    }

    @Override
    public void clear() {
        // Only resets the visual selection; no listener call is made, so the search body is not
        // changed from here.
        for (int i = 0 ; i < mFlexboxLayout.getChildCount() ; i++) {
            View layout = mFlexboxLayout.getChildAt(i);
            layout.setSelected(false);
        }
    }

    @Override
    protected int getVisibleLineCount() {
        // With one line, the collapsed height is one item's measured height, and the parent's
        // divider term is multiplied by zero.
        return 1;
    }

}
