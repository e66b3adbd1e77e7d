/*
 * Sends a shadow update for an appliance as a Completable. The update starts on subscription.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modcore.model.iot.IotAppliance

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class UpdateShadowOnSubscribe(private val manager: IotRxManager,
                                       private val appliance: IotAppliance,
                                       private val shadow: String) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        // The service's result goes to emitFromResult, which completes or errors the subscriber,
        // using the given text for failures.
        manager.service.updateShadow(appliance, shadow) {
            manager.emitFromResult(it, emitter, "Error while trying to update shadow")
        }
    }
}
