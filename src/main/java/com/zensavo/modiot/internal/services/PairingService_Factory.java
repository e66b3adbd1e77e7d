/*
 * Wires a PairingService from six collaborators: the IoT config, the MQTT wrapper, the
 * authentication store, the environment, the policies repository and a Gson instance. The factory
 * holds one Provider per collaborator and resolves them only when get is called, passing each
 * result straight into the PairingService constructor. The static newPairingService path skips the
 * Providers for callers that already hold the objects.
 */
package com.zensavo.modiot.internal.services;

import com.google.gson.Gson;
import com.zensavo.modiot.api.config.IotConfig;
import com.zensavo.modiot.api.config.IotEnvironment;
import com.zensavo.modiot.internal.aws.PoliciesRepository;
import com.zensavo.modiot.internal.mqtt.MqttWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingService_Factory implements Factory<PairingService> {
  private final Provider<IotConfig> configProvider;

  private final Provider<MqttWrapper> mqttWrapperProvider;

  /**
   * The same AuthenticationStore type is also fed to UnpairingService and PlatformStatusService,
   * so whether they share one store depends on how this provider is bound.
   */
  private final Provider<AuthenticationStore> authenticationStoreProvider;

  private final Provider<IotEnvironment> environmentProvider;

  private final Provider<PoliciesRepository> policiesRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public PairingService_Factory(Provider<IotConfig> configProvider,
      Provider<MqttWrapper> mqttWrapperProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<IotEnvironment> environmentProvider,
      Provider<PoliciesRepository> policiesRepositoryProvider,
      Provider<Gson> gsonProvider) {
    // Only references are kept; no dependency is resolved yet.
    this.configProvider = configProvider;
    this.mqttWrapperProvider = mqttWrapperProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
    this.environmentProvider = environmentProvider;
    this.policiesRepositoryProvider = policiesRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PairingService get() {
    return provideInstance(configProvider, mqttWrapperProvider, authenticationStoreProvider, environmentProvider, policiesRepositoryProvider, gsonProvider);
  }

  public static PairingService provideInstance(Provider<IotConfig> configProvider,
      Provider<MqttWrapper> mqttWrapperProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<IotEnvironment> environmentProvider,
      Provider<PoliciesRepository> policiesRepositoryProvider,
      Provider<Gson> gsonProvider) {
    // All six providers are queried in the listed order on every call, so a provider that builds
    // new objects gives each PairingService its own copies.
    return new PairingService(configProvider.get(), mqttWrapperProvider.get(), authenticationStoreProvider.get(), environmentProvider.get(), policiesRepositoryProvider.get(), gsonProvider.get());
  }

  public static PairingService_Factory create(Provider<IotConfig> configProvider,
      Provider<MqttWrapper> mqttWrapperProvider,
      Provider<AuthenticationStore> authenticationStoreProvider,
      Provider<IotEnvironment> environmentProvider,
      Provider<PoliciesRepository> policiesRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new PairingService_Factory(configProvider, mqttWrapperProvider, authenticationStoreProvider, environmentProvider, policiesRepositoryProvider, gsonProvider);
  }

  public static PairingService newPairingService(IotConfig config, MqttWrapper mqttWrapper,
      AuthenticationStore authenticationStore, IotEnvironment environment,
      PoliciesRepository policiesRepository, Gson gson) {
    return new PairingService(config, mqttWrapper, authenticationStore, environment, policiesRepository, gson);
  }
}
