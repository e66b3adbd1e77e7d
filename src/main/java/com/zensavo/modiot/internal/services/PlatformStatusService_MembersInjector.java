/*
 * Fills the two injectable fields of an existing PlatformStatusService, either from stored
 * Providers through injectMembers or from supplied values through the static setters.
 */
package com.zensavo.modiot.internal.services;

import com.zensavo.modiot.api.config.RefreshTokensService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlatformStatusService_MembersInjector implements MembersInjector<PlatformStatusService> {
  private final Provider<RefreshTokensService> refreshTokensServiceProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  public PlatformStatusService_MembersInjector(
      Provider<RefreshTokensService> refreshTokensServiceProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    this.refreshTokensServiceProvider = refreshTokensServiceProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
  }

  public static MembersInjector<PlatformStatusService> create(
      Provider<RefreshTokensService> refreshTokensServiceProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    return new PlatformStatusService_MembersInjector(refreshTokensServiceProvider, authenticationStoreProvider);
  }

  @Override
  public void injectMembers(PlatformStatusService instance) {
    // Each call fetches new values from both providers and overwrites whatever the fields held, so
    // injecting twice replaces the earlier references.
    injectRefreshTokensService(instance, refreshTokensServiceProvider.get());
    injectAuthenticationStore(instance, authenticationStoreProvider.get());
  }

  public static void injectRefreshTokensService(PlatformStatusService instance,
      RefreshTokensService refreshTokensService) {
    // Assigning the field directly from this class requires refreshTokensService and
    // authenticationStore to be visible within the package; making them private would stop this
    // compiling.
    instance.refreshTokensService = refreshTokensService;
  }

  public static void injectAuthenticationStore(PlatformStatusService instance,
      AuthenticationStore authenticationStore) {
    // A null argument is stored as is; nothing here checks it.
    instance.authenticationStore = authenticationStore;
  }
}
