package com.zensavo.modrecipes.api.utils.accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Utils class to handle accessibility within the app.
 */

public class AccessibilityUtils {

    private AccessibilityUtils() {
        //empty
    }

    /**
     * Helper method to get the AccessibilityManager used by the system
     *
     * @param context the current running context
     * @return an instance of AccessibilityManager
     */
    private static AccessibilityManager getAccessibilityService(Context context) {
        // The cast yields null if the system returns no service; the caller handles that case.
        return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Returns if the system is currently accessible (TalkBack enabled, for default).
     * This method checks if that the accessibility is enabled and if so if the touch
     * exploration is also possible.
     *
     * @param context the current running context
     * @return true if the system is currently accessible
     */
    public static boolean isTouchExplorationEnabled(Context context) {
        AccessibilityManager manager = getAccessibilityService(context);
        // A null manager, disabled accessibility, or touch exploration being off each yield false,
        // so callers never need their own null check.
        return (manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled());
    }
}
