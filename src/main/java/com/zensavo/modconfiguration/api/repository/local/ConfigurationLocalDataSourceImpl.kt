/*
 * Persists the configuration in its own Realm database and returns it as detached copies. The
 * four-argument saveConfiguration deletes every stored object before writing, so only the new
 * entry remains, stamped with an expiry time. Every operation opens a fresh Realm instance through
 * the realm getter and closes it with use. Only getConfiguration checks refreshAfter against the
 * clock; the synchronous read and hasData return expired entries too.
 */
package com.zensavo.modconfiguration.api.repository.local

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import java.util.Date
import java.util.concurrent.TimeUnit

private const val REALM_NAME = "mod.configuration.realm"
private const val REALM_SCHEMA_VERSION = 1L

/**
 * maxAge counted in ageUnit sets how long a saved entry stays fresh; for example, 12 and
 * TimeUnit.HOURS put refreshAfter 43,200,000 ms after the save.
 */
class ConfigurationLocalDataSourceImpl constructor(
    private val maxAge: Long,
    private val ageUnit: TimeUnit
) : ConfigurationLocalDataSource {

    override fun saveConfiguration(versionName: String, country: String, lang: String, configuration: ConfigurationDcp) {
        // Only one configuration is stored, so the previous one is invalidated
        invalidateCache()

        saveConfiguration(ConfigurationCache().apply {
            this.version = versionName
            this.country = country
            this.lang = lang
            this.configurationDcp = configuration
            // Stamped at save time; getConfiguration treats the entry as stale once the current
            // time reaches this value.
            this.refreshAfter = nextRefreshTime()
        })
    }

    override fun saveConfiguration(configuration: ConfigurationCache) {
        realm.use { instance ->
            instance.executeTransaction {
                // Inserts a new row, or replaces the row whose version primary key matches, so
                // saving the same version again overwrites its locale and data.
                it.copyToRealmOrUpdate(configuration)
            }
        }
    }

    override fun getConfiguration(versionName: String, country: String, lang: String): Maybe<ConfigurationDcp> {
        // The emitter receives a copied configuration when a fresh match exists and otherwise
        // completes empty; subscription happens on the io scheduler.
        return Maybe.create<ConfigurationDcp> { emitter ->
            realm.use { instance -> instance.executeTransactionAsync {
                // Version is the primary key and is part of the filter, so at most one row can
                // match.
                val result = it.whereConfigurationMatches(versionName, country, lang).findFirst()
                // If no data or outdated, return nothing
                if(result != null && result.refreshAfter > Date().time) {
                    // Need to copy here, because the result is in a different thread
                    emitter.onSuccess(it.copyFromRealm(result.configurationDcp))
                }
                else {
                    emitter.onComplete()
                }
            } }
        }.subscribeOn(Schedulers.io())
    }

    override fun getSynchronousConfiguration(versionName: String, country: String, lang: String): ConfigurationDcp? {
        // The returned object is an unmanaged copy, detached from the Realm instance.
        return realm.use { instance ->
            instance.whereConfigurationMatches(versionName, country, lang).findFirst()?.configurationDcp
                ?.let { instance.copyFromRealm(it) }
        }
    }

    override fun hasData(versionName: String, country: String, lang: String): Boolean {
        // Counts matches without looking at refreshAfter, so an expired entry still reports true.
        return realm.use { it.whereConfigurationMatches(versionName, country, lang).count() > 0 }
    }

    override fun invalidateCache() {
        realm.use { instance ->
            instance.executeTransaction {
                // Removes every object in this Realm, including nested configuration objects, not
                // only the cache rows.
                it.deleteAll()
            }
        }
    }

    /**
     * Version must match exactly, while country and language ignore case, so a lookup with FR
     * finds an entry saved as fr.
     */
    private fun Realm.whereConfigurationMatches(version: String, country: String, lang: String):
            RealmQuery<ConfigurationCache> = where(ConfigurationCache::class.java)
        .equalTo(ConfigurationCache.VERSION_FIELD, version)
        .equalTo(ConfigurationCache.COUNTRY_FIELD, country, Case.INSENSITIVE)
        .equalTo(ConfigurationCache.LANG_FIELD, lang, Case.INSENSITIVE)

    /**
     * Current epoch milliseconds plus the configured age; maxAge 30 with MINUTES adds 1,800,000
     * ms.
     */
    internal fun nextRefreshTime() = Date().time + ageUnit.toMillis(maxAge)

    /**
     * Each access opens a new instance that the caller must close, and every method here does this
     * with use.
     */
    val realm: Realm get() = Realm.getInstance(
        RealmConfiguration.Builder()
            // Name of the Realm
            .name(REALM_NAME)
            // Schema version
            .schemaVersion(REALM_SCHEMA_VERSION)
            // Realm module for configuration persistence
            .modules(ConfigurationRealmModule())
            // If the schema changes, delete the Realm to avoid a migration exception
            .deleteRealmIfMigrationNeeded()
            // Set the configuration for use with Realm.getInstance
            .build()
    )
}
