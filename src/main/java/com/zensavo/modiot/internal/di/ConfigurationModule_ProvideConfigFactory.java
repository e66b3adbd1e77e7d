/*
 * Supplies the IotConfig returned by ConfigurationModule.provideConfig. get(), provideInstance and
 * proxyProvideConfig each hand the module one step on, and the last step throws a
 * NullPointerException if the module returns null.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.api.config.IotConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvideConfigFactory implements Factory<IotConfig> {
  private final ConfigurationModule module;

  public ConfigurationModule_ProvideConfigFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public IotConfig get() {
    return provideInstance(module);
  }

  /**
   * No providers are involved, so the result depends only on the module given to create.
   */
  public static IotConfig provideInstance(ConfigurationModule module) {
    return proxyProvideConfig(module);
  }

  public static ConfigurationModule_ProvideConfigFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvideConfigFactory(module);
  }

  public static IotConfig proxyProvideConfig(ConfigurationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
