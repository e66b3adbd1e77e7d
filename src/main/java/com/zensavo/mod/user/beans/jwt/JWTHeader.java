/*
 * Holds the JSON header of a JSON Web Token, mapping the standard short parameter names to
 * readable fields. These are the signing algorithm, the token type, the key set URL, the key id,
 * the X.509 certificate URL and the certificate thumbprint. All are plain strings with getters and
 * setters, and any parameter missing from the JSON stays null.
 */
package com.zensavo.mod.user.beans.jwt;

import com.google.gson.annotations.SerializedName;

public class JWTHeader {

    /**
     * alg names the signing algorithm; it is stored as text and not checked here.
     */
    @SerializedName("alg")
    private String algorithm;

    @SerializedName("typ")
    private String type;

    /**
     * jku is a URL for a JSON key set, and kid picks a key within such a set.
     */
    @SerializedName("jku")
    private String jsonKeyUrl;

    @SerializedName("kid")
    private String keyId;

    @SerializedName("x5u")
    private String x509Url;

    /**
     * x5t is stored exactly as it appears in the header, with no decoding.
     */
    @SerializedName("x5t")
    private String x509CertificateThumbprint;

    public JWTHeader() {
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJsonKeyUrl() {
        return jsonKeyUrl;
    }

    public void setJsonKeyUrl(String jsonKeyUrl) {
        this.jsonKeyUrl = jsonKeyUrl;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getX509Url() {
        return x509Url;
    }

    public void setX509Url(String x509Url) {
        this.x509Url = x509Url;
    }

    public String getX509CertificateThumbprint() {
        return x509CertificateThumbprint;
    }

    public void setX509CertificateThumbprint(String x509CertificateThumbprint) {
        this.x509CertificateThumbprint = x509CertificateThumbprint;
    }
}
