/*
 * Gets a configuration set by trying the local data source first and falling back to the remote
 * one, and saves remote results locally. Results are then mapped from the data-provider model to
 * the shared model. Each successful getConfiguration pushes its result into the gateway's
 * configurations subject. The blocking read and the cache check use only the local source, while
 * getAll uses only the remote one and bypasses both the cache and the gateway.
 */
package com.zensavo.modconfiguration.api.repository

import com.zensavo.modconfiguration.api.repository.local.ConfigurationLocalDataSource
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp
import com.zensavo.modconfiguration.api.repository.model.mapper.toSharedModel
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations
import com.zensavo.modconfiguration.api.repository.remote.ConfigurationRemoteDataSource

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * The Configuration repository manage data access and Data mapping between shared (upper) and DCP (Dataproviding) layer
 */
internal class ConfigurationRepositoryImpl constructor(
        private val gateway: ConfigurationGateway,
        private val remoteDataSource: ConfigurationRemoteDataSource,
        private val localDataSource: ConfigurationLocalDataSource) : ConfigurationRepository {

    /**
     * switchIfEmpty subscribes to the remote Single only when the local Maybe completes empty. The
     * 120 second timeout covers the whole chain, cache hits included; when it expires the Single
     * fails with a RuntimeException and the gateway is not updated.
     */
    override fun getConfiguration(versionName: String, country: String, lang: String): Single<Configurations> {
        Timber.v("Getting configuration...")
        return getFromLocal(versionName, country, lang)
                .switchIfEmpty(getFromRemote(versionName, country, lang))
                .map({ it.toSharedModel() })
                .doOnSuccess { gateway.getConfigurations().onNext(it) }
                .timeout(120, TimeUnit.SECONDS, Single.error<Configurations>(RuntimeException("MOD Conf waited too long its configuration")))
    }

    /**
     * Reads only the local source; returns null when nothing is stored and never updates the
     * gateway.
     */
    override fun getSynchronousConfigurationFromCache(versionName: String, country: String, lang: String): Configurations? =
            localDataSource.getSynchronousConfiguration(versionName, country, lang)?.toSharedModel()

    override fun hasDataInCache(versionName: String, country: String, lang: String): Boolean =
            localDataSource.hasData(versionName, country, lang)

    override fun getAll(versionName: String): Single<Configurations> =
            remoteDataSource.getAll(versionName).map({ it.toSharedModel() })

    override fun invalidateCache() {
        localDataSource.invalidateCache()
    }

    /**
     * An empty Maybe means a cache miss, and getConfiguration then falls back to the remote
     * source. subscribeOn moves the lookup onto the io scheduler.
     */
    private fun getFromLocal(versionName: String, country: String, lang: String): Maybe<ConfigurationDcp> =
            localDataSource.getConfiguration(versionName, country, lang)
                    .subscribeOn(Schedulers.io()).doOnSuccess { Timber.v("Hit the local cache") }

    /**
     * The save runs in doOnSuccess before the value reaches the mapping in getConfiguration. If
     * saving throws, the Single fails instead of emitting.
     */
    private fun getFromRemote(versionName: String, country: String, lang: String): Single<ConfigurationDcp> =
            remoteDataSource.getConfiguration(versionName, country, lang).subscribeOn(Schedulers.io())
                    .doOnSuccess { Timber.v("Remote found data, so update Local cache") }
                    .doOnSuccess { localDataSource.saveConfiguration(versionName, country, lang, it) }
}
