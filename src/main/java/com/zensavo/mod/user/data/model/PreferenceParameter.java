/*
 * Holds one keyed value of a Preference as a Realm object. It has several nullable value fields (a
 * number, text, extra data and a media reference), and readers pick the one that matches the
 * parameter's type.
 */
package com.zensavo.mod.user.data.model;

import io.realm.RealmObject;

/**
 * One keyed value of a preference; the value sits in one of the typed fields.
 */
public class PreferenceParameter extends RealmObject {

    private CoupleID identifier;
    private String key;
    /**
     * A boxed Double rather than a double, so a parameter that carries no number reads back as
     * null instead of 0.
     */
    private Double numericValue;
    private String stringValue;
    /**
     * Kept apart from stringValue, so a parameter can hold plain text and extra data side by side.
     */
    private String extraDataValue;
    private ResourceMedia mediaValue;

    public PreferenceParameter() {
    }

    public PreferenceParameter(String key) {
        this.key = key;
    }

    public CoupleID getIdentifier() {
        return identifier;
    }

    public void setIdentifier(CoupleID identifier) {
        this.identifier = identifier;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Double getNumericValue() {
        return numericValue;
    }

    public void setNumericValue(Double numericValue) {
        this.numericValue = numericValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getExtraDataValue() {
        return extraDataValue;
    }

    public void setExtraDataValue(String extraDataValue) {
        this.extraDataValue = extraDataValue;
    }

    public ResourceMedia getMediaValue() {
        return mediaValue;
    }

    public void setMediaValue(ResourceMedia mediaValue) {
        this.mediaValue = mediaValue;
    }
}
