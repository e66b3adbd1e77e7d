package com.zensavo.modiot.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context read from the ConfigurationModule's IotConfig; the component wraps it so the
 * module is asked once.
 */
public final class ConfigurationModule_ProvideContextFactory implements Factory<Context> {
  /**
   * The module itself is kept, not its value, so each get() asks it again.
   */
  private final ConfigurationModule module;

  public ConfigurationModule_ProvideContextFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The module is called on every get(); any caching is left to the component.
    return provideInstance(module);
  }

  public static Context provideInstance(ConfigurationModule module) {
    return proxyProvideContext(module);
  }

  public static ConfigurationModule_ProvideContextFactory create(ConfigurationModule module) {
    // Same as the constructor; the static form is the entry point for building the provider.
    return new ConfigurationModule_ProvideContextFactory(module);
  }

  /**
   * Fails with a NullPointerException if provideContext returns null.
   */
  public static Context proxyProvideContext(ConfigurationModule instance) {
    // A null from the module fails here, at provision, rather than later where the value is used.
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
