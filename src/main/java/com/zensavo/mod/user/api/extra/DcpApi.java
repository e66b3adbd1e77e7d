package com.zensavo.mod.user.api.extra;

import android.util.Log;

import com.zensavo.mod.user.api.interfaces.GSDCPCallback;
import com.zensavo.mod.user.api.interfaces.GSDCPResponseCallback;
import com.zensavo.mod.user.beans.DcpProfile;
import com.zensavo.mod.user.beans.LoginBody;
import com.zensavo.mod.user.beans.LoginResponse;
import com.zensavo.mod.user.beans.RefreshTokenBody;
import com.zensavo.mod.user.beans.ResetPasswordBody;
import com.zensavo.mod.user.beans.UpdatePasswordBody;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.UserRepository;
import com.zensavo.mod.user.data.remote.DCPUserInterface;
import com.zensavo.mod.user.data.remote.callbacks.GenericCallback;
import com.zensavo.mod.user.data.remote.callbacks.GenericResponseCallback;

import java.io.IOException;

import retrofit2.http.Body;
import retrofit2.http.Path;

/**
 * This API covers part of the DCP API (authentication and profile)
 *
 */

public class DcpApi {

    /**
     * Not final so it can be swapped through setRepository; only getAuthenticatedProfile reads it.
     */
    private UserRepository mRepository;
    private final DCPUserInterface mDcpUserInterface;
    private String mSourceSystem;
    private String mMarket;

    public DcpApi(UserRepository repository, DCPUserInterface dcpInterface, String sourceSystem, String market) {
        mRepository = repository;
        mDcpUserInterface = dcpInterface;
        mSourceSystem = sourceSystem;
        mMarket = market;
    }

    public void setRepository(UserRepository repository) {
        mRepository = repository;
    }

    public void setSourceSystem(String mSourceSystem) {
        this.mSourceSystem = mSourceSystem;
    }

    public void setMarket(String mMarket) {
        this.mMarket = mMarket;
    }

    /**
     * <p>Creates a DCP user profile</p>
     */
    public void createUser(@Body final DcpProfile profile, final GSDCPCallback<DcpProfile> callback) {
        mDcpUserInterface.createUser(mSourceSystem, mMarket, profile)
                .enqueue(new GenericCallback<>(callback));
    }

    /**
     * <p>To be able to use other services of DCP as a registered user you have to login through this session</p>
     */
    public void login(@Body final LoginBody loginBody, final GSDCPCallback<LoginResponse> callback) {
        mDcpUserInterface.login(mMarket, loginBody)
                .enqueue(new GenericCallback<>(callback));
    }

    /**
     * <p>Logs the current user out</p>
     */
    public void logout(final GSDCPResponseCallback callback) {
        mDcpUserInterface.logout(mMarket, "") // TODO: send token?
                .enqueue(new GenericResponseCallback<>(callback));
    }

    /**
     * <p>Update specific fields in DCP User Profile by passing in a DCPProfile object. The other fields remains untouched.</p>
     *
     * @param profile the profile information to be saved
     * @param callback callback
     */
    @Deprecated
    public void updateProfile(@Body final DcpProfile profile, final GSDCPResponseCallback callback) {
        // Throws if the profile or its identifier is null, since the functional id is read before
        // any request is sent. The false flag asks for no profile in the response.
        mDcpUserInterface.updateProfile(mSourceSystem, profile.getIdentifier().getFunctionalId(), mMarket, false, profile)
                .enqueue(new GenericResponseCallback<>(callback));
    }

    /**
     * <p>Update specific fields in DCP User Profile by passing in a DCPProfile object. The other fields remains untouched.</p>
     *
     * @param profile the profile information to be saved
     * @param callback callback
     */
    @Deprecated
    public void updateProfileWithResponse(@Body final DcpProfile profile, final GSDCPCallback<DcpProfile> callback) {
        // Same request as updateProfile, but with true so the updated profile is returned and
        // parsed into the callback.
        mDcpUserInterface.updateProfile(mSourceSystem, profile.getIdentifier().getFunctionalId(), mMarket, true, profile)
                .enqueue(new GenericCallback<>(callback));
    }

    /**
     * <p>Update specific fields in DCP User Profile by passing in a DCPProfile object. The other fields remains untouched.</p>
     *
     * @param profile the profile information to be saved
     * @param callback callback
     */
    public void updateProfileWithRcu(@Body final DcpProfile profile, final GSDCPResponseCallback callback) {
        // No source system or functional id is passed in this variant; only the market and the
        // response flag are used.
        mDcpUserInterface.updateProfile(false, mMarket, profile)
                .enqueue(new GenericResponseCallback<>(callback));
    }

    /**
     * <p>Update specific fields in DCP User Profile by passing in a DCPProfile object. The other fields remains untouched.</p>
     *
     * @param profile the profile information to be saved
     * @param callback callback
     */
    public void updateProfileWithRcuWithResponse(@Body final DcpProfile profile, final GSDCPResponseCallback callback) {
        // The flag is true, yet the callback type only receives the raw response, not a parsed
        // profile.
        mDcpUserInterface.updateProfile(true, mMarket, profile)
                .enqueue(new GenericResponseCallback<>(callback));
    }

    /**
     * <p>Gets the profile of the authenticated user.</p>
     * @param callback callback
     */
    public void getAuthenticatedProfile(final UserDataSource.GetProfileCallback callback) {
        // Goes through the repository rather than the remote interface, so the result depends on
        // the repository's own loading rules.
        mRepository.getProfile(callback);
    }

    /**
     * <p>Fetch the profile information of a particular DCP User.</p>
     */
    public void readProfile(@Path("functionalId") final String functionalId, final GSDCPCallback<DcpProfile> callback) {
        mDcpUserInterface.readProfile(mSourceSystem, functionalId)
                .enqueue(new GenericCallback<>(callback));
    }

    /**
     * Reset the user password
     */
    public void resetPassword(@Body final ResetPasswordBody body, final GSDCPResponseCallback callback) {
        mDcpUserInterface.resetPassword(mMarket, body)
                .enqueue(new GenericResponseCallback<>(callback));
    }

    /**
     * Edit the user password
     */
    public void editPassword(final String functionalId, final UpdatePasswordBody body, final GSDCPCallback<DcpProfile> callback) {
        // The type carried inside the body is also passed separately; a null body throws before
        // the request is made.
        mDcpUserInterface.editPassword(functionalId, body.getType(), body).enqueue(new GenericCallback<>(callback));
    }

    /**
     * This blocking call should never be done on UI thread
     */
    public LoginResponse refreshToken(final String token) {
        try {
            // May return null when the server answers with an error status, because body() is then
            // empty.
            return mDcpUserInterface.refreshToken(new RefreshTokenBody(token, mMarket)).execute().body();
        } catch (IOException exception) {
            Log.e(DcpApi.class.getSimpleName(), "Error occurred when trying to refresh token (user: " + token + ") : " + exception.getMessage());
            // Network failures are logged and turned into null, so callers must handle null both
            // for errors and for empty bodies.
            return null;
        }
    }

    /**
     * Asynchronous counterpart of refreshToken; the result and any failure arrive through the
     * callback.
     */
    public void refreshToken(final String userFunctionalId, final GSDCPCallback<LoginResponse> callback) {
        mDcpUserInterface.refreshToken(new RefreshTokenBody(userFunctionalId, mMarket)).enqueue(new GenericCallback<>(callback));
    }
}
