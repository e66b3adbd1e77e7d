package com.zensavo.mod.user.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the SalesForce token refresh: the new access token and id token.
 */
public class SFRefreshTokenResponseBody {

    /**
     * The access token replaces the previous one for later calls.
     */
    @SerializedName("access_token")
    private String accessToken;

    /**
     * Each field stays null when the answer lacks its key.
     */
    @SerializedName("id_token")
    private String idToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
