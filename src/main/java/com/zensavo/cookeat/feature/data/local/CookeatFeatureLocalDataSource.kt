/*
 * Stores the app's feature, domain, market, analytics and configuration settings in a local Realm
 * file and reads them back as service beans. Every method opens its own Realm through getRealm and
 * closes it with use. Reads map Realm objects to beans with fromRealm before that instance closes,
 * and writes map beans with toRealm inside a transaction. Each save first deletes the stored rows
 * of its root type and then copies the new one in, so the getters' findFirst returns the latest
 * save. The four root getters throw when nothing is stored, and isPopulated lets callers check
 * that first.
 */
package com.zensavo.cookeat.feature.data.local

import android.content.Context

import com.zensavo.cookeat.feature.data.CookeatFeatureDataSource
import com.zensavo.cookeat.feature.data.bean.analytics.AnalyticsRealm
import com.zensavo.cookeat.feature.data.bean.configuration.ConfigurationRealm
import com.zensavo.cookeat.feature.data.bean.domain.DomainRootRealm
import com.zensavo.cookeat.feature.data.bean.feature.FeatureRealm
import com.zensavo.cookeat.feature.data.bean.market.MarketRootRealm
import com.zensavo.cookeat.feature.data.mapper.fromRealm
import com.zensavo.cookeat.feature.data.mapper.toRealm
import com.zensavo.cookeat.feature.service.bean.analytics.Analytics
import com.zensavo.cookeat.feature.service.bean.configuration.Configuration
import com.zensavo.cookeat.feature.service.bean.domain.DomainRoot
import com.zensavo.cookeat.feature.service.bean.feature.Feature
import com.zensavo.cookeat.feature.service.bean.market.MarketRoot

import io.reactivex.Completable
import io.reactivex.annotations.SchedulerSupport
import io.realm.Realm
import io.realm.RealmConfiguration

class CookeatFeatureLocalDataSource : CookeatFeatureDataSource {

    /**
     * Adds nothing to the inherited default from CookeatFeatureDataSource; the annotation marks
     * the returned Completable as meant for the IO scheduler.
     */
    @SchedulerSupport(SchedulerSupport.IO)
    override fun loadJsonFiles(context: Context): Completable {
        return super.loadJsonFiles(context)
    }

    /**
     * Builds the configuration again on every call; Realm keeps a reference-counted instance per
     * thread, so each use block must close exactly the instance it got. When the stored schema
     * does not match version 4 and FeatureModule, the file is deleted and recreated empty. After
     * that, isPopulated is false and the root getters throw until the data is saved again.
     */
    private fun getRealm(): Realm {
        return Realm.getInstance(
                RealmConfiguration.Builder()
                        .name(REALM_NAME)
                        .schemaVersion(REALM_SCHEMA_VERSION)
                        .modules(FeatureModule())
                        .deleteRealmIfMigrationNeeded()
                        .build()
        )
    }

    /**
     * True only when all four root tables hold at least one row; ConfigurationRealm is not checked
     * because getConfiguration accepts an empty table. Example: after resetData every count is 0,
     * so the first comparison already yields false.
     */
    override fun isPopulated(): Boolean {
        return getRealm().use { realm ->
            (realm.where(FeatureRealm::class.java).count() != 0L)
                    && (realm.where(DomainRootRealm::class.java).count() != 0L)
                    && (realm.where(MarketRootRealm::class.java).count() != 0L)
                    && (realm.where(AnalyticsRealm::class.java).count() != 0L)
        }
    }

    /**
     * The bean is built inside use, before the Realm closes; an empty table makes findFirst return
     * null, which the elvis turns into IllegalAccessException.
     */
    override fun getFeatures(): Feature {
        return getRealm().use { realm -> realm.where(FeatureRealm::class.java).findFirst()?.fromRealm() }
                ?: throw IllegalAccessException("Features are null. Did you forget to call ConfigurationRepository.loadJsonFiles(context: Context, loadJsonCallback: LoadJsonCallback) ?")
    }

    /**
     * The delete runs in its own transaction before the insert, so an older stored Feature row
     * cannot be the one findFirst returns later.
     */
    override fun saveFeature(feature: Feature) {
        deleteFeature()
        getRealm().use { realm -> realm.executeTransaction { it.copyToRealm(feature.toRealm()) } }
    }

