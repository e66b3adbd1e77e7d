/*
 * Holds a measure value under a key that only the constructor sets. The numeric, text and extra
 * data values each start null and are set separately, and no setter clears the others.
 */
package com.zensavo.mod.user.beans;

/**
 * One keyed value of a measure; only one of the typed values is set at a time.
 */
public class MeasureParameter {

    private String key;
    /**
     * Boxed Double, so an unset numeric value reads as null rather than 0.
     */
    private Double numericValue;
    private String stringValue;
    private String extraDataValue;

    public MeasureParameter(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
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
}
