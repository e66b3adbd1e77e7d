package com.zensavo.cookeat.addons.iot

import com.zensavo.modcore.model.iot.IotAppliance
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Connect the appliance via IoT based on the refreshed applianceTopics
 */
class ConnectApplianceFunction internal constructor(private val action: ConnectOrPairAppliance) : Function<CktIotAppliance, CompletableSource> {
    /**
     * The holder's appliance is replaced before connecting, so later reads of holder.iotAppliance
     * see the refreshed topics even if the connection fails.
     */
    override fun apply(refreshApplianceTopics: CktIotAppliance): Completable {
        // Refresh iotAppliance current value with new CktIotAppliance containing topics
        action.holder.iotAppliance = refreshApplianceTopics
        // The same refreshed instance is passed on, upcast to the base type the IoT manager
        // expects.
        return action.holder.iotManager.connect(refreshApplianceTopics as IotAppliance)
    }
}
