package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

/**
 * One binary of a pack, for one appliance group, as listed by the pack binaries endpoint; data is
 * not read from JSON, it is set once the binary behind the link is downloaded.
 */
public class RecipesPackBinary {

    /**
     * The JSON keys of the response, public so other code can name the same fields.
     */
    public static final String IDENTIFIER = "identifier";
    public static final String LINK = "link";
    public static final String APPLIANCE_GROUP = "applianceGroup";
    public static final String VERSION = "version";
    public static final String CHECKSUM = "checksum";

    @SerializedName(IDENTIFIER)
    private String identifier;
    @SerializedName(LINK)
    private String link;
    @SerializedName(APPLIANCE_GROUP)
    private String applianceGroup;
    @SerializedName(VERSION)
    private String version;
    @SerializedName(CHECKSUM)
    private String checksum;

    /**
     * Transient, so Gson neither reads nor writes it; null until setData is called.
     */
    private transient byte[] data;

    public String getIdentifier() {
        return identifier;
    }

    public String getLink() {
        return link;
    }

    public String getApplianceGroup() {
        return applianceGroup;
    }

    public String getVersion() {
        return version;
    }

    public String getChecksum() {
        // The checksum as listed; nothing here checks data against it.
        return checksum;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
