/*
 * Builds the request body for recipe autocomplete, whose only content is a list of field filters.
 * createDefault turns each given language, market and domain set into one filter. Single strings
 * go through a one-element set, so every filter has the same shape.
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecipesAutoCompleteBody implements Serializable {

    @SerializedName("fieldFilters")
    private List<RecipesFieldFilter> fieldFilters;

    /**
     * Filters appear in the order lang, market, domain. A null lang or market and a null or empty
     * domains set are skipped, so the list may be empty but is never null. Example: ("en", null,
     * {"a","b"}) gives two filters, lang.key {"en"} and domain.key {"a","b"}.
     */
    public static RecipesAutoCompleteBody createDefault(String lang, String market, Set<String> domains) {
        RecipesAutoCompleteBody autoCompleteBody = new RecipesAutoCompleteBody();
        List<RecipesFieldFilter> filters = new ArrayList<>();

        if (lang != null) {
            filters.add(createFieldFilter(RecipesFieldFilter.FILTER_LANG_KEY, lang));
        }

        if (market != null) {
            filters.add(createFieldFilter(RecipesFieldFilter.FILTER_MARKET_KEY, market));
        }

        if (domains != null && !domains.isEmpty()) {
            filters.add(createFieldFilter(RecipesFieldFilter.FILTER_DOMAIN_KEY, domains));
        }

        autoCompleteBody.setFieldFilters(filters);

        return autoCompleteBody;
    }

    private static RecipesFieldFilter createFieldFilter(String field, String value) {
        HashSet<String> values = new HashSet<>();
        values.add(value);
        return createFieldFilter(field, values);
    }

    /**
     * Stores the given set itself, so the domain filter shares the caller's set and later changes
     * to that set show up in the body.
     */
    private static RecipesFieldFilter createFieldFilter(String field, Set<String> values) {
        RecipesFieldFilter filter = new RecipesFieldFilter();
        filter.setField(field);
        filter.setValues(values);

        return filter;
    }

    public List<RecipesFieldFilter> getFieldFilters() {
        return fieldFilters;
    }

    public void setFieldFilters(List<RecipesFieldFilter> fieldFilters) {
        this.fieldFilters = fieldFilters;
    }
}
