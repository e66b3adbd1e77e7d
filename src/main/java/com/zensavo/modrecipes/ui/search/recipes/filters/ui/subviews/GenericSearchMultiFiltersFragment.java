package com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.RecipesSearchApi.SearchBodyType;
import com.zensavo.modrecipes.api.core.Utils;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.search.recipes.filters.utils.FragmentUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Generic fragment to display any filter as toggle buttons.
 *
 * Subclasses can override {@link #getVisibleLineCount()} to change the number of lines
 * displayed before the view is expanded.
 */
public class GenericSearchMultiFiltersFragment extends AbsSearchFiltersFragment implements View.OnClickListener {

    public final static String TAG = GenericSearchMultiFiltersFragment.class.getSimpleName();

    // Items are displayed inside this view.
    protected FlexboxLayout mFlexboxLayout;
    protected TextView mTvExpand;
    // Map containing all items to display.
    protected LinkedHashMap<String, String> mItemsMap;
    // Among all filters, this one is a parent filter or not ?
    protected boolean mIsParentFilter = false;

    // Static argument keys : they are used to send parameters to the fragment and retrieve them easily on onCreate().
    protected  final static String KEY_IS_PARENT_FILTER = "KEY_IS_PARENT_FILTER";

    // Paddings of the toggle buttons.
    protected final static int PADDING_TOP_BOTTOM = Utils.dpToPx(8);
    protected final static int PADDING_LEFT_RIGHT = Utils.dpToPx(12);

    public GenericSearchMultiFiltersFragment() {
        // Starts empty so retrieveStoredFilters and populateView have a map to iterate even when
        // no arguments were set.
        mItemsMap = new LinkedHashMap<>();
    }

    /**
     * Create a new instance of this fragment for classic toggle buttons.
     * @param filterType The type of the filter.
     * @param title The title to display for inside the fragment.
     * @param itemsMap The map containing {ItemKey : ItemValue } to display.
     * @return The fragment.
     */
    public static GenericSearchMultiFiltersFragment newInstance(FilterType filterType, String title, LinkedHashMap<String, String> itemsMap, SearchBodyType searchBodyType) {
        // This overload writes no parent flag, so onCreate falls back to false and the generic
        // layout is inflated.
        GenericSearchMultiFiltersFragment fragment = new GenericSearchMultiFiltersFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_FILTER_TYPE, filterType);
        args.putString(KEY_TITLE, title);
        // The body type is stored by name and rebuilt with valueOf in onCreate. A null
        // searchBodyType throws here.
        args.putString(KEY_RECIPES_SEARCH_BODY, searchBodyType.name());
        FragmentUtils.addLinkedHashMapItemsAsListToArguments(args, itemsMap);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Create a new instance of this fragment for classic toggle buttons.
     * @param filterType The type of the filter.
     * @param title The title to display for inside the fragment.
     * @param itemsMap The map containing {ItemKey : ItemValue } to display.
     * @param isParentFilter Is this fragment a parent fragment ? It will be case it will contain other fragments.
     * @return The fragment.
     */
    public static GenericSearchMultiFiltersFragment newInstance(FilterType filterType, String title, LinkedHashMap<String, String> itemsMap, boolean isParentFilter, SearchBodyType searchBodyType) {
        GenericSearchMultiFiltersFragment fragment = new GenericSearchMultiFiltersFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_FILTER_TYPE, filterType);
        args.putString(KEY_TITLE, title);
        args.putBoolean(KEY_IS_PARENT_FILTER, isParentFilter);
        args.putString(KEY_RECIPES_SEARCH_BODY, searchBodyType.name());
        FragmentUtils.addLinkedHashMapItemsAsListToArguments(args, itemsMap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments every field keeps its default and mTitle stays null, so onCreateView
        // needs the fragment built through newInstance.
        if (arguments != null) {
            mFilterType = (FilterType) arguments.getSerializable(KEY_FILTER_TYPE);
            mTitle = arguments.getString(KEY_TITLE);
            mItemsMap = FragmentUtils.getItemsMapFromArguments(arguments);
            mIsParentFilter = arguments.getBoolean(KEY_IS_PARENT_FILTER, false);
            // valueOf throws if the stored name is missing or matches no constant.
            mSearchBodyType = SearchBodyType.valueOf((arguments.getString(KEY_RECIPES_SEARCH_BODY)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        if (mIsParentFilter) {
            root = inflater.inflate(R.layout.fragment_search_courses_filters, container, false);
        } else {
            root = inflater.inflate(R.layout.fragment_search_generic_multi_filters, container, false);
        }
        // Both layouts must contain these three ids, because they are used without null checks.
        mFlexboxLayout = (FlexboxLayout) root.findViewById(R.id.fb_search_filters);
        mTvExpand = (TextView) root.findViewById(R.id.tv_search_filters_expand);
        TextView title = (TextView) root.findViewById(R.id.tv_search_filters_title);
        title.setText(mTitle.toUpperCase());

        // Stored filters are retrieved before the buttons are built, so the checked state read in
        // populateView includes them.
        retrieveStoredFilters();
        populateView();

        // Heights are only known after the first layout pass. The listener removes itself so the
        // collapsed height is set up only once.
        mFlexboxLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mFlexboxLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                setFlexboxExpandable();
            }
        });
        return root;
    }

    private void setFlexboxExpandable() {
        // Fetch the first child to get it's height.
        final View firstChild = mFlexboxLayout.getChildAt(0);
        if (firstChild == null) {
            // No child can happen with generic fragment caller using bad parameters.
            return;
        }
        // UNSPECIFIED lets the first child report its natural height, which stands for one row.
        // Every row is taken to be that tall.
        firstChild.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Example: 40px rows, 3 visible lines and a 10px divider give 40*3 + 10*2 = 140px. The
        // flexbox must have a horizontal divider drawable.
        final int cutAt = firstChild.getMeasuredHeight() * getVisibleLineCount() + (mFlexboxLayout.getDividerDrawableHorizontal().getIntrinsicHeight() * (getVisibleLineCount() - 1));
        final int fullHeight = mFlexboxLayout.getHeight();
        if (fullHeight <= cutAt) {
            // Everything is already in there that doesn't really make sense to display this textView.
            mTvExpand.setVisibility(View.GONE);
        } else {
            mTvExpand.setVisibility(View.VISIBLE);
            mTvExpand.setText(getString(R.string.recipes_filters_view_more));
            mTvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bottom_arrow, 0);
            mTvExpand.setOnClickListener(view -> {
                // Exact equality with cutAt tells the collapsed state from the expanded one. Both
                // heights were captured at the first layout.
                if (mFlexboxLayout.getHeight() == cutAt) {
                    // The view is cut, make it expand.
                    ValueAnimator anim = ValueAnimator.ofInt(mFlexboxLayout.getMeasuredHeight(),
                            fullHeight);
                    // Each animation frame writes the height into the layout params so the flexbox
                    // is laid out again.
                    anim.addUpdateListener(valueAnimator -> {
                        int val = (Integer) valueAnimator.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = mFlexboxLayout.getLayoutParams();
                        layoutParams.height = val;
                        mFlexboxLayout.setLayoutParams(layoutParams);
                    });
                    anim.start();
                    mTvExpand.setText(getString(R.string.recipes_filters_view_less));
                    mTvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_top_arrow, 0);
                } else {
                    // The view is fully opened, cut it.
                    ValueAnimator anim = ValueAnimator.ofInt(mFlexboxLayout.getMeasuredHeight(),
                            cutAt);
                    anim.addUpdateListener(valueAnimator -> {
                        int val = (Integer) valueAnimator.getAnimatedValue();
                        ViewGroup.LayoutParams layoutParams = mFlexboxLayout.getLayoutParams();
                        layoutParams.height = val;
                        mFlexboxLayout.setLayoutParams(layoutParams);
                    });
                    anim.start();
                    mTvExpand.setText(getString(R.string.recipes_filters_view_more));
                    mTvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bottom_arrow, 0);
                }
            });

            // Starts collapsed at cutAt. The click handler above expands it to fullHeight.
            ViewGroup.LayoutParams layoutParams = mFlexboxLayout.getLayoutParams();
            layoutParams.height = cutAt;
            mFlexboxLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Number of rows shown while collapsed. Subclasses override it.
     */
    protected int getVisibleLineCount() {
        return 3;
    }

    /**
     * Retrieve the stored filters of the search body for every item of {@link #mItemsMap}.
     */
    protected void retrieveStoredFilters() {
        // Keys are the item references, not the displayed labels.
        final Set<String> allItemRefs = mItemsMap.keySet();
        for (String itemRef : allItemRefs) {
            RecipesSearchApi.getInstance().retrieveStoredFilters(mFilterType, itemRef);
        }
    }

    /**
     * Add all toggle buttons to the view.
     */
    protected void populateView() {
        for (Map.Entry<String, String> entry : mItemsMap.entrySet()) {
            final ToggleButton button = createToggleButton(entry.getKey(), entry.getValue());
            button.setOnClickListener(this);
            // The initial state comes from the search body of this body type, so reopened filters
            // show as checked.
            boolean isChecked = RecipesSearchApi.getInstance().containsFilterField(mSearchBodyType, mFilterType, entry.getKey());
            button.setChecked(isChecked);
            mFlexboxLayout.addView(button);
        }
        mFlexboxLayout.invalidate();
    }

    private ToggleButton createToggleButton(String itemReference, String itemValue) {
        final ToggleButton button = new ToggleButton(getContext());
        button.setText(itemValue);
        button.setAllCaps(false);
        button.setTag(itemReference);
        // Both minimum heights are cleared so a button is only as tall as its text and padding.
        // That keeps the row height measured in setFlexboxExpandable small.
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        button.setTextOff(itemValue);
        button.setTextOn(itemValue);

        // One resolved resource serves as both the background colour and the text colour list. The
        // background is then replaced by the drawable below.
        int backgroundColor = CharteUtils.getResourceId(getContext(), R.attr.gs_filter_toggle_button_text_color);
        button.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
        button.setTextColor(ContextCompat.getColorStateList(getContext(), backgroundColor));
        button.setBackground(ContextCompat.getDrawable(getContext(), CharteUtils.getResourceId(getContext(), R.attr.gs_filter_toggle_button_background)));
        button.setPadding(PADDING_LEFT_RIGHT, PADDING_TOP_BOTTOM, PADDING_LEFT_RIGHT, PADDING_TOP_BOTTOM);
        return button;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the item reference set in createToggleButton. The listener receives the
        // reference, not the label.
        String tag = (String) v.getTag();
        ToggleButton toggle = (ToggleButton) v;
        // ToggleButton flips its own state before onClick, so isChecked is already the new state.
        // The listener must be set before any click.
        if (toggle.isChecked()) {
            mOnFilterChangedListener.onFilterAdded(mFilterType, tag);
        } else {
            mOnFilterChangedListener.onFilterRemoved(mFilterType, tag);
        }
    }

    @Override
    public void clear() {
        // Unchecking in code does not run onClick, so the listener is not told. Every child must
        // be a ToggleButton.
        for (int i = 0 ; i < mFlexboxLayout.getChildCount() ; i++) {
            ToggleButton toggleButton = (ToggleButton) mFlexboxLayout.getChildAt(i);
            toggleButton.setChecked(false);
        }
    }

}
