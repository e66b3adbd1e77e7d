package com.zensavo.modiot.api.rx

import com.zensavo.modiot.api.IotProtocol

import io.reactivex.functions.Cancellable

/**
 * [Cancellable] associated with message flowable.
 * Will unregister the Rx protocol of the appliance.
 */
internal class UnregisterApplianceMessageProtocol(private val onSubscribe: ApplianceMessageOnSubscribe,
                                                  private val protocol: IotProtocol) : Cancellable {
    /**
     * Called by RxJava on dispose or termination, possibly from another thread than the one that
     * registered.
     */
    override fun cancel() {
        // Uses the appliance stored in the OnSubscribe so the same key used for registration is
        // removed.
        onSubscribe.manager.service.unregisterApplianceProtocol(onSubscribe.appliance, protocol)
    }
}
