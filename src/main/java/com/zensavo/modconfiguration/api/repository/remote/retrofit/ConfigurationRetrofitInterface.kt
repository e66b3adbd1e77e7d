/*
 * Declares the two Retrofit calls to the configuration endpoint, both returning a Single of
 * ConfigurationDcp. They hit the same path, keyed by the API key, and differ only in the query
 * parameters sent.
 */
package com.zensavo.modconfiguration.api.repository.remote.retrofit

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the clients configuration API
 */
interface ConfigurationRetrofitInterface {
    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL,
     * dropping any path segments in that base URL.
     */
    @GET("/common-api/v3/configurations/{apiKey}")
    fun getConfiguration(@Path("apiKey") apikey: String, @Query("version") versionName: String, @Query("country") country: String, @Query("lang") lang: String): Single<ConfigurationDcp>

    /**
     * Omits the country and lang query parameters, so the request carries only the version filter.
     */
    @GET("/common-api/v3/configurations/{apiKey}")
    fun getAll(@Path("apiKey") apikey: String, @Query("version") versionName: String): Single<ConfigurationDcp>
}
