/*
 * Builds one scoped Retrofit on the shared OkHttpClient and Gson, with attachPoliciesEndpoint as
 * its base URL. Both repository interfaces are created from it.
 */
package com.zensavo.modiot.internal.di

import com.google.gson.Gson
import com.zensavo.modiot.api.config.IotPlatformConfig
import com.zensavo.modiot.internal.aws.PoliciesRepository
import com.zensavo.modiot.internal.aws.UnpairingRepository
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Unpairing calls use this base URL too, so their absolute paths go to the host of
     * attachPoliciesEndpoint.
     */
    @Provides
    @IotSdkScope
    fun provideRetrofit(httpClient: OkHttpClient, gson: Gson, platformConfig: IotPlatformConfig): Retrofit =
            Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(platformConfig.attachPoliciesEndpoint)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()

    /**
     * Unscoped, so each injection calls retrofit.create again over the same Retrofit.
     */
    @Provides
    fun providePoliciesRepository(retrofit: Retrofit): PoliciesRepository = retrofit.create(PoliciesRepository::class.java)

    @Provides
    fun provideUnpairingRepository(retrofit: Retrofit): UnpairingRepository = retrofit.create(UnpairingRepository::class.java)

}
