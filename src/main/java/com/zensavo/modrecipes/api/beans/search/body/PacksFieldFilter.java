package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Set;

/**
 * One field filter of a pack search: the dotted JSON path of a field and the values it must hold.
 */
public class PacksFieldFilter implements Serializable {

    /**
     * The path of the field to match.
     */
    @SerializedName("field")
    private String field;

    /**
     * A Set, so each value is sent at most once; it goes out as a JSON array.
     */
    @SerializedName("values")
    private Set<String> values;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public Set<String> getValues() {
        return values;
    }

    public void setValues(Set<String> values) {
        this.values = values;
    }
}
