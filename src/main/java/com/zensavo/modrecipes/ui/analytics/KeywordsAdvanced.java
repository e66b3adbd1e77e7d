/*
 * Gson-mapped search description made of a free-text keyword plus two maps from filter name to
 * accepted values. The SerializedName annotations fix the JSON keys, so Java field names can
 * change without altering the payload.
 */
package com.zensavo.modrecipes.ui.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class KeywordsAdvanced {

    /**
     * JSON key is "keyword" even though the field is called query.
     */
    @SerializedName("keyword")
    String query;

    @SerializedName("facetFilters")
    Map<String, List<String>> facetFilters;

    @SerializedName("fieldFilters")
    Map<String, List<String>> fieldFilters;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public Map<String, List<String>> getFacetFilters() {
        return facetFilters;
    }

    public void setFacetFilters(Map<String, List<String>> facetFilters) {
        this.facetFilters = facetFilters;
    }

    public Map<String, List<String>> getFieldFilters() {
        return fieldFilters;
    }

    public void setFieldFilters(Map<String, List<String>> fieldFilters) {
        this.fieldFilters = fieldFilters;
    }

}
