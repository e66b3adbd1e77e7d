/*
 * Serves the user profile from a local cache or a legacy remote source, and keeps login, token and
 * cache timestamp in shared preferences. getProfile first requires a non-empty token. It reads the
 * local copy only when the timestamp is recent and no dirty flag is set, and fetches remotely
 * otherwise. Remote results from getProfile, updateProfile and updatePassword pass through
 * refreshCache, which stores the profile locally and, on success, stamps the time and clears the
 * dirty flag. Id and refresh tokens are not supported: their getters and savers return null
 * without storing anything.
 */
package com.zensavo.mod.user.data;

import com.zensavo.mod.user.UserConstants;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.beans.UpdatePasswordBody;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.local.SharedPreferencesManager;
import com.zensavo.mod.user.data.local.UserLocalDataSource;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.mod.user.data.remote.LegacyRemoteDataSource;
import com.zensavo.mod.user.helpers.StringUtils;

import java.util.Date;

/**
 * Implementation of UserDataSource management a local and remote legacy data sources.
 *
 */

public class LegacyRepository extends UserRepository {
    private final static String TAG = LegacyRepository.class.getSimpleName();

    private final LegacyRemoteDataSource mRemoteDataSource;
    private final UserLocalDataSource mLocalDataSource;

    private final SharedPreferencesManager mSharedPreferencesManager;
    private final GSUserManager mUserManager;

    /**
     * Set by resetData and refreshProfile and cleared only after a successful local save in
     * refreshCache; while true it forces getProfile to the remote source even if the timestamp is
     * recent.
     */
    boolean mCacheIsDirty = false;

