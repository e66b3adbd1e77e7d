/*
 * Builds IotManager instances for Dagger by holding one Provider per dependency and resolving them
 * only when an instance is requested. get() delegates to provideInstance, which creates an
 * IotManager with its no-argument constructor and fills its nine service fields through the static
 * setters of IotManager_MembersInjector, in a fixed order. The providers are asked again on each
 * get(), so whether two managers share a service depends on how each provider is scoped. create
 * and the constructor are interchangeable ways to build the factory, and newIotManager skips
 * injection entirely.
 */
package com.zensavo.modiot.api;

import com.zensavo.modiot.internal.aws.AwsWrapper;
import com.zensavo.modiot.internal.mqtt.MqttWrapper;
import com.zensavo.modiot.internal.services.ApplianceHolderStore;
import com.zensavo.modiot.internal.services.ApplianceService;
import com.zensavo.modiot.internal.services.AuthenticationStore;
import com.zensavo.modiot.internal.services.PairingService;
import com.zensavo.modiot.internal.services.PlatformStatusService;
import com.zensavo.modiot.internal.services.ShadowService;
import com.zensavo.modiot.internal.services.UnpairingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IotManager_Factory implements Factory<IotManager> {
  /**
   * Providers are stored unresolved; none is called until get() runs, so building the factory
   * creates no dependency.
   */
  private final Provider<ApplianceService> applianceServiceProvider;
  private final Provider<AwsWrapper> awsWrapperProvider;
  private final Provider<MqttWrapper> mqttWrapperProvider;
  private final Provider<ShadowService> shadowServiceProvider;
  private final Provider<PlatformStatusService> platformStatusServiceProvider;
  private final Provider<ApplianceHolderStore> applianceHolderStoreProvider;
  private final Provider<PairingService> pairingServiceProvider;
  private final Provider<UnpairingService> unpairingServiceProvider;
  private final Provider<AuthenticationStore> authenticationStoreProvider;

  /**
   * Stores each provider as given with no null check, so a null provider only throws once get()
   * calls it.
   */
  public IotManager_Factory(
      Provider<ApplianceService> applianceServiceProvider,
      Provider<AwsWrapper> awsWrapperProvider,
      Provider<MqttWrapper> mqttWrapperProvider,
      Provider<ShadowService> shadowServiceProvider,
      Provider<PlatformStatusService> platformStatusServiceProvider,
      Provider<ApplianceHolderStore> applianceHolderStoreProvider,
      Provider<PairingService> pairingServiceProvider,
      Provider<UnpairingService> unpairingServiceProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    this.applianceServiceProvider = applianceServiceProvider;
    this.awsWrapperProvider = awsWrapperProvider;
    this.mqttWrapperProvider = mqttWrapperProvider;
    this.shadowServiceProvider = shadowServiceProvider;
    this.platformStatusServiceProvider = platformStatusServiceProvider;
    this.applianceHolderStoreProvider = applianceHolderStoreProvider;
    this.pairingServiceProvider = pairingServiceProvider;
    this.unpairingServiceProvider = unpairingServiceProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
  }

  @Override
  public IotManager get() {
    // Each call yields a new IotManager rather than a cached one.
    return provideInstance(applianceServiceProvider, awsWrapperProvider, mqttWrapperProvider, shadowServiceProvider, platformStatusServiceProvider, applianceHolderStoreProvider, pairingServiceProvider, unpairingServiceProvider, authenticationStoreProvider);
  }

  /**
   * Static, so the same construction can run with any set of providers without a factory object;
   * each provider's get() is called once per instance built.
   */
  public static IotManager provideInstance(
      Provider<ApplianceService> applianceServiceProvider,
      Provider<AwsWrapper> awsWrapperProvider,
      Provider<MqttWrapper> mqttWrapperProvider,
      Provider<ShadowService> shadowServiceProvider,
      Provider<PlatformStatusService> platformStatusServiceProvider,
      Provider<ApplianceHolderStore> applianceHolderStoreProvider,
      Provider<PairingService> pairingServiceProvider,
      Provider<UnpairingService> unpairingServiceProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    // Fields are assigned after construction, so the IotManager constructor cannot rely on any of
    // these services.
    IotManager instance = new IotManager();
    // Whatever the provider returns, null included, is stored directly in the field.
    IotManager_MembersInjector.injectApplianceService(instance, applianceServiceProvider.get());
    IotManager_MembersInjector.injectAwsWrapper(instance, awsWrapperProvider.get());
    IotManager_MembersInjector.injectMqttWrapper(instance, mqttWrapperProvider.get());
    IotManager_MembersInjector.injectShadowService(instance, shadowServiceProvider.get());
    IotManager_MembersInjector.injectPlatformStatusService(instance, platformStatusServiceProvider.get());
    IotManager_MembersInjector.injectApplianceHolderStore(instance, applianceHolderStoreProvider.get());
    IotManager_MembersInjector.injectPairingService(instance, pairingServiceProvider.get());
    IotManager_MembersInjector.injectUnpairingService(instance, unpairingServiceProvider.get());
    IotManager_MembersInjector.injectAuthenticationStore(instance, authenticationStoreProvider.get());
    return instance;
  }

  /**
   * Same result as calling the constructor with these providers.
   */
  public static IotManager_Factory create(
      Provider<ApplianceService> applianceServiceProvider,
      Provider<AwsWrapper> awsWrapperProvider,
      Provider<MqttWrapper> mqttWrapperProvider,
      Provider<ShadowService> shadowServiceProvider,
      Provider<PlatformStatusService> platformStatusServiceProvider,
      Provider<ApplianceHolderStore> applianceHolderStoreProvider,
      Provider<PairingService> pairingServiceProvider,
      Provider<UnpairingService> unpairingServiceProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    return new IotManager_Factory(applianceServiceProvider, awsWrapperProvider, mqttWrapperProvider, shadowServiceProvider, platformStatusServiceProvider, applianceHolderStoreProvider, pairingServiceProvider, unpairingServiceProvider, authenticationStoreProvider);
  }

  /**
   * Returns an IotManager whose nine service fields keep their default values; they must be
   * filled, for example through IotManager_MembersInjector.injectMembers, before the manager is
   * used.
   */
  public static IotManager newIotManager() {
    return new IotManager();
  }
}
