/*
 * Callback for a tap on a user appliance, receiving that appliance.
 */
package com.zensavo.gsmodappliance.ui.base;

import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;

public interface OnApplianceClickListener {

    void onApplianceClick(UserAppliance appliance);
}
