/*
 * Sends account create, update and delete requests through DCPUserInterface and enqueues each
 * returned call with a GenericResponseCallback that reports to the caller's GSDCPResponseCallback.
 * The source system and market are kept in the instance and read at every request, so the setters
 * affect only calls made after them. The interface is fixed at construction.
 */
package com.zensavo.mod.user.api.extra;

import com.zensavo.mod.user.api.interfaces.GSDCPResponseCallback;
import com.zensavo.mod.user.data.model.Account;
import com.zensavo.mod.user.data.remote.DCPUserInterface;
import com.zensavo.mod.user.data.remote.callbacks.GenericResponseCallback;

import retrofit2.http.Body;

/**
 * Interface to handle DCP users account
 *
 */
public final class AccountApi {

    private final DCPUserInterface mDcpUserInterface;
    private String mSourceSystem;
    private String mMarket;

    public AccountApi(DCPUserInterface dcpInterface, String sourceSystem, String market) {
        mDcpUserInterface = dcpInterface;
        mSourceSystem = sourceSystem;
        mMarket = market;
    }

    public void setSourceSystem(String mSourceSystem) {
        this.mSourceSystem = mSourceSystem;
    }

    public void setMarket(String mMarket) {
        this.mMarket = mMarket;
    }

    /**
     * <p>Create account for the current Dcp user (token)</p>
     */
    public void createAccount(final Account account, final GSDCPResponseCallback callback) {
        mDcpUserInterface.createAccount(mSourceSystem, mMarket, account)
                .enqueue(new GenericResponseCallback<>(callback));
    }

    /**
     * <p>Update account for the current Dcp user (token)</p>
     */
    public void updateAccount(final String functionalId, final String accountId, @Body final Account account, final GSDCPResponseCallback callback) {
        // Argument order matters here: source system, functional id, account id, market, then the
        // body.
        mDcpUserInterface.updateAccount(mSourceSystem, functionalId, accountId, mMarket, account)
                .enqueue(new GenericResponseCallback<>(callback));
    }

    /**
     * <p>Delete an account of the given user</p>
     */
    public void deleteAccount(final String functionalId, final String accountId, final GSDCPResponseCallback callback) {
        // Unlike create and update, this call passes the market before the source system.
        mDcpUserInterface.deleteAccount(mMarket, mSourceSystem, functionalId, accountId)
                .enqueue(new GenericResponseCallback<>(callback));
    }
}
