package com.zensavo.mod.user.beans.jwt;

import com.google.gson.annotations.SerializedName;

/**
 * Claims of a SalesForce id token; the account id sits in its custom attributes.
 */
public class SFJWTPayload {

    @SerializedName("custom_attributes")
    private CustomAttributes customAttributes;

    @SerializedName("nonce")
    private String nonce;

    public CustomAttributes getCustomAttributes() {
        return customAttributes;
    }

    public String getNonce() {
        return nonce;
    }

    public static class CustomAttributes {
        @SerializedName("AccountId")
        private String accountId;

        public String getAccountId() {
            return accountId;
        }
    }
}
