/*
 * Builds the sign-in and account web page URLs for the RCU service, reads tokens back from the
 * sign-in redirect and checks them, and wraps SalesForceInterface calls for public keys, logout,
 * account update and token refresh. getSignInUrl must run before isSignInRedirectOwn, since it
 * stores the state and nonce the redirect is matched against. setRepository reads the account id
 * out of the stored id token, and getAccount and updateAccount send that id. Blocking methods use
 * execute() and return null on failure, while callback methods enqueue. With no
 * SalesForceInterface, blocking calls return null and callback calls report a
 * MalformedURLException failure.
 */
package com.zensavo.mod.user.api.extra;

import android.net.Uri;
import android.util.Log;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.api.interfaces.GSDCPCallback;
import com.zensavo.mod.user.api.interfaces.GSDCPResponseCallback;
import com.zensavo.mod.user.beans.GSDcpError;
import com.zensavo.mod.user.beans.GSNetworkError;
import com.zensavo.mod.user.beans.GSNetworkResponse;
import com.zensavo.mod.user.beans.SFAccount;
import com.zensavo.mod.user.beans.SFPublicKey;
import com.zensavo.mod.user.beans.SFPublicKeysResponseBody;
import com.zensavo.mod.user.beans.SFRefreshTokenResponseBody;
import com.zensavo.mod.user.beans.jwt.SFJWTPayload;
import com.zensavo.mod.user.data.RcuRepository;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.local.JWTHelper;
import com.zensavo.mod.user.data.remote.SalesForceInterface;
import com.zensavo.mod.user.data.remote.callbacks.GenericCallback;
import com.zensavo.mod.user.data.remote.callbacks.GenericResponseCallback;
import com.zensavo.mod.user.helpers.StringUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.UUID;

/**
 * This API is responsible for the RCU endpoint api calls
 *
 */

public class RcuApi {
    private static final String TAG = RcuApi.class.getSimpleName();

    // RCU relative endpoints
    private static final String SIGN_IN_REDIRECT_URI = "gsmoduser://tokens";
    /**
     * The five %s slots take, in order, the api key, the redirect URI, the state, the nonce and the
     * username flag.
     */
    private static final String SIGN_IN_URL = "ContinuationForExpId?apikey=%s&redirect_uri=%s&state=%s&response_type=token+id_token+refresh_token&nonce=%s&isUserName=%s";
    /**
     * Positional slots: 1 session id, 2 base URL as return prefix, 3 brand, 4 market, 5 language,
     * with a literal 000 between the last three; brand b, market m and language l give
     * expid=b000m000l.
     */
    private static final String NEWSLETTERS_URL = "secur/frontdoor.jsp?sid=%1$s&retURL=%2$sMyNewsletters?expid=%3$s000%4$s000%5$s";
    /**
     * Same slots as the newsletters template, but returning to the personal information page.
     */
    private static final String PERSONAL_INFORMATION_URL = "secur/frontdoor.jsp?sid=%1$s&retURL=%2$sMyInformation?expid=%3$s000%4$s000%5$s";
    /**
     * Same slots again, returning to the page built by getConnectionIdentifiersUrl.
     */
    private static final String CONNECTION_IDENTIFIERS_URL = "secur/frontdoor.jsp?sid=%1$s&retURL=%2$sMyAccount?expid=%3$s000%4$s000%5$s";

    // Query parameter for tokens
    private static final String ACCESS_TOKEN_QUERY_PARAMETER_KEY = "access_token";
    private static final String REFRESH_TOKEN_QUERY_PARAMETER_KEY = "refresh_token";
    private static final String ID_TOKEN_QUERY_PARAMETER_KEY = "id_token";
    /**
     * Read only by isSignInRedirectOwn, which compares the returned state with mSignInState.
     */
    private static final String STATE_QUERY_PARAMETER_KEY = "state";

    /**
     * May be null; every method that calls it checks first and falls back to null or a failure
     * callback.
     */
    private final SalesForceInterface mSalesForceInterface;

    /**
     * Sent with each token refresh; setClientId replaces it for later refreshes.
     */
    private String mClientId;
    private String mBaseUrl;
    /**
     * Stays null until setRepository runs; until then getAccount reports an error instead of
     * loading.
     */
    private RcuRepository mRepository;
    private String mBrand;
    private String mSFMarket;
    /**
     * Taken from the id token's custom attributes in setRepository, or set directly; getAccount
     * and updateAccount use it as the account key, and it may still be null when they run.
     */
    private String mAccountId;
    private String mSFLang;
    private String mProfilePerimeter;
    // State and nonce of the last sign-in URL built, which its redirect must bring back
    private String mSignInState;
    /**
     * Set together with mSignInState, so it is non-null whenever the state check in
     * isSignInRedirectOwn passes.
     */
    private String mSignInNonce;

