/*
 * Contract for opening an appliance or kitchenware manual, identified by its key string, from a
 * given Activity.
 */
package com.zensavo.gsmodappliance.api;

import android.app.Activity;

public interface ApplianceManualRouter {

    void goToApplianceManual(String applianceKey, Activity activity);

    void goToKitchenwareManual(String kitchenwareKey, Activity activity);
}
