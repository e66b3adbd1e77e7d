/*
 * Callbacks for clicks on a dashboard card, on its root, and on its appliance-state view.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard;

public interface DashboardContainersClickInterface {
    void onClickOnCardView(long pAddonId);
    void onClickOnRootView();
    void onClickOnStateApplianceView(long pAddonId);
}
