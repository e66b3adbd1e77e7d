/*
 * Holds one media record of a kitchenware item. Gson fills it from JSON by the annotated keys, and
 * Realm can persist it because it extends RealmObject. Each public constant is the JSON key for
 * its field and equals the field's Java name, so one string names the field both in JSON and in
 * code. The flag uses a Boolean wrapper, so a missing key stays null instead of reading as false.
 * Size data sits in a separate nested Realm object. Realm needs the empty public constructor, and
 * no value is checked here.
 */
package com.zensavo.gsmodappliance.data.model.kitchenware;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class KitchenwareMedia extends RealmObject {

    public static final String KEY = "key";
    @SerializedName(KEY) private String key;

    public static final String TYPE = "type";
    @SerializedName(TYPE) private String type;

    public static final String ORIGINAL = "original";
    @SerializedName(ORIGINAL) private String original;

    public static final String THUMBNAIL = "thumbnail";
    @SerializedName(THUMBNAIL) private String thumbnail;

    /**
     * The date stays the raw JSON string; it is not parsed or format-checked here, so any ordering
     * or comparison is up to the reader.
     */
    public static final String CREATION_DATE = "creationDate";
    @SerializedName(CREATION_DATE) private String creationDate;

    public static final String IS_DISABLED = "isDisabled";
    @SerializedName(IS_DISABLED) private Boolean isDisabled;

    public static final String METADATA = "metadata";
    /**
     * Null when the JSON has no metadata object, so callers must check it before reading the
     * sizes.
     */
    @SerializedName(METADATA) private KitchenwareMetadata metadata;

    public KitchenwareMedia() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public Boolean getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(Boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public KitchenwareMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(KitchenwareMetadata metadata) {
        this.metadata = metadata;
    }
}
