/*
 * Streams SDK status changes as a Flowable. Each subscription registers a status callback that
 * feeds its emitter, and cancelling the subscription unregisters it.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modiot.api.entity.IotSdkStatus

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

internal class PlatformStatusOnSubscribe(private val manager: IotRxManager) : FlowableOnSubscribe<IotSdkStatus> {

    override fun subscribe(emitter: FlowableEmitter<IotSdkStatus>) {
        val callback = manager.platformFactory.createStatusCallback(emitter)
        manager.service.registerPlatformStatus(callback)

        // Unregister by the same callback instance, leaving other subscribers' callbacks in place.
        emitter.setCancellable {
            manager.service.unregisterPlatformStatus(callback)
        }
    }
}
