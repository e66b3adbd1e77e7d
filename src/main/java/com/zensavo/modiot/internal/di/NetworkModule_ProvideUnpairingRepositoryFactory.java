/*
 * Supplies an UnpairingRepository by passing the Retrofit from its provider to
 * NetworkModule.provideUnpairingRepository and rejecting a null result. get() runs through
 * provideInstance to proxyProvideUnpairingRepository. DaggerIotComponent uses this factory without
 * DoubleCheck, so each resolve asks the module again, while every request shares the one memoized
 * Retrofit.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.internal.aws.UnpairingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideUnpairingRepositoryFactory implements Factory<UnpairingRepository> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public NetworkModule_ProvideUnpairingRepositoryFactory(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UnpairingRepository get() {
        return provideInstance(module, retrofitProvider);
    }

    public static UnpairingRepository provideInstance(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        // On first use, resolving Retrofit here may build the HTTP client and read the platform
        // config.
        return proxyProvideUnpairingRepository(module, retrofitProvider.get());
    }

    public static NetworkModule_ProvideUnpairingRepositoryFactory create(
            NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModule_ProvideUnpairingRepositoryFactory(module, retrofitProvider);
    }

    public static UnpairingRepository proxyProvideUnpairingRepository(NetworkModule instance, Retrofit retrofit) {
        // A null repository triggers a NullPointerException with the message below before
        // UnpairingService receives it.
        return Preconditions.checkNotNull(
                instance.provideUnpairingRepository(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
