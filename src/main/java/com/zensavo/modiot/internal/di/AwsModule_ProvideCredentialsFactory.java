/*
 * Supplies a CognitoCredentialsProvider by passing the AwsWrapper from its provider to
 * AwsModule.provideCredentials and rejecting a null result. get() goes through provideInstance to
 * proxyProvideCredentials. DaggerIotComponent keeps this factory without DoubleCheck, so each
 * get() calls the module again, while the wrapper it receives comes from a memoized provider
 * there.
 */
package com.zensavo.modiot.internal.di;

import com.amazonaws.auth.CognitoCredentialsProvider;
import com.zensavo.modiot.internal.aws.AwsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwsModule_ProvideCredentialsFactory implements Factory<CognitoCredentialsProvider> {
  private final AwsModule module;

  private final Provider<AwsWrapper> awsWrapperProvider;

  public AwsModule_ProvideCredentialsFactory(
      AwsModule module, Provider<AwsWrapper> awsWrapperProvider) {
    this.module = module;
    this.awsWrapperProvider = awsWrapperProvider;
  }

  @Override
  public CognitoCredentialsProvider get() {
    return provideInstance(module, awsWrapperProvider);
  }

  public static CognitoCredentialsProvider provideInstance(
      AwsModule module, Provider<AwsWrapper> awsWrapperProvider) {
    // Resolving the wrapper here may build the AwsWrapper on first use, together with all of its
    // own dependencies.
    return proxyProvideCredentials(module, awsWrapperProvider.get());
  }

  public static AwsModule_ProvideCredentialsFactory create(
      AwsModule module, Provider<AwsWrapper> awsWrapperProvider) {
    return new AwsModule_ProvideCredentialsFactory(module, awsWrapperProvider);
  }

  public static CognitoCredentialsProvider proxyProvideCredentials(AwsModule instance, AwsWrapper awsWrapper) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideCredentials(awsWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
