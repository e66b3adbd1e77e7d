package com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews;

import androidx.fragment.app.Fragment;

import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;

/**
 * Class that takes charge of displaying filters.
 * It takes charge of filters of the type {@link #mFilterType}.
 */
public abstract class AbsSearchFiltersFragment extends Fragment {

    /**
     * Argument keys shared by every subclass. Each factory writes them and each onCreate reads
     * them back, so a renamed key leaves the field at its default after the fragment is recreated.
     */
    protected final static String KEY_FILTER_TYPE = "KEY_FILTER_TYPE";
    protected final static String KEY_TITLE = "KEY_TITLE";
    protected static final String KEY_RECIPES_SEARCH_BODY = "KEY_RECIPES_SEARCH_BODY";

    protected FilterType mFilterType;
    protected String mTitle;
    protected OnFilterChangedListener mOnFilterChangedListener;
    protected RecipesSearchApi.SearchBodyType mSearchBodyType;

    /**
     * Set a {@link OnFilterChangedListener}.
     *
     * @param onFilterChangedListener The implementation of this interface.
     */
    public void setOnFilterChangedListener(OnFilterChangedListener onFilterChangedListener) {
        // The listener is not saved in the arguments, so after recreation it stays null until the
        // host sets it again.
        mOnFilterChangedListener = onFilterChangedListener;
    }

    /**
     * Clear all filters stored locally.
     */
    public abstract void clear();

}
