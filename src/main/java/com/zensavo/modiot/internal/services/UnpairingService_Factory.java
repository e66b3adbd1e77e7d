/*
 * Assembles an UnpairingService from the authentication store, the IoT environment, an
 * UnpairingRepository and Gson. The factory keeps one Provider for each and defers every lookup to
 * get, which hands the four results to the UnpairingService constructor in that order. It shares
 * its AuthenticationStore, IotEnvironment and Gson dependencies with PairingService_Factory, but
 * takes an UnpairingRepository where pairing uses a PoliciesRepository, and it needs neither the
 * MQTT wrapper nor IotConfig.
 */
package com.zensavo.modiot.internal.services;

import com.google.gson.Gson;
import com.zensavo.modiot.api.config.IotEnvironment;
import com.zensavo.modiot.internal.aws.UnpairingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnpairingService_Factory implements Factory<UnpairingService> {
  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<IotEnvironment> environmentProvider;

  private final Provider<UnpairingRepository> unpairingRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public UnpairingService_Factory(Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<IotEnvironment> environmentProvider,
      Provider<UnpairingRepository> unpairingRepositoryProvider, Provider<Gson> gsonProvider) {
    // Storing the providers calls none of them, so building the factory resolves no dependency.
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.environmentProvider = environmentProvider;
    this.unpairingRepositoryProvider = unpairingRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UnpairingService get() {
    return provideInstance(authenticationStoreProvider, environmentProvider, unpairingRepositoryProvider, gsonProvider);
  }

  public static UnpairingService provideInstance(
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<IotEnvironment> environmentProvider,
      Provider<UnpairingRepository> unpairingRepositoryProvider, Provider<Gson> gsonProvider) {
    // Every call queries all four providers and returns a new UnpairingService.
    return new UnpairingService(authenticationStoreProvider.get(), environmentProvider.get(), unpairingRepositoryProvider.get(), gsonProvider.get());
  }

  public static UnpairingService_Factory create(
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<IotEnvironment> environmentProvider,
      Provider<UnpairingRepository> unpairingRepositoryProvider, Provider<Gson> gsonProvider) {
    return new UnpairingService_Factory(authenticationStoreProvider, environmentProvider, unpairingRepositoryProvider, gsonProvider);
  }

  /**
   * For callers that already hold all four objects; no Provider is used.
   */
  public static UnpairingService newUnpairingService(
      AuthenticationStore authenticationStore, IotEnvironment environment,
      UnpairingRepository unpairingRepository, Gson gson) {
    return new UnpairingService(authenticationStore, environment, unpairingRepository, gson);
  }
}
