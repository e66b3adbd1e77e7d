/*
 * Wraps a sort setting under the JSON key "sort" as a Realm-stored, serializable object; when no
 * sort is set, the getter returns null.
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class RecipesGroup extends RealmObject implements Serializable {

    public static final String SORT = "sort";

    @SerializedName(SORT)
    private RecipesSort sort;

    public RecipesSort getSort() {
        return sort;
    }

    public void setSort(RecipesSort sort) {
        this.sort = sort;
    }
}
