/*
 * Stores one ingredient as a Realm record that Gson can also fill from JSON. The normalized name
 * is derived again each time the name goes through a constructor or setName, and the timestamp
 * holds when the record was saved. The repository compares that timestamp with the current time to
 * decide whether the cache has expired.
 */
package com.zensavo.modrecipes.api.myfridge.data.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zensavo.modrecipes.api.utils.StringUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class MarketingFood extends RealmObject {

    /**
     * These constants spell the Java field names below, so they can be used wherever a field is
     * named by string.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String NORMALIZED_NAME = "normalizedName";
    public static final String SELECTED = "selected";

    /**
     * Realm rejects a null id and keys records by it.
     */
    @Required
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("normalizedName")
    private String normalizedName;

    private boolean selected;

    private long timestamp;

    public String getId() {
        return id;
    }

    public MarketingFood setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public MarketingFood setName(String name) {
        this.name = name;
        // Keeps normalizedName in step with name; writing the name field directly would leave the
        // old normalized value.
        this.refreshNormalizedName();
        return this;
    }

    public String getNormalizedName() {
        return normalizedName;
    }

    public boolean isSelected() {
        return selected;
    }

    public MarketingFood setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public MarketingFood() {
    }

    public MarketingFood(String id, String name) {
        // Starts unselected with timestamp 0, which any age check against the current time sees as
        // long expired.
        this(id, name, false, 0);
    }

    public MarketingFood(String id, String name, boolean selected, long timestamp) {
        this.id = id;
        this.name = name;
        this.selected = selected;
        this.timestamp = timestamp;
        this.refreshNormalizedName();
    }

    /**
     * Update the normalized name if needed.
     */
    public void refreshNormalizedName() {
        // Only a non-empty name goes through StringUtils.normalizeString; a null or empty name is
        // copied as it is, so normalizedName becomes null or an empty string.
        String normalizedName = name;
        if (name != null && !TextUtils.isEmpty(name)) {
            normalizedName = StringUtils.normalizeString(name);
        }

        this.normalizedName = normalizedName;
    }
}
