/*
 * Maps a JSON response whose validItems array becomes a list of Transaction; the getter returns
 * null when the field was absent.
 */
package com.zensavo.mod.user.beans.coaching;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * GSTransactionResponse
 */
public class GSTransactionResponse {

    @SerializedName("validItems")
    private List<Transaction> validItems;

    public GSTransactionResponse(){}

    public List<Transaction> getValidItems() {
        return validItems;
    }

    public void setValidItems(List<Transaction> validItems) {
        this.validItems = validItems;
    }
}
