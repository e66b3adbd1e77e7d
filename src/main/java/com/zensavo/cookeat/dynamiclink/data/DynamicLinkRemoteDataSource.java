/*
 * Fetches deep links over HTTP through the Retrofit service held by the DynamicLinkApi singleton.
 * It adds market and language from the module configuration and relays the asynchronous result to
 * a DynamicLinkCallback.
 */
package com.zensavo.cookeat.dynamiclink.data;

import androidx.annotation.NonNull;

import com.zensavo.cookeat.dynamiclink.api.DynamicLinkApi;
import com.zensavo.cookeat.dynamiclink.beans.Link;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicLinkRemoteDataSource implements DynamicLinkDataSource {
    private final RetrofitDynamicLinkInterface mService;
    private final String mLang;
    private final String mMarket;

    /**
     * Reads the singleton, so DynamicLinkApi.initialize must run first or this throws
     * IllegalStateException. The service, language and market are captured once and kept for this
     * instance's lifetime.
     */
    public DynamicLinkRemoteDataSource() {
        mService = DynamicLinkApi.getInstance().getService();
        mLang = DynamicLinkApi.getInstance().getModuleConfiguration().getLang();
        mMarket = DynamicLinkApi.getInstance().getModuleConfiguration().getMarket();
    }

    @Override
    public void getLink(@NonNull String resource, @NonNull String functionalId, @NonNull final DynamicLinkCallback dynamicLinkCallback) {
        mService.getLink(resource, functionalId, mMarket, mLang).enqueue(new Callback<List<Link>>() {
            @Override
            public void onResponse(Call<List<Link>> call, Response<List<Link>> response) {
                // Retrofit leaves the body null for unsuccessful codes, so a 404 arrives as null
                // links, false and 404.
                dynamicLinkCallback.onResponse(response.body(), response.isSuccessful(), response.code());
            }

            @Override
            public void onFailure(Call<List<Link>> call, Throwable t) {
                dynamicLinkCallback.onFailure(t);
            }
        });
    }
}
