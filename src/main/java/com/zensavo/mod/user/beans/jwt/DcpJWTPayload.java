package com.zensavo.mod.user.beans.jwt;

import com.google.gson.annotations.SerializedName;

/**
 * Claims of a DCP token; the expiration is in seconds since the epoch.
 */
public class DcpJWTPayload {

    /**
     * Seconds, not milliseconds: multiply by 1000 before comparing with
     * System.currentTimeMillis(), so exp 1000 is 1000000 ms.
     */
    @SerializedName("exp")
    private long expirationTime;

    public long getExpirationTime() {
        return expirationTime;
    }
}
