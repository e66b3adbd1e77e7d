/*
 * Builds Retrofit service proxies for the senders. Each call creates its own OkHttp client, with
 * an optional logging interceptor and an interceptor that puts a fixed header from string
 * resources, plus any extra header pairs, on every request. Bodies go through a Gson whose Event
 * type uses EventSerializer.
 */
package com.zensavo.moddatatracking.data.sender;

import android.content.Context;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zensavo.moddatatracking.R;
import com.zensavo.moddatatracking.data.beans.Event;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Utility class creating the Retrofit services used to send the events.
 */
public class RetrofitClient {

    private RetrofitClient() {
        // Nothing to do
    }

    public static <S> S createService(final Context context,
                                      final String url,
                                      final Class<S> serviceClass,
                                      final boolean isLoggingEnabled) {
        // Passes a null header array, which the interceptor skips.
        return createService(context,
                url,
                serviceClass,
                isLoggingEnabled,
                (Pair<String, String>[]) null);
    }

    public static <S> S createService(final Context context,
                                      final String url,
                                      final Class<S> serviceClass,
                                      final boolean isLoggingEnabled,
                                      final Pair<String, String>... headerParameters) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // Interceptors run in the order they are added, so this logging interceptor sees each
        // request before the headers below are put on it.
        if (isLoggingEnabled) {
            httpClient.addInterceptor(new ChuckInterceptor(context));
        }

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // header replaces any existing value of the fixed name. Rebuilding with the
                // original method and body leaves the rest of the request unchanged.
                Request original = chain.request();

                // Request customization: add request headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header(
                                context.getString(R.string.request_property_key),
                                context.getString(R.string.request_property_value)
                        )
                        .method(original.method(), original.body());

                if (headerParameters != null && headerParameters.length > 0) {
                    for (Pair<String, String> headerParameter : headerParameters) {
                        // addHeader appends, so a pair with the same name as the fixed header or
                        // another pair adds a second value instead of replacing it.
                        requestBuilder.addHeader(headerParameter.first, headerParameter.second);
                    }
                }

                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        // Retrofit's baseUrl throws IllegalArgumentException when the URL path does not end with a
        // slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .client(httpClient.build())
                .build();

        return retrofit.create(serviceClass);
    }

    /**
     * A method to configure the GSON object adding some adapter
     *
     * @return The gson object configured
     * @see GsonBuilder
     */
    private static Gson getGson() {
        // Only Event values get the custom serializer; all other types use Gson's defaults.
        return new GsonBuilder()
                .registerTypeAdapter(Event.class, new EventSerializer())
                .create();
    }
}
