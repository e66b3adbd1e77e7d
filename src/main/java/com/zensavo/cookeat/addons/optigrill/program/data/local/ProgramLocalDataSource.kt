/*
 * Stores program lists in a dedicated Realm file and serves them back to a cache layer. The cache
 * layer calls get, save, clearCache and trimCache through the Persistor contract; get funnels into
 * getPrograms, which also serves the ProgramDataSource side. Every method opens its own Realm
 * instance through getRealm and closes it before returning, so loaded data is handed out as
 * detached copies. Writes run as asynchronous transactions, with results reported through the
 * optional callbacks.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.local

import android.os.Handler
import android.os.Looper

import com.zensavo.cookeat.addons.optigrill.program.data.ProgramDataSource
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms
import com.zensavo.cookeat.addons.optigrill.program.data.local.cache.ProgramCacheError
import com.zensavo.cookeat.addons.optigrill.program.data.local.cache.ProgramCacheQuery
import com.zensavo.cookeat.addons.optigrill.program.data.local.cache.TYPE
import com.zensavo.modcache.CachePolicy
import com.zensavo.modcache.contract.CacheObject
import com.zensavo.modcache.contract.CacheProviderCallback
import com.zensavo.modcache.contract.DataProviderCallback
import com.zensavo.modcache.contract.Persistor

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort

private const val REALM_NAME = "programs.realm"
private const val REALM_SCHEMA_VERSION = 1L

private const val CACHE_POLICY_IDENTIFIER_FIELD_NAME = "cachePolicyIdentifier"
private const val CACHE_DATE_FIELD_NAME = "cacheDate"

class ProgramLocalDataSource : ProgramDataSource<RealmPrograms>, Persistor<ProgramCacheQuery, ProgramCacheError> {

    companion object {
        /**
         * This value in a row's cachePolicyIdentifier is what clearCache and trimCache match to
         * select the rows this policy owns.
         */
        const val PROGRAMS_CACHE_POLICY_NAME = "PROGRAM_CACHE_POLICY"
    }

    /**
     * Opens only the classes of ProgramRealmModule in their own named file, at schema version 1,
     * with ProgramRealmMigration applied to files stored under an older version.
     */
    private val realmConfiguration = RealmConfiguration.Builder()
        .name("programs.realm")
        .modules(ProgramRealmModule())
        .schemaVersion(1)
        .migration(ProgramRealmMigration())
        .build()

    /**
     * Each call returns a reference-counted instance that the caller must close; every method here
     * closes it before leaving.
     */
    internal fun getRealm() = Realm.getInstance(realmConfiguration)

    /**
     * Reports the first stored RealmPrograms row, or null when there is none or it is no longer
     * valid; the arguments are not used in the query, and the callback fires before this method
     * returns.
     */
    override fun getPrograms(applianceGroup: String,
                             domain: String,
                             market: String,
                             lang: String,
                             callback: ProgramDataSource.GetProgramsCallback<RealmPrograms>) {
        val realm = getRealm()

        val realmPrograms = realm.where(RealmPrograms::class.java).findFirst()

        if (realmPrograms != null && realmPrograms.isValid) {
            // A detached copy stays readable after the close below.
            callback.onProgramsLoaded(realm.copyFromRealm(realmPrograms))
        } else {
            callback.onProgramsLoaded(null)
        }

        realm.close()
    }

    /**
     * Empties the whole program Realm file, covering every class the module declares, and reports
     * nothing back when the background transaction finishes.
     */
    override fun resetData() {
        val realm = getRealm()
        //Delete all rows in one transaction
        realm.executeTransactionAsync({ it.deleteAll() })
        realm.close()
    }

    override fun save(cacheObject: CacheObject, dataProviderCallback: DataProviderCallback<ProgramCacheError>?) {
        // Only RealmPrograms can be stored; any other object fails at once, on the calling thread,
        // with INVALID_OBJECT_ERROR.
        if (cacheObject is RealmPrograms) {

            val realm = getRealm()

            // On success the callback gets back the object that was passed in, not the managed
            // copy; a failure without a message falls back to a fixed text.
            realm.executeTransactionAsync(
                { realm -> realm.copyToRealm(cacheObject) },
                { dataProviderCallback?.onSuccess(cacheObject) },
                { dataProviderCallback?.onFail(ProgramCacheError(TYPE.REALM_ERROR, it.message ?: "Fail to save data")) }
            )

            realm.close()
        } else {
            dataProviderCallback?.onFail(ProgramCacheError(TYPE.INVALID_OBJECT_ERROR, "Unsupported cache object"))
        }
    }

    override fun clearCache(cachePolicy: CachePolicy, dataProviderCallback: CacheProviderCallback<ProgramCacheError>?) {
        // Posting to the main looper gives the asynchronous transaction and its callbacks a Looper
        // thread, which Realm's async API needs, whatever thread called clearCache.
        Handler(Looper.getMainLooper()).post {
            val realm = getRealm()

            realm.executeTransactionAsync(
                { realm ->
                    realm
                        .where(RealmPrograms::class.java)
                        .equalTo("cachePolicyIdentifier", PROGRAMS_CACHE_POLICY_NAME)
                        .findAll()
                        .deleteAllFromRealm()
                },
                { dataProviderCallback?.onSuccess() },
                { dataProviderCallback?.onFail(ProgramCacheError(TYPE.REALM_ERROR, it.message ?: "Fail to clear cache")) }
            )

            realm.close()
        }
    }

    /**
     * Rejects the query unless all four fields are non-empty, naming every value in the error
     * message; a valid query that finds nothing still succeeds, with null.
     */
    override fun get(query: ProgramCacheQuery, dataProviderCallback: DataProviderCallback<ProgramCacheError>?) {
        val applianceGroup = query.applianceGroup
        val domain = query.domain
        val market = query.market
        val lang = query.lang

        if (applianceGroup.isNotEmpty()
            && domain.isNotEmpty()
            && market.isNotEmpty()
            && lang.isNotEmpty()
        ) {
            getPrograms(applianceGroup, domain, market, lang, object : ProgramDataSource.GetProgramsCallback<RealmPrograms> {
                override fun onProgramsLoaded(programs: RealmPrograms?) {
                    dataProviderCallback?.onSuccess(programs)
                }

                override fun onError(error: ProgramCacheError) {
                    dataProviderCallback?.onFail(error)
                }
            })
        } else {
            dataProviderCallback?.onFail(
                ProgramCacheError(
                    TYPE.MISSING_FIELD_ERROR,
                    "applianceGroup=$applianceGroup | domain=$domain | market=$market | lang=$lang"
                )
            )
        }
    }

    /**
     * Runs its query on the calling thread and deletes asynchronously. Rows that share the
     * cutoff's cacheDate are all removed, so ties can leave fewer than maxElement; with maxElement
     * 0 the newest row is itself the cutoff, so nothing at or before its date survives.
     */
    override fun trimCache(cachePolicy: CachePolicy) {
        val realm = getRealm()

        val results = realm.where(RealmPrograms::class.java)
            .equalTo("cachePolicyIdentifier", PROGRAMS_CACHE_POLICY_NAME)
            .sort("cacheDate", Sort.DESCENDING).findAll()

        // Entries are sorted newest first; when there are more than maxElement, the entry at index
        // maxElement becomes the cutoff.
        if (results.size > cachePolicy.maxElement) {
            val extraElement = results[cachePolicy.maxElement]

            // Only a CacheObject exposes cacheDate; if the cutoff is not one, nothing is deleted.
            if (extraElement is CacheObject) {
                val cacheDateOfTheExtraElement = extraElement.cacheDate

                // Deletes every program whose cacheDate is at or before the cutoff, the cutoff
                // entry included. With maxElement 3 and 5 entries, the fourth newest is the cutoff,
                // so two are removed and the three newest remain.
                realm.executeTransactionAsync { realm ->
                    realm.where(RealmPrograms::class.java)
                        .lessThanOrEqualTo("cacheDate", cacheDateOfTheExtraElement)
                        .sort("cacheDate").findAll()
                        .deleteAllFromRealm()

                }
            }
        }
        realm.close()
    }
}
