/*
 * Produces PlatformStatusService objects by field injection: it calls the no-argument constructor
 * and then sets the refresh-token service and the authentication store through
 * PlatformStatusService_MembersInjector.
 */
package com.zensavo.modiot.internal.services;

import com.zensavo.modiot.api.config.RefreshTokensService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlatformStatusService_Factory implements Factory<PlatformStatusService> {
  private final Provider<RefreshTokensService> refreshTokensServiceProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  public PlatformStatusService_Factory(
      Provider<RefreshTokensService> refreshTokensServiceProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    this.refreshTokensServiceProvider = refreshTokensServiceProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
  }

  @Override
  public PlatformStatusService get() {
    return provideInstance(refreshTokensServiceProvider, authenticationStoreProvider);
  }

  public static PlatformStatusService provideInstance(
      Provider<RefreshTokensService> refreshTokensServiceProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    // The constructor runs before either field is set, so code in PlatformStatusService's
    // constructor cannot rely on them.
    PlatformStatusService instance = new PlatformStatusService();
    // Each setter receives a fresh provider result; the refresh-token service is fetched and
    // assigned before the authentication store.
    PlatformStatusService_MembersInjector.injectRefreshTokensService(instance, refreshTokensServiceProvider.get());
    PlatformStatusService_MembersInjector.injectAuthenticationStore(instance, authenticationStoreProvider.get());
    return instance;
  }

  public static PlatformStatusService_Factory create(
      Provider<RefreshTokensService> refreshTokensServiceProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    return new PlatformStatusService_Factory(refreshTokensServiceProvider, authenticationStoreProvider);
  }

  /**
   * Returns an instance with neither field injected; callers must then pass it to the members
   * injector or set the fields themselves.
   */
  public static PlatformStatusService newPlatformStatusService() {
    return new PlatformStatusService();
  }
}
