/*
 * Retrofit interface that sends a PoliciesRequest as a POST and returns a Call yielding a
 * PoliciesResponse.
 */
package com.zensavo.modiot.internal.aws

import com.zensavo.modiot.internal.entity.PoliciesRequest
import com.zensavo.modiot.internal.entity.PoliciesResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PoliciesRepository {

    /**
     * The leading slash resolves against the host root and drops any path in the base URL.
     */
    @POST("/entity/{version}/update")
    fun attachPolicies(
            @Path(value = "version") version: String,
            @Body request: PoliciesRequest
    ): Call<PoliciesResponse>

}