    override fun getDomainRoot(): DomainRoot {
        return getRealm().use { realm -> realm.where(DomainRootRealm::class.java).findFirst()?.fromRealm() }
                ?: throw IllegalAccessException("DomainRoot is null. Did you forget to call ConfigurationRepository.loadJsonFiles(context: Context, loadJsonCallback: LoadJsonCallback) ?")
    }

    override fun saveDomainRoot(domainRoot: DomainRoot) {
        deleteDomainRoot()
        getRealm().use { realm -> realm.executeTransaction { it.copyToRealm(domainRoot.toRealm()) } }
    }

    override fun getMarketRoot(): MarketRoot {
        // Mapped from a detached copy: fromRealm hands the stored string lists to the Market beans,
        // which outlive the Realm closed here.
        return getRealm().use { realm ->
            realm.where(MarketRootRealm::class.java).findFirst()?.let { realm.copyFromRealm(it) }?.fromRealm()
        }
                ?: throw IllegalAccessException("MarketRoot is null. Did you forget to call ConfigurationRepository.loadJsonFiles(context: Context, loadJsonCallback: LoadJsonCallback) ?")
    }

    override fun saveMarketRoot(marketRoot: MarketRoot) {
        deleteMarketRoot()
        getRealm().use { realm -> realm.executeTransaction { it.copyToRealm(marketRoot.toRealm()) } }
    }

    override fun getAnalytics(): Analytics {
        return getRealm().use { realm -> realm.where(AnalyticsRealm::class.java).findFirst()?.fromRealm() }
                ?: throw IllegalAccessException("Analytics are null. Did you forget to call ConfigurationRepository.loadJsonFiles(context: Context, loadJsonCallback: LoadJsonCallback) ?")
    }

    override fun saveAnalytics(analytics: Analytics) {
        deleteAnalytics()
        getRealm().use { realm -> realm.executeTransaction { it.copyToRealm(analytics.toRealm()) } }
    }

    /**
     * Unlike the other getters, this one returns null on an empty table instead of throwing:
     * fromRealm is called without a safe call, so it must accept a null receiver.
     */
    override fun getConfiguration(): Configuration? {
        return getRealm().use { realm ->
            realm.where(ConfigurationRealm::class.java)
                    .findFirst()
                    .fromRealm()
        }
    }

    /**
     * copyToRealmOrUpdate replaces a stored row that has the same primary key rather than adding a
     * second one.
     */
    override fun updateConfiguration(configuration: Configuration) {
        getRealm().use { realm ->
            realm.beginTransaction()
            realm.copyToRealmOrUpdate(configuration.toRealm())
            realm.commitTransaction()
        }
    }

    /**
     * Removes only the configuration rows; features, domain, market and analytics stay, so
     * isPopulated is unaffected.
     */
    override fun resetConfiguration() {
        getRealm().use { realm ->
            realm.beginTransaction()
            realm.delete(ConfigurationRealm::class.java)
            realm.commitTransaction()
        }
    }

    /**
     * Clears every table in this Realm file, configuration included, so isPopulated returns false
     * afterwards.
     */
    override fun resetData() {
        getRealm().use { realm -> realm.executeTransaction { it.deleteAll() } }
    }

    private fun deleteFeature() {
        getRealm().use { realm -> realm.executeTransaction { it.delete(FeatureRealm::class.java) } }
    }

    private fun deleteDomainRoot() {
        getRealm().use { realm -> realm.executeTransaction { it.delete(DomainRootRealm::class.java) } }
    }

    private fun deleteMarketRoot() {
        getRealm().use { realm -> realm.executeTransaction { it.delete(MarketRootRealm::class.java) } }
    }

    private fun deleteAnalytics() {
        getRealm().use { realm -> realm.executeTransaction { it.delete(AnalyticsRealm::class.java) } }
    }

    companion object {
        /**
         * Raising REALM_SCHEMA_VERSION or changing FeatureModule's classes discards everything
         * stored in this file on the next open, because getRealm handles migration by deleting.
         */
        private const val REALM_NAME = "configuration.realm"
        private const val REALM_SCHEMA_VERSION = 4L
    }
}
