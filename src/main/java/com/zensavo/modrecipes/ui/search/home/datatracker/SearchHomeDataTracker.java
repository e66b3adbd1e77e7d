/*
 * Declares the click events of the search home page that an implementation sends, one method per
 * button; last-search clicks carry a position, pack and appliance clicks a name.
 */
package com.zensavo.modrecipes.ui.search.home.datatracker;

/**
 * Interface to tracks events on search home page.
 *
 */

public interface SearchHomeDataTracker {

    void sendLastSearchButtonClicked(int position);

    void sendSeeAllRecipesButtonClicked();

    void sendFridgeButtonClicked();

    void sendCommunityButtonClicked();

    void sendFilterButtonClicked();

    void sendPackButtonClicked(String packName);

    void sendApplianceButtonClicked(String applianceName);

    void sendFoodCookingButtonClicked();
}
