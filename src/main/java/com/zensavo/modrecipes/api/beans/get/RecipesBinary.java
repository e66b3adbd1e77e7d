/*
 * Realm-stored binary record with a name, link, appliance group, version and checksum, each mapped
 * by Gson from the JSON name in its public constant. The appliance group is a nested Realm object
 * rather than a key string. The raw bytes sit in a separate field.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RecipesBinary extends RealmObject {

    public static final String NAME = "name";
    public static final String LINK = "link";
    public static final String APPLIANCE_GROUP = "applianceGroup";
    public static final String VERSION = "version";
    public static final String CHECKSUM = "checksum";

    @SerializedName(NAME)
    private String name;
    @SerializedName(LINK)
    private String link;
    @SerializedName(APPLIANCE_GROUP)
    private RecipesApplianceGroup applianceGroup;
    @SerializedName(VERSION)
    private String version;
    @SerializedName(CHECKSUM)
    private String checksum;
    private byte[] data;

    public String getName() {
        return name;
    }

    public RecipesBinary setName(String name) {
        this.name = name;
        return this;
    }

    public String getLink() {
        return link;
    }

    public RecipesBinary setLink(String link) {
        this.link = link;
        return this;
    }

    public RecipesApplianceGroup getApplianceGroup() {
        return applianceGroup;
    }

    public RecipesBinary setApplianceGroup(RecipesApplianceGroup applianceGroup) {
        this.applianceGroup = applianceGroup;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public RecipesBinary setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getChecksum() {
        return checksum;
    }

    public RecipesBinary setChecksum(String checksum) {
        this.checksum = checksum;
        return this;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Returns void unlike the other setters, so it cannot end a chain.
     */
    public void setData(byte[] data) {
        this.data = data;
    }
}
