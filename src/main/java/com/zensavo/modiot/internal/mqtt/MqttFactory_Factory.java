/*
 * Builds MqttFactory objects from an IotPlatformConfig that is supplied through a Provider and
 * requested only when get runs.
 */
package com.zensavo.modiot.internal.mqtt;

import com.zensavo.modiot.api.config.IotPlatformConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MqttFactory_Factory implements Factory<MqttFactory> {
  private final Provider<IotPlatformConfig> iotPlatformProvider;

  public MqttFactory_Factory(Provider<IotPlatformConfig> iotPlatformProvider) {
    this.iotPlatformProvider = iotPlatformProvider;
  }

  @Override
  public MqttFactory get() {
    // Each call asks the provider again and constructs a new MqttFactory, so nothing is cached
    // here.
    return provideInstance(iotPlatformProvider);
  }

  public static MqttFactory provideInstance(Provider<IotPlatformConfig> iotPlatformProvider) {
    return new MqttFactory(iotPlatformProvider.get());
  }

  public static MqttFactory_Factory create(Provider<IotPlatformConfig> iotPlatformProvider) {
    return new MqttFactory_Factory(iotPlatformProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a config.
   */
  public static MqttFactory newMqttFactory(IotPlatformConfig iotPlatform) {
    return new MqttFactory(iotPlatform);
  }
}
