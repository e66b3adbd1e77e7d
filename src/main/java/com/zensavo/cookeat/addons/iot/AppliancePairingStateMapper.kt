package com.zensavo.cookeat.addons.iot

import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.AppliancePairingState
import io.reactivex.functions.Function

/**
 * Function to translate the appliance pairing state to addon pairing state
 */
object AppliancePairingStateMapper : Function<Boolean, AppliancePairingState> {
    /**
     * False maps to NEVER_PAIRED, so a previously paired but now unpaired appliance is reported
     * the same way.
     */
    override fun apply(isPaired: Boolean): AppliancePairingState {
        // Only these two states can come out of this mapper, whatever else AppliancePairingState
        // defines.
        return if (isPaired) AppliancePairingState.ALREADY_PAIRED else AppliancePairingState.NEVER_PAIRED
    }
}
