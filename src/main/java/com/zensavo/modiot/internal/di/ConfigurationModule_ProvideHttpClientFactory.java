package com.zensavo.modiot.internal.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the OkHttpClient read from the ConfigurationModule's IotConfig; the component wraps it so the
 * module is asked once.
 */
public final class ConfigurationModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module is kept, not the client, so each get() asks it for one.
   */
  private final ConfigurationModule module;

  public ConfigurationModule_ProvideHttpClientFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // No caching here; whether one client is shared depends on the module and component.
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(ConfigurationModule module) {
    return proxyProvideHttpClient(module);
  }

  public static ConfigurationModule_ProvideHttpClientFactory create(ConfigurationModule module) {
    // Equivalent to the constructor, offered as a static factory.
    return new ConfigurationModule_ProvideHttpClientFactory(module);
  }

  /**
   * Fails with a NullPointerException if provideHttpClient returns null.
   */
  public static OkHttpClient proxyProvideHttpClient(ConfigurationModule instance) {
    // A null client from the module throws here instead of at the first request that needs it.
    return Preconditions.checkNotNull(
        instance.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
