/*
 * Unpairs an appliance by calling the repository with the environment's IoT platform version, the
 * thing type, the asset id and a request carrying the stored ID token, then maps the response to a
 * Result. A successful response becomes Success(Unit), while any other response has its error body
 * parsed with Gson into an UnpairingErrorResponse.
 */
package com.zensavo.modiot.internal.services

import com.google.gson.Gson
import com.zensavo.modiot.api.config.IotEnvironment
import com.zensavo.modiot.internal.aws.UnpairingRepository
import com.zensavo.modiot.internal.di.IotSdkScope
import com.zensavo.modiot.internal.entity.UnpairingErrorResponse
import com.zensavo.modiot.internal.entity.UnpairingRequest
import com.zensavo.modiot.util.Result

import java.io.IOException
import java.io.InputStreamReader

import javax.inject.Inject

import kotlin.Unit
import kotlin.text.Charsets

@IotSdkScope
internal class UnpairingService @Inject constructor(private val authenticationStore: AuthenticationStore,
                                                    private val environment: IotEnvironment,
                                                    private val unpairingRepository: UnpairingRepository,
                                                    private val gson: Gson) {

    /**
     * The annotation declares the IOException that the blocking execute() call can raise, so Java
     * callers must handle it.
     */
    @Throws(IOException::class)
    fun unpair(thingType: String, assetId: String): Result<UnpairingErrorResponse, Unit> {
        val response = unpairingRepository.unpair(
                environment.iotPlatform.version,
                thingType,
                assetId,
                UnpairingRequest(authenticationStore.idToken))
                .execute()
        return if (response.isSuccessful) {
            Result.Success(Unit)
        } else {
            // Any non-success status, such as a 4xx, is decoded from the error body stream as
            // UTF-8 JSON.
            Result.Fail(gson.fromJson(
                    InputStreamReader(
                            response.errorBody()?.byteStream(), Charsets.UTF_8),
                    UnpairingErrorResponse::class.java))
        }
    }
}
