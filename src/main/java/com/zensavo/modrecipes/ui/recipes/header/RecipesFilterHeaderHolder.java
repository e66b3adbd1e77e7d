package com.zensavo.modrecipes.ui.recipes.header;

import android.view.View;

/**
 * An interface for the header that displays informations about filters on recipes (sorting and
 * filtering).
 */
public interface RecipesFilterHeaderHolder {

    /**
     * Set the recipe count on the recipe list
     *
     * @param recipeCount The recipe count
     */
    void setRecipeCount(int recipeCount);

    /**
     * Set the filters count (if 0, display <code>no active filter</code>)
     *
     * @param filterCount The number of filters
     */
    void setFilterCount(int filterCount);

    /**
     * Set a click listener on the Sort button
     *
     * @param sortListener The listener
     */
    void setSortClickListener(View.OnClickListener sortListener);

    /**
     * Set a click listener on the Filter notice
     *
     * @param filterClickListener The listener
     */
    void setFilterClickListener(View.OnClickListener filterClickListener);

    /**
     * Tells whether or not this header has filter notification (either in header or in sticky view)
     *
     * @return <code>true</code> if filters are enabled, <code>false</code> otherwise
     */
    boolean hasFilter();

    /**
     * Set the current sorting title
     *
     * @param sortText The sorting title
     */
    void setSortText(String sortText);
}
