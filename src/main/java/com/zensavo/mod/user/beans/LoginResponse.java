package com.zensavo.mod.user.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a successful DCP login or token refresh: the token later requests carry.
 */
public class LoginResponse {

    /**
     * Null when the answer has no "token" key.
     */
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
