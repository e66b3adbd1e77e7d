/*
 * Callback for a tap on an appliance group, receiving the group's key together with the appliances
 * listed under it.
 */
package com.zensavo.gsmodappliance.ui.base;

import com.zensavo.gsmodappliance.data.model.appliance.Appliance;

import java.util.List;
import java.util.Map;

/**
 * Click listener for the appliance groups
 */
public interface OnApplianceGroupClickListener {

    void onApplianceGroupClick(Map.Entry<String, List<Appliance>> applianceGroupMap);
}
