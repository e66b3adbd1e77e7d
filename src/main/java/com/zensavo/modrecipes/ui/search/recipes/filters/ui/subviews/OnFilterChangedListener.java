package com.zensavo.modrecipes.ui.search.recipes.filters.ui.subviews;

import com.zensavo.modrecipes.api.search.recipes.filters.beans.FilterType;

/**
 * Listener that defines actions to take regarding changes on the filters view.
 *
 * @see AbsSearchFiltersFragment
 */
public interface OnFilterChangedListener {

    /**
     * A filter was added to the search body.
     * @param filterType The type of the filter to add.
     * @param filterField The field to add to the search body.
     */
    void onFilterAdded(FilterType filterType, String filterField);

    /**
     * A filter was removed to the search body.
     * @param filterType The type of the filter to remove.
     * @param filterField The field to remove from the search body.
     */
    void onFilterRemoved(FilterType filterType, String filterField);

    /**
     * A new fragment containing filters should open.
     * @param filterType The type of the filters to display.
     */
    void onFilterOpeningRequested(FilterType filterType);

}
