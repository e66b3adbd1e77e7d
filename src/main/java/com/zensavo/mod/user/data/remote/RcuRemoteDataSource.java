/*
 * Reads a SalesForce account and the signed-in user's DCP profile through asynchronous Retrofit
 * calls, and saves a profile with two calls in a chain, SalesForce first and then DCP. Each
 * outcome goes to the caller's callback. A missing id is reported at once, and a non-2xx answer or
 * a transport failure is wrapped in GSNetworkError and mapped to a UserError and a numeric code
 * through UserErrorMapper and ErrorUtils. The get method exposes account and profile loads to the
 * cache layer's Fetcher contract. The token, login, timestamp and authentication members return
 * fixed values or have empty bodies.
 */
package com.zensavo.mod.user.data.remote;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.beans.DcpProfile;
import com.zensavo.mod.user.beans.GSDcpError;
import com.zensavo.mod.user.beans.GSNetworkError;
import com.zensavo.mod.user.beans.SFAccount;
import com.zensavo.mod.user.beans.UpdatePasswordBody;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.error.UserErrorMapper;
import com.zensavo.mod.user.data.local.cache.UserCacheError;
import com.zensavo.mod.user.data.local.cache.UserCacheQuery;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.mod.user.data.model.mapper.AccountMapper;
import com.zensavo.mod.user.data.model.mapper.ProfileMapper;
import com.zensavo.mod.user.helpers.net.ErrorUtils;
import com.zensavo.modcache.contract.DataProviderCallback;
import com.zensavo.modcache.contract.Fetcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Provide implementation for data to fetch the user from remote DCP RCU
 */
public class RcuRemoteDataSource implements UserDataSource, Fetcher<UserCacheQuery, UserCacheError> {

    /**
     * Not final because setSalesForceInterface can replace it. Each request reads the field when
     * it starts, so a replacement only affects requests started afterwards.
     */
    private SalesForceInterface mSalesForceInterface;
    private final DCPUserInterface mDCPUserInterface;
    /**
     * Market value sent with the DCP profile update in updateProfile. No other method here reads
     * it.
     */
    private String mMarket;

    public RcuRemoteDataSource(DCPUserInterface dcpUserInterface, SalesForceInterface salesForceInterface, String market) {
        mDCPUserInterface = dcpUserInterface;
        mSalesForceInterface = salesForceInterface;
        mMarket = market;
    }

    /**
     * Set the SF interface for the remote data source.
     *
     * @param salesForceInterface new interface to set
     */
    public void setSalesForceInterface(SalesForceInterface salesForceInterface) {
        mSalesForceInterface = salesForceInterface;
    }

    @Override
    public void getAccount(String sfId, final GetAccountCallback callback) {
        // A null id ends the call before any network request. The callback runs at once on the
        // calling thread, with a code parsed from the string value of THE_IDENTIFIER_IS_MANDATORY.
        if (sfId == null) {
            callback.onAccountLoadedError(UserError.MISSING_ID, Integer.valueOf(GSDcpError.BAD_REQUEST_ERROR_CODE.THE_IDENTIFIER_IS_MANDATORY.getStringValue()));
        } else {
            // enqueue returns right away, and Retrofit calls onResponse or onFailure later.
            mSalesForceInterface.getAccount(sfId).enqueue(new Callback<SFAccount>() {
                @Override
                public void onResponse(Call<SFAccount> call, Response<SFAccount> response) {
                    // isSuccessful is true only for 2xx status codes. Only then is the body mapped
                    // from the network bean to the data-model SFAccount.
                    if (response.isSuccessful()) {
                        SFAccount sfAccount = response.body();
                        com.zensavo.mod.user.data.model.SFAccount resultAccount = AccountMapper.transform(sfAccount);
                        callback.onAccountLoaded(resultAccount);
                    } else {
                        // Any HTTP answer outside 2xx lands here. The error goes through the same
                        // transformGetProfileError mapping that profile loads use.
                        GSNetworkError error = new GSNetworkError(call, response);
                        callback.onAccountLoadedError(UserErrorMapper.transformGetProfileError(error), ErrorUtils.getDcpErrorCode(error));
                    }
                }

                @Override
                public void onFailure(Call<SFAccount> call, Throwable t) {
                    // onFailure means no HTTP answer was received, so the error is built from the
                    // throwable and not from a response.
                    GSNetworkError error = new GSNetworkError(call, t);
                    callback.onAccountLoadedError(UserErrorMapper.transformGetProfileError(error), ErrorUtils.getDcpErrorCode(error));
                }
            });
        }
    }

    @Override
    public void getProfile(final GetProfileCallback callback) {
        // No id is sent, because the DCP endpoint returns the profile of the authenticated
        // session.
        mDCPUserInterface.getAuthenticatedProfile().enqueue(new Callback<DcpProfile>() {
            @Override
            public void onResponse(Call<DcpProfile> call, Response<DcpProfile> response) {
                if (response.isSuccessful()) {
                    callback.onProfileLoaded(ProfileMapper.transform(response.body()));
                } else {
                    GSNetworkError error = new GSNetworkError(call, response);
                    callback.onProfileLoadedError(UserErrorMapper.transformGetProfileError(error), ErrorUtils.getDcpErrorCode(error));
                }
            }

            @Override
            public void onFailure(Call<DcpProfile> call, Throwable t) {
                GSNetworkError error = new GSNetworkError(call, t);
                callback.onProfileLoadedError(UserErrorMapper.transformGetProfileError(error), ErrorUtils.getDcpErrorCode(error));
            }
        });
    }

