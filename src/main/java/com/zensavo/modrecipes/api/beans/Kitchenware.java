/*
 * Holds one kitchenware entry: key, name, media list, appliance id, appliance group, and flags for
 * whether it may be picked and whether it is picked. Most setters return the same object so calls
 * can be chained. Equality depends only on key and appliance group, so a HashSet keeps one entry
 * per key and group pair whatever its flags.
 */
package com.zensavo.modrecipes.api.beans;

import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;

import io.realm.RealmList;

import java.util.Objects;

public class Kitchenware {

    private String mKey;

    private String mName;

    private RealmList<RecipesResourceMedia> mResourceMedias;

    private String mApplianceId;

    private String mApplianceGroup;

    /**
     * Whether the user may choose this entry; KitchenwareHelpers counts and compares keys only
     * among entries where this is true.
     */
    private boolean mIsSelectable;

    private boolean mIsSelected;

    public String getKey() {
        return mKey;
    }

    public Kitchenware setKey(String key) {
        mKey = key;
        return this;
    }

    public String getName() {
        return mName;
    }

    public Kitchenware setName(String name) {
        mName = name;
        return this;
    }

    public RealmList<RecipesResourceMedia> getResourceMedias() {
        return mResourceMedias;
    }

    public Kitchenware setResourceMedias(RealmList<RecipesResourceMedia> resourceMedias) {
        mResourceMedias = resourceMedias;
        return this;
    }

    public String getApplianceId() {
        return mApplianceId;
    }

    public Kitchenware setApplianceId(String applianceId) {
        this.mApplianceId = applianceId;
        return this;
    }

    public String getApplianceGroup() {
        return mApplianceGroup;
    }

    public Kitchenware setApplianceGroup(String applianceGroup) {
        this.mApplianceGroup = applianceGroup;
        return this;
    }

    public boolean isSelectable() {
        return mIsSelectable;
    }

    public Kitchenware setSelectable(boolean selectable) {
        mIsSelectable = selectable;
        return this;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    /**
     * Unlike the other setters this returns void, so it cannot end a chain.
     */
    public void setSelected(boolean selected) {
        this.mIsSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Kitchenware kitchenware = (Kitchenware) o;

        // Two null keys or two null groups count as equal through Objects.equals; name, appliance
        // id, media and both flags play no part.
        return Objects.equals(mKey, kitchenware.mKey) && Objects.equals(mApplianceGroup, kitchenware.mApplianceGroup);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so changing the key or group of an entry
        // already in a HashSet leaves it under a stale hash.
        return Objects.hash(mKey, mApplianceGroup);
    }
}
