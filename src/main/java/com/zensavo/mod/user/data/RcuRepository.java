/*
 * Provides the user's account and profile through two cache providers over shared local and remote
 * sources, and keeps the access, refresh and id tokens in a shared-preferences manager.
 * Authentication is judged only from whether a stored access token exists, and getProfile refuses
 * to query without one. Profile updates go to the remote source and clear both caches on success,
 * while refreshProfile clears them one after the other and reports through an optional callback.
 * Results reach callbacks on whatever thread the provider or remote source answers on.
 */
package com.zensavo.mod.user.data;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.beans.UpdatePasswordBody;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.local.SharedPreferencesManager;
import com.zensavo.mod.user.data.local.UserLocalDataSource;
import com.zensavo.mod.user.data.local.cache.UserCacheError;
import com.zensavo.mod.user.data.local.cache.UserCacheQuery;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.mod.user.data.model.SFAccount;
import com.zensavo.mod.user.data.remote.RcuRemoteDataSource;
import com.zensavo.mod.user.data.remote.SalesForceInterface;
import com.zensavo.mod.user.helpers.StringUtils;
import com.zensavo.modcache.CachePolicy;
import com.zensavo.modcache.CacheProvider;
import com.zensavo.modcache.contract.CacheObject;
import com.zensavo.modcache.contract.CacheProviderCallback;
import com.zensavo.modcache.contract.DataProviderCallback;

import java.util.concurrent.TimeUnit;

/**
 * Source de données pour le profil utilisateur.
 */
public class RcuRepository extends UserRepository {

    /**
     * Refresh after 1 hour (3,600,000 ms) and validity of 24 hours (86,400,000 ms), shared by both
     * policies.
     */
    private static final long CACHE_REFRESH_DURATION_MS = TimeUnit.MILLISECONDS.convert(1, TimeUnit.HOURS);
    private static final long CACHE_VALIDITY_DURATION_MS = TimeUnit.MILLISECONDS.convert(24, TimeUnit.HOURS);
    private static final int CACHE_MAX_ELEMENTS = 1;

    private final RcuRemoteDataSource mRemoteDataSource;
    private final UserLocalDataSource mLocalDataSource;
    /**
     * Sole store for the tokens; every token getter and saver below delegates here.
     */
    private final SharedPreferencesManager mSharedPreferencesManager;
    private final GSUserManager mUserManager;

    private CacheProvider<UserCacheQuery, UserCacheError> mAccountCacheProvider;
    private CacheProvider<UserCacheQuery, UserCacheError> mProfileCacheProvider;
    /**
     * Kept so the same policy instances registered on the providers can later be passed to
     * clearCache.
     */
    private final CachePolicy mAccountCachePolicy;
    private final CachePolicy mProfileCachePolicy;

    public RcuRepository(UserLocalDataSource localDataSource, RcuRemoteDataSource remoteDataSource, SharedPreferencesManager sharedPreferencesManager, GSUserManager userManager) {
        mLocalDataSource = localDataSource;
        mRemoteDataSource = remoteDataSource;
        mSharedPreferencesManager = sharedPreferencesManager;
        mUserManager = userManager;

        // Both providers share the local and remote sources; only the policies registered on them
        // differ.
        mAccountCacheProvider = new CacheProvider<>(mLocalDataSource, mRemoteDataSource);
        mProfileCacheProvider = new CacheProvider<>(mLocalDataSource, mRemoteDataSource);

        mAccountCachePolicy = new CachePolicy("ACCOUNT_CACHE_POLICY", CACHE_MAX_ELEMENTS, CACHE_REFRESH_DURATION_MS, CACHE_VALIDITY_DURATION_MS);
        mAccountCacheProvider.addCachePolicy(mAccountCachePolicy);
        mProfileCachePolicy = new CachePolicy("PROFILE_CACHE_POLICY", CACHE_MAX_ELEMENTS, CACHE_REFRESH_DURATION_MS, CACHE_VALIDITY_DURATION_MS);
        mProfileCacheProvider.addCachePolicy(mProfileCachePolicy);
    }

    /**
     * Forwards the interface to the remote source; the repository keeps no reference to it.
     */
    public void setRemoteDataSourceSalesForceInterface(SalesForceInterface salesForceInterface) {
        mRemoteDataSource.setSalesForceInterface(salesForceInterface);
    }

    @Override
    public void getAccount(String login, final GetAccountCallback callback) {
        // An ACCOUNT query is keyed by the login with a null token; only an SFAccount result is
        // delivered.
        mAccountCacheProvider.get(mAccountCachePolicy.getIdentifier(), new UserCacheQuery(UserCacheQuery.QUERY_TYPE.ACCOUNT, null, login),
                new DataProviderCallback<UserCacheError>() {
                    @Override
                    public void onSuccess(final CacheObject cacheObject) {
                        if (cacheObject instanceof SFAccount) {
                            callback.onAccountLoaded((SFAccount)cacheObject);
                        }
                    }

                    @Override
                    public void onFail(final UserCacheError error) {
                        callback.onAccountLoadedError(error.getErrorType(), error.getErrorCode());
                    }
                }
        );
    }

