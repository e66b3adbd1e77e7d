/*
 * Supplies an AwsWrapper to the injection graph. It takes a Context, the SalesForce configuration,
 * the platform configuration and an AuthenticationStore from their providers and passes them to
 * AwsModule.provideAWSWrapper. get() delegates to the static provideInstance, which resolves the
 * providers and then calls proxyProvideAWSWrapper to make the module call and reject a null
 * result. The factory caches nothing itself, so each get() asks the module for a new wrapper
 * unless the caller memoizes it, as DaggerIotComponent does with DoubleCheck.
 */
package com.zensavo.modiot.internal.di;

import android.content.Context;

import com.zensavo.modiot.api.config.IotPlatformConfig;
import com.zensavo.modiot.api.config.IotSalesForceConfig;
import com.zensavo.modiot.internal.aws.AwsWrapper;
import com.zensavo.modiot.internal.services.AuthenticationStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwsModule_ProvideAWSWrapperFactory implements Factory<AwsWrapper> {
  private final AwsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IotSalesForceConfig> iotSalesForceProvider;

  private final Provider<IotPlatformConfig> iotPlatformProvider;

  private final Provider<AuthenticationStore> authenticationStoreProvider;

  /**
   * Only stores the module and the four providers; nothing is resolved until get() runs.
   */
  public AwsModule_ProvideAWSWrapperFactory(
      AwsModule module,
      Provider<Context> contextProvider,
      Provider<IotSalesForceConfig> iotSalesForceProvider,
      Provider<IotPlatformConfig> iotPlatformProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.iotSalesForceProvider = iotSalesForceProvider;
    this.iotPlatformProvider = iotPlatformProvider;
    this.authenticationStoreProvider = authenticationStoreProvider;
  }

  @Override
  public AwsWrapper get() {
    return provideInstance(
        module, contextProvider, iotSalesForceProvider, iotPlatformProvider, authenticationStoreProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in the order
   * context, SalesForce config, platform config, authentication store. If any provider throws, the
   * module method is never called.
   */
  public static AwsWrapper provideInstance(
      AwsModule module,
      Provider<Context> contextProvider,
      Provider<IotSalesForceConfig> iotSalesForceProvider,
      Provider<IotPlatformConfig> iotPlatformProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    return proxyProvideAWSWrapper(
        module,
        contextProvider.get(),
        iotSalesForceProvider.get(),
        iotPlatformProvider.get(),
        authenticationStoreProvider.get());
  }

  /**
   * Static entry point used by DaggerIotComponent.initialize; the provider fields passed in must
   * already be assigned there, or null is stored and fails only at get().
   */
  public static AwsModule_ProvideAWSWrapperFactory create(
      AwsModule module,
      Provider<Context> contextProvider,
      Provider<IotSalesForceConfig> iotSalesForceProvider,
      Provider<IotPlatformConfig> iotPlatformProvider,
      Provider<AuthenticationStore> authenticationStoreProvider) {
    return new AwsModule_ProvideAWSWrapperFactory(
        module, contextProvider, iotSalesForceProvider, iotPlatformProvider, authenticationStoreProvider);
  }

  public static AwsWrapper proxyProvideAWSWrapper(
        AwsModule instance,
        Context context,
        IotSalesForceConfig iotSalesForce,
        IotPlatformConfig iotPlatform,
        AuthenticationStore authenticationStore) {
    // Preconditions.checkNotNull turns a null wrapper into a NullPointerException carrying the
    // message below, so the failure surfaces here rather than later in a consumer.
    return Preconditions.checkNotNull(
        instance
            .provideAWSWrapper(context, iotSalesForce, iotPlatform,
                    authenticationStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
