/*
 * Mutable holder of one chosen appliance. Each setter stores its argument without checks and
 * returns the same instance, so calls chain: new Appliance().setId(id).setName(name).getName()
 * gives name. Every field is null until its setter runs.
 */
package com.zensavo.modrecipes.api.beans;

/**
 * An appliance chosen by the user, as the recipes module sees it: its id, appliance group, recipe
 * domain, name, thumbnail, how it connects and the capacity the user picked.
 */
public class Appliance {

    private String mId;

    private String mGroupId;

    private String mDomain;

    private String mName;

    private String mImageUrl;

    private ConnectionType mConnectionType;

    /**
     * Quantity and unit of the picked capacity, or null until setSelectedCapacity is called.
     */
    private RecipesApplianceCapacity mSelectedCapacity;

    public String getId() {
        return mId;
    }

    public Appliance setId(String id) {
        mId = id;
        return this;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public Appliance setGroupId(String groupId) {
        mGroupId = groupId;
        return this;
    }

    public String getDomain() {
        return mDomain;
    }

    public Appliance setDomain(String domain) {
        mDomain = domain;
        return this;
    }

    public String getName() {
        return mName;
    }

    public Appliance setName(String name) {
        mName = name;
        return this;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public Appliance setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
        return this;
    }

    public ConnectionType getConnectionType() {
        return mConnectionType;
    }

    /**
     * Null is accepted, and getConnectionType then returns null.
     */
    public Appliance setConnectionType(ConnectionType connectionType) {
        mConnectionType = connectionType;
        return this;
    }

    public RecipesApplianceCapacity getSelectedCapacity() {
        return mSelectedCapacity;
    }

    /**
     * Keeps the given object itself, so later changes made through its own setters show here.
     */
    public Appliance setSelectedCapacity(RecipesApplianceCapacity selectedCapacity) {
        mSelectedCapacity = selectedCapacity;
        return this;
    }
}
