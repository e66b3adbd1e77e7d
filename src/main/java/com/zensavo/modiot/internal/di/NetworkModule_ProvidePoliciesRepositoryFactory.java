/*
 * Supplies a PoliciesRepository by passing the Retrofit from its provider to
 * NetworkModule.providePoliciesRepository and rejecting a null result. get() runs through
 * provideInstance to proxyProvidePoliciesRepository. DaggerIotComponent keeps this factory without
 * DoubleCheck, so each resolve asks the module for a repository again, while Retrofit itself comes
 * from a memoized provider shared with the unpairing repository.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.internal.aws.PoliciesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePoliciesRepositoryFactory implements Factory<PoliciesRepository> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvidePoliciesRepositoryFactory(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PoliciesRepository get() {
        return provideInstance(module, retrofitProvider);
    }

    public static PoliciesRepository provideInstance(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        // Resolving Retrofit may build the HTTP client, Gson and platform config on first use.
        return proxyProvidePoliciesRepository(module, retrofitProvider.get());
    }

    public static NetworkModule_ProvidePoliciesRepositoryFactory create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvidePoliciesRepositoryFactory(module, retrofitProvider);
    }

    public static PoliciesRepository proxyProvidePoliciesRepository(NetworkModule instance, Retrofit retrofit) {
        // A null repository becomes a NullPointerException with the message below instead of
        // reaching PairingService.
        return Preconditions.checkNotNull(
                instance.providePoliciesRepository(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
