/*
 * Supplies the IotPlatformConfig returned by ConfigurationModule.provideIotPlatform. get() passes
 * through provideInstance to proxyProvideIotPlatform, which rejects a null result with a
 * NullPointerException. The same value feeds the MQTT factory, the AWS wrapper and Retrofit in
 * DaggerIotComponent.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.api.config.IotPlatformConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvideIotPlatformFactory implements Factory<IotPlatformConfig> {
  private final ConfigurationModule module;

  public ConfigurationModule_ProvideIotPlatformFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public IotPlatformConfig get() {
    return provideInstance(module);
  }

  public static IotPlatformConfig provideInstance(ConfigurationModule module) {
    return proxyProvideIotPlatform(module);
  }

  public static ConfigurationModule_ProvideIotPlatformFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvideIotPlatformFactory(module);
  }

  public static IotPlatformConfig proxyProvideIotPlatform(ConfigurationModule instance) {
    // With no other providers, the module alone decides the returned value.
    return Preconditions.checkNotNull(
        instance.provideIotPlatform(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
