/*
 * Realm model for one search-history entry: the typed query, the time it was saved as a long, and
 * the search body serialized as a JSON string. Setters return the same object so that calls can be
 * chained; savedDate has no getter here.
 */
package com.zensavo.modrecipes.api.data.searchhistory.bean;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Class allowing to store in Realm a search history search
 */
public class SearchHistory extends RealmObject {

    @SuppressWarnings("FieldCanBeLocal")
    public static final String PARAM_QUERY = "query";
    @SuppressWarnings("FieldCanBeLocal")
    public static final String PARAM_SAVED_DATE = "savedDate";
    /**
     * The constants match the field names and serve as Gson keys, so renaming a field means
     * updating its constant and the matching migration string.
     */
    public static final String PARAM_SEARCH_BODY_JSON = "searchBodyJson";

    @SerializedName(PARAM_QUERY)
    private String query;
    @SerializedName(PARAM_SAVED_DATE)
    private long savedDate;
    @SerializedName(PARAM_SEARCH_BODY_JSON)
    private String searchBodyJson;


    public SearchHistory() {
    }

    public String getQuery() {
        return query;
    }

    public SearchHistory setQuery(String query) {
        this.query = query;
        return this;
    }

    public String getSearchBodyJson() {
        return searchBodyJson;
    }

    public SearchHistory setSearchBodyJson(String searchBody) {
        searchBodyJson = searchBody;
        return this;
    }

    public SearchHistory setSavedDate(long savedDate) {
        this.savedDate = savedDate;
        return this;
    }
}
