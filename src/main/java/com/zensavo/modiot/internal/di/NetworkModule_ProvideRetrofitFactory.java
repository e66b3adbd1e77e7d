/*
 * Supplies the Retrofit instance by resolving an OkHttpClient, a Gson and an IotPlatformConfig and
 * passing them to NetworkModule.provideRetrofit. get() delegates to provideInstance, which
 * resolves the three providers and calls proxyProvideRetrofit, where a null result is rejected.
 * The factory keeps no instance of its own. DaggerIotComponent wraps it in DoubleCheck, so the
 * policies and unpairing repositories share a single Retrofit built on the same Gson that the
 * services use.
 */
package com.zensavo.modiot.internal.di;

import com.google.gson.Gson;
import com.zensavo.modiot.api.config.IotPlatformConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<OkHttpClient> httpClientProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IotPlatformConfig> platformConfigProvider;

    /**
     * Only stores the module and providers; no client, Gson or config is resolved here.
     */
    public NetworkModule_ProvideRetrofitFactory(
            NetworkModule module,
            Provider<OkHttpClient> httpClientProvider,
            Provider<Gson> gsonProvider,
            Provider<IotPlatformConfig> platformConfigProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
        this.gsonProvider = gsonProvider;
        this.platformConfigProvider = platformConfigProvider;
    }

    @Override
    public Retrofit get() {
        return provideInstance(module, httpClientProvider, gsonProvider, platformConfigProvider);
    }

    public static Retrofit provideInstance(
            NetworkModule module,
            Provider<OkHttpClient> httpClientProvider,
            Provider<Gson> gsonProvider,
            Provider<IotPlatformConfig> platformConfigProvider) {
        // The arguments are resolved left to right: HTTP client, then Gson, then platform config.
        // An exception from any provider leaves provideRetrofit uncalled.
        return proxyProvideRetrofit(
                module, httpClientProvider.get(), gsonProvider.get(), platformConfigProvider.get());
    }

    public static NetworkModule_ProvideRetrofitFactory create(
            NetworkModule module,
            Provider<OkHttpClient> httpClientProvider,
            Provider<Gson> gsonProvider,
            Provider<IotPlatformConfig> platformConfigProvider) {
        return new NetworkModule_ProvideRetrofitFactory(
                module, httpClientProvider, gsonProvider, platformConfigProvider);
    }

    public static Retrofit proxyProvideRetrofit(
            NetworkModule instance,
            OkHttpClient httpClient,
            Gson gson,
            IotPlatformConfig iotPlatformConfig) {
        // Preconditions.checkNotNull throws a NullPointerException with the message below if the
        // module returns null, so neither repository is built on a missing Retrofit.
        return Preconditions.checkNotNull(
                instance.provideRetrofit(httpClient, gson, iotPlatformConfig),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
