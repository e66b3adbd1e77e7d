/*
 * Holds one ingredient-search tile: a filter type fixed at construction and a grid span that stays
 * 0 until setSpan is called. The adapter reads the type to choose the tile's layout and content.
 */
package com.zensavo.modrecipes.ui.search.home.adapter.ingredients;

import com.zensavo.modrecipes.ui.search.home.adapter.SpannableItem;

/**
 * Ingredient filter item representing a filter type.
 */
public class IngredientFilterItem implements SpannableItem {

    private FILTER_TYPE mFilterType;

    private int mSpan;

    public IngredientFilterItem(FILTER_TYPE filterType) {
        mFilterType = filterType;
    }

    public FILTER_TYPE getFilterType() {
        return mFilterType;
    }

    @Override
    public int getSpan() {
        return mSpan;
    }

    @Override
    public void setSpan(int span) {
        mSpan = span;
    }

    public enum FILTER_TYPE {
        FOOD_COOKING,
        FRIDGE,
        /**
         * SCALE_DECLARATION gets its own tile layout in the adapter, while FOOD_COOKING and FRIDGE
         * share the image-and-title tile.
         */
        SCALE_DECLARATION
    }

}
