package com.zensavo.moddatatracking.beans.events.recipe;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Event which is sent during the search, on keyword entry or filter select.
 * - There is multiple values used : included and excluded filters, keywords.
 */
public class EventSearch extends AbsEvent {

    @Override
    public EventType getType() {
        return EventType.SEARCH;
    }

    /**
     * Sets the list of all the included filter choices.
     *
     * @param filtersIncluded The list of all the included filter choices.
     */
    public void setFiltersIncluded(String filtersIncluded) {
        // All three setters in this event reject null; an empty string is still stored.
        if (filtersIncluded == null) {
            throw new IllegalArgumentException("Included filters can not be null");
        }
        // The filter list arrives already joined into one string and is stored as given.
        addParam(EventParamKey.SEARCH_FILTERS_INCLUDED, filtersIncluded);
    }

    /**
     * Sets the list of all the excluded filter choices.
     *
     * @param filtersExcluded The list of all the excluded filter choices.
     */
    public void setFiltersExcluded(String filtersExcluded) {
        if (filtersExcluded == null) {
            throw new IllegalArgumentException("Excluded filters can not be null");
        }
        addParam(EventParamKey.SEARCH_FILTERS_EXCLUDED, filtersExcluded);
    }

    /**
     * Sets all the keyword searched.
     *
     * @param keywords All the keyword searched.
     */
    public void setKeywords(String keywords) {
        if (keywords == null) {
            throw new IllegalArgumentException("The keywords can not be null");
        }
        addParam(EventParamKey.SEARCH_KEYWORDS, keywords);
    }
}
