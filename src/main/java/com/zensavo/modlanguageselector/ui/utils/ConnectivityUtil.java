package com.zensavo.modlanguageselector.ui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state helper of the language selection.
 */
public class ConnectivityUtil {

    private ConnectivityUtil() {
        // not called
    }

    /**
     * @return true when the device has a connected network; false for a null context
     */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null; that and no active network both count as offline.
        final NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        // An active network that is still connecting does not count as connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
