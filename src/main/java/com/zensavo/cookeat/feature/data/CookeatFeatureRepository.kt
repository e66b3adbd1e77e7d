/*
 * Combines two data sources. Loading runs on the remote source and, once it completes, copies its
 * features, domains, markets and analytics into the local source. Reads of loaded data,
 * configuration and resets go to the local source, while the domain, environment and CDN keys come
 * from the remote one. The local getters see freshly loaded data only after a load has completed.
 */
package com.zensavo.cookeat.feature.data

import android.content.Context

import com.zensavo.cookeat.feature.service.bean.analytics.Analytics
import com.zensavo.cookeat.feature.service.bean.configuration.Configuration
import com.zensavo.cookeat.feature.service.bean.domain.DomainRoot
import com.zensavo.cookeat.feature.service.bean.feature.Feature
import com.zensavo.cookeat.feature.service.bean.market.MarketRoot

import io.reactivex.Completable

import javax.annotation.CheckForNull

class CookeatFeatureRepository constructor(localeDataSource: CookeatFeatureDataSource,
                                           remoteDataSource: CookeatFeatureDataSource): CookeatFeatureDataSource{

    private val localeDataSource = localeDataSource
    private val remoteDataSource = remoteDataSource

    /**
     * Calls the interface default, which does nothing, so the save methods store nothing in either
     * source.
     */
    override fun saveFeature(feature: Feature) {
        super.saveFeature(feature)
    }

    override fun saveDomainRoot(domainRoot: DomainRoot) {
        super.saveDomainRoot(domainRoot)
    }

    override fun saveMarketRoot(marketRoot: MarketRoot) {
        super.saveMarketRoot(marketRoot)
    }

    override fun saveAnalytics(analytics: Analytics) {
        super.saveAnalytics(analytics)
    }

    /**
     * Load the JSON files from the remote data source
     * and save them into the locale data source
     *
     * @param context Context used for loading
     */
    @CheckForNull
    override fun loadJsonFiles(context: Context): Completable {
        // The copy runs in doOnComplete, so it happens only when the remote load completes, on the
        // thread that signals completion. An error skips the copy and reaches the subscriber, and
        // nothing runs until the Completable is subscribed.
        val result = remoteDataSource.loadJsonFiles(context)
                .doOnComplete {
                    saveJsonFiles()
                }
        return result
    }

    override fun isPopulated(): Boolean {
        return localeDataSource.isPopulated()
    }

    override fun getFeatures(): Feature {
        return localeDataSource.getFeatures()
    }

    override fun getDomainRoot(): DomainRoot {
        return localeDataSource.getDomainRoot()
    }

    override fun getMarketRoot(): MarketRoot {
        return localeDataSource.getMarketRoot()
    }

    override fun getAnalytics(): Analytics {
        return localeDataSource.getAnalytics()
    }

    override fun getDomainKey(): Int {
        return remoteDataSource.getDomainKey()
    }

    override fun getEnvironmentKey(): Int {
        return remoteDataSource.getEnvironmentKey()
    }

    override fun getCdnKey(): Int {
        return remoteDataSource.getCdnKey()
    }

    override fun getConfiguration(): Configuration? {
        return localeDataSource.getConfiguration()
    }

    override fun updateConfiguration(configuration: Configuration) {
        localeDataSource.updateConfiguration(configuration)
    }

    override fun resetConfiguration() {
        localeDataSource.resetConfiguration()
    }

    override fun resetData() {
        localeDataSource.resetData()
    }

    /**
     * Reads each kind of data from the remote source and saves it locally, in this order. An
     * exception from any call propagates out of doOnComplete as an error.
     */
    private fun saveJsonFiles() {
        localeDataSource.saveFeature(remoteDataSource.getFeatures())
        localeDataSource.saveDomainRoot(remoteDataSource.getDomainRoot())
        localeDataSource.saveMarketRoot(remoteDataSource.getMarketRoot())
        localeDataSource.saveAnalytics(remoteDataSource.getAnalytics())
    }
}
