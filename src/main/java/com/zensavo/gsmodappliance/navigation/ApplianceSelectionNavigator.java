/*
 * Sets up NavigationManager with the app scheme and host from string resources, then registers the
 * appliance selection dictionary on its shared instance.
 */
package com.zensavo.gsmodappliance.navigation;

import android.content.Context;

import com.zensavo.gsmodappliance.R;
import com.zensavo.modnavigation.service.NavigationManager;

public class ApplianceSelectionNavigator {
    public void initNavigator(Context context) {
        NavigationManager.init(context.getString(R.string.app_scheme), context.getString(R.string.app_host));
        NavigationManager.getInstance().addNavigationDictionary(new ApplianceSelectionNavigationDictionary(context));
    }
}
