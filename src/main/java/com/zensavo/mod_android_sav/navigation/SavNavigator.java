/*
 * Configures the navigation manager with the app scheme and host from string resources, then
 * registers this module's dictionary on its shared instance, in that order.
 */
package com.zensavo.mod_android_sav.navigation;

import android.content.Context;

import com.zensavo.mod_android_sav.R;
import com.zensavo.modnavigation.service.NavigationManager;

public class SavNavigator {

    public void initNavigator(Context context) {
        NavigationManager.init(
                context.getString(R.string.app_scheme),
                context.getString(R.string.app_host));
        NavigationManager.getInstance().addNavigationDictionary(new SavNavigationDictionary(context));
    }

}
