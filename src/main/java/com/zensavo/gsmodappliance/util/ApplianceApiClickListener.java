/*
 * Declares the callbacks fired during appliance selection: entering discover mode, picking a
 * family, choosing an appliance manually by pack id, automatically as a user appliance, or by
 * name, toggling a domain, and showing, selecting or adding kitchenware.
 */
package com.zensavo.gsmodappliance.util;

import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;

/**
 * <b>Description :</b> API callbacks
 */

public interface ApplianceApiClickListener {
    // Discover mode callbacks
    void onDiscoverModeClicked();

    void onDisplayKitchenware(String kitchenwarewName, String kitchenwareId,
                              boolean kitchenwareAlreadyInPack);

    void onFamilySelected(String appFamilyId, String applianceFamilyName);

    /**
     * Manual selection passes only the pack id, whereas automatic selection below passes the whole
     * user appliance.
     */
    void onApplianceManualSelected(String packId);

    void onKitchenwareSelected(boolean kitchenwareAlreadyInPack);

    void onApplianceAutomaticallySelected(UserAppliance applianceSelected);

    /*---------------------- Appliance Selection -----------------------*/
    void onApplianceSelected(String selectedApplianceName);

    /*----------------------- Domain Selection ----------------------------*/
    void onDomainSelected(String domainId, boolean isSelected);

    /*----------------------- Kitchenware selection feature --------------*/
    void onAddKitchenwareClicked(String applianceFamilyName, String applianceFamilyId);
}
