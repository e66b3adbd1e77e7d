package com.zensavo.cookeat.addons.iot

import com.zensavo.modrecipes.api.events.IotEvent
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Check appliance pairing.
 *
 * If the appliance is paired :
 * - Refresh topics for the iotAppliance
 * - Connect the appliance via IoT
 * - Subscribe to appliance status
 *
 * If the appliance is not paired :
 * - emit [IotEvent.IotState.UNPAIRED]
 * - handle the pairing process if silentMode is false
 */
class ConnectOrPairAppliance(internal val holder: AbsIotConnectionHolder,
                                            private val silentMode: Boolean) : ((Boolean) -> Unit) {
    /**
     * Work runs on the io scheduler and state updates arrive on computation; an error anywhere
     * ends the stream and sets PLATFORM_ERROR.
     */
    operator override fun invoke(isPaired: Boolean) {
        // The order matters: topics are refreshed first, tokens are pushed on that success, the
        // appliance connects, and the status stream is subscribed only after the connect
        // completes. A failed refresh skips the remaining steps and goes straight to the error
        // setter. This method never disposes a chain started by an earlier call with true.
        if (isPaired) {
            // The chain is registered with the holder's disposables so it can be cancelled with
            // them.
            with(holder) { refreshApplianceTopics()
                    .doOnError(ConnectErrorLogger)
                    .doOnSuccess(AuthenticationUpdater(this@ConnectOrPairAppliance))
                    .flatMapCompletable(ConnectApplianceFunction(this@ConnectOrPairAppliance))
                    .andThen(holder.subscribeToApplianceStatus()
                            .doOnError(ApplianceStatusErrorLogger))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribeBy(
                            onError = PlatformErrorStateSetter(this@ConnectOrPairAppliance),
                            onNext = IotStateSetter(this@ConnectOrPairAppliance)
                    ).addToDisposables() }
        } else {
            // Set the state to UNPAIRED
            holder.setIotState(IotEvent.IotState.UNPAIRED)

            // If no silent mode, start the pairing process
            if (!silentMode) {
                // Pairing starts with the appliance currently held, which has not been refreshed
                // on this branch.
                holder.iotPairingService.handleIotPairingProcess(holder.iotAppliance)
            }
        }
    }
}
