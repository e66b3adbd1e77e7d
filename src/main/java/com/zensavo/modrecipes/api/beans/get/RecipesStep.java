/*
 * Realm-persisted recipe step that Gson fills from JSON: a RecipesFid, a description, a
 * RecipesType, and RealmLists of utensils, resource media, ingredients, kitchenwares and
 * sequences. Each sequence in turn holds operations. The string constants equal the field names,
 * so they can be passed wherever Realm takes a field name; kitchenwares has no such constant.
 * Every setter assigns its field and returns this, so a step can be built in one chained
 * expression.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RecipesStep extends RealmObject {

    public static final String FID = "fid";
    public static final String APPLICATION_DESCRIPTION = "applicationDescription";
    public static final String TYPE = "type";
    public static final String UTENSILS = "utensils";
    public static final String RESOURCE_MEDIAS = "resourceMedias";
    public static final String INGREDIENTS = "ingredients";
    public static final String SEQUENCES = "sequences";

    /**
     * Same identifier type that RecipesSequence and RecipesVariant carry.
     */
    @SerializedName("fid")
    private RecipesFid fid;

    @SerializedName("applicationDescription")
    private String applicationDescription;

    /**
     * Key and name pair, the same shape as the other lookup types such as RecipesUtensil.
     */
    @SerializedName("type")
    private RecipesType type;

    /**
     * Each list field is null, not empty, when its JSON key is absent, since Gson only assigns the
     * keys it finds.
     */
    @SerializedName("utensils")
    private RealmList<RecipesUtensil> utensils;

    @SerializedName("resourceMedias")
    private RealmList<RecipesResourceMedia> resourceMedias;

    @SerializedName("ingredients")
    private RealmList<RecipesIngredient> ingredients;

    /**
     * The JSON key and field name are plural, while the accessors below are the singular
     * getKitchenware and setKitchenware.
     */
    @SerializedName("kitchenwares")
    private RealmList<RecipesKitchenware> kitchenwares;

    @SerializedName("sequences")
    private RealmList<RecipesSequence> sequences;

    public RecipesFid getFid() {
        return fid;
    }

    public RecipesStep setFid(RecipesFid fid) {
        this.fid = fid;
        return this;
    }

    public String getApplicationDescription() {
        return applicationDescription;
    }

    public RecipesStep setApplicationDescription(String applicationDescription) {
        this.applicationDescription = applicationDescription;
        return this;
    }

    public RecipesType getType() {
        return type;
    }

    public RecipesStep setType(RecipesType type) {
        this.type = type;
        return this;
    }

    public RealmList<RecipesKitchenware> getKitchenware() {
        return kitchenwares;
    }

    public RecipesStep setKitchenware(RealmList<RecipesKitchenware> kitchenware) {
        this.kitchenwares = kitchenware;
        return this;
    }

    public RealmList<RecipesUtensil> getUtensils() {
        return utensils;
    }

    public RecipesStep setUtensils(RealmList<RecipesUtensil> utensils) {
        this.utensils = utensils;
        return this;
    }

    public RealmList<RecipesResourceMedia> getResourceMedias() {
        return resourceMedias;
    }

    public RecipesStep setResourceMedias(RealmList<RecipesResourceMedia> resourceMedias) {
        this.resourceMedias = resourceMedias;
        return this;
    }

    public RealmList<RecipesIngredient> getIngredients() {
        return ingredients;
    }

    public RecipesStep setIngredients(RealmList<RecipesIngredient> ingredients) {
        this.ingredients = ingredients;
        return this;
    }

    public RealmList<RecipesSequence> getSequences() {
        return sequences;
    }

    public RecipesStep setSequences(RealmList<RecipesSequence> sequences) {
        this.sequences = sequences;
        return this;
    }
}
