package com.zensavo.mod.user.beans;

import com.google.gson.annotations.SerializedName;

/**
 * One RSA public key of the SalesForce key set (JSON Web Key): its id, modulus and exponent, both
 * Base64url encoded.
 */
public class SFPublicKey {

    /**
     * The key id picks, out of the set, the key a token's header names.
     */
    @SerializedName("kid")
    private String id;

    /**
     * Base64url, not plain Base64; decode it with a URL-safe decoder before building an RSA key.
     */
    @SerializedName("n")
    private String modulus;

    @SerializedName("e")
    private String exponent;

    public String getId() {
        return id;
    }

    public String getModulus() {
        return modulus;
    }

    public String getExponent() {
        return exponent;
    }
}
