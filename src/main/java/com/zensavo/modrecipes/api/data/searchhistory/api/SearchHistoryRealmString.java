package com.zensavo.modrecipes.api.data.searchhistory.api;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Class allowing to store in Realm little data quantity which can't be an object. Exemple string in a list
 */
public class SearchHistoryRealmString extends RealmObject {

    @SuppressWarnings("FieldCanBeLocal")
    public static final String VAL = "mVal";

    @SuppressWarnings("unused")
    @SerializedName("")
    private String mVal;

    public SearchHistoryRealmString() {
    }

    public String getVal() {
        return mVal;
    }

    public SearchHistoryRealmString setVal(String val) {
        mVal = val;
        return this;
    }
}
