/*
 * Builds MqttWrapper objects from an MqttFactory and a Cognito credentials provider, both fetched
 * lazily through Providers.
 */
package com.zensavo.modiot.internal.mqtt;

import com.amazonaws.auth.CognitoCredentialsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MqttWrapper_Factory implements Factory<MqttWrapper> {
  private final Provider<MqttFactory> mqttFactoryProvider;

  /**
   * Despite its name, this is a Provider of the Cognito credentials provider; get unwraps one
   * level to reach the object the wrapper receives.
   */
  private final Provider<CognitoCredentialsProvider> credentialsProvider;

  public MqttWrapper_Factory(Provider<MqttFactory> mqttFactoryProvider,
      Provider<CognitoCredentialsProvider> credentialsProvider) {
    // Storing the providers resolves nothing; dependencies are only requested when get runs.
    this.mqttFactoryProvider = mqttFactoryProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public MqttWrapper get() {
    return provideInstance(mqttFactoryProvider, credentialsProvider);
  }

  public static MqttWrapper provideInstance(Provider<MqttFactory> mqttFactoryProvider,
      Provider<CognitoCredentialsProvider> credentialsProvider) {
    // The MqttFactory provider is queried before the credentials provider, and each call yields a
    // new MqttWrapper.
    return new MqttWrapper(mqttFactoryProvider.get(), credentialsProvider.get());
  }

  public static MqttWrapper_Factory create(Provider<MqttFactory> mqttFactoryProvider,
      Provider<CognitoCredentialsProvider> credentialsProvider) {
    return new MqttWrapper_Factory(mqttFactoryProvider, credentialsProvider);
  }

  /**
   * Constructs directly from ready instances without touching any Provider.
   */
  public static MqttWrapper newMqttWrapper(MqttFactory mqttFactory,
      CognitoCredentialsProvider credentialsProvider) {
    return new MqttWrapper(mqttFactory, credentialsProvider);
  }
}
