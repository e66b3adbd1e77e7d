/*
 * Answers configuration requests by reading the app version name from the context and the region
 * and language from the locale service on every call, passing them to the repository, and reducing
 * the returned Configurations to one Configuration with toBestMatchConfiguration. Cache
 * invalidation is passed straight to the repository.
 */
package com.zensavo.modconfiguration.api

import android.content.Context

import com.zensavo.modconfiguration.api.repository.ConfigurationRepository
import com.zensavo.modconfiguration.api.repository.model.mapper.toBestMatchConfiguration
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations
import com.zensavo.modcore.extension.getVersionName
import com.zensavo.modcore.service.core.locale.GSLocaleService

import io.reactivex.Single

/**
 * ConfigurationApiImpl exposes the repository configurations for the app version and locale,
 * mapped to their best-matched model.
 */
internal class ConfigurationApiImpl(private val context: Context,
                        private val repository: ConfigurationRepository,
                        private val localeService: GSLocaleService) : ConfigurationApi {
    /**
     * The version, region and lang are read when the Single is built, not when it is subscribed,
     * so a Single built earlier keeps the locale it was built with.
     */
    override fun getConfigurationForAppLocale(): Single<Configuration> =
            repository.getConfiguration(context.getVersionName(), localeService.region, localeService.lang).map({ it.toBestMatchConfiguration() })

    /**
     * Blocking and cache-only: returns null when the repository has nothing cached for this
     * version and locale, and then toBestMatchConfiguration is not called.
     */
    override fun getSynchronousConfiguration(): Configuration? =
            repository.getSynchronousConfigurationFromCache(context.getVersionName(), localeService.region, localeService.lang)?.toBestMatchConfiguration()

    /**
     * Filters by version name only and returns the full Configurations without picking one
     * Configuration.
     */
    override fun getAll(): Single<Configurations> =
            repository.getAll(context.getVersionName())

    override fun invalidateCache() {
        repository.invalidateCache()
    }

    override fun hasLocalData(): Boolean =
            repository.hasDataInCache(context.getVersionName(), localeService.region, localeService.lang)
}