    /**
     * Only the base URL, interface and client id are set here; brand, market, language, profile
     * perimeter and repository stay null until their setters run.
     */
    public RcuApi(String baseUrl, SalesForceInterface request, String clientId) {
        mBaseUrl = baseUrl;
        mSalesForceInterface = request;
        mClientId = clientId;
    }

    public void setRepository(RcuRepository mRepository) {
        this.mRepository = mRepository;
        // With an empty id token, mAccountId keeps whatever value it had before.
        String idToken = mRepository.getIdToken();
        if (!StringUtils.isEmpty(idToken)) {
            // The payload or its custom attributes may be absent, in which case the account id is
            // left unchanged.
            SFJWTPayload sfJWTPayload = JWTHelper.loadSalesForceToken(idToken).getSalesForceJWTPayload();
            if (sfJWTPayload != null && sfJWTPayload.getCustomAttributes() != null) {
                mAccountId = sfJWTPayload.getCustomAttributes().getAccountId();
            }
        }
    }

    public void setClientId(final String sfClientId) {
        mClientId = sfClientId;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public void setAccountId(String mAccountId) {
        this.mAccountId = mAccountId;
    }

    public void setBrand(final String brand) {
        mBrand = brand;
    }

    public void setMarket(final String sfMarket) {
        mSFMarket = sfMarket;
    }

    public void setLang(final String sfLang) {
        mSFLang = sfLang;
    }

    public String getProfilePerimeter() {
        return mProfilePerimeter;
    }

    public void setProfilePerimeter(final String profilePerimeter) {
        mProfilePerimeter = profilePerimeter;
    }

    public String getSignInUrl(String deviceUuid, boolean asWebView) {
        // The device UUID fills the apikey slot, and asWebView is written as true or false into
        // isUserName. Each URL gets a new random state and nonce.
        mSignInState = UUID.randomUUID().toString();
        mSignInNonce = UUID.randomUUID().toString();
        // mBaseUrl is joined to the template before formatting, so any % in it would be read as a
        // format specifier.
        return String.format(
                mBaseUrl + SIGN_IN_URL,
                deviceUuid,
                getSignInRedirectUri(),
                mSignInState,
                mSignInNonce,
                asWebView);
    }

    public String getConnectionIdentifiersUrl(String sessionId) {
        // A null brand, market or language is written as the text null by String.format.
        return String.format(
                mBaseUrl + CONNECTION_IDENTIFIERS_URL,
                sessionId,
                mBaseUrl,
                mBrand,
                mSFMarket,
                mSFLang);
    }

    public String getPersonalInformationUrl(String sessionId) {
        return String.format(
                mBaseUrl + PERSONAL_INFORMATION_URL,
                sessionId,
                mBaseUrl,
                mBrand,
                mSFMarket,
                mSFLang);
    }

    public String getNewslettersUrl(String sessionId) {
        return String.format(
                mBaseUrl + NEWSLETTERS_URL,
                sessionId,
                mBaseUrl,
                mBrand,
                mSFMarket,
                mSFLang);
    }

    public String getAccessTokenFromUrl(String url) {
        // Returns an empty string when the redirect has no access_token query parameter.
        return UserUriQueryParameterHelper.getStringQueryParameter(Uri.parse(url),
                ACCESS_TOKEN_QUERY_PARAMETER_KEY,
                "");
    }

    public String getRefreshTokenFromUrl(String url) {
        return UserUriQueryParameterHelper.getStringQueryParameter(Uri.parse(url),
                REFRESH_TOKEN_QUERY_PARAMETER_KEY,
                "");
    }

    public String getIdTokenFromUrl(String url) {
        return UserUriQueryParameterHelper.getStringQueryParameter(Uri.parse(url),
                ID_TOKEN_QUERY_PARAMETER_KEY,
                "");
    }

    /**
     * True when the redirect brings back the state of the last sign-in URL built and its id token
     * holds that URL's nonce.
     */
    public boolean isSignInRedirectOwn(String url, String idToken) {
        // The id token is parsed before the state is checked; a null payload makes the result
        // false.
        SFJWTPayload sfJWTPayload = JWTHelper.loadSalesForceToken(idToken).getSalesForceJWTPayload();
        // False until getSignInUrl has run; each new sign-in URL replaces the state, so only the
        // redirect of the latest one matches.
        return mSignInState != null
                && mSignInState.equals(UserUriQueryParameterHelper.getStringQueryParameter(Uri.parse(url),
                        STATE_QUERY_PARAMETER_KEY,
                        ""))
                && sfJWTPayload != null
                && mSignInNonce.equals(sfJWTPayload.getNonce());
    }

    public boolean areTokensValid(final String accessToken,
                                  final String refreshToken,
                                  final String idToken) {
        // The access and refresh tokens must both be non-empty, and only then is the id token's
        // signature verified; those two tokens are checked for nothing beyond emptiness.
        boolean tokensLoadedAreValid = false;
        if(!StringUtils.isEmpty(accessToken)
                && !StringUtils.isEmpty(refreshToken)) {
            if(JWTHelper.loadSalesForceToken(idToken).isSignatureValid()) {
                tokensLoadedAreValid = true;
            }
        }
        return tokensLoadedAreValid;
    }

    public SFPublicKeysResponseBody getPublicKeys() {
        if(mSalesForceInterface != null) {
            try {
                // Blocks the calling thread; Retrofit's body() is null for an unsuccessful HTTP
                // response, so null can also mean an error status.
                return mSalesForceInterface.getPublicKeys().execute().body();
            } catch (IOException e) {
                Log.e(TAG, "#getPublicKeys - Fail to retrieve public keys: ", e);
                return null;
            }
        } else {
            Log.e(TAG, "#getPublicKeys - Null retrofit interface");
            return null;
        }
    }

    /**
     * Fetches the whole key list with a blocking call, then returns the first key whose id equals
     * keyId, or null when the fetch failed or nothing matches.
     */
    public SFPublicKey getPublicKey(final String keyId) {
        SFPublicKeysResponseBody publicKeysResponseBody = getPublicKeys();
        SFPublicKey publicKeyBean = null;
        if(publicKeysResponseBody != null) {
            for(SFPublicKey publicKey : publicKeysResponseBody.getKeys()) {
                if(publicKey.getId().equals(keyId)) {
                    publicKeyBean = publicKey;
                    break;
                }
            }
        }
        return publicKeyBean;
    }

    public void logout(final String accessToken, final GSDCPResponseCallback logoutCallback) {
        if(mSalesForceInterface != null) {
            mSalesForceInterface.logout(accessToken).enqueue(new GenericResponseCallback<>(logoutCallback));
        } else {
            // Without an interface, the failure is delivered at once on the caller's thread.
            logoutCallback.onFailure(new GSNetworkError(new MalformedURLException("Invalid base URL")));
        }
    }

    public void getAccount(final UserDataSource.GetAccountCallback callback) {
        if(mRepository != null) {
            mRepository.getAccount(mAccountId, callback);
        } else {
            // The code is parsed with Integer.valueOf from the string value of GSDcpError's
            // AN_ERROR_OCCURRED bad-request code.
            callback.onAccountLoadedError(UserError.GENERIC_ERROR, Integer.valueOf(GSDcpError.BAD_REQUEST_ERROR_CODE.AN_ERROR_OCCURRED.getStringValue()));
        }
    }

    public void updateAccount(SFAccount account, final GSDCPResponseCallback callback) {
        if(mSalesForceInterface != null) {
            // The body sent is account.cloneForUpdate(), not the account passed in, and the
            // wrapper below runs before the caller's callback.
            mSalesForceInterface.updateAccount(mAccountId, account.cloneForUpdate()).enqueue(new GenericResponseCallback<>(new GSDCPResponseCallback() {
                @Override
                public void onResponse(final GSNetworkResponse networkResponse) {
                    // We invalidate the cache
                    GSUserManager.getInstance().invalidCache(new UserDataSource.GenericCallback() {
                        @Override
                        public void onSuccess() {
                            callback.onResponse(networkResponse);
                        }

                        @Override
                        public void onError(UserError error, int code) {
                            Log.e(TAG, "Error when trying to invalidate local cache: " + error.name() + " (" + code + ")");
                            // A cache invalidation error is logged, but the caller still gets the
                            // original response, never a failure.
                            callback.onResponse(networkResponse);
                        }
                    });
                }

                @Override
                public void onFailure(GSNetworkError startingNetworkError) {
                    // Network failures go straight to the caller and leave the cache alone.
                    callback.onFailure(startingNetworkError);
                }
            }));
        } else {
            callback.onFailure(new GSNetworkError(new MalformedURLException("Invalid base URL")));
        }
    }

    /**
     * Blocking refresh with mClientId; returns null on an I/O error, a missing interface or a null
     * body.
     */
    public SFRefreshTokenResponseBody refreshToken(String token) {
        if(mSalesForceInterface != null) {
            try {
                return mSalesForceInterface.refreshToken(mClientId, token).execute().body();
            } catch (IOException e) {
                Log.e(TAG, "#refreshToken - Error occurred when trying to refresh token : " + e.getMessage());
                return null;
            }
        } else {
            Log.e(TAG, "#refreshToken - Null retrofit interface");
            return null;
        }
    }

    public void refreshToken(final String token, final GSDCPCallback<SFRefreshTokenResponseBody> callback) {
        if(mSalesForceInterface != null) {
            // Asynchronous form of the refresh above, with the same client id and token.
            mSalesForceInterface.refreshToken(mClientId, token).enqueue(new GenericCallback<>(callback));
        } else {
            callback.onFailure((new GSNetworkError(new MalformedURLException("Invalid base URL"))));
        }
    }

    public String getSignInRedirectUri() {
        // Fixed custom-scheme URI that getSignInUrl inserts as-is into the redirect_uri slot.
        return SIGN_IN_REDIRECT_URI;
    }
}
