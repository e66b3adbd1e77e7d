/*
 * Data-access contract keyed by version name, country and language that returns whole
 * Configurations sets, leaving the choice of one Configuration to callers, plus a blocking cache
 * read, a cache check and invalidation.
 */
package com.zensavo.modconfiguration.api.repository

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations

import io.reactivex.Single

internal interface ConfigurationRepository {

    fun getConfiguration(versionName: String, country: String, lang: String): Single<Configurations>

    fun getSynchronousConfigurationFromCache(versionName: String, country: String, lang: String): Configurations?

    fun hasDataInCache(versionName: String, country: String, lang: String): Boolean

    fun getAll(versionName: String): Single<Configurations>

    fun invalidateCache()
}
