/*
 * Callback for a request to remove one user appliance.
 */
package com.zensavo.gsmodappliance.ui.product.appliances;

import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;

public interface OnApplianceRemoveClickListener {

    void onApplianceRemoveClick(UserAppliance appliance);

}
