package com.zensavo.modrecipes.ui.recipe.sbs.addon;

/**
 * Notified when an addon created from an AddonAppliance is ready to use.
 */
public interface AddonCreationInterface {

    /**
     * Callback called when an addon has been created and is ready to be used.
     *
     * @param addonAppliance AddonAppliance used to create the addon
     */
    void onAddonCreated(AddonAppliance addonAppliance);
}
