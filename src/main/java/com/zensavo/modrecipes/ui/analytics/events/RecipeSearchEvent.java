/*
 * Analytics search event that holds the keywords and the included and excluded filters as plain
 * strings. SearchCollectEventDelayed accepts these events and collects one only after five seconds
 * pass without a newer search.
 */
package com.zensavo.modrecipes.ui.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class RecipeSearchEvent extends GSEvent {

    public static final String TYPE = "SEARCH";

    private static final String ELEMENT_SEARCH_KEYWORDS = "keywords";
    private static final String ELEMENT_SEARCH_INCLUDED_FILTERS = "filters_included";
    private static final String ELEMENT_SEARCH_EXCLUDED_FILTERS = "filters_excluded";

    /**
     * Only the type is set here; the keyword and filter keys are added by the setters.
     */
    public RecipeSearchEvent() {
        super(TYPE);
    }

    public String getIncludedFilters() {
        return mMap.get(ELEMENT_SEARCH_INCLUDED_FILTERS);
    }

    /**
     * The filters arrive as one preformatted string; this event does no joining or escaping.
     */
    public void setIncludedFilters(String includedFilters) {
        mMap.put(ELEMENT_SEARCH_INCLUDED_FILTERS, includedFilters);
    }

    public String getExcludedFilters() {
        return mMap.get(ELEMENT_SEARCH_EXCLUDED_FILTERS);
    }

    public void setExcludedFilters(String excludedFilters) {
        mMap.put(ELEMENT_SEARCH_EXCLUDED_FILTERS, excludedFilters);
    }

    public String getKeywords() {
        return mMap.get(ELEMENT_SEARCH_KEYWORDS);
    }

    public void setKeywords(String keywords) {
        mMap.put(ELEMENT_SEARCH_KEYWORDS, keywords);
    }

}
