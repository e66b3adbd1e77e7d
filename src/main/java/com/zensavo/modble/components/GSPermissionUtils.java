package com.zensavo.modble.components;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zensavo.modble.GSBleConstants;

/**
 * The location permission that BLE scans need from Marshmallow on.
 */
public final class GSPermissionUtils {

    private GSPermissionUtils() {
    }

    /**
     * True when either coarse or fine location is granted; one of the two is enough.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the location permission. Unless forced, nothing is asked when the user has
     * already refused it once (the system would then want an explanation first).
     *
     * @param force ask even after a refusal
     */
    public static void forceRequestLocationPermission(Activity activity, boolean force) {
        // Only the coarse permission's refusal state is checked, even though fine is asked
        // alongside it.
        if (!force && ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        // Both are asked in one dialog; the answer reaches the activity's
        // onRequestPermissionsResult under this request code.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                GSBleConstants.REQUEST_CODE_LOCATION_PERMISSION);
    }
}
