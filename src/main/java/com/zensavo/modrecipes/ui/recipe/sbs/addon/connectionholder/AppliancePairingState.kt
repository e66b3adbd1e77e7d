package com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder

/**
 * Answered by getAppliancePairingState; NOT_SUPPORTED marks holders that cannot pair at all.
 */
enum class AppliancePairingState {
    /**
     * The appliance has never been paired
     */
    NEVER_PAIRED,

    /**
     * The appliance has already been paired
     */
    ALREADY_PAIRED,

    /**
     * Pairing not supported
     */
    NOT_SUPPORTED
}
