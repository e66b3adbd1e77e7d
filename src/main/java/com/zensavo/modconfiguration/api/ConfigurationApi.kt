/*
 * Defines how configurations are read: as RxJava Singles, either as the whole set or for the
 * current locale, plus a nullable blocking read, cache invalidation and a cache check.
 */
package com.zensavo.modconfiguration.api

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations

import io.reactivex.Single

interface ConfigurationApi {

    fun getAll(): Single<Configurations>

    fun getConfigurationForAppLocale(): Single<Configuration>

    fun getSynchronousConfiguration(): Configuration?

    fun invalidateCache()

    fun hasLocalData(): Boolean
}
