/*
 * Adds the configured user agent as the User-Agent header of each request that passes through an
 * OkHttp client; with no agent set, the request goes on unchanged.
 */
package com.zensavo.mod.user.data.remote.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the application's user agent with every request.
 */
public final class UserAgentInterceptor implements Interceptor {
    private static final String USER_AGENT = "User-Agent";

    private final String mUserAgent;

    public UserAgentInterceptor(String userAgent) {
        mUserAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (mUserAgent == null) {
            return chain.proceed(chain.request());
        }
        // header() replaces any User-Agent already on the request rather than adding a second one.
        return chain.proceed(chain.request().newBuilder().header(USER_AGENT, mUserAgent).build());
    }
}
