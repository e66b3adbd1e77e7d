/*
 * Gson-mapped detail of one rejected field in an error body: the field's name, the value sent for
 * it, and the values that would have been accepted. GSDcpError holds one of these as its
 * fieldErrorLite.
 */
package com.zensavo.mod.user.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DcpFieldErrorLite {

    @SerializedName("fieldOnError")
    private String fieldOnError;
    @SerializedName("valueOnError")
    private String valueOnError;
    @SerializedName("acceptedValues")
    private List<String> acceptedValues;

    public DcpFieldErrorLite() {
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list show through
     * getAcceptedValues.
     */
    public DcpFieldErrorLite(String fieldOnError, String valueOnError,
            List<String> acceptedValues) {
        this.fieldOnError = fieldOnError;
        this.valueOnError = valueOnError;
        this.acceptedValues = acceptedValues;
    }

    public String getFieldOnError() {
        return fieldOnError;
    }

    public void setFieldOnError(String fieldOnError) {
        this.fieldOnError = fieldOnError;
    }

    public String getValueOnError() {
        return valueOnError;
    }

    public void setValueOnError(String valueOnError) {
        this.valueOnError = valueOnError;
    }

    public List<String> getAcceptedValues() {
        return acceptedValues;
    }

    public void setAcceptedValues(List<String> acceptedValues) {
        this.acceptedValues = acceptedValues;
    }
}
