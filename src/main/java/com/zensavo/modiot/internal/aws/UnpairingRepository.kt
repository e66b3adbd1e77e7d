/*
 * Retrofit interface for a DELETE to the unpairing path, carrying an UnpairingRequest body, whose
 * Call yields Unit.
 */
package com.zensavo.modiot.internal.aws

import com.zensavo.modiot.internal.entity.UnpairingRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Path

interface UnpairingRepository {

    @HTTP(method = "DELETE", path = "/iotProducts/{version}/unpairing/{thingType}/{assetId}", hasBody = true)
    fun unpair(
            @Path(value = "version") version: String,
            @Path(value = "thingType") thingType: String,
            @Path(value = "assetId") assetId: String,
            @Body request: UnpairingRequest
    ): Call<Unit>

}
