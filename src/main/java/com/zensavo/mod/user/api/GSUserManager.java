/*
 * Sets up and holds the module's single entry point for user features. The constructor reads a
 * Builder configuration, initialises Realm and creates one Retrofit client for the base URL. From
 * it come the API helpers and two repositories, RCU and legacy, which share one encrypted local
 * data source. getRepository picks one of them on every call by checking isRcuMode, so token,
 * login and profile operations go to that store. Login, logout and token-setting flows check the
 * authenticated state before they act, and they tell the event collector and listeners only when
 * that state changes.
 */
package com.zensavo.mod.user.api;

import android.os.Build;
import android.util.Log;
import android.webkit.URLUtil;

import com.zensavo.mod.user.analytics.events.SuccessfullyLoginEvent;
import com.zensavo.mod.user.analytics.events.SuccessfullyLogoutEvent;
import com.zensavo.mod.user.api.extra.AccountApi;
import com.zensavo.mod.user.api.extra.DcpApi;
import com.zensavo.mod.user.api.extra.HouseholdApi;
import com.zensavo.mod.user.api.extra.MeasureApi;
import com.zensavo.mod.user.api.extra.ProductApi;
import com.zensavo.mod.user.api.extra.RcuApi;
import com.zensavo.mod.user.api.extra.TransactionApi;
import com.zensavo.mod.user.api.interfaces.GSDCPCallback;
import com.zensavo.mod.user.api.interfaces.GSDCPResponseCallback;
import com.zensavo.mod.user.beans.DcpProfile;
import com.zensavo.mod.user.beans.GSNetworkError;
import com.zensavo.mod.user.beans.GSNetworkResponse;
import com.zensavo.mod.user.beans.GSResponse;
import com.zensavo.mod.user.beans.LoginBody;
import com.zensavo.mod.user.beans.LoginResponse;
import com.zensavo.mod.user.beans.ResetPasswordBody;
import com.zensavo.mod.user.beans.UpdatePasswordBody;
import com.zensavo.mod.user.beans.jwt.SFJWTPayload;
import com.zensavo.mod.user.data.LegacyRepository;
import com.zensavo.mod.user.data.RcuRepository;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.UserRepository;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.error.UserErrorMapper;
import com.zensavo.mod.user.data.local.JWTHelper;
import com.zensavo.mod.user.data.local.SharedPreferencesManager;
import com.zensavo.mod.user.data.local.UserLocalDataSource;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.mod.user.data.model.SFAccount;
import com.zensavo.mod.user.data.model.mapper.AccountMapper;
import com.zensavo.mod.user.data.remote.DCPUserInterface;
import com.zensavo.mod.user.data.remote.LegacyRemoteDataSource;
import com.zensavo.mod.user.data.remote.RcuRemoteDataSource;
import com.zensavo.mod.user.data.remote.SalesForceInterface;
import com.zensavo.mod.user.factories.TLSSocketFactory;
import com.zensavo.mod.user.helpers.StringUtils;
import com.zensavo.mod.user.helpers.net.ErrorUtils;
import com.zensavo.modeventcollector.GSEventCollector;

