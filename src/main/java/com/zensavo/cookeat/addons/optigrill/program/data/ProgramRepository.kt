/*
 * Serves programs through a cache provider that combines the local and remote data sources under a
 * single registered cache policy. getPrograms builds a query from its four arguments and asks the
 * provider for data. It then turns a cached RealmPrograms into Program beans for the callback, and
 * reports any other result as an error. resetData clears this policy's cache entries and then the
 * local source's own data.
 */
package com.zensavo.cookeat.addons.optigrill.program.data

import com.zensavo.cookeat.addons.optigrill.program.data.local.ProgramLocalDataSource
import com.zensavo.cookeat.addons.optigrill.program.data.local.cache.ProgramCacheError
import com.zensavo.cookeat.addons.optigrill.program.data.local.cache.ProgramCacheQuery
import com.zensavo.cookeat.addons.optigrill.program.data.local.cache.TYPE
import com.zensavo.cookeat.addons.optigrill.program.data.local.bean.RealmPrograms
import com.zensavo.cookeat.addons.optigrill.program.data.bean.Program
import com.zensavo.cookeat.addons.optigrill.program.data.remote.ProgramRemoteDataSource
import com.zensavo.modcache.CachePolicy
import com.zensavo.modcache.CacheProvider
import com.zensavo.modcache.contract.CacheObject
import com.zensavo.modcache.contract.DataProviderCallback

/**
 * Get programs and their parameters.
 */
internal class ProgramRepository(
    localDataSource: ProgramLocalDataSource,
    remoteDataSource: ProgramRemoteDataSource
) : ProgramDataSource<List<Program>> {

    /**
     * Kept as a field because resetData calls it directly. The remote source is only handed to the
     * cache provider.
     */
    private val localDataSource = localDataSource
    private val cacheProvider =
        CacheProvider<ProgramCacheQuery, ProgramCacheError>(localDataSource, remoteDataSource)

    private val cachePolicy: CachePolicy

    init {
        // The policy is registered in init, before any getPrograms call, because cacheProvider.get
        // looks it up by its identifier.
        cachePolicy = CachePolicy(
            "PROGRAM_CACHE_POLICY",
            CACHE_MAX_ELEMENTS,
            CACHE_REFRESH_DURATION_MS,
            CACHE_VALIDITY_DURATION_MS
        )
        cacheProvider.addCachePolicy(cachePolicy)
    }

    override fun getPrograms(
        applianceGroup: String,
        domain: String,
        market: String,
        lang: String,
        callback: ProgramDataSource.GetProgramsCallback<List<Program>>
    ) {
        // The query carries all four arguments, so a change to any one of them gives a different
        // query.
        val cacheQuery = ProgramCacheQuery(
            applianceGroup = applianceGroup,
            domain = domain,
            market = market,
            lang = lang
        )
        cacheProvider.get(cachePolicy.identifier, cacheQuery,
            object : DataProviderCallback<ProgramCacheError> {
                override fun onSuccess(cacheObject: CacheObject) {
                    // Any cache object other than RealmPrograms is reported through onError as
                    // INVALID_OBJECT_ERROR rather than thrown.
                    if (cacheObject is RealmPrograms) {
                        callback.onProgramsLoaded(
                            ProgramMapper.transformRealmProgramsToProgramList(cacheObject)
                        )
                    } else {
                        callback.onError(
                            ProgramCacheError(
                                TYPE.INVALID_OBJECT_ERROR, "Unexpected cache object"
                            )
                        )
                    }
                }

                override fun onFail(error: ProgramCacheError) {
                    // Cache or remote failures are forwarded to the caller unchanged.
                    callback.onError(error)
                }
            })
    }

    override fun resetData() {
        // Clears this policy's cache entries first, then resets the local source's data.
        localDataSource.clearCache(cachePolicy, null)
        localDataSource.resetData()
    }

}
