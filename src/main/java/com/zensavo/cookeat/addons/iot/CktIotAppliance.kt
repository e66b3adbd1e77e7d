/*
 * Adapts an addon appliance into an IoT appliance, copying its group, id, domain and connection
 * type and carrying topics, thing name and a mutable connection state.
 */
package com.zensavo.cookeat.addons.iot

import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modrecipes.api.beans.ConnectionType
import com.zensavo.modrecipes.api.events.IotEvent
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance

/**
 * The cktIotAppliance will contain available topics.
 */
open class CktIotAppliance(addonAppliance: AddonAppliance,
                      topics: List<String> = listOf(),
                      thingName: String = "")
    : IotAppliance(addonAppliance.applianceId, thingName, topics.toTypedArray()), AddonAppliance {

    /**
     * Starts UNPAIRED; isReady holds only while this is CONNECTED.
     */
    var state: IotEvent.IotState = IotEvent.IotState.UNPAIRED

    override val applianceGroupId: String = addonAppliance.applianceGroupId
    /**
     * The same id also goes to the IotAppliance constructor.
     */
    override val applianceId: String = addonAppliance.applianceId
    override val applianceDomain: String = addonAppliance.applianceDomain
    override val connectionType: ConnectionType = addonAppliance.connectionType
    val isReady: Boolean
        get() = state === IotEvent.IotState.CONNECTED
}
