/*
 * Holds a language code and the pack name in that language. Gson fills both from the lang and
 * value keys; there are no setters.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The name of a pack in one language.
 */
public class RecipesPackItemName {

    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("value")
    @Expose
    private String value;

    public String getLang() {
        return lang;
    }

    public String getValue() {
        return value;
    }
}
