/*
 * Enqueues transaction create and retrieve requests on DCPUserInterface, wrapping the caller's
 * GSDCPCallback in a GenericCallback so results arrive asynchronously. It passes no source system
 * or market, only what each call is given.
 */
package com.zensavo.mod.user.api.extra;

import com.zensavo.mod.user.api.interfaces.GSDCPCallback;
import com.zensavo.mod.user.beans.coaching.GSTransactionResponse;
import com.zensavo.mod.user.beans.coaching.Transaction;
import com.zensavo.mod.user.beans.coaching.TransactionParameters;
import com.zensavo.mod.user.data.remote.DCPUserInterface;
import com.zensavo.mod.user.data.remote.callbacks.GenericCallback;

import java.util.List;

/**
 * This API handles transactions
 *
 */

public final class TransactionApi {
    private final DCPUserInterface mDcpUserInterface;

    public TransactionApi(DCPUserInterface dcpInterface) {
        mDcpUserInterface = dcpInterface;
    }

    /**
     * Create transaction(s)
     */
    public void createTransactions(final TransactionParameters parameters, final GSDCPCallback<GSTransactionResponse> callback) {
        // The parameters object is the whole request and is sent as given; the reply arrives as a
        // GSTransactionResponse.
        mDcpUserInterface.createTransactions(parameters).enqueue(new GenericCallback<>(callback));
    }

    /**
     * Retrieve transactions
     */
    public void retrieveTransactions(final GSDCPCallback<List<Transaction>> callback) {
        // No filter is passed, so the endpoint alone decides which transactions come back.
        mDcpUserInterface.retrieveTransactions().enqueue(new GenericCallback<>(callback));
    }
}
