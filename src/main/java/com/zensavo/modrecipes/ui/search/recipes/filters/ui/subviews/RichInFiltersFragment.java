package com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews;

import android.app.Activity;
import android.content.Context;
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

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Special class for the Rich In filters.
 * It is a class extending {@link GenericSearchMultiFiltersIconsFragment} overriding
 * {@link #populateView()} method to add the correct Url to the SearchFilterItemLayout.
 */
public class RichInFiltersFragment extends GenericSearchMultiFiltersIconsFragment {

    // Extracts the media path enclosed between "¤¤" markers in the filter reference.
    private static final Pattern PATTERN = Pattern.compile(".*¤¤(.*)¤¤.*");
    private static final String MEDIA_URL = "https://static-media.example/statics/";
    private static final int VISIBLE_LINE_COUNT = 2;
    private static final int THREE_COLUMNS = 3;

    /**
     * Create a new instance of this fragment.
     * @param filterType The type of the filter.
     * @param title The title to display on top of the view.
     * @param itemsMap The map between the filter reference and the filter name.
     * @param isParentFilter Defines if this view is a Parent view (contains other views) or not.
     * @return The newly created fragment.
     */
    public static RichInFiltersFragment newInstance(FilterType filterType, String title,
                                                    LinkedHashMap<String, String> itemsMap,
                                                    boolean isParentFilter,
                                                    SearchBodyType searchBodyType) {
        RichInFiltersFragment fragment = new RichInFiltersFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_FILTER_TYPE, filterType);
        args.putString(KEY_TITLE, title);
        args.putBoolean(KEY_IS_PARENT_FILTER, isParentFilter);
        args.putString(KEY_RECIPES_SEARCH_BODY, searchBodyType.name());
        // No icon list is passed here, since icons are built from the item references.
        FragmentUtils.addLinkedHashMapItemsAsListToArguments(args, itemsMap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // SPACE_AROUND replaces the FLEX_START set by the parent class.
        mFlexboxLayout.setJustifyContent(JustifyContent.SPACE_AROUND);
        return view;
    }

    @Override
    protected void populateView() {
        Context context = getContext();
        Activity activity = getActivity();
        // Without a context or activity nothing is added. setFlexboxExpandable then finds no first
        // child and leaves the expand text untouched.
        if (context == null || activity == null) {
            return;
        }
        int itemWidth = Utils.dpToPx(140);
        if (!CompatibilityUtil.isTablet(context)) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int screenWith = metrics.widthPixels;
            // Phones get a third of the screen width, e.g. 1080px gives 360px per item.
            itemWidth = screenWith / THREE_COLUMNS;
        }
        for (Map.Entry<String, String> item : mItemsMap.entrySet()) {
            String itemRef = item.getKey();
            SearchFilterItemLayout itemLayout = new SearchFilterItemLayout(context);
            // The whole reference must match. With more than two markers, the greedy leading .*
            // leaves the path between the last two markers.
            Matcher matcher = PATTERN.matcher(itemRef);
            String urlResource = null;
            if (matcher.matches()) {
                urlResource = MEDIA_URL + matcher.group(1);
            }
            // References without markers are skipped entirely, so no view is added for them.
            if (urlResource != null) {
                int iconSize = (int) getResources().getDimension(R.dimen.search_filter_item_icon_size);
                // The icon size in pixels is appended as query parameters, e.g. 96px gives
                // ?w=96&h=96&fit=scale.
                urlResource += ("?w=" + iconSize + "&h=" + iconSize + "&fit=scale");
                boolean isChecked = RecipesSearchApi.getInstance().containsFilterField(mSearchBodyType, mFilterType, itemRef);
                itemLayout.setFilterNameAndIcon(item.getValue(), urlResource, isChecked);
                itemLayout.setTag(itemRef);
                itemLayout.setOnClickListener(this);
                itemLayout.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemLayout.setGravity(Gravity.CENTER);
                mFlexboxLayout.addView(itemLayout);
            }
        }
        mFlexboxLayout.invalidate();
    }

    @Override
    protected int getVisibleLineCount() {
        // Two rows show while collapsed.
        return VISIBLE_LINE_COUNT;
    }

}
