package com.zensavo.gsmodappliance.api;

/**
 * Tells callers whether an appliance was picked automatically or the selection was left open.
 */
public interface AutoSelectApplianceListener {

  /** Called when an {@link com.zensavo.gsmodappliance.data.model.appliance.Appliance} has been automatically selected. */
  void onApplianceAutoSelected();

  /** Called when no {@link com.zensavo.gsmodappliance.data.model.appliance.Appliance} have been selected. */
  void onApplianceNotAutoSelected(boolean hasUserChosen);

}
