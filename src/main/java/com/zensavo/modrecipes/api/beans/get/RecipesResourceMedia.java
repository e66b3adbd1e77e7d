/*
 * Realm-persisted link to a RecipesMedia, with an id, a RecipesFid and a cover flag, all mapped
 * from JSON by Gson under the names in @SerializedName. The string constants equal the field
 * names, so they can be passed wherever Realm expects a field name. Each setter returns this for
 * chaining.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesResourceMedia extends RealmObject {

    public static final String _ID = "_id";
    public static final String FID = "fid";
    public static final String IS_COVER = "isCover";
    public static final String MEDIA = "media";

    @SerializedName("_id")
    private String _id;
    @SerializedName("fid")
    private RecipesFid fid;
    /**
     * Primitive, so it reads false whenever the JSON leaves it out.
     */
    @SerializedName("isCover")
    private boolean isCover;
    @SerializedName("media")
    private RecipesMedia media;

    public String get_id() {
        return _id;
    }

    public RecipesResourceMedia set_id(String _id) {
        this._id = _id;
        return this;
    }

    public RecipesFid getFid() {
        return fid;
    }

    public RecipesResourceMedia setFid(RecipesFid fid) {
        this.fid = fid;
        return this;
    }

    public boolean getIsCover() {
        return isCover;
    }

    public RecipesResourceMedia setIsCover(boolean isCover) {
        this.isCover = isCover;
        return this;
    }

    public RecipesMedia getMedia() {
        return media;
    }

    public RecipesResourceMedia setMedia(RecipesMedia media) {
        this.media = media;
        return this;
    }
}
