/*
 * Links a kitchenware item to one media record, together with an identifier and a cover flag, as
 * Gson reads it from JSON and Realm stores it. The media is a nested Realm object, and the Boolean
 * flag stays null rather than false when the JSON leaves it out.
 */
package com.zensavo.gsmodappliance.data.model.kitchenware;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class KitchenwareMedias extends RealmObject {

    public static final String IS_COVER = "isCover";
    @SerializedName(IS_COVER) private Boolean isCover;

    public static final String IDENTIFIER = "identifier";
    @SerializedName(IDENTIFIER) private String identifier;

    public static final String MEDIA = "media";
    @SerializedName(MEDIA) private KitchenwareMedia media;

    public KitchenwareMedias() {
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Boolean getIsCover() {
        return isCover;
    }

    public void setIsCover(Boolean isCover) {
        this.isCover = isCover;
    }

    public KitchenwareMedia getMedia() {
        return media;
    }

    public void setMedia(KitchenwareMedia media) {
        this.media = media;
    }

}
