/*
 * Builds one nested field filter fluently from a list of fields, a list of values and a match
 * mode. Each with-method returns this.
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecipesNestedFieldFilters implements Serializable {

    @SerializedName("values")
    private List<String> values;

    @SerializedName("match")
    private String match;

    @SerializedName("fields")
    private List<String> fields;

    public List<String> getValues() {
        return values;
    }

    public String getMatch() {
        return match;
    }

    public List<String> getFields() {
        return fields;
    }

    /**
     * Each with-method for values or fields starts a new list, so calls replace rather than add:
     * withValue("a").withValue("b") leaves only ["b"].
     */
    public RecipesNestedFieldFilters withValue(String value) {
        this.values = new ArrayList<>();
        this.values.add(value);
        return this;
    }

    /**
     * Copies the given list, so later changes to the caller's list don't reach this filter. A null
     * list makes addAll throw NullPointerException.
     */
    public RecipesNestedFieldFilters withValues(List<String> values) {
        this.values = new ArrayList<>();
        this.values.addAll(values);
        return this;
    }

    public RecipesNestedFieldFilters withField(String field) {
        this.fields = new ArrayList<>();
        this.fields.add(field);
        return this;
    }

    public RecipesNestedFieldFilters withFields(List<String> fields) {
        this.fields = new ArrayList<>();
        this.fields.addAll(fields);
        return this;
    }

    public RecipesNestedFieldFilters withMatch(String match) {
        this.match = match;
        return this;
    }

}
