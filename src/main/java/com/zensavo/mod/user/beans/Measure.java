package com.zensavo.mod.user.beans;

import com.zensavo.mod.user.data.model.CoupleID;

import java.util.ArrayList;
import java.util.List;

/**
 * Measure
 */

public class Measure {

    private CoupleID identifier;
    private CoupleID product;
    private CoupleID profileId;
    private long timestamp;
    /**
     * Empty by default so callers can add parameters without a null check; setParameters may still
     * store null.
     */
    private List<MeasureParameter> parameters = new ArrayList<>();
    private String key;

    /**
     * The key is the only value set at construction; every other field stays null or zero until
     * set.
     */
    public Measure(String key) {
        this.key = key;
    }

    public CoupleID getIdentifier() {
        return identifier;
    }

    public void setIdentifier(CoupleID identifier) {
        this.identifier = identifier;
    }

    /**
     * Get measure key.
     *
     * @return measure key
     */
    public String getKey() {
        return key;
    }

    /**
     * Set key.
     *
     * @param key measure key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Get measure timestamp.
     *
     * @return timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Set timestamp.
     *
     * @param timestamp measure timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public CoupleID getProduct() {
        return product;
    }

    public void setProduct(CoupleID product) {
        this.product = product;
    }

    public List<MeasureParameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<MeasureParameter> parameters) {
        this.parameters = parameters;
    }

    /**
     * Get profile ID.
     *
     * @return profile id
     */
    public CoupleID getProfileId() {
        return profileId;
    }

    /**
     * Set profile ID.
     *
     * @param profileId profile id
     */
    public void setProfileId(CoupleID profileId) {
        this.profileId = profileId;
    }
}
