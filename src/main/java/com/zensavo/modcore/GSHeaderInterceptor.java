/*
 * Rewrites each outgoing OkHttp request so it carries JSON Accept and Content-type headers and,
 * when a key was given, the ApiKey header, then passes the rebuilt request down the chain.
 */
package com.zensavo.modcore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the JSON and API key headers every module call to the common API carries.
 */
public class GSHeaderInterceptor implements Interceptor {

    private static final String CONTENT_TYPE = "Content-type";
    private static final String ACCEPT = "Accept";
    private static final String APIKEY = "ApiKey";
    private static final String APPLICATION_JSON = "application/json";

    private final String mApiKey;

    public GSHeaderInterceptor(String apiKey) {
        mApiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // header() replaces any value already set under these names rather than adding a second
        // one, and the original method and body are carried over.
        Request.Builder requestBuilder = original.newBuilder()
                .header(ACCEPT, APPLICATION_JSON)
                .header(CONTENT_TYPE, APPLICATION_JSON)
                .method(original.method(), original.body());
        // A null key leaves the request without an ApiKey header instead of failing.
        if (mApiKey != null) {
            requestBuilder.header(APIKEY, mApiKey);
        }
        return chain.proceed(requestBuilder.build());
    }
}
