/*
 * Supplies the IotSalesForceConfig returned by ConfigurationModule.provideSalesForce. get() runs
 * through provideInstance to proxyProvideSalesForce, which throws a NullPointerException on a null
 * result. In DaggerIotComponent its only consumer is the AwsWrapper factory.
 */
package com.zensavo.modiot.internal.di;

import com.zensavo.modiot.api.config.IotSalesForceConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvideSalesForceFactory implements Factory<IotSalesForceConfig> {
  private final ConfigurationModule module;

  public ConfigurationModule_ProvideSalesForceFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public IotSalesForceConfig get() {
    return provideInstance(module);
  }

  public static IotSalesForceConfig provideInstance(ConfigurationModule module) {
    return proxyProvideSalesForce(module);
  }

  public static ConfigurationModule_ProvideSalesForceFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvideSalesForceFactory(module);
  }

  public static IotSalesForceConfig proxyProvideSalesForce(ConfigurationModule instance) {
    // Nothing else is resolved, so this cannot trigger the building of other graph objects.
    return Preconditions.checkNotNull(
        instance.provideSalesForce(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
