/*
 * Realm-persisted sequence of a recipe step: a RecipesFid, an appliance group and an ordered
 * RealmList of RecipesOperation, mapped from JSON by Gson. The constants equal the field names for
 * use where Realm needs a field name string. Each setter returns this for chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecipesSequence extends RealmObject {
    public static final String FID = "fid";

    public static final String APPLIANCE_GROUP = "applianceGroup";

    public static final String OPERATIONS = "operations";

    @SerializedName("fid")
    private RecipesFid fid;

    @SerializedName("applianceGroup")
    private RecipesApplianceGroup applianceGroup;

    /**
     * Null rather than empty when the JSON has no operations key, so check it before iterating.
     * When present, it keeps the JSON array order.
     */
    @SerializedName("operations")
    private RealmList<RecipesOperation> operations;

    public RecipesFid getFid() {
        return fid;
    }

    public RecipesSequence setFid(RecipesFid fid) {
        this.fid = fid;
        return this;
    }

    public RecipesApplianceGroup getApplianceGroup() {
        return applianceGroup;
    }

    public RecipesSequence setApplianceGroup(RecipesApplianceGroup applianceGroup) {
        this.applianceGroup = applianceGroup;
        return this;
    }

    public RealmList<RecipesOperation> getOperations() {
        return operations;
    }

    public RecipesSequence setOperations(RealmList<RecipesOperation> operations) {
        this.operations = operations;
        return this;
    }
}
