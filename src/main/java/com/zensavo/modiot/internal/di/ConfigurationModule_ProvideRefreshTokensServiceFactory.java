/*
 * Supplies the RefreshTokensService returned by ConfigurationModule.provideRefreshTokensService.
 * get(), provideInstance and proxyProvideRefreshTokensService pass the module along in turn, and a
 * null result is rejected with a NullPointerException. DaggerIotComponent memoizes it and passes
 * it to PlatformStatusService.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.api.config.RefreshTokensService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvideRefreshTokensServiceFactory implements Factory<RefreshTokensService> {
  private final ConfigurationModule module;

  public ConfigurationModule_ProvideRefreshTokensServiceFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public RefreshTokensService get() {
    return provideInstance(module);
  }

  public static RefreshTokensService provideInstance(ConfigurationModule module) {
    return proxyProvideRefreshTokensService(module);
  }

  public static ConfigurationModule_ProvideRefreshTokensServiceFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvideRefreshTokensServiceFactory(module);
  }

  public static RefreshTokensService proxyProvideRefreshTokensService(
      ConfigurationModule instance) {
    // The module is asked once per call; the null check runs on every call, not just the first.
    return Preconditions.checkNotNull(
        instance.provideRefreshTokensService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
