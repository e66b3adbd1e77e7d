/*
 * Builds a header row for the recipe list from an inflated layout and keeps its recipe count,
 * filter count, separator and sort text views. Each constructor ends in initView, so the four view
 * fields are set before any setter runs. Callers then push counts, sort text and click listeners
 * through the holder methods. The filter count view doubles as the filter click target, and the
 * sort text view as the sort click target.
 */
package com.zensavo.modrecipes.ui.recipes.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;

/**
 * RecipesFilterHeader implementation. Displays info about filtering for the recipes list.
 */
public class RecipesHeaderLayout extends RelativeLayout implements RecipesFilterHeaderHolder {
    private TextView mTvRecipeCount;
    private TextView mTvFilterCount;
    private TextView mTvSeparator;
    private TextView mTvSort;

    public RecipesHeaderLayout(Context context) {
        super(context);
        initView();
    }

    public RecipesHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecipesHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public RecipesHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Initialize the view components
     */
    private void initView() {
        // Inflated with no parent and then added below, so the inflated tree becomes a child of
        // this RelativeLayout.
        View recipesFilterHeaderView = inflate(getContext(), R.layout.header_fragment_recipes, null);

        mTvRecipeCount = (TextView) recipesFilterHeaderView.findViewById(R.id.tv_header_recipes_recipe_count);
        mTvFilterCount = (TextView) recipesFilterHeaderView.findViewById(R.id.tv_header_recipes_filter_count);
        mTvSeparator = (TextView) recipesFilterHeaderView.findViewById(R.id.tv_header_recipes_separator);
        mTvSort = (TextView) recipesFilterHeaderView.findViewById(R.id.tv_header_recipes_sort);

        // Puts the drawable returned by CharteUtils for ic_sort and the accent attribute on the
        // left of the sort text, leaving the other three sides empty.
        mTvSort.setCompoundDrawablesWithIntrinsicBounds(CharteUtils
            .getTintedDrawable(getContext(), R.drawable.ic_sort, R.attr.gs_accent_color_main), null, null, null);

        addView(recipesFilterHeaderView);
    }

    @Override
    public void setRecipeCount(int recipeCount) {
        // Zero and one both use the singular resource, so 0 and 1 format recipes_header_x_recipe
        // while 2 or more format the plural one; the count is the format argument in both.
        if (recipeCount <= 1) {
            mTvRecipeCount.setText(getContext().getString(R.string.recipes_header_x_recipe, recipeCount));
        } else {
            mTvRecipeCount.setText(getContext().getString(R.string.recipes_header_x_recipes, recipeCount));
        }
    }

    @Override
    public void setFilterCount(int filterCount) {
        // The separator is made visible on every call; a negative count does only this and leaves
        // the filter text unchanged.
        mTvSeparator.setVisibility(View.VISIBLE);

        if (filterCount == 0) {
            mTvFilterCount.setText(R.string.recipes_header_no_filter);
        } else if (filterCount > 0) {
            int filterText;
            // For example, 1 selects recipes_header_one_filter and 3 selects
            // recipes_header_x_filters, and both are formatted with the count.
            if (filterCount == 1) {
                filterText = R.string.recipes_header_one_filter;
            } else {
                filterText = R.string.recipes_header_x_filters;
            }

            mTvFilterCount.setText(getContext().getString(filterText, filterCount));
        }
    }

    @Override
    public void setSortClickListener(OnClickListener sortListener) {
        mTvSort.setOnClickListener(sortListener);
    }

    @Override
    public void setFilterClickListener(OnClickListener filterClickListener) {
        mTvFilterCount.setOnClickListener(filterClickListener);
    }

    @Override
    public void setSortText(String sortText) {
        mTvSort.setText(sortText);
        // The content description is rebuilt from the sort title on each call, so it always
        // matches the text shown.
        mTvSort.setContentDescription(getContext().getString(R.string.recipes_sort_button_title, sortText));
    }

    @Override
    public boolean hasFilter() {
        // Returns true whatever the current counts are.
        return true;
    }
}
