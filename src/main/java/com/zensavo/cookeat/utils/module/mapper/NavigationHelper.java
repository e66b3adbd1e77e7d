/*
 * Supplies the app's first screen as two fixed static values, the inspiration activity class and
 * its matching navigation tag, from a holder that cannot be instantiated.
 */
package com.zensavo.cookeat.utils.module.mapper;

import com.zensavo.cookeat.inspiration.InspirationActivity;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary;

public class NavigationHelper {

    private NavigationHelper() {
        // Private constructor
    }

    public static Class provideFirstActivityClass() {
        return InspirationActivity.class;
    }

    public static String provideFirstActivityTag() {
        return CookeatNavigationDictionary.InspirationPath.TAG;
    }
}
