/*
 * Declares a single method that returns a Bundle to be saved in a notification.
 */
package com.zensavo.modtimer.interfaces;

import android.os.Bundle;

public interface OnSaveBundleInNotification {
    Bundle saveBundleInNotification();
}
