package com.zensavo.modconfiguration.api.repository.remote

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp

import io.reactivex.Single

/**
 * [ConfigurationRemoteDataSource] exposes a set of methods for configuration access.
 * All of them return a Single.
 */
interface ConfigurationRemoteDataSource {

    /**
     * Get the [ConfigurationDcp] for the selected country and language.
     */
    fun getConfiguration(versionName: String, country: String, lang: String): Single<ConfigurationDcp>

    /**
     * Get the [ConfigurationDcp] for all markets.
     */
    fun getAll(versionName: String): Single<ConfigurationDcp>
}
