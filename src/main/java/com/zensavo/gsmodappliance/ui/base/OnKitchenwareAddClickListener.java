/*
 * Callback for adding kitchenware, given an appliance id and category id.
 */
package com.zensavo.gsmodappliance.ui.base;

public interface OnKitchenwareAddClickListener {

    void onKitchenwareAddClicked(String applianceId, String categoryId);
}
