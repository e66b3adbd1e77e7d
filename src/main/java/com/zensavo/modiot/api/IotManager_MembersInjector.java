/*
 * Fills the service fields of an IotManager that already exists, for Dagger's members injection.
 * injectMembers asks each of the nine Providers held here for a value and writes it through a
 * matching static setter that assigns one field directly. IotManager_Factory.provideInstance calls
 * the same static setters, so both paths share one assignment routine per field. The direct writes
 * need those IotManager fields to be reachable from this package, so they cannot be private.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IotManager_MembersInjector implements MembersInjector<IotManager> {
  /**
   * Providers are kept unresolved; each injectMembers call resolves all nine again.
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
   * Stores the providers as given, without checking for null.
   */
  public IotManager_MembersInjector(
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

  /**
   * Returns the injector typed as the MembersInjector interface, with the same effect as the
   * constructor.
   */
  public static MembersInjector<IotManager> create(
      Provider<ApplianceService> applianceServiceProvider,
      Provider<AwsWrapper> awsWrapperProvider,
      Provider<MqttWrapper> mqttWrapperProvider,
      Provider<ShadowService> shadowServiceProvider,
      Provider<PlatformStatusService> platformStatusServiceProvider,
      Provider<ApplianceHolderStore> applianceHolderStoreProvider,
      Provider<PairingService> pairingServiceProvider,
      Provider<UnpairingService> unpairingServiceProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    return new IotManager_MembersInjector(applianceServiceProvider, awsWrapperProvider, mqttWrapperProvider, shadowServiceProvider, platformStatusServiceProvider, applianceHolderStoreProvider, pairingServiceProvider, unpairingServiceProvider, authenticationStoreProvider);
  }

  /**
   * Can run on one instance more than once; every call overwrites all nine fields with fresh
   * provider values.
   */
  @Override
  public void injectMembers(IotManager instance) {
    // Fields are written in this sequence, the same as in IotManager_Factory.provideInstance, so
    // providers are asked in the same order on both paths.
    injectApplianceService(instance, applianceServiceProvider.get());
    injectAwsWrapper(instance, awsWrapperProvider.get());
    injectMqttWrapper(instance, mqttWrapperProvider.get());
    injectShadowService(instance, shadowServiceProvider.get());
    injectPlatformStatusService(instance, platformStatusServiceProvider.get());
    injectApplianceHolderStore(instance, applianceHolderStoreProvider.get());
    injectPairingService(instance, pairingServiceProvider.get());
    injectUnpairingService(instance, unpairingServiceProvider.get());
    injectAuthenticationStore(instance, authenticationStoreProvider.get());
  }

  /**
   * Plain field write with no null check or synchronization; it can be called on its own to
   * replace one dependency without touching the others.
   */
  public static void injectApplianceService(IotManager instance,
      ApplianceService applianceService) {
    instance.applianceService = applianceService;
  }

  /**
   * Same direct assignment as injectApplianceService; each setter below touches only its own
   * field.
   */
  public static void injectAwsWrapper(IotManager instance, AwsWrapper awsWrapper) {
    instance.awsWrapper = awsWrapper;
  }

  public static void injectMqttWrapper(IotManager instance, MqttWrapper mqttWrapper) {
    instance.mqttWrapper = mqttWrapper;
  }

  public static void injectShadowService(IotManager instance, ShadowService shadowService) {
    instance.shadowService = shadowService;
  }

  public static void injectPlatformStatusService(IotManager instance,
      PlatformStatusService platformStatusService) {
    instance.platformStatusService = platformStatusService;
  }

  public static void injectApplianceHolderStore(IotManager instance,
      ApplianceHolderStore applianceHolderStore) {
    instance.applianceHolderStore = applianceHolderStore;
  }

  public static void injectPairingService(IotManager instance, PairingService pairingService) {
    instance.pairingService = pairingService;
  }

  public static void injectUnpairingService(IotManager instance,
      UnpairingService unpairingService) {
    instance.unpairingService = unpairingService;
  }

  /**
   * Last field written by injectMembers, so by the time it is set the other eight have already
   * been assigned on that call.
   */
  public static void injectAuthenticationStore(IotManager instance,
      AuthenticationStore authenticationStore) {
    instance.authenticationStore = authenticationStore;
  }
}
