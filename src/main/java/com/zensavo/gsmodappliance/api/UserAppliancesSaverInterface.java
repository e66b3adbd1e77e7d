/*
 * Hooks told about each single user appliance added, and about each one removed, by its id.
 */
package com.zensavo.gsmodappliance.api;

import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;

public interface UserAppliancesSaverInterface {
    void onApplianceAdded(UserAppliance appliance);
    void onApplianceRemoved(String applianceId);
}
