/*
 * Callbacks from AppliancesAdapter to its host: a row was selected, or a row needs a capacity
 * chosen.
 */
package com.zensavo.gsmodappliance.ui.selection;

import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;

import java.util.List;

public interface ApplianceAdapterListener {

    void onItemSelected(UserAppliance userAppliance);

    void showCapacityDialog(final List<String> capacities, final int position);
}
