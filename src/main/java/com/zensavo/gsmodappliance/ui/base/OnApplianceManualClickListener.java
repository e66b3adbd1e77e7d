/*
 * Callback for a request to open a user appliance's manual.
 */
package com.zensavo.gsmodappliance.ui.base;

import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;

public interface OnApplianceManualClickListener {

    void onApplianceManualClick(UserAppliance appliance);
}
