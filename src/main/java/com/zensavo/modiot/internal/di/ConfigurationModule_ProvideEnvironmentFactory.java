/*
 * Supplies the IotEnvironment returned by ConfigurationModule.provideEnvironment through get(),
 * provideInstance and proxyProvideEnvironment. There are no other dependencies, and a null result
 * is rejected with a NullPointerException before it reaches the pairing or unpairing services.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.api.config.IotEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvideEnvironmentFactory implements Factory<IotEnvironment> {
  private final ConfigurationModule module;

  public ConfigurationModule_ProvideEnvironmentFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public IotEnvironment get() {
    return provideInstance(module);
  }

  public static IotEnvironment provideInstance(ConfigurationModule module) {
    return proxyProvideEnvironment(module);
  }

  public static ConfigurationModule_ProvideEnvironmentFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvideEnvironmentFactory(module);
  }

  public static IotEnvironment proxyProvideEnvironment(ConfigurationModule instance) {
    // Each call goes back to the module; any caching comes from the DoubleCheck wrapper in
    // DaggerIotComponent.
    return Preconditions.checkNotNull(
        instance.provideEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
