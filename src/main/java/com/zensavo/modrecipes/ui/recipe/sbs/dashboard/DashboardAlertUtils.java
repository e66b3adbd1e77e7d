/*
 * Static helpers for the alert types of DashboardAlertWidget. One tells whether a type is one of
 * the two caller-defined alerts, and the other picks between those two from a closable flag.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard;

import androidx.annotation.NonNull;

public class DashboardAlertUtils {
    private DashboardAlertUtils() {

    }

    public static boolean isCustomAlert(@NonNull DashboardAlertWidget.ALERT_TYPE pAlertType) {
        return (DashboardAlertWidget.ALERT_TYPE.CUSTOM_ALERT == pAlertType
                || DashboardAlertWidget.ALERT_TYPE.CUSTOM_STICKY_ALERT == pAlertType);
    }

    /**
     * A true pIsUnclosable gives the sticky variant, and false gives the plain custom alert.
     */
    public static DashboardAlertWidget.ALERT_TYPE getCustomAlertType(boolean pIsUnclosable) {
        return pIsUnclosable
                ? DashboardAlertWidget.ALERT_TYPE.CUSTOM_STICKY_ALERT
                : DashboardAlertWidget.ALERT_TYPE.CUSTOM_ALERT;
    }
}
