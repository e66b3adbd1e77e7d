/*
 * Builds Retrofit clients for the configuration service from the gateway's base URL and HTTP
 * client, then fetches ConfigurationDcp with the gateway's API key. Each request waits until the
 * gateway has emitted a URL, a client and a key, uses only the first such combination, and runs
 * the call on the io scheduler. If any gateway stream completes without emitting, firstOrError
 * fails the Single with NoSuchElementException.
 */
package com.zensavo.modconfiguration.api.repository.remote

import com.google.gson.GsonBuilder
import com.zensavo.modconfiguration.api.repository.ConfigurationGateway
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp
import com.zensavo.modconfiguration.api.repository.remote.retrofit.ConfigurationRetrofitInterface

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ConfigurationRemoteDataSourceImpl(
    private val gateway: ConfigurationGateway,
    private val gsonBuilder: GsonBuilder
) : ConfigurationRemoteDataSource {

    /**
     * Nothing here caches or shares the result, so each subscription re-subscribes to getBaseUrl
     * and getHttpClient. A new Retrofit instance is built for every URL/client pair emitted.
     */
    private val retrofitInterface: Observable<ConfigurationRetrofitInterface> =
            Observable.combineLatest(
                    gateway.getBaseUrl(),
                    gateway.getHttpClient(),
                    BiFunction { baseUrl: String, httpClient: OkHttpClient ->
                        buildRetrofit(baseUrl, httpClient)
                                .create(ConfigurationRetrofitInterface::class.java)
                    }
            )

    /**
     * gsonBuilder.create() runs on each build, so any settings made on the shared builder before
     * then are used by the converter.
     */
    private fun buildRetrofit(baseUrl: String, httpClient: OkHttpClient): Retrofit =
            Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                    .build()

    // The combined observable emits the request Single, which is then flattened
    override fun getConfiguration(
            versionName: String,
            country: String,
            lang: String
    ): Single<ConfigurationDcp> = Observable.combineLatest(retrofitInterface, gateway.getApiKey(),
            BiFunction{ config: ConfigurationRetrofitInterface, apiKey: String ->
                config.getConfiguration(apiKey, versionName, country, lang).subscribeOn(Schedulers.io())
            })
            .firstOrError()
            .flatMap(Function<Single<ConfigurationDcp>, SingleSource<ConfigurationDcp>> { it })

    /**
     * This works like getConfiguration. Once the first interface/key pair is taken, later URL,
     * client or key emissions do not change a call that has already started.
     */
    override fun getAll(versionName: String): Single<ConfigurationDcp> = Observable.combineLatest(retrofitInterface, gateway.getApiKey(),
            BiFunction { config: ConfigurationRetrofitInterface, apiKey: String -> config.getAll(apiKey, versionName).subscribeOn(Schedulers.io()) })
            .firstOrError()
            .flatMap(Function<Single<ConfigurationDcp>, SingleSource<ConfigurationDcp>> { it })
}
