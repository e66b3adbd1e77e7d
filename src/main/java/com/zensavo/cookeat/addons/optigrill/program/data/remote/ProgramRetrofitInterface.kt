/*
 * Retrofit declaration of the GET request for programs; each argument becomes a query parameter of
 * the same name, and the body is parsed as a list of DcpProgram.
 */
package com.zensavo.cookeat.addons.optigrill.program.data.remote

import com.zensavo.cookeat.addons.optigrill.program.data.remote.bean.DcpProgram
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ProgramRetrofitInterface {

    @GET("common-api/v2/programs")
    fun getPrograms(@Query("applianceGroup") applianceGroup: String, @Query("domain") domain: String,
                    @Query("market") market: String, @Query("lang") lang: String): Call<List<DcpProgram>>
}
