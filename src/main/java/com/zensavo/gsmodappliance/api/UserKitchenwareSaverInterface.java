/*
 * Hooks told each time a kitchenware id is added or removed.
 */
package com.zensavo.gsmodappliance.api;

public interface UserKitchenwareSaverInterface {
    void onKitchenwareAdded(String kitchenwareId);
    void onKitchenwareRemoved(String kitchenwareId);
}
