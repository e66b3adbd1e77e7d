/*
 * Dagger module that turns one IotConfig, passed to its constructor, into bindings for the config
 * and for values nested in it. These include the context, the tooling's Gson and OkHttpClient, and
 * the environment's SalesForce and platform configs. AwsModule and NetworkModule build on these
 * bindings.
 */
package com.zensavo.modiot.internal.di

import android.content.Context
import com.google.gson.Gson
import com.zensavo.modiot.api.config.IotConfig
import com.zensavo.modiot.api.config.IotEnvironment
import com.zensavo.modiot.api.config.IotPlatformConfig
import com.zensavo.modiot.api.config.IotSalesForceConfig
import com.zensavo.modiot.api.config.RefreshTokensService
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
open class ConfigurationModule(private val iotConfig: IotConfig) {

    /**
     * Scoped, so each value is read from IotConfig once per component and then reused.
     */
    @Provides
    @IotSdkScope
    fun provideConfig(): IotConfig = iotConfig

    @Provides
    @IotSdkScope
    fun provideContext(): Context = iotConfig.context

    @IotSdkScope
    @Provides
    fun provideGson(): Gson = iotConfig.tooling.gson

    @IotSdkScope
    @Provides
    fun provideRefreshTokensService(): RefreshTokensService = iotConfig.refreshTokensService

    @IotSdkScope
    @Provides
    fun provideHttpClient(): OkHttpClient = iotConfig.tooling.httpClient

    @IotSdkScope
    @Provides
    fun provideEnvironment(): IotEnvironment = iotConfig.environment

    /**
     * Both the SalesForce and the platform config come from the same environment, so the Cognito
     * pool, region and endpoint change together.
     */
    @IotSdkScope
    @Provides
    fun provideSalesForce(): IotSalesForceConfig = iotConfig.environment.iotSalesForce

    @IotSdkScope
    @Provides
    fun provideIotPlatform(): IotPlatformConfig = iotConfig.environment.iotPlatform
}