    @Override
    public void updatePassword(String sfId, UpdatePasswordBody body, GetProfileCallback callback) {

    }

    @Override
    public void updateProfile(final Profile profile, final GetProfileCallback callback) {
        // The SalesForce account id comes from the global GSUserManager RCU API and not from the
        // profile argument, so that API must hold an id before an update is attempted.
        String accountId = GSUserManager.getInstance().getRcuApi().getAccountId();
        // Same synchronous missing-id path as getAccount, reported through the profile callback
        // and with no network call.
        if (accountId == null) {
            callback.onProfileLoadedError(UserError.MISSING_ID, Integer.valueOf(GSDcpError.BAD_REQUEST_ERROR_CODE.THE_IDENTIFIER_IS_MANDATORY.getStringValue()));
        } else {
            // First we update the SalesForce account
            mSalesForceInterface.updateAccount(accountId, AccountMapper.transform(profile)).enqueue(new Callback<Void>() {
                // Runs for any HTTP answer: an unsuccessful SalesForce update is reported as an
                // error, and only a successful one goes on to the DCP update.
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // A failed SalesForce update stops the chain here, and the DCP update is never
                    // sent.
                    if (!response.isSuccessful()) {
                        GSNetworkError error = new GSNetworkError(call, response);
                        callback.onProfileLoadedError(UserErrorMapper.transformProfileUpdateError(error), ErrorUtils.getDcpErrorCode(error));
                        return;
                    }
                    // Then, we update DCP profile
                    mDCPUserInterface.updateProfile(true, mMarket, ProfileMapper.transformToDcpProfileWithoutSFParameters(profile)).enqueue(new Callback<DcpProfile>() {
                        @Override
                        public void onResponse(Call<DcpProfile> call, Response<DcpProfile> response) {
                            if (response.isSuccessful()) {
                                // The SalesForce PATCH returns no body, so the account part is
                                // rebuilt from the submitted profile: profile to SalesForce bean,
                                // then bean to model account. That part is then merged with the
                                // profile DCP returned.
                                com.zensavo.mod.user.data.model.SFAccount accountMapped = AccountMapper.transform(AccountMapper.transform(profile));
                                Profile profileMapped = AccountMapper.merge(accountMapped, ProfileMapper.transform(response.body()));
                                callback.onProfileLoaded(profileMapped);
                            } else {
                                GSNetworkError error = new GSNetworkError(call, response);
                                // When this step fails, the SalesForce account has already been
                                // changed, and this code does not roll it back.
                                callback.onProfileLoadedError(UserErrorMapper.transformProfileUpdateError(error), ErrorUtils.getDcpErrorCode(error));
                            }
                        }

                        @Override
                        public void onFailure(Call<DcpProfile> call, Throwable t) {
                            GSNetworkError error = new GSNetworkError(call, t);
                            callback.onProfileLoadedError(UserErrorMapper.transformProfileUpdateError(error), ErrorUtils.getDcpErrorCode(error));
                        }
                    });
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // Transport failure on the first step, so DCP is never contacted.
                    GSNetworkError error = new GSNetworkError(call, t);
                    callback.onProfileLoadedError(UserErrorMapper.transformProfileUpdateError(error), ErrorUtils.getDcpErrorCode(error));
                }
            });
        }
    }

    @Override
    public void refreshProfile(GenericCallback callback) {

    }

    @Override
    public boolean isUserAuthenticated() {
        return false;
    }

    @Override
    public void resetData() {

    }

    @Override
    public long getCacheTimestamp() {
        return 0;
    }

    @Override
    public void updateCacheTimestamp(long timestamp) {

    }

    @Override
    public String getIdToken() {
        return null;
    }

    @Override
    public String saveIdToken(String idToken) {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String saveToken(String token) {
        return null;
    }

    @Override
    public String getRefreshToken() {
        return null;
    }

    @Override
    public String saveRefreshToken(String refreshToken) {
        return null;
    }

    @Override
    public String getLogin() {
        return null;
    }

    @Override
    public String saveLogin(String login) {
        return null;
    }

    /**
     * Adapts the callback-based loaders to the cache Fetcher. An ACCOUNT query uses the query id,
     * and a PROFILE query ignores it. A query of any other type matches neither branch, so
     * dataProviderCallback is not called.
     */
    @Override
    public void get(UserCacheQuery query, final DataProviderCallback<UserCacheError> dataProviderCallback) {
        if (query.getType() == UserCacheQuery.QUERY_TYPE.ACCOUNT) {
            getAccount(query.getId(), new GetAccountCallback() {
                @Override
                public void onAccountLoaded(com.zensavo.mod.user.data.model.SFAccount sfAccount) {
                    dataProviderCallback.onSuccess(sfAccount);
                }

                @Override
                public void onAccountLoadedError(UserError userError, int errorCode) {
                    // The message is built from the enum name. For example, MISSING_ID becomes
                    // "Error:MISSING_ID", and the numeric code is passed through unchanged.
                    dataProviderCallback.onFail(new UserCacheError(userError, "Error:" + userError.name(), errorCode));
                }
            });
        } else if (query.getType() == UserCacheQuery.QUERY_TYPE.PROFILE) {
            getProfile(new GetProfileCallback() {
                @Override
                public void onProfileLoaded(Profile profile) {
                    dataProviderCallback.onSuccess(profile);
                }

                @Override
                public void onProfileLoadedError(UserError userError, int errorCode) {
                    dataProviderCallback.onFail(new UserCacheError(userError, "Error:" + userError.name(), errorCode));
                }
            });
        }
    }
}
