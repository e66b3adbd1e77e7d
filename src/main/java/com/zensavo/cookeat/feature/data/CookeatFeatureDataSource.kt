/*
 * Contract shared by the local and remote sources and by the repository that combines them. Most
 * members have defaults that do nothing or report absence (false, -1, null), so an implementation
 * overrides only what it supports. The four getters of loaded data have no default and must be
 * implemented.
 */
package com.zensavo.cookeat.feature.data

import android.content.Context

import com.zensavo.cookeat.feature.service.bean.analytics.Analytics
import com.zensavo.cookeat.feature.service.bean.configuration.Configuration
import com.zensavo.cookeat.feature.service.bean.domain.DomainRoot
import com.zensavo.cookeat.feature.service.bean.feature.Feature
import com.zensavo.cookeat.feature.service.bean.market.MarketRoot

import io.reactivex.Completable
import io.reactivex.annotations.SchedulerSupport

interface CookeatFeatureDataSource {

    /**
     * Load the JSON files
     *
     * @param context Context used for loading
     */
    @SchedulerSupport(SchedulerSupport.IO)
    fun loadJsonFiles(context: Context): Completable {
        // The default returns a failed Completable rather than throwing, so subscribers get the
        // error in onError, and the message names the implementing class.
        return Completable.error(IllegalAccessException("Not implemented in here: " + javaClass.simpleName))
    }

    fun saveFeature(feature: Feature) {}

    fun saveDomainRoot(domainRoot: DomainRoot) {}

    fun saveMarketRoot(marketRoot: MarketRoot) {}

    fun saveAnalytics(analytics: Analytics) {}

    fun isPopulated(): Boolean = false

    fun getFeatures() : Feature

    fun getDomainRoot(): DomainRoot

    fun getMarketRoot(): MarketRoot

    fun getAnalytics(): Analytics

    fun getDomainKey(): Int = -1

    fun getEnvironmentKey(): Int = -1

    fun getCdnKey(): Int = -1

    fun getConfiguration() : Configuration? { return null }

    fun updateConfiguration(configuration: Configuration) {}

    fun resetConfiguration() {}

    fun resetData() {}

}
