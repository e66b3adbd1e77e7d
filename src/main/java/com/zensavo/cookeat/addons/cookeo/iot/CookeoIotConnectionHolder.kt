/*
 * Adapts the shared IoT connection holder to one appliance kind by defining how its appliance is
 * rebuilt from a new thing name and topic list, and by ignoring cooking status updates.
 */
package com.zensavo.cookeat.addons.cookeo.iot

import com.zensavo.cookeat.addons.AddonApplianceInfo
import com.zensavo.cookeat.addons.iot.AbsIotConnectionHolder
import com.zensavo.cookeat.addons.iot.CktIotAppliance
import com.zensavo.cookeat.addons.iot.service.IotApplianceService
import com.zensavo.cookeat.addons.iot.service.IotPairingService
import com.zensavo.cookeat.iot.beans.CookingStatus

class CookeoIotConnectionHolder(addonId: Long,
                                iotAppliance: CktIotAppliance,
                                iotApplianceService: IotApplianceService,
                                iotPairingService: IotPairingService)
    : AbsIotConnectionHolder(addonId, iotAppliance, iotApplianceService, iotPairingService) {

    /**
     * Copies the old appliance's domain, id and group id unchanged, so only the topics and thing
     * name come from the arguments.
     */
    override fun recreateIotAppliance(iotAppliance: CktIotAppliance,
                                      thingName: String,
                                      topics: List<String>) =
            CktIotAppliance(AddonApplianceInfo(iotAppliance.applianceDomain,
                    iotAppliance.applianceId, iotAppliance.applianceGroupId), topics, thingName)

    /**
     * The body is empty, so status reports received here change nothing.
     */
    override fun onNewCookingStatus(cookingStatus: CookingStatus) {
    }
}
