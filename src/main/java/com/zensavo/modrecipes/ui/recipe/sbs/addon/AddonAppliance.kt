package com.zensavo.modrecipes.ui.recipe.sbs.addon

import com.zensavo.modrecipes.api.beans.ConnectionType

/**
 * Interface which define a type of the addon appliance.
 */
interface AddonAppliance {
    /**
     * Appliance groupId.
     *
     * @return Appliance groupId.
     */
    val applianceGroupId: String

    /**
     * Appliance id.
     *
     * @return Appliance id.
     */
    val applianceId: String

    /**
     * Appliance domain.
     *
     * @return Appliance domain.
     */
    val applianceDomain: String

    /**
     * Connection type.
     *
     * @return Connection Type.
     */
    val connectionType: ConnectionType
}
