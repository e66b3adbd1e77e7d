/*
 * Builds and holds the object graph behind IotManager: build() settles the modules, initialize
 * wires one provider per dependency, and inject hands the finished services to an IotManager. Most
 * providers are wrapped in DoubleCheck, so each yields one shared instance for the life of this
 * component. The credentials, shadow service and both repository providers are left unwrapped and
 * create a new object whenever they are resolved. Wiring happens only in initialize and no
 * dependency is constructed until something calls get(), so the order of assignments there matters
 * because each create call captures provider fields that are already set.
 */
package com.zensavo.modiot.internal.di;

import android.content.Context;

import com.google.gson.Gson;
import com.zensavo.modiot.api.IotManager;
import com.zensavo.modiot.api.IotManager_MembersInjector;
import com.zensavo.modiot.api.config.IotConfig;
import com.zensavo.modiot.api.config.IotEnvironment;
import com.zensavo.modiot.api.config.IotPlatformConfig;
import com.zensavo.modiot.api.config.IotSalesForceConfig;
import com.zensavo.modiot.api.config.RefreshTokensService;
import com.zensavo.modiot.internal.aws.AwsWrapper;
import com.zensavo.modiot.internal.mqtt.MqttFactory;
import com.zensavo.modiot.internal.mqtt.MqttFactory_Factory;
import com.zensavo.modiot.internal.mqtt.MqttWrapper;
import com.zensavo.modiot.internal.mqtt.MqttWrapper_Factory;
import com.zensavo.modiot.internal.services.ApplianceHolderStore;
import com.zensavo.modiot.internal.services.ApplianceHolderStore_Factory;
import com.zensavo.modiot.internal.services.ApplianceService;
import com.zensavo.modiot.internal.services.ApplianceService_Factory;
import com.zensavo.modiot.internal.services.AuthenticationStore;
import com.zensavo.modiot.internal.services.AuthenticationStore_Factory;
import com.zensavo.modiot.internal.services.PairingService;
import com.zensavo.modiot.internal.services.PairingService_Factory;
import com.zensavo.modiot.internal.services.PlatformStatusService;
import com.zensavo.modiot.internal.services.PlatformStatusService_Factory;
import com.zensavo.modiot.internal.services.ShadowService;
import com.zensavo.modiot.internal.services.ShadowService_Factory;
import com.zensavo.modiot.internal.services.UnpairingService;
import com.zensavo.modiot.internal.services.UnpairingService_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerIotComponent implements IotComponent {
  private Provider<IotPlatformConfig> provideIotPlatformProvider;

  private Provider<MqttFactory> mqttFactoryProvider;

  private Provider<Context> provideContextProvider;

  private Provider<IotSalesForceConfig> provideSalesForceProvider;

  private Provider<AuthenticationStore> authenticationStoreProvider;

  private Provider<AwsWrapper> provideAWSWrapperProvider;

  /**
   * Stored as the concrete factory type, without DoubleCheck.
   */
  private AwsModule_ProvideCredentialsFactory provideCredentialsProvider;

  private Provider<MqttWrapper> mqttWrapperProvider;

  private Provider<Gson> provideGsonProvider;

  private ShadowService_Factory shadowServiceProvider;

  private Provider<ApplianceHolderStore> applianceHolderStoreProvider;

  private Provider<ApplianceService> applianceServiceProvider;

  private Provider<RefreshTokensService> provideRefreshTokensServiceProvider;

  private Provider<PlatformStatusService> platformStatusServiceProvider;

  private Provider<IotConfig> provideConfigProvider;

  private Provider<IotEnvironment> provideEnvironmentProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private NetworkModule_ProvidePoliciesRepositoryFactory providePoliciesRepositoryProvider;

  private Provider<PairingService> pairingServiceProvider;

  private NetworkModule_ProvideUnpairingRepositoryFactory provideUnpairingRepositoryProvider;

  private Provider<UnpairingService> unpairingServiceProvider;

  /**
   * Reachable only through Builder.build, which guarantees that configurationModule is set.
   */
  private DaggerIotComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new ShadowService on every call from the memoized MqttWrapper and Gson; only
   * injectIotManager uses it.
   */
  private ShadowService getShadowService() {
    return new ShadowService(mqttWrapperProvider.get(), provideGsonProvider.get());}

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the factory, so the platform config is read from the module once and
    // shared by the MQTT factory, the AWS wrapper and Retrofit.
    this.provideIotPlatformProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvideIotPlatformFactory.create(builder.configurationModule));
    this.mqttFactoryProvider =
        DoubleCheck.provider(MqttFactory_Factory.create(provideIotPlatformProvider));
    this.provideContextProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvideContextFactory.create(builder.configurationModule));
    this.provideSalesForceProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvideSalesForceFactory.create(builder.configurationModule));
    // One AuthenticationStore is shared by the AWS wrapper, the platform status, pairing and
    // unpairing services, and IotManager.
    this.authenticationStoreProvider =
        DoubleCheck.provider(AuthenticationStore_Factory.create());
    // Must follow the context, SalesForce, platform and authentication store assignments, since
    // create copies those field values; an unassigned field would be captured as null.
    this.provideAWSWrapperProvider =
        DoubleCheck.provider(
            AwsModule_ProvideAWSWrapperFactory.create(
                builder.awsModule,
                provideContextProvider,
                provideSalesForceProvider,
                provideIotPlatformProvider,
                authenticationStoreProvider));
    // Without DoubleCheck, each resolve calls AwsModule.provideCredentials again, though always
    // with the one memoized AwsWrapper.
    this.provideCredentialsProvider =
        AwsModule_ProvideCredentialsFactory.create(builder.awsModule, provideAWSWrapperProvider);
    // The MQTT wrapper depends on both the MQTT factory and the credentials provider, so both must
    // already be assigned.
    this.mqttWrapperProvider =
        DoubleCheck.provider(MqttWrapper_Factory.create(mqttFactoryProvider, provideCredentialsProvider));
    this.provideGsonProvider =
        DoubleCheck.provider(ConfigurationModule_ProvideGsonFactory.create(builder.configurationModule));
    // This unwrapped factory goes only to ApplianceService; IotManager's ShadowService is built by
    // getShadowService, not through this field.
    this.shadowServiceProvider =
        ShadowService_Factory.create(mqttWrapperProvider, provideGsonProvider);
    this.applianceHolderStoreProvider =
        DoubleCheck.provider(ApplianceHolderStore_Factory.create());
    this.applianceServiceProvider =
        DoubleCheck.provider(
            ApplianceService_Factory.create(
                mqttWrapperProvider, shadowServiceProvider, applianceHolderStoreProvider));
    // Depends only on the configuration module, so its position only needs to come before
    // platformStatusServiceProvider.
    this.provideRefreshTokensServiceProvider =
        DoubleCheck.provider(
            ConfigurationModule_ProvideRefreshTokensServiceFactory.create(
                builder.configurationModule));
    this.platformStatusServiceProvider =
        DoubleCheck.provider(
            PlatformStatusService_Factory.create(
                provideRefreshTokensServiceProvider, authenticationStoreProvider));
    this.provideConfigProvider =
        DoubleCheck.provider(ConfigurationModule_ProvideConfigFactory.create(builder.configurationModule));
    this.provideEnvironmentProvider =
        DoubleCheck.provider(ConfigurationModule_ProvideEnvironmentFactory.create(builder.configurationModule));
    this.provideHttpClientProvider =
        DoubleCheck.provider(ConfigurationModule_ProvideHttpClientFactory.create(builder.configurationModule));
    // Retrofit is memoized and combines the HTTP client, the shared Gson and the platform config;
    // both repositories below take this single instance.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, provideHttpClientProvider, provideGsonProvider, provideIotPlatformProvider));
    // Unwrapped, so each resolve asks NetworkModule for a new PoliciesRepository built on the
    // shared Retrofit.
    this.providePoliciesRepositoryProvider =
        NetworkModule_ProvidePoliciesRepositoryFactory.create(
            builder.networkModule, provideRetrofitProvider);
    // Building pairing on first use can also build Retrofit and the HTTP client through the
    // policies repository, along with the MQTT wrapper and its credentials.
    this.pairingServiceProvider =
        DoubleCheck.provider(
            PairingService_Factory.create(
                provideConfigProvider,
                mqttWrapperProvider,
                authenticationStoreProvider,
                provideEnvironmentProvider,
                providePoliciesRepositoryProvider,
                provideGsonProvider));
    // Also left unwrapped, and like the policies repository it comes after Retrofit.
    this.provideUnpairingRepositoryProvider =
        NetworkModule_ProvideUnpairingRepositoryFactory.create(
            builder.networkModule, provideRetrofitProvider);
    this.unpairingServiceProvider =
        DoubleCheck.provider(
            UnpairingService_Factory.create(
                authenticationStoreProvider,
                provideEnvironmentProvider,
                provideUnpairingRepositoryProvider,
                provideGsonProvider));
  }

  @Override
  public void inject(IotManager iotManager) {
    injectIotManager(iotManager);
  }

  /**
   * The first call builds every memoized service that IotManager needs; a later IotManager
   * receives the same memoized instances but a new ShadowService.
   */
  private IotManager injectIotManager(IotManager instance) {
    IotManager_MembersInjector.injectApplianceService(instance,
            applianceServiceProvider.get());
    IotManager_MembersInjector.injectAwsWrapper(instance, provideAWSWrapperProvider.get());
    IotManager_MembersInjector.injectMqttWrapper(instance, mqttWrapperProvider.get());
    // The only member that does not go through a provider field, so each injected IotManager gets
    // its own ShadowService.
    IotManager_MembersInjector.injectShadowService(instance, getShadowService());
    IotManager_MembersInjector.injectPlatformStatusService(instance,
            platformStatusServiceProvider.get());
    IotManager_MembersInjector.injectApplianceHolderStore(instance,
            applianceHolderStoreProvider.get());
    IotManager_MembersInjector.injectPairingService(instance,
            pairingServiceProvider.get());
    IotManager_MembersInjector.injectUnpairingService(instance,
            unpairingServiceProvider.get());
    IotManager_MembersInjector.injectAuthenticationStore(instance,
            authenticationStoreProvider.get());
    return instance;
  }

  /**
   * Collects the three modules; only ConfigurationModule has no default.
   */
  public static final class Builder {
    private ConfigurationModule configurationModule;

    private AwsModule awsModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    public IotComponent build() {
      // Without a ConfigurationModule, build fails with an IllegalStateException naming the
      // module's class, before any wiring happens.
      if (configurationModule == null) {
        throw new IllegalStateException(ConfigurationModule.class.getCanonicalName()
                + " must be set");
      }
      // The AWS and network modules fall back to new no-argument instances when none is supplied.
      if (awsModule == null) {
        this.awsModule = new AwsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerIotComponent(this);
    }

    public Builder configurationModule(ConfigurationModule configurationModule) {
      // A null module is rejected here with a NullPointerException, so build can only see null for
      // a module that was never set.
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    public Builder awsModule(AwsModule awsModule) {
      this.awsModule = Preconditions.checkNotNull(awsModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
