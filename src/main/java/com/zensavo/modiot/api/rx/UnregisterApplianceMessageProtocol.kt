package com.zensavo.modiot.api.rx

import com.zensavo.modiot.api.IotProtocol

import io.reactivex.functions.Cancellable

/**
 * [Cancellable] associated with message flowable.
 * Will unregister the Rx protocol of the appliance.
 */
internal class UnregisterApplianceMessageProtocol(private val closure: ApplianceMessageOnSubscribe,
                                                  private val protocol: IotProtocol) : Cancellable {
    /**
     * Called by RxJava on dispose or termination, possibly from another thread than the one that
     * registered.
     */
    override fun cancel() {
        // Uses the appliance stored in the closure so the same key used for registration is
        // removed.
        closure.manager.service.unregisterApplianceProtocol(closure.appliance, protocol)
    }
}