    @Override
    public void getProfile(final GetProfileCallback callback) {
        // Without a stored token, the cache is not touched and the caller gets GENERIC_ERROR with
        // code 0 before this method returns.
        if (!isUserAuthenticated()) {
            callback.onProfileLoadedError(UserError.GENERIC_ERROR, 0);
            return;
        }

        // The query fills in only its type and leaves both token and id null.
        mProfileCacheProvider.get(mProfileCachePolicy.getIdentifier(), new UserCacheQuery(UserCacheQuery.QUERY_TYPE.PROFILE, null, null),
                new DataProviderCallback<UserCacheError>() {
                    @Override
                    public void onSuccess(final CacheObject cacheObject) {
                        if (cacheObject instanceof Profile) {
                            callback.onProfileLoaded((Profile)cacheObject);
                        }
                    }

                    @Override
                    public void onFail(final UserCacheError error) {
                        callback.onProfileLoadedError(error.getErrorType(), error.getErrorCode());
                    }
                }
        );
    }

    @Override
    public void updatePassword(String token, UpdatePasswordBody updatePasswordBody, final GetProfileCallback callback) {
        // Not implemented on RCU
    }

    @Override
    public void updateProfile(Profile profile, final GetProfileCallback callback) {
        // The update goes straight to the remote source. On success both the account and the
        // profile entries are cleared before the updated profile is forwarded, and on error
        // neither is cleared.
        mRemoteDataSource.updateProfile(profile, new GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                // Profil mis à jour : invalidation du cache utilisateur
                mLocalDataSource.clearCache(mAccountCachePolicy, null);
                mLocalDataSource.clearCache(mProfileCachePolicy, null);
                callback.onProfileLoaded(profile);
            }

            @Override
            public void onProfileLoadedError(UserError errorType, int errorCode) {
                callback.onProfileLoadedError(errorType, errorCode);
            }
        });
    }

    @Override
    public String getToken() {
        return mSharedPreferencesManager.getToken();
    }

    @Override
    public String saveToken(String token) {
        return mSharedPreferencesManager.saveToken(token);
    }

    @Override
    public String getRefreshToken() {
        return mSharedPreferencesManager.getRefreshToken();
    }

    @Override
    public String saveRefreshToken(String refreshToken) {
        return mSharedPreferencesManager.saveRefreshToken(refreshToken);
    }

    @Override
    public String getIdToken() {
        return mSharedPreferencesManager.getIdToken();
    }

    @Override
    public String saveIdToken(String idToken) {
        return mSharedPreferencesManager.saveIdToken(idToken);
    }

    @Override
    public boolean isUserAuthenticated() {
        // Authenticated means StringUtils.isEmpty reports the stored access token as not empty;
        // the refresh and id tokens are not checked.
        return !StringUtils.isEmpty(getToken());
    }

    @Override
    public void resetData() {
        // Order: account cache, profile cache, all local data, then the shared-preferences data
        // holding the tokens.
        mLocalDataSource.clearCache(mAccountCachePolicy, null);
        mLocalDataSource.clearCache(mProfileCachePolicy, null);
        mLocalDataSource.resetData();
        mSharedPreferencesManager.resetData();
    }

    /**
     * Clears the account cache and waits for its result before clearing the profile cache, so a
     * failure in the first step leaves the profile cache untouched. Each run reports one outcome,
     * and a null callback is allowed: the clearing still happens with nothing reported.
     */
    @Override
    public void refreshProfile(final GenericCallback callback) {
        // Invalidation du cache
        mLocalDataSource.clearCache(mAccountCachePolicy, new CacheProviderCallback<UserCacheError>() {
            @Override
            public void onSuccess() {
                // Cache compte invalidé : invalidation du cache profil
                mLocalDataSource.clearCache(mProfileCachePolicy, new CacheProviderCallback<UserCacheError>() {
                    @Override
                    public void onSuccess() {
                        // Cache compte et profil invalidés
                        if (callback != null) {
                            // Success is reported only after both clears have succeeded.
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFail(final UserCacheError error) {
                        // Erreur de suppression du cache
                        if (callback != null) {
                            // By this point the account cache is already cleared; only the profile
                            // step failed.
                            callback.onError(error.getErrorType(), error.getErrorCode());
                        }
                    }
                });
            }

            @Override
            public void onFail(final UserCacheError error) {
                // Erreur de suppression du cache
                if (callback != null) {
                    // When the account clear fails, clearing the profile cache is never attempted.
                    callback.onError(error.getErrorType(), error.getErrorCode());
                }
            }
        });
    }

    @Override
    public long getCacheTimestamp() {
        return 0;
    }

    @Override
    public String getLogin() {
        return null;
    }

    @Override
    public boolean isCacheUpToDate() {
        return false;
    }

    @Override
    public String saveLogin(String login) {
        return null;
    }

    @Override
    public void updateCacheTimestamp(long timestamp) { /* not implemented */ }
}
