/*
 * Implements UserDataSource over DCPUserInterface, but only the profile read, profile update and
 * password change do any work. Each of these enqueues an asynchronous call and reports through
 * GetProfileCallback. On a 2xx response the DcpProfile body is converted with
 * ProfileMapper.transform. On a non-2xx response or a transport failure, a GSNetworkError is built
 * and handed both to a UserErrorMapper function and to ErrorUtils.getDcpErrorCode. The token,
 * login, cache and account members return null, false or 0, or have empty bodies, so this source
 * neither stores nor returns credentials or cache state.
 */
package com.zensavo.mod.user.data.remote;

import com.zensavo.mod.user.beans.DcpProfile;
import com.zensavo.mod.user.beans.GSNetworkError;
import com.zensavo.mod.user.beans.UpdatePasswordBody;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.error.UserErrorMapper;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.mod.user.data.model.mapper.ProfileMapper;
import com.zensavo.mod.user.helpers.net.ErrorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is a remote data source implementation using Retrofit.
 */
public class LegacyRemoteDataSource implements UserDataSource{

    /**
     * Retrofit service every network call goes through.
     */
    private DCPUserInterface mUserInterface;
    /**
     * Sent as the sourceSystem path segment, and only by updateProfile.
     */
    private String mSourceSystem;
    /**
     * Sent as the market query parameter, and only by updateProfile.
     */
    private String mMarket;

    /**
     * Stores the arguments without checking them. A null service only fails when one of the
     * network methods is called.
     */
    public LegacyRemoteDataSource(DCPUserInterface dcpUserInterface, String sourceSystem, String market) {
        mUserInterface = dcpUserInterface;
        mSourceSystem = sourceSystem;
        mMarket = market;
    }

    /**
     * The call is asynchronous, so this method returns at once and the callback runs later.
     */
    @Override
    public void getProfile(final GetProfileCallback callback) {
        // We use a call to DCP API to get the latest data
        mUserInterface.getAuthenticatedProfile().enqueue(new Callback<DcpProfile>() {
            @Override
            public void onResponse(Call<DcpProfile> call,
                                   Response<DcpProfile> response) {
                // isSuccessful covers only 2xx statuses. Any other HTTP status lands here, not in
                // onFailure, which Retrofit calls only when no usable response is obtained.
                if (response.isSuccessful()) {
                    callback.onProfileLoaded(ProfileMapper.transform(response.body()));
                } else {
                    // The error is built from the call and response, so the same mapper and
                    // error-code lookup serve both this branch and onFailure.
                    GSNetworkError error = new GSNetworkError(call, response);
                    callback.onProfileLoadedError(UserErrorMapper.transformGetProfileError(error), ErrorUtils.getDcpErrorCode(error));
                }
            }

            @Override
            public void onFailure(Call<DcpProfile> call, Throwable t) {
                // The Throwable takes the place of the response, so transport errors go through
                // the same mapping as HTTP errors.
                GSNetworkError error = new GSNetworkError(call, t);
                callback.onProfileLoadedError(UserErrorMapper.transformGetProfileError(error), ErrorUtils.getDcpErrorCode(error));
            }
        });
    }

    /**
     * Uses the sourceSystem/profileId overload with returnUpdatedObject set to true, so a 2xx body
     * carries the updated profile to map. profile.getIdentifier() must not be null, or a
     * NullPointerException is thrown before any request is made.
     */
    @Override
    public void updateProfile(Profile profile,
                              final GetProfileCallback callback) {
        mUserInterface.updateProfile(mSourceSystem, profile.getIdentifier().getFunctionalId(), mMarket, true,
                ProfileMapper.transformToDcpProfile(profile)).enqueue(new Callback<DcpProfile>() {
            @Override
            public void onResponse(Call<DcpProfile> call,
                                   Response<DcpProfile> response) {
                if (response.isSuccessful()) {
                    callback.onProfileLoaded(ProfileMapper.transform(response.body()));
                } else {
                    GSNetworkError error = new GSNetworkError(call, response);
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

    /**
     * The body's own getType() is also sent as the "type" query parameter. Errors go through
     * transformProfileUpdateError, the same mapper updateProfile uses.
     */
    @Override
    public void updatePassword(String profileId, UpdatePasswordBody address, final GetProfileCallback callback) {
        mUserInterface.editPassword(profileId, address.getType(), address).enqueue(
                new Callback<DcpProfile>() {
                    @Override
                    public void onResponse(Call<DcpProfile> call,
                                           Response<DcpProfile> response) {
                        if (response.isSuccessful()) {
                            callback.onProfileLoaded(ProfileMapper.transform(response.body()));
                        } else {
                            GSNetworkError error = new GSNetworkError(call, response);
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

    /**
     * Empty body: the callback is never invoked.
     */
    @Override
    public void getAccount(String id, GetAccountCallback callback) {
    }

    /**
     * Empty body: the callback is never invoked.
     */
    @Override
    public void refreshProfile(GenericCallback callback) {
    }

    @Override
    public void resetData() {
    }

    /**
     * The token and login accessors below all return null and ignore their arguments, so nothing
     * saved through this class can be read back from it.
     */
    @Override
    public String getIdToken() {
        return null;
    }

    @Override
    public String saveToken(String token) {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getRefreshToken() {
        return null;
    }

    @Override
    public String saveRefreshToken(String token) {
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

    @Override
    public String saveIdToken(String token) {
        return null;
    }

    /**
     * Always reports the user as not authenticated.
     */
    @Override
    public boolean isUserAuthenticated() {
        return false;
    }

    @Override
    public void updateCacheTimestamp(long timeInMillis) {
    }

    /**
     * Always 0, and updateCacheTimestamp keeps nothing, so the cache timestamp never advances.
     */
    @Override
    public long getCacheTimestamp() {
        return 0;
    }

}
