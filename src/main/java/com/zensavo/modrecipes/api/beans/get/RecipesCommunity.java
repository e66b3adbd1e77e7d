/*
 * Realm-stored set of community counters (views, comments, raters, collectors) plus a float
 * rating, mapped by Gson from the JSON names held in the public constants. Setters return this for
 * chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesCommunity extends RealmObject {

    public static final String VIEWS = "views";
    public static final String COMMENTS = "comments";
    public static final String RATERS = "raters";
    public static final String RATING = "rating";
    public static final String COLLECTORS = "collectors";

    /**
     * These counters are primitives, so Gson leaves them at 0 when the JSON omits them.
     */
    @SerializedName(VIEWS)
    private int views;

    @SerializedName(COMMENTS)
    private int comments;

    @SerializedName(RATERS)
    private int raters;

    /**
     * The only non-integer field; setRating stores any float given, with no range check.
     */
    @SerializedName(RATING)
    private float rating;

    @SerializedName(COLLECTORS)
    private int collectors;

    public int getViews() {
        return views;
    }

    public RecipesCommunity setViews(int views) {
        this.views = views;
        return this;
    }

    public int getComments() {
        return comments;
    }

    public RecipesCommunity setComments(int comments) {
        this.comments = comments;
        return this;
    }

    public int getRaters() {
        return raters;
    }

    public RecipesCommunity setRaters(int raters) {
        this.raters = raters;
        return this;
    }

    public float getRating() {
        return rating;
    }

    public RecipesCommunity setRating(float rating) {
        this.rating = rating;
        return this;
    }

    public int getCollectors() {
        return collectors;
    }

    public RecipesCommunity setCollectors(int collectors) {
        this.collectors = collectors;
        return this;
    }
}
