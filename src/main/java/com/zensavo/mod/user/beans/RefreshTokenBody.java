/*
 * Request body that Gson sends as a JSON object with login and market string fields.
 */
package com.zensavo.mod.user.beans;

import com.google.gson.annotations.SerializedName;

/**
 * RefreshTokenBody
 */
public class RefreshTokenBody {

    @SerializedName("login")
    private String login;

    @SerializedName("market")
    private String market;

    /**
     * Both values are stored as given, with no check for null or empty.
     */
    public RefreshTokenBody(String login, String market){
        this.login = login;
        this.market = market;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }
}
