/*
 * Callback invoked by AppliancesFamilyViewHolder when a family row is tapped.
 */
package com.zensavo.gsmodappliance.ui.base;

import com.zensavo.gsmodappliance.data.model.appliance.ApplianceFamily;

public interface OnFamilyClickListener {
    void onApplianceFamilyClick(ApplianceFamily applianceFamily);
}
