/*
 * Builds platform status callbacks that push into an Rx emitter. The subscribe helpers call one
 * factory method per subscription and register the resulting callback with the service.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modiot.api.IotService
import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.error.IotError

import io.reactivex.Emitter

/**
 * Factory to create different Platform callbacks
 */
open class PlatformFactory {

    /**
     * Create a new [IotService.PlatformStatusCallback] for generic status
     */
    open fun createStatusCallback(emitter: Emitter<IotSdkStatus>): IotService.PlatformStatusCallback =
            object : IotService.PlatformStatusCallback {
                override fun onStatusChanged(status: IotSdkStatus) {
                    emitter.onNext(status)
                }

                // Errors are ignored here. Subscribers that need them use createErrorCallback
                // instead.
                override fun onError(error: IotError) {}
            }

    /**
     * Create a new [IotService.PlatformStatusCallback] just for errors
     */
    open fun createErrorCallback(emitter: Emitter<IotError>): IotService.PlatformStatusCallback =
            object : IotService.PlatformStatusCallback {
                // Only onError is overridden, so status changes fall to the interface's default
                // onStatusChanged.
                override fun onError(error: IotError) {
                    emitter.onNext(error)
                }
            }
}