import io.realm.Realm;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GSUserManager {

    private static final String TAG = GSUserManager.class.getSimpleName();

    /**
     * Set by the constructor and read by getInstance, which throws until a manager has been
     * constructed. A later construction replaces the reference.
     */
    private static volatile GSUserManager sGSUserManager;
    private final OkHttpClient mClient;
    private final Builder mModuleConfig;
    private final Converter.Factory mConverterFactory;
    /**
     * mMarket and mSourceSystem can change after construction, and their setters pass the new
     * value on to some API helpers.
     */
    private String mApiKey;
    private String mLang;
    private String mSourceSystem;
    private String mMarket;
    private String mBrandLabel;
    private int mActivityStyle;
    private GSEventCollector mEventCollector;
    /**
     * A copy-on-write list lets listeners add or remove themselves while a notification loop runs.
     * The loop goes over a snapshot, so it never throws ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<UserStatusChangedListener> mUserStatusChangedListeners;

    private RcuApi mRcuApi;
    /**
     * Stays null unless buildRcuApi finds RCU mode and a valid Salesforce URL. It is handed to
     * RcuRemoteDataSource when that source is created.
     */
    private SalesForceInterface mSalesForceInterface = null;
    private RcuRepository mRcuRepository;
    private LegacyRepository mLegacyRepository;

    private final MeasureApi mMeasureApi;
    private final ProductApi mProductApi;
    private final AccountApi mAccountApi;
    private final TransactionApi mTransactionApi;
    private final HouseholdApi mHouseholdApi;
    private final DcpApi mDcpApi;

    public interface UserCallback {
        void onSuccess();

        /**
         * dcpErrorCode comes from ErrorUtils.getDcpErrorCode applied to the same network error
         * that was mapped into userError.
         */
        void onError(UserError userError, int dcpErrorCode);
    }

    /**
     * Listeners are called only on transitions: disconnected to connected, or connected to
     * disconnected.
     */
    public interface UserStatusChangedListener {
        void onUserConnected();
        void onUserDisconnected();
    }

    GSUserManager(final Builder moduleConfig) {

        // The singleton is published first so that getInstance already works for code later in
        // this constructor, such as logoutHard, which reaches notifyOnUserDisconnected, which
        // calls getInstance.
        sGSUserManager = this;
        mUserStatusChangedListeners = new CopyOnWriteArrayList<>();

        mModuleConfig = moduleConfig;

        // Realm is initialised before any repository or local data source is created below.
        Realm.init(mModuleConfig.getContext());

        this.mApiKey = mModuleConfig.getApiKey();
        this.mMarket = mModuleConfig.getMarket();
        this.mLang = mModuleConfig.getLang();

        this.mClient = moduleConfig.getDcpClient();
        mSourceSystem = mModuleConfig.getSourceSystem();

        mConverterFactory = mModuleConfig.getConverterFactory();

        mBrandLabel = mModuleConfig.getBrandLabel();

        mEventCollector = moduleConfig.getEventCollector();

        mActivityStyle = mModuleConfig.getTheme();

        // This client and converter serve every DCP endpoint through the single DCPUserInterface
        // created next.
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mModuleConfig.getBaseUrl())
                .addConverterFactory(mConverterFactory)
                .client(mClient)
                .build();

        final DCPUserInterface dcpui = retrofit.create(DCPUserInterface.class);

        // Must run before the RCU repository is built, because it assigns mSalesForceInterface,
        // which is passed into RcuRemoteDataSource a few lines down.
        buildRcuApi();

        mMeasureApi = new MeasureApi(dcpui, mSourceSystem);
        mProductApi = new ProductApi(dcpui, mSourceSystem, mMarket);
        mAccountApi = new AccountApi(dcpui, mSourceSystem, mMarket);
        mTransactionApi = new TransactionApi(dcpui);

        SharedPreferencesManager manager = new SharedPreferencesManager(mModuleConfig.getContext());
        // A single local data source, keyed by the stored encryption key, is shared by both
        // repositories, so they read and write the same local user data.
        UserLocalDataSource localSource = new UserLocalDataSource(manager.getEncryptionKey());

        mRcuRepository = new RcuRepository(
                localSource,
                new RcuRemoteDataSource(dcpui, mSalesForceInterface, mMarket),
                manager,
                this);

        mLegacyRepository = new LegacyRepository(
                localSource,
                new LegacyRemoteDataSource(dcpui, mSourceSystem, mMarket),
                manager,
                this);

        mHouseholdApi = new HouseholdApi(localSource, dcpui, mSourceSystem);
        // The repository is chosen once here by mode; resetRcuApi sets it again in RCU mode.
        mDcpApi = new DcpApi(
                mModuleConfig.isRcuMode() ? mRcuRepository : mLegacyRepository,
                dcpui, mSourceSystem, mMarket);

        // mRcuApi is null outside RCU mode, so only RCU mode links it to the repository.
        if (mRcuApi != null) {
            mRcuApi.setRepository(mRcuRepository);
        }

        if (!mModuleConfig.isRcuMode()) {

            // In legacy mode this refreshes only when the stored DCP token needs a refresh; a
            // failure is logged only when it carries a DCP error.
            refreshToken(new GSDCPCallback<LoginResponse>() {
                @Override
                public void onResponse(GSResponse<LoginResponse> response) {
                    Log.d(TAG, "Token refreshed successfully");
                }

                @Override
                public void onFailure(GSNetworkError error) {
                    if (error.getDcpError() != null) {
                        Log.w(TAG, "Get error " + error.getDcpError().getErrorType()
                                + " when trying to refresh token: " + error.getDcpError().getMessage());
                    }
                }
            });
        } else if (StringUtils.isEmpty(getIdToken())) {
            // RCU mode without id token: clear local user data
            logoutHard();
        }
    }

    public static boolean isInitialized() {
        return sGSUserManager != null;
    }

    public static GSUserManager getInstance() {
        if (sGSUserManager == null) {
            throw new IllegalStateException("Use instance builder before getInstance() !");
        }
        return sGSUserManager;
    }

    /**
     * Returns the platform's default X509 trust manager. Returns null if the default factory
     * fails, or gives anything other than exactly one X509TrustManager.
     */
    private static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.
                    getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the system's default trust store.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                return null;
            }
            return (X509TrustManager) trustManagers[0];
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            Log.e(TAG, "#getTrustManager", e);
        }
        return null;
    }

    /**
     * Has three outcomes. Outside RCU mode, mRcuApi is null. In RCU mode with a valid URL, it
     * builds a Salesforce Retrofit interface and an RcuApi. In RCU mode with an invalid URL, it
     * builds an RcuApi with a null URL and interface, and mSalesForceInterface keeps whatever
     * value it already had.
     */
    private void buildRcuApi() {
        if (mModuleConfig.isRcuMode()) {
            if (URLUtil.isValidUrl(mModuleConfig.getSFBaseUrl())) {
                String salesForceUrl = mModuleConfig.getSFBaseUrl();
                if (!salesForceUrl.endsWith("/")) {
                    salesForceUrl += "/";
                }
                OkHttpClient.Builder builder = mModuleConfig.getSalesForceClientBuilder();
                // On API 19 and below, the TLSSocketFactory is installed with the default trust
                // manager. If no trust manager is found, or setup throws, the client is built
                // without it and the error is only logged.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    try {
                        if (getTrustManager() != null) {
                            builder.sslSocketFactory(
                                    new TLSSocketFactory(),
                                    getTrustManager());
                        }
                    } catch (KeyManagementException | NoSuchAlgorithmException e) {
                        Log.e(TAG, "Trying to enable TLS 1.1 and TLS 1.2", e);
                    }
                }

                mSalesForceInterface = new Retrofit.Builder()
                        .baseUrl(salesForceUrl)
                        .addConverterFactory(mConverterFactory)
                        .client(builder.build())
                        .build()
                        .create(SalesForceInterface.class);

                mRcuApi = new RcuApi(
                        salesForceUrl,
                        mSalesForceInterface,
                        mModuleConfig.getClientId()
                );
            } else {
                mRcuApi = new RcuApi(
                        null,
                        null,
                        mModuleConfig.getClientId()
                );
            }
        } else {
            mRcuApi = null;
        }
    }

    public Builder getModuleConfiguration() {
        return mModuleConfig;
    }

    public OkHttpClient getHttpClient() {
        return mClient;
    }

    public Converter.Factory getConverterFactory() {
        return mConverterFactory;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public String getMarket() {
        return mMarket;
    }

    /**
     * The new market reaches DcpApi, ProductApi and AccountApi. The repositories' remote data
     * sources keep the market they were constructed with.
     */
    public void setMarket(String market) {
        mMarket = market;
        mDcpApi.setMarket(mMarket);
        mProductApi.setMarket(mMarket);
        mAccountApi.setMarket(mMarket);
    }

    public String getLang() {
        return mLang;
    }

    public void setLang(String lang) {
        // The language is stored only in this field; no helper is told about it.
        mLang = lang;
    }

    public String getSourceSystem() {
        return mSourceSystem;
    }

    /**
     * Propagates to all five helpers that received a source system at construction.
     * LegacyRemoteDataSource keeps its constructor value.
     */
    public void setSourceSystem(String sourceSystem) {
        mSourceSystem = sourceSystem;
        mDcpApi.setSourceSystem(mSourceSystem);
        mMeasureApi.setSourceSystem(mSourceSystem);
        mProductApi.setSourceSystem(mSourceSystem);
        mAccountApi.setSourceSystem(mSourceSystem);
        mHouseholdApi.setSourceSystem(mSourceSystem);
    }

    public String getBrandLabel() {
        return mBrandLabel;
    }

    public int getActivityStyle() {
        return mActivityStyle;
    }

    public GSEventCollector getEventCollector() {
        return mEventCollector;
    }

    public void addUserStatusChangedListener(final UserStatusChangedListener listener) {
        mUserStatusChangedListeners.add(listener);
    }

    public void removeUserStatusChangedListener(final UserStatusChangedListener listener) {
        mUserStatusChangedListeners.remove(listener);
    }

    public final MeasureApi getMeasureApi() {
        return mMeasureApi;
    }

    public final ProductApi getProductApi() {
        return mProductApi;
    }

    public final AccountApi getAccountApi() {
        return mAccountApi;
    }

    public final HouseholdApi getHouseholdApi() {
        return mHouseholdApi;
    }

    public TransactionApi getTransactionApi() {
        return mTransactionApi;
    }

    public DcpApi getDcpApi() {
        return mDcpApi;
    }

    public RcuApi getRcuApi() {
        return mRcuApi;
    }

    /**
     * Reads the mode on each call, so every token and profile accessor follows the current
     * configuration.
     */
    private UserRepository getRepository() {
        return mModuleConfig.isRcuMode() ? mRcuRepository : mLegacyRepository;
    }

    private void resetUserData() {
        getRepository().resetData();
        if (mModuleConfig.isRcuMode()) {
            // In RCU mode, the account id decoded from the id token is cleared together with the
            // stored data.
            mRcuApi.setAccountId(null);
        }
    }

    /**
     * Invalidate cache.
     * Asks the repository to refresh the profile.
     *
     * @param callback a {@link UserDataSource.GenericCallback} to notify operation status
     */
    public void invalidCache(UserDataSource.GenericCallback callback) {
        getRepository().refreshProfile(callback);
    }

    /**
     * The three tokens are saved only if RcuApi accepts all of them. wasNotAuthenticated is
     * captured before saving so that the connected notification fires only on a transition. The id
     * token goes last because setIdToken decodes it to derive the account id.
     */
    public boolean setRcuTokens(String userToken, String refreshToken, String idToken) {
        if (mRcuApi.areTokensValid(
                userToken,
                refreshToken,
                idToken)) {

            boolean wasNotAuthenticated = !isUserAuthenticated();
            setUserToken(userToken);
            setRefreshToken(refreshToken);
            setIdToken(idToken);

            if(wasNotAuthenticated) {
                notifyOnUserConnected();
            }

            return true;
        } else {
            return false;
        }
    }

    public String getUserToken() {
        return getRepository().getToken();
    }

    public void setUserToken(final String token) {
        getRepository().saveToken(token);
    }

    public String getRefreshToken() {
        return getRepository().getRefreshToken();
    }

    public void setRefreshToken(final String refreshToken) {
        getRepository().saveRefreshToken(refreshToken);
    }

    public String getIdToken() {
        return getRepository().getIdToken();
    }

    public void setIdToken(final String idToken) {
        getRepository().saveIdToken(idToken);
        //Decode id token to retrieve accountId
        if (mModuleConfig.isRcuMode()) {
            // Decodes the token read back from the repository, not the argument. The account id
            // becomes null when the payload or its custom attributes are missing.
            SFJWTPayload salesForceJWTPayload = JWTHelper.loadSalesForceToken(
                    GSUserManager.getInstance().getIdToken())
                    .getSalesForceJWTPayload();
            String accountId = null;
            if (salesForceJWTPayload != null && salesForceJWTPayload.getCustomAttributes() != null) {
                accountId = salesForceJWTPayload.getCustomAttributes().getAccountId();
            }
            mRcuApi.setAccountId(accountId);
        }
    }

    public boolean isUserAuthenticated() {
        return getRepository().isUserAuthenticated();
    }

    private String getLastLoginUsed() {
        return getLogin();
    }

    @Deprecated
    public boolean isTokenExpired() {
        // Always false in RCU mode; in legacy mode it asks the decoded DCP token whether a refresh
        // is needed.
        return !mModuleConfig.isRcuMode()
                && JWTHelper.loadDcpToken(getUserToken()).isTokenRefreshNeeded();
    }

    public String getLogin() {
        return getRepository().getLogin();
    }

    public void resetRcuApi(String salesForceUrl) {
        // The new URL is stored in the configuration first, because buildRcuApi reads it from
        // there to rebuild mRcuApi and the Salesforce interface.
        mModuleConfig.setSFBaseUrl(salesForceUrl);
        buildRcuApi();
        // The RCU repository is pointed at the rebuilt Salesforce interface. In RCU mode, DcpApi
        // is given the repository again.
        mRcuRepository.setRemoteDataSourceSalesForceInterface(mSalesForceInterface);
        if (mModuleConfig.isRcuMode()) {
            mDcpApi.setRepository(mRcuRepository);
        }
        if (mRcuApi != null) {
            mRcuApi.setRepository(mRcuRepository);
        }
    }

    public void logout(final UserCallback callback) {
        // Captured before the request, so a disconnect is notified only if a user was
        // authenticated when logout began.
        final boolean stateChanged = isUserAuthenticated();

        if (mModuleConfig.isRcuMode()) {
            // RCU logout sends the stored refresh token. On both success and failure, local data
            // is cleared first, then the callback runs, then listeners are notified.
            mRcuApi.logout(getRefreshToken(), new GSDCPResponseCallback() {
                @Override
                public void onResponse(GSNetworkResponse response) {
                    resetUserData();

                    if (null != callback) {
                        callback.onSuccess();
                    }

                    if (stateChanged) {
                        notifyOnUserDisconnected();
                    }
                }

                @Override
                public void onFailure(GSNetworkError error) {
                    resetUserData();

                    if (null != callback) {
                        callback.onError(UserErrorMapper.transformLogoutError(error), ErrorUtils.getDcpErrorCode(error));
                    }

                    if (stateChanged) {
                        notifyOnUserDisconnected();
                    }
                }
            });
        } else {
            // Legacy logout goes through DcpApi and follows the same order: clear data, then
            // callback, then notify on a state change.
            mDcpApi.logout(new GSDCPResponseCallback() {
                @Override
                public void onResponse(GSNetworkResponse response) {
                    resetUserData();

                    if (null != callback) {
                        callback.onSuccess();
                    }

                    if (stateChanged) {
                        notifyOnUserDisconnected();
                    }
                }

                @Override
                public void onFailure(GSNetworkError error) {
                    resetUserData();

                    if (null != callback) {
                        callback.onError(UserErrorMapper.transformLogoutError(error), ErrorUtils.getDcpErrorCode(error));
                    }

                    if (stateChanged) {
                        notifyOnUserDisconnected();
                    }
                }
            });
        }
    }

    public void logout() {
        this.logout(null);
    }

    /**
     * Deletes user data without sending the logout request.
     */
    public void logoutHard() {
        // Same clear-then-notify sequence as logout, with no network call and no callback.
        boolean stateChanged = isUserAuthenticated();
        resetUserData();
        if (stateChanged) {
            notifyOnUserDisconnected();
        }
    }

    public void updateProfile(final Profile profile,
                              final UserDataSource.GetProfileCallback callback) {
        getRepository().updateProfile(profile, callback);
    }

    @Deprecated
    public boolean isProfileUpToDate() {
        return getRepository().isCacheUpToDate();
    }

    /**
     * Get authenticated user profile without forcing a refresh.
     *
     * @param callback a {@link UserDataSource.GetProfileCallback} which allows to get profile data.
     */
    public void getAuthenticatedProfile(final UserDataSource.GetProfileCallback callback) {
        this.getAuthenticatedProfile(false, callback);
    }

    /**
     * Get authenticated user profile.
     *
     * @param callback a {@link UserDataSource.GetProfileCallback} which allows to get profile data.
     * @param forceRefresh true to ensure to reload profile data remotely
     */
    public void getAuthenticatedProfile(final boolean forceRefresh,
                                        final UserDataSource.GetProfileCallback callback) {
        if (forceRefresh) {
            // Called with no callback, so the outcome of the cache refresh is not reported to the
            // caller.
            invalidCache(null);
        }

        final String idToken = getIdToken();
        // In RCU mode with an id token, it loads the account whose id is decoded from the token,
        // then the profile, and returns AccountMapper.merge of the two. An account failure is
        // reported as a profile error. Any other case loads the profile alone.
        if (mModuleConfig.isRcuMode() && !StringUtils.isEmpty(idToken)) {
            SFJWTPayload salesForceJWTPayload = JWTHelper.loadSalesForceToken(idToken)
                    .getSalesForceJWTPayload();
            String accountId = null;
            if (salesForceJWTPayload != null && salesForceJWTPayload.getCustomAttributes() != null) {
                accountId = salesForceJWTPayload.getCustomAttributes().getAccountId();
            }
            getRepository().getAccount(accountId, new UserDataSource.GetAccountCallback() {
                @Override
                public void onAccountLoaded(final SFAccount account) {
                    getRepository().getProfile(new UserDataSource.GetProfileCallback() {
                        @Override
                        public void onProfileLoaded(Profile profile) {
                            callback.onProfileLoaded(
                                    AccountMapper.merge(account, profile)
                            );
                        }

                        @Override
                        public void onProfileLoadedError(UserError error, int errorCode) {
                            callback.onProfileLoadedError(error, errorCode);
                        }
                    });
                }

                @Override
                public void onAccountLoadedError(UserError error, int errorCode) {
                    callback.onProfileLoadedError(error, errorCode);
                }
            });
        } else {
            getRepository().getProfile(callback);
        }
    }

    public void resetPassword(ResetPasswordBody body, final UserCallback callback) {
        mDcpApi.resetPassword(body, new GSDCPResponseCallback() {
            @Override
            public void onResponse(GSNetworkResponse response) {
                // On success and on failure, the callback is the only thing that runs; no stored
                // user data is touched.
                callback.onSuccess();
            }

            @Override
            public void onFailure(GSNetworkError error) {
                callback.onError(UserErrorMapper.transformResetPasswordError(error), ErrorUtils.getDcpErrorCode(error));
            }
        });
    }

    public void updatePassword(final String userId,
                               final UpdatePasswordBody body,
                               final UserDataSource.GetProfileCallback callback) {
        getRepository().updatePassword(userId, body, callback);
    }

    public void refreshToken() {
        if (mModuleConfig.isRcuMode()) {
            // RCU mode refreshes with the stored refresh token; legacy mode refreshes with the
            // last saved login.
            mRcuApi.refreshToken(getRefreshToken());
        } else {
            mDcpApi.refreshToken(getLastLoginUsed());
        }
    }

    /**
     * Refreshes the DCP token if it has expired.
     */
    @Deprecated
    public void refreshToken(final GSDCPCallback<LoginResponse> callback) {
        // If the token does not need a refresh, nothing happens and the callback is never invoked.
        if (isTokenExpired()) {
            mDcpApi.refreshToken(getLastLoginUsed(), callback);
        }
    }

    @Deprecated
    public void createAccount(final DcpProfile profileToCreate, final UserDataSource.GetProfileCallback callback) {
        mDcpApi.createUser(profileToCreate, new GSDCPCallback<DcpProfile>() {
            @Override
            public void onResponse(GSResponse<DcpProfile> response) {
                // After creation, the email is saved as the login and used, with the profile's
                // password, to sign in, so the caller's callback finally receives the
                // authenticated profile.
                getRepository().saveLogin(profileToCreate.getEmail());
                login(profileToCreate, callback);
            }

            @Override
            public void onFailure(GSNetworkError error) {
                callback.onProfileLoadedError(UserErrorMapper.transformAccountCreationError(error), ErrorUtils.getDcpErrorCode(error));
            }
        });
    }

    @Deprecated
    public void login(final LoginBody loginBody, final UserDataSource.GetProfileCallback callback) {

        // Captured before the request; on success, the login is saved, the profile is fetched and
        // listeners are notified only if no user was authenticated beforehand.
        final boolean stateChanged = !isUserAuthenticated();

        mDcpApi.login(loginBody, new GSDCPCallback<LoginResponse>() {
            @Override
            public void onResponse(GSResponse<LoginResponse> response) {
                getRepository().saveLogin(loginBody.getLogin());
                getAuthenticatedProfile(callback);

                if (stateChanged) {
                    notifyOnUserConnected();
                }
            }

            @Override
            public void onFailure(GSNetworkError error) {
                callback.onProfileLoadedError(UserErrorMapper.transformSignInError(error), ErrorUtils.getDcpErrorCode(error));
            }
        });
    }

    @Deprecated
    private void login(final DcpProfile profile, final UserDataSource.GetProfileCallback callback) {
        login(new LoginBody(profile.getEmail(), profile.getPassword()), callback);
    }

    private void notifyOnUserConnected() {
        // The collector is reached through the singleton and may be null, in which case only
        // listeners are notified.
        final GSEventCollector eventCollector = GSUserManager.getInstance().getEventCollector();
        if (null != eventCollector) {
            eventCollector.collectEvent(new SuccessfullyLoginEvent());
        }

        for (final UserStatusChangedListener listener : mUserStatusChangedListeners) {
            listener.onUserConnected();
        }
    }

    private void notifyOnUserDisconnected() {
        final GSEventCollector eventCollector = GSUserManager.getInstance().getEventCollector();
        if (eventCollector != null) {
            eventCollector.collectEvent(new SuccessfullyLogoutEvent());
        }

        for (final UserStatusChangedListener listener : mUserStatusChangedListeners) {
            listener.onUserDisconnected();
        }
    }

}
