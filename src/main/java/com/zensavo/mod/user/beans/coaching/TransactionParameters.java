/*
 * Request or response payload mapping storeReceipt, transactions and type JSON keys onto
 * m-prefixed fields, with plain getters and setters and no validation.
 */
package com.zensavo.mod.user.beans.coaching;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * TransactionParameters
 */
public class TransactionParameters {

    /**
     * The SerializedName annotations fix the JSON keys, so renaming these fields does not change
     * the wire format.
     */
    @SerializedName("storeReceipt")
    private String       mStoreReceipt;

    @SerializedName("transactions")
    private List<Transaction> mTransactions;

    /**
     * Kept as a free string; no set of allowed values is checked here.
     */
    @SerializedName("type")
    private String mType;

    public TransactionParameters() {
    }

    public String getStoreReceipt() {
        return mStoreReceipt;
    }

    public void setStoreReceipt(String storeReceipt) {
        this.mStoreReceipt = storeReceipt;
    }

    public List<Transaction> getTransactions() {
        return mTransactions;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.mTransactions = transactions;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
