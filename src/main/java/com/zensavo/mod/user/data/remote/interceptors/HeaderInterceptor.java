/*
 * Adds JSON content headers and the API key to every outgoing request and, once the user manager
 * is initialized and reports an authenticated user, a bearer token taken from it. In RCU mode the
 * bearer token is left off requests to the token revoke endpoint. In RCU mode the grant-type and
 * context headers are added whenever a profile perimeter is set. Since `header` replaces rather
 * than appends, any value already on the request for these names is overwritten.
 */
package com.zensavo.mod.user.data.remote.interceptors;

import com.zensavo.mod.user.api.GSUserManager;

import java.io.IOException;

import kotlin.Lazy;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    /**
     * Picks which authorization rules apply; it is fixed at construction.
     */
    private boolean mIsRcu;
    /**
     * Read on every request, so a supplier can provide the key after the interceptor is built.
     */
    private Lazy<String> mApiKey;
    private final static String CONTENT_TYPE = "Content-type";
    private final static String APIKEY = "ApiKey";
    private final static String ACCEPT = "Accept";
    private final static String APPLICATION_JSON = "application/json";
    private final static String GRANT_TYPE = "Grant-Type";
    private final static String RCU_TOKEN = "RCUToken";
    private final static String DCP_CONTEXT = "DCP-Context";
    /**
     * Public so the response interceptor builds replayed requests with the same header format.
     */
    public final static String AUTHORIZATION = "Authorization";
    public final static String BEARER = "Bearer";

    /**
     * Wraps a fixed key in a `Lazy` that reports itself initialized and always returns that key.
     */
    public HeaderInterceptor(final String apiKey, boolean isRcu) {
        this(new Lazy<String>() {
            @Override
            public boolean isInitialized() {
                return true;
            }

            @Override
            public String getValue() {
                return apiKey;
            }
        }, isRcu);
    }

    public HeaderInterceptor(Lazy<String> apiKey, boolean isRcu) {
        mIsRcu = isRcu;
        mApiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .method(original.method(), original.body());

        requestBuilder.header(ACCEPT, APPLICATION_JSON)
                .header(CONTENT_TYPE, APPLICATION_JSON)
                .header(APIKEY, mApiKey.getValue());

        // `isInitialized` is checked first so `getInstance` is never reached before the manager
        // exists.
        if (GSUserManager.isInitialized() && GSUserManager.getInstance().isUserAuthenticated()) {
            if (mIsRcu) {
                // The match is a substring test on the full URL, so query strings do not prevent
                // it.
                if (!original.url().url().toString().contains("services/oauth2/revoke")) {
                    requestBuilder.header(AUTHORIZATION, BEARER + " " + GSUserManager.getInstance().getUserToken());
                }
                // Grant-type and context are added together, only when a perimeter is present.
                if (GSUserManager.getInstance().getRcuApi().getProfilePerimeter() != null) {
                    requestBuilder.header(GRANT_TYPE, RCU_TOKEN)
                            .header(DCP_CONTEXT, GSUserManager.getInstance().getRcuApi().getProfilePerimeter());
                }
            } else {
                requestBuilder.header(AUTHORIZATION, BEARER + " " + GSUserManager.getInstance().getUserToken());
            }

        }

        return chain.proceed(requestBuilder.build());
    }

}
