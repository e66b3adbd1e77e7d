/*
 * Watches responses to keep the user's token current and recover from auth failures. A successful
 * login or refresh-token call has its token(s) parsed from the body and stored in the user
 * manager. An expired token on the profile call, a 401, or a 403 with the bad-access-token code
 * triggers `refreshToken` and a single replay with the new bearer header. A failed refresh call or
 * a 403 profile-creation failure triggers a hard logout. The body is buffered and re-attached so
 * later readers still get it, except when a replayed response is returned instead.
 */
package com.zensavo.mod.user.data.remote.interceptors;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.beans.GSDcpError;
import com.zensavo.mod.user.beans.LoginResponse;
import com.zensavo.mod.user.beans.SFRefreshTokenResponseBody;
import com.zensavo.mod.user.helpers.net.ErrorUtils;

import java.io.IOException;

import kotlin.Lazy;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import timber.log.Timber;

public final class ResponseInterceptor implements Interceptor {

    /**
     * May be null, or yield null; either case makes `intercept` pass requests through untouched.
     */
    private final Lazy<GSUserManager> mUserManager;

    public ResponseInterceptor(Lazy<GSUserManager> userManager) {
        mUserManager = userManager;
    }

    private static boolean isRefreshTokenUrl(Request request) {
        return isTargetUrl("/common-api/refreshToken", request) ||
                isTargetUrl("services/oauth2/token?grant_type=refresh_token", request);
    }

    private static boolean isTargetUrl(String target, Request request) {
        return request.url().toString().contains(target);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // With no usable manager the request goes through with no token handling or body
        // buffering.
        if (!GSUserManager.isInitialized() || mUserManager == null || mUserManager.getValue() == null) {
            return chain.proceed(chain.request());
        }

        GSUserManager userManager = mUserManager.getValue();
        Request request = chain.request();
        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        BufferedSource bufferedSource = responseBody.source();

        bufferedSource.request(Long.MAX_VALUE); // Buffer the entire body.

        // The clone must be taken before `string()`, which consumes the source; the copy becomes
        // the returned body.
        Buffer buffer = bufferedSource.buffer().clone();
        String responseString = responseBody.string();

        try {
            if (response.code() == 200) {
                // Only these endpoints carry a fresh token in a successful body.
                if (isTargetUrl("/common-api/login", request) || isRefreshTokenUrl(request)) {
                    // When login is done, get the new token from the response body, and
                    // save it across the app, so that further requests will use it.
                    if (isTargetUrl("services/oauth2/token?grant_type=refresh_token", request)) {
                        // This endpoint's body carries both an access token and an id token.
                        Gson gson = new Gson();
                        SFRefreshTokenResponseBody sfRefreshTokenResponse = gson.fromJson(responseString, SFRefreshTokenResponseBody.class);
                        userManager.setUserToken(sfRefreshTokenResponse.getAccessToken());
                        userManager.setIdToken(sfRefreshTokenResponse.getIdToken());
                    } else {
                        Gson gson = new Gson();
                        // The common login and refresh endpoints return a single token field.
                        LoginResponse loginResponse = gson.fromJson(responseString, LoginResponse.class);
                        userManager.setUserToken(loginResponse.getToken());
                    }
                } else if (isTargetUrl("/common-api/profiles/me", request)) {
                    // Refresh an expired token and replay the profile request with it
                    if (userManager.isTokenExpired()) {
                        // The replay reads the token from the singleton after `refreshToken`
                        // returns, so it carries whatever that call stored.
                        userManager.refreshToken();
                        return chain.proceed(request.newBuilder()
                                .header(HeaderInterceptor.AUTHORIZATION,
                                        HeaderInterceptor.BEARER + " " + GSUserManager.getInstance().getUserToken())
                                .build());
                    }
                }
            } else if (isRefreshTokenUrl(request)) {
                // Checked before the 401 branch, so a failing refresh call logs out instead of
                // trying to refresh again.
                userManager.logoutHard();
            } else if (response.code() == 401) {
                userManager.refreshToken();
                return chain.proceed(request.newBuilder()
                        .header(HeaderInterceptor.AUTHORIZATION,
                                HeaderInterceptor.BEARER + " " + GSUserManager.getInstance().getUserToken())
                        .build());
            } else if (response.code() == 403) {
                Gson gson = new Gson();
                // Only the 403 body is parsed as an error; other non-200 responses are not
                // inspected.
                GSDcpError dcpError = gson.fromJson(responseString, GSDcpError.class);
                if (ErrorUtils.isForbiddenErrorEquals(
                        GSDcpError.FORBIDDEN_ERROR_CODE.BAD_ACCESS_TOKEN, dcpError)) {
                    userManager.refreshToken();
                    return chain.proceed(request.newBuilder()
                            .header(HeaderInterceptor.AUTHORIZATION,
                                    HeaderInterceptor.BEARER + " " + GSUserManager.getInstance().getUserToken())
                            .build());
                } else if (ErrorUtils.isForbiddenErrorEquals(
                        GSDcpError.FORBIDDEN_ERROR_CODE.PROFILE_CREATION_FAILED, dcpError)) {
                    userManager.logoutHard();
                }
            }
        } catch (JsonParseException exception) {
            // Only JSON parse failures are absorbed; the original buffered response is then
            // returned unchanged.
            Timber.e(exception, "intercept: Error while reading json token from response!");
        }

        // Rebuilt from the cloned buffer with the original content type and length.
        responseBody = ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer);
        return response.newBuilder()
                .body(responseBody)
                .build();
    }
}
