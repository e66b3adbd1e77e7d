/*
 * Wraps an appliance's ids for the recipe module's AddonAppliance contract, translating the
 * appliance module's connection type into the recipe module's enum.
 */
package com.zensavo.cookeat.addons

import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceConnectionType
import com.zensavo.modrecipes.api.beans.ConnectionType
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance

class AddonApplianceInfo(override val applianceDomain: String, override val applianceId: String, override val applianceGroupId: String) : AddonAppliance {
    /**
     * Looked up through ApplianceApi on every read, not cached; an id with no appliance, or any
     * unlisted connection type, yields OTHER.
     */
    override val connectionType: ConnectionType
        get() = when (ApplianceApi.getInstance().getApplianceById(applianceId)?.connectionType) {
            ApplianceConnectionType.BLE -> ConnectionType.BLE
            ApplianceConnectionType.IOT -> ConnectionType.IOT
            ApplianceConnectionType.NONE -> ConnectionType.NONE
            else -> ConnectionType.OTHER
        }
}
