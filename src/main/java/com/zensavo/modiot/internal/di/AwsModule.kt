package com.zensavo.modiot.internal.di

import android.content.Context
import com.amazonaws.auth.CognitoCredentialsProvider
import com.zensavo.modiot.api.config.IotPlatformConfig
import com.zensavo.modiot.api.config.IotSalesForceConfig
import com.zensavo.modiot.internal.aws.AwsWrapper
import com.zensavo.modiot.internal.services.AuthenticationStore
import dagger.Module
import dagger.Provides

@Module
class AwsModule {

    /***
     * Provide an instance of an AwsWrapper
     * @param context application context
     * @param iotSalesForce SalesForce configuration
     * @param iotPlatform IoT platform configuration
     * @param authenticationStore store holding the id token
     * @return AwsWrapper
     */
    @Provides
    @IotSdkScope
    fun provideAWSWrapper(
            context: Context,
            iotSalesForce: IotSalesForceConfig,
            iotPlatform: IotPlatformConfig,
            authenticationStore: AuthenticationStore
    ): AwsWrapper {
        // Argument order differs from this method's parameters: platform comes before SalesForce
        // in the constructor.
        return AwsWrapper(
                context,
                iotPlatform,
                iotSalesForce,
                authenticationStore
        )
    }

    /***
     * Retrieve an instance of a "cognitoCredentialsProvider" object
     * @param awsWrapper object to get credential provider
     * @return a "cognitoCredentialsProvider" object
     */
    @Provides
    fun provideCredentials(awsWrapper: AwsWrapper): CognitoCredentialsProvider {
        // Unscoped, but it returns the lazy property of the scoped wrapper, so every injection
        // gets the same provider.
        return awsWrapper.cognitoCredentialProvider
    }
}
