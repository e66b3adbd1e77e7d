/*
 * Builds ShadowService objects from an MqttWrapper and a Gson instance, resolved through Providers
 * only when get is called.
 */
package com.zensavo.modiot.internal.services;

import com.google.gson.Gson;
import com.zensavo.modiot.internal.mqtt.MqttWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShadowService_Factory implements Factory<ShadowService> {
  private final Provider<MqttWrapper> mqttWrapperProvider;

  /**
   * Gson is also requested by the pairing and unpairing factories; whether they share an instance
   * depends on the binding.
   */
  private final Provider<Gson> gsonProvider;

  public ShadowService_Factory(Provider<MqttWrapper> mqttWrapperProvider,
      Provider<Gson> gsonProvider) {
    this.mqttWrapperProvider = mqttWrapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShadowService get() {
    return provideInstance(mqttWrapperProvider, gsonProvider);
  }

  public static ShadowService provideInstance(Provider<MqttWrapper> mqttWrapperProvider,
      Provider<Gson> gsonProvider) {
    // The wrapper provider is queried before the Gson provider, and every call returns a new
    // ShadowService.
    return new ShadowService(mqttWrapperProvider.get(), gsonProvider.get());
  }

  public static ShadowService_Factory create(Provider<MqttWrapper> mqttWrapperProvider,
      Provider<Gson> gsonProvider) {
    return new ShadowService_Factory(mqttWrapperProvider, gsonProvider);
  }

  /**
   * Skips the Providers when both objects are already at hand.
   */
  public static ShadowService newShadowService(MqttWrapper mqttWrapper, Gson gson) {
    return new ShadowService(mqttWrapper, gson);
  }
}
