/*
 * Assembles an ApplianceService from an MqttWrapper, a ShadowService and an ApplianceHolderStore,
 * each obtained from its own Provider when an instance is requested.
 */
package com.zensavo.modiot.internal.services;

import com.zensavo.modiot.internal.mqtt.MqttWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ShadowService is itself built from an MqttWrapper, so this service reaches the MQTT layer both
 * directly and through the shadow service; whether both use one wrapper depends on how the
 * providers are bound.
 */
public final class ApplianceService_Factory implements Factory<ApplianceService> {
  private final Provider<MqttWrapper> mqttWrapperProvider;

  private final Provider<ShadowService> shadowServiceProvider;

  private final Provider<ApplianceHolderStore> applianceHolderStoreProvider;

  public ApplianceService_Factory(Provider<MqttWrapper> mqttWrapperProvider,
      Provider<ShadowService> shadowServiceProvider,
      Provider<ApplianceHolderStore> applianceHolderStoreProvider) {
    // No provider is invoked here, so the factory can be built before any dependency is resolved.
    this.mqttWrapperProvider = mqttWrapperProvider;
    this.shadowServiceProvider = shadowServiceProvider;
    this.applianceHolderStoreProvider = applianceHolderStoreProvider;
  }

  @Override
  public ApplianceService get() {
    return provideInstance(mqttWrapperProvider, shadowServiceProvider, applianceHolderStoreProvider);
  }

  public static ApplianceService provideInstance(Provider<MqttWrapper> mqttWrapperProvider,
      Provider<ShadowService> shadowServiceProvider,
      Provider<ApplianceHolderStore> applianceHolderStoreProvider) {
    // Providers are called in constructor-argument order, one get per dependency, and every call
    // yields a new ApplianceService.
    return new ApplianceService(mqttWrapperProvider.get(), shadowServiceProvider.get(), applianceHolderStoreProvider.get());
  }

  public static ApplianceService_Factory create(Provider<MqttWrapper> mqttWrapperProvider,
      Provider<ShadowService> shadowServiceProvider,
      Provider<ApplianceHolderStore> applianceHolderStoreProvider) {
    return new ApplianceService_Factory(mqttWrapperProvider, shadowServiceProvider, applianceHolderStoreProvider);
  }

  /**
   * For callers that already hold all three objects; no Provider is involved.
   */
  public static ApplianceService newApplianceService(MqttWrapper mqttWrapper,
      ShadowService shadowService, ApplianceHolderStore applianceHolderStore) {
    return new ApplianceService(mqttWrapper, shadowService, applianceHolderStore);
  }
}
