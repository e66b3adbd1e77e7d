/*
 * Checks whether device location is on and, if it is not, asks Play services to prompt the user to
 * turn it on. isLocationEnabled only reads the LocationManager, which may be null. enableLocation
 * starts an asynchronous settings check. When that check fails, it either launches the system
 * resolution dialog, which reports back to the activity under REQUEST_CODE_RESOLUTION_LOCATION, or
 * opens the location settings screen.
 */
package com.zensavo.modpairingiotcore.location

import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

class PairingIotLocationUtils(private val locationManager: LocationManager?) {

    fun isLocationEnabled(): Boolean {
        // Either the GPS or the network provider is enough; a null manager gives false.
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
                || locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true
    }

    fun enableLocation(activity: Activity) {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create())
            .setAlwaysShow(true)

        LocationServices
            .getSettingsClient(activity)
            .checkLocationSettings(builder.build())
            .addOnCompleteListener { task ->
                try {
                    // getResult rethrows a failed check as ApiException; a passing check does
                    // nothing more.
                    task.getResult(ApiException::class.java)
                } catch (e: ApiException) {
                    // Any other status code is ignored, so the user sees no prompt.
                    when (e.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> (e as ResolvableApiException)
                            .startResolutionForResult(activity, REQUEST_CODE_RESOLUTION_LOCATION)
                        // When the settings cannot be changed through a dialog, the system
                        // location settings screen is opened instead, and no result is awaited.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE ->
                            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }
            }
    }
}
