package com.zensavo.modiot.internal.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Gson read from the ConfigurationModule's IotConfig; the component wraps it so the
 * module is asked once.
 */
public final class ConfigurationModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * The module is kept, not the Gson, so each get() reads it again.
   */
  private final ConfigurationModule module;

  public ConfigurationModule_ProvideGsonFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // No caching here; every call reaches the module.
    return provideInstance(module);
  }

  public static Gson provideInstance(ConfigurationModule module) {
    return proxyProvideGson(module);
  }

  public static ConfigurationModule_ProvideGsonFactory create(ConfigurationModule module) {
    // Equivalent to the constructor, offered as a static factory.
    return new ConfigurationModule_ProvideGsonFactory(module);
  }

  /**
   * Fails with a NullPointerException if provideGson returns null.
   */
  public static Gson proxyProvideGson(ConfigurationModule instance) {
    // A null Gson from the module throws here instead of surfacing later in parsing code.
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
