/*
 * Turns a pairing callback result into a Single signal, so a callback-based pairing call can
 * complete a subscriber.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modiot.internal.entity.PairingFailedResponse
import com.zensavo.modiot.internal.entity.PairingSuccessResponse
import com.zensavo.modiot.util.Result

import io.reactivex.SingleEmitter

internal class EmitPairingResult(private val emitter: SingleEmitter<PairingSuccessResponse>) : (Result<PairingFailedResponse, PairingSuccessResponse>) -> Unit {
    override fun invoke(result: Result<PairingFailedResponse, PairingSuccessResponse>) {
        // Success completes the Single with the success response. Fail errors it with the failed
        // response, which must therefore be a Throwable for onError to accept it.
        when (result) {
            is Result.Success -> emitter.onSuccess(result.value)
            is Result.Fail -> emitter.onError(result.value)
        }
    }
}
