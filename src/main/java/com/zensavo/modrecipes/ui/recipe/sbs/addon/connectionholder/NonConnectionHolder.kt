/*
 * Implements ConnectionHolder for devices with no appliance link. Every status query answers
 * false, pairing reports NOT_SUPPORTED, the connection calls do nothing and a transfer fails at
 * once. onBecameStartup and onRemoved post and then clear a sticky NonConnectibleEvent on the
 * default EventBus.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder

import com.zensavo.modrecipes.api.beans.get.RecipesBinary
import com.zensavo.modrecipes.api.events.NonConnectibleEvent
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus

/**
 * NonConnectionHolder
 *
 * Used on non-connected devices
 */
open class NonConnectionHolder : ConnectionHolder {
    override fun isApplianceConnected(): Boolean {
        return false
    }

    override fun isApplianceTransferring(): Boolean {
        return false
    }

    override fun isApplianceCooking(): Boolean {
        return false
    }

    /**
     * The Single emits NOT_SUPPORTED when it is subscribed to and never fails.
     */
    override fun getAppliancePairingState(): Single<AppliancePairingState> {
        return Single.create<AppliancePairingState> { emitter ->
            emitter.onSuccess(AppliancePairingState.NOT_SUPPORTED)
        }
    }

    override fun connect(silentMode: Boolean) {
        // Nothing to do
    }

    override fun disconnect() {
        // Nothing to do
    }

    override fun recoverConnection() {
        // Nothing to do
    }

    override fun refresh() {
        // Nothing to do
    }

    override fun transferPackBinary(binary: RecipesBinary, contentIdDb: String, lang: String, contentName: String,
                                    onTransferBinaryStateChanged: ConnectionHolder.OnTransferBinaryStateChanged?) {
        // No transfer is attempted: a non-null listener gets onError straight away, with no
        // onPackTransferStarted or progress calls.
        onTransferBinaryStateChanged?.onError()
    }

    override fun onRemoved() {
        EventBus.getDefault().removeStickyEvent(NonConnectibleEvent::class.java)
    }

    override fun onBecameStartup() {
        // Sticky, so subscribers that register later still receive the SELECTED state until
        // onRemoved clears it.
        EventBus.getDefault().postSticky(NonConnectibleEvent(NonConnectibleEvent.NonConnectibleState.SELECTED))
    }
}
