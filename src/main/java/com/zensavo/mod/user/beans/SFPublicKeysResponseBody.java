package com.zensavo.mod.user.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for response to retrieve public keys.
 *
 */
public class SFPublicKeysResponseBody {

    /**
     * Missing from the response JSON means null here; getKeys hides that as an empty list.
     */
    @SerializedName("keys")
    private List<SFPublicKey> keys;

    /**
     * Get all the public keys received from server.
     *
     * @return list of SFPublicKey, empty if none were received
     */
    public List<SFPublicKey> getKeys() {
        // A new empty list per call when absent; writes to it are not kept.
        return keys == null ? new ArrayList<SFPublicKey>() : keys;
    }

    /**
     * Save the public keys received from server.
     *
     * @param keys list of SFPublicKey to be stored
     */
    public void setKeys(List<SFPublicKey> keys) {
        this.keys = keys;
    }
}
