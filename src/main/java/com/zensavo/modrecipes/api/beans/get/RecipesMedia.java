/*
 * Stores one media record from the recipes API in Realm, holding its identifier, its type and two
 * strings read from the JSON keys original and thumbnail. Setters return the same instance for
 * chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesMedia extends RealmObject {

    public static final String _ID = "_id";
    public static final String TYPE = "type";
    public static final String ORIGINAL = "original";
    public static final String THUMBNAIL = "thumbnail";

    /**
     * The field keeps the JSON spelling _id while the accessors expose it as getId and setId.
     * Renaming the field would change the Realm field name that the _ID constant matches.
     */
    @SerializedName(_ID)
    private String _id;

    @SerializedName(TYPE)
    private String type;

    @SerializedName(ORIGINAL)
    private String original;

    @SerializedName(THUMBNAIL)
    private String thumbnail;

    public String getId() {
        return _id;
    }

    public RecipesMedia setId(String id) {
        this._id = id;
        return this;
    }

    public String getType() {
        return type;
    }

    public RecipesMedia setType(String type) {
        this.type = type;
        return this;
    }

    public String getOriginal() {
        return original;
    }

    public RecipesMedia setOriginal(String original) {
        this.original = original;
        return this;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public RecipesMedia setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }
}
