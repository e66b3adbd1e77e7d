/*
 * Concrete AbsDashboardContainer that only passes its addon and container ids up.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard;

public class DefaultDashboardContainer extends AbsDashboardContainer {

    public DefaultDashboardContainer(long addonId, long containerId) {
        super(addonId, containerId);
    }

}
