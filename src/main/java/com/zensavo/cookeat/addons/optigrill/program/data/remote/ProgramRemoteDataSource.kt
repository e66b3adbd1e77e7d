/*
 * Fetches the program list over HTTP through Retrofit and serves it to two kinds of consumer.
 * getPrograms enqueues the request and hands either the parsed list or a REMOTE_ERROR to a program
 * callback. get is the cache fetcher entry: it checks the query fields, reuses getPrograms, and
 * maps the result through ProgramMapper into a CacheObject for the cache callback.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.remote

import com.zensavo.cookeat.addons.optigrill.program.data.ProgramDataSource
import com.zensavo.cookeat.addons.optigrill.program.data.ProgramMapper
import com.zensavo.cookeat.addons.optigrill.program.data.local.cache.ProgramCacheError
import com.zensavo.cookeat.addons.optigrill.program.data.local.cache.ProgramCacheQuery
import com.zensavo.cookeat.addons.optigrill.program.data.local.cache.TYPE
import com.zensavo.cookeat.addons.optigrill.program.data.remote.bean.DcpProgram
import com.zensavo.modcache.contract.CacheObject
import com.zensavo.modcache.contract.DataProviderCallback
import com.zensavo.modcache.contract.Fetcher
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProgramRemoteDataSource(private val programRetrofitInterface: ProgramRetrofitInterface) : ProgramDataSource<List<DcpProgram>>, Fetcher<ProgramCacheQuery, ProgramCacheError> {

    /**
     * Returns at once; later the callback gets exactly one of onProgramsLoaded or onError, driven
     * by the single Retrofit callback.
     */
    override fun getPrograms(applianceGroup: String, domain: String, market: String, lang: String, callback: ProgramDataSource.GetProgramsCallback<List<DcpProgram>>) {
        val call = programRetrofitInterface.getPrograms(applianceGroup, domain, market, lang)
        call.enqueue(object : Callback<List<DcpProgram>> {

            override fun onFailure(call: Call<List<DcpProgram>>, throwable: Throwable) {
                val message = throwable.message
                // Network or conversion failures use the exception message when there is one, else
                // a fixed fallback text, so the error message is never empty.
                if (message.isNullOrEmpty()) {
                    callback.onError(ProgramCacheError(TYPE.REMOTE_ERROR, "Fail to get data from remote"))
                } else {
                    callback.onError(ProgramCacheError(TYPE.REMOTE_ERROR, message!!))
                }
            }

            override fun onResponse(call: Call<List<DcpProgram>>, response: Response<List<DcpProgram>>) {
                val programs = response.body()
                // A non-2xx status and a success with no body both count as invalid; for example,
                // a 500 or an empty 204 reaches onError.
                if (response.isSuccessful && programs != null) {
                    callback.onProgramsLoaded(programs)
                } else {
                    callback.onError(ProgramCacheError(TYPE.REMOTE_ERROR, "Invalid response from remote"))
                }
            }

        })
    }

    override operator fun get(query: ProgramCacheQuery, dataProviderCallback: DataProviderCallback<ProgramCacheError>) {
        val applianceGroup = query.applianceGroup
        val domain = query.domain
        val market = query.market
        val lang = query.lang

        // An empty string would still be sent as an empty query parameter, so the request is
        // refused up front with MISSING_FIELD_ERROR and no network call is made.
        if (applianceGroup.isEmpty() || domain.isEmpty() || market.isEmpty() || lang.isEmpty()) {
            dataProviderCallback.onFail(ProgramCacheError(TYPE.MISSING_FIELD_ERROR))
        } else {
            getPrograms(applianceGroup, domain, market, lang, object : ProgramDataSource.GetProgramsCallback<List<DcpProgram>> {

                override fun onProgramsLoaded(programs: List<DcpProgram>?) {
                    // Maps the DcpPrograms to program models, then to the form the cache stores,
                    // passed on as a CacheObject.
                    dataProviderCallback.onSuccess(ProgramMapper.transformProgramListToRealmPrograms(ProgramMapper.transformDcpProgramListToProgramList(programs)) as CacheObject)
                }

                override fun onError(error: ProgramCacheError) {
                    // Remote errors pass through unchanged, keeping their REMOTE_ERROR type and
                    // message.
                    dataProviderCallback.onFail(error)
                }
            })
        }
    }

    override fun resetData() { }
}
