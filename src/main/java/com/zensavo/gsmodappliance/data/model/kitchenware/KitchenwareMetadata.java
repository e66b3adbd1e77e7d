/*
 * Holds the nested size values of a media record, mapped by Gson from JSON and persisted by Realm.
 * The fields are Integer wrappers, so an absent key leaves null, and callers must check for that
 * before unboxing. No unit or range is enforced here.
 */
package com.zensavo.gsmodappliance.data.model.kitchenware;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class KitchenwareMetadata extends RealmObject {

    public static final String WIDTH = "width";
    @SerializedName(WIDTH) private Integer width;

    public static final String HEIGHT = "height";
    @SerializedName(HEIGHT) private Integer height;

    public static final String LENGTH = "length";
    @SerializedName(LENGTH) private Integer length;

    public KitchenwareMetadata() {
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

}
