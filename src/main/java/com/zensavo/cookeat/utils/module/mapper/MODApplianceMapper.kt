/*
 * Converts the market's default appliances into UserAppliance objects keyed the same way, for use
 * by the appliance module.
 */
package com.zensavo.cookeat.utils.module.mapper

import com.zensavo.cookeat.feature.service.bean.market.MarketDefaultAppliance
import com.zensavo.gsmodappliance.data.model.appliance.Appliance
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceCapacity
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance

object MODApplianceMapper {

    /**
     * mapValues keeps each key. Each value becomes a UserAppliance around an Appliance that
     * carries only the id. A capacity is set only when one exists, with its quantity turned into a
     * Float: quantity 2 with unit "L" becomes ApplianceCapacity(2.0f, "L").
     */
    fun applianceLocalToModule(marketDefaultAppliances: Map<String, MarketDefaultAppliance>):
        MutableMap<String, UserAppliance> {
        return marketDefaultAppliances.mapValues { (_, localAppliance) ->
            val appliance = Appliance().apply {
                id = localAppliance.id
            }
            UserAppliance(appliance).apply {
                localAppliance.marketDefaultApplianceCapacity?.let {
                    selectedCapacity = ApplianceCapacity(
                        it.quantity.toFloat(),
                        it.unit
                    )
                }
            }
        }.toMutableMap()
    }
}