    /**
     * Constructor.
     *
     * @param localDataSource        backend implementation of local data source
     * @param remoteDataSource       legacy data source of user
     * @param sharedPreferencesManager Injected for legacy data (String values) only as prefs interface
     * @param userManager            logout method
     */
    public LegacyRepository(UserLocalDataSource localDataSource,
                            LegacyRemoteDataSource remoteDataSource,
                            SharedPreferencesManager sharedPreferencesManager,
                            GSUserManager userManager) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
        mSharedPreferencesManager = sharedPreferencesManager;
        mUserManager = userManager;
    }

    /**
     * @return the current system time in milliseconds (helper method)
     */
    private static long currentTimeMillis() {
        // The same epoch-milliseconds value as System.currentTimeMillis, used both to stamp and to
        // age the cache.
        return new Date().getTime();
    }

    @Override
    public void getProfile(final GetProfileCallback callback) {

        // Error code 0 is passed here because no request was made.
        if (!isUserAuthenticated()) {
            //If the user is not authenticated we return an error
            callback.onProfileLoadedError(UserError.GENERIC_ERROR, 0);
            return;
        }

        // Captured before the remote call so the error handler uses the freshness seen at request
        // time, not a later value.
        final boolean isCacheUpToDate = isCacheUpToDate();

        // Both conditions must hold; for example, a recent timestamp with mCacheIsDirty true still
        // goes to the remote source.
        if (isCacheUpToDate && !mCacheIsDirty) {
            // We return the profile from the cache
            mLocalDataSource.getProfile(callback);
        } else {
            // Online server
            mRemoteDataSource.getProfile(new GetProfileCallback() {
                @Override
                public void onProfileLoaded(Profile profile) {
                    // The cache is written before the caller hears of the result; the timestamp
                    // moves only if the local save succeeds.
                    refreshCache(profile);
                    callback.onProfileLoaded(profile);
                }

                @Override
                public void onProfileLoadedError(final UserError error, final int errorCode) {
                    /**
                     * If the cache is not up to date and the profile request failed,
                     * we trigger a logout before reporting the error.
                     */
                    if (isCacheUpToDate) {
                        callback.onProfileLoadedError(error, errorCode);
                        return;
                    }
                    // With a stale cache, a failed fetch logs the user out first; the caller then
                    // gets the original error whatever the logout outcome, and the logout's own
                    // error is dropped.
                    mUserManager.logout(new GSUserManager.UserCallback() {
                        @Override
                        public void onSuccess() {
                            callback.onProfileLoadedError(error, errorCode);
                        }

                        @Override
                        public void onError(UserError logoutError, int logoutErrorCode) {
                            callback.onProfileLoadedError(error, errorCode);
                        }
                    });
                }
            });
        }
    }

    /**
     * Update the user profile.
     *
     * @param profile  The profile to update
     * @param callback The results callback
     */
    @Override
    public void updateProfile(final Profile profile, final GetProfileCallback callback) {
        // A successful remote update is written to the local cache so the next getProfile can
        // serve it without a fetch.
        mRemoteDataSource.updateProfile(profile, new GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                refreshCache(profile);
                callback.onProfileLoaded(profile);
            }

            @Override
            public void onProfileLoadedError(UserError error, int errorCode) {
                callback.onProfileLoadedError(error, errorCode);
            }
        });
    }

    @Override
    public void updatePassword(String login, final UpdatePasswordBody updatePasswordBody, final GetProfileCallback callback) {
        // The remote password call answers with a profile, which is cached the same way as after
        // updateProfile.
        mRemoteDataSource.updatePassword(login, updatePasswordBody, new GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                refreshCache(profile);
                callback.onProfileLoaded(profile);
            }

            @Override
            public void onProfileLoadedError(UserError error, int errorCode) {
                callback.onProfileLoadedError(error, errorCode);
            }
        });
    }

    @Override
    public String getLogin() {
        return mSharedPreferencesManager.getLogin();
    }

    @Override
    public String saveLogin(String login) {
        // Both login and token live only in shared preferences in this repository, not in the
        // local data source.
        return mSharedPreferencesManager.saveLogin( login);
    }

    @Override
    public String getToken() {
        return mSharedPreferencesManager.getToken();
    }

    @Override
    public String getIdToken() {
        return null;
    }

    @Override
    public String getRefreshToken() {
        return null;
    }

    @Override
    public String saveToken(String token) {
        return mSharedPreferencesManager.saveToken(token);
    }

    @Override
    public String saveIdToken(String idToken) {
        return null;
    }

    @Override
    public String saveRefreshToken(String refreshToken) {
        return null;
    }

    @Override
    public boolean isUserAuthenticated() {
        // Authentication here means only that a non-empty token is stored; no expiry or server
        // check is made.
        return !StringUtils.isEmpty(getToken());
    }

    @Override
    public void resetData() {
        // The flag is set before clearing storage, so a later getProfile with a new token goes
        // remote even if an old timestamp still looks recent.
        mCacheIsDirty = true;
        mLocalDataSource.resetData();
        mSharedPreferencesManager.resetData();
    }

    @Override
    public void refreshProfile(GenericCallback callback) {
        // No call is made here; the cache is only marked dirty
        mCacheIsDirty = true;
    }

    @Override
    public void getAccount(String login, final GetAccountCallback callback) {
    }

    @Override
    public void updateCacheTimestamp(long cacheTimestamp) {
        mSharedPreferencesManager.updateCacheTimestamp(cacheTimestamp);
    }

    @Override
    public long getCacheTimestamp() {
        return mSharedPreferencesManager.getCacheTimestamp();
    }

    /**
     * Update the cache with new info of profile.
     *
     * @param profile GSProfile
     */
    private void refreshCache(Profile profile) {
        // The timestamp and dirty flag change only in the success callback; a failed local save
        // leaves both as they were, so the next getProfile fetches remotely again.
        mLocalDataSource.updateProfile(profile, new GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                updateCacheTimestamp(currentTimeMillis());
                mCacheIsDirty = false;
            }

            @Override
            public void onProfileLoadedError(UserError error, int errorCode) {
                // Do nothing
            }
        });
    }

    @Override
    public boolean isCacheUpToDate() {
        // Elapsed time is compared strictly, so an age exactly equal to
        // LEGACY_CACHE_MINIMUM_REFRESH_TIME counts as stale; a timestamp saved 1000 ms ago is
        // fresh only if the constant exceeds 1000.
        return (currentTimeMillis() - getCacheTimestamp() < UserConstants.LEGACY_CACHE_MINIMUM_REFRESH_TIME);
    }
}
