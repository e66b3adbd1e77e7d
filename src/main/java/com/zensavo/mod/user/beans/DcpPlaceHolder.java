package com.zensavo.mod.user.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A value the server inserts in its error message, under the key it replaces.
 */
public class DcpPlaceHolder {

    /**
     * Names the spot in the message that the value fills.
     */
    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
