package com.zensavo.mod.user.beans.coaching;

import com.google.gson.annotations.SerializedName;

/**
 * One store transaction (an in-app purchase) sent in a batch and read back from the profile.
 */
public class Transaction {

    /**
     * Keys match the field names.
     */
    @SerializedName("productId")
    private String productId;

    @SerializedName("transactionId")
    private String transactionId;

    /**
     * There are no accessors: Gson alone fills and writes these fields.
     */
    @SerializedName("purchaseDate")
    private long purchaseDate;
}
