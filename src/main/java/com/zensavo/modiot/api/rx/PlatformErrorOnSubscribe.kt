/*
 * Streams platform errors as a Flowable. Each subscription registers an error-only platform
 * callback that feeds its emitter.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modiot.api.error.IotError

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

internal class PlatformErrorOnSubscribe(private val manager: IotRxManager) : FlowableOnSubscribe<IotError> {

    override fun subscribe(emitter: FlowableEmitter<IotError>) {
        val callback = manager.platformFactory.createErrorCallback(emitter)
        manager.service.registerPlatformStatus(callback)

        // The callback is unregistered on cancel so the service drops it.
        emitter.setCancellable {
            manager.service.unregisterPlatformStatus(callback)
        }
    }
}
