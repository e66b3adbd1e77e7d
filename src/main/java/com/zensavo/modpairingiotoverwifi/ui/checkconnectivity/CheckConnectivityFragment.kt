package com.zensavo.modpairingiotoverwifi.ui.checkconnectivity

import android.Manifest
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zensavo.modchartev2.CharteUtils
import androidx.core.os.bundleOf
import com.zensavo.modpairingiotcore.extension.nonNullObserve
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.databinding.FragmentCheckConnectivityBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pub.devrel.easypermissions.EasyPermissions

/**
 * Fragment for WiFi and Location enabling
 * - Check if the WiFi is enabled and authorize activation.
 * - Check if Location is enabled and authorize activation (android 6+)
 */

private const val RC_LOCATION = 1

class CheckConnectivityFragment : OverWifiFragment(), EasyPermissions.PermissionCallbacks {

    override val viewModel: CheckConnectivityViewModel by viewModel(parameters = { parametersOf("IOT_PAIRING") })

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        val binding: FragmentCheckConnectivityBinding = DataBindingUtil.inflate(inflater, contentLayoutId, containerView, true)
        binding.viewModel = viewModel
    }

    override val contentLayoutId: Int get() = R.layout.fragment_check_connectivity

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions needs the raw result forwarded so it can call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Check if the permission has been requested
        viewModel.isLocationPermissionRequested.nonNullObserve(this) {
            // The event carries false when the permission is already held, so only a true value
            // starts a request; RC_LOCATION is the code EasyPermissions hands back to the
            // callbacks.
            if (it) {
                EasyPermissions.requestPermissions(this,
                        getString(R.string.pairingiot_overwifi_checkconnectivity_location_need_message_if_refusal_android),
                        RC_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

        // Check if the "enabling" of Location Settings has been requested
        viewModel.isLocationEnablingRequested.nonNullObserve(this) {
            if (it) {
                // The activity is needed to show the system prompt; if the fragment is detached
                // the request is dropped.
                activity?.let { activity -> viewModel.enableLocationSettings(activity) }
            }
        }

        // Observe the location enabled state of the user
        viewModel.isLocationEnabled.nonNullObserve(this){ isEnabled ->
            val imageLocation = requireView().findViewById<AppCompatImageView>(R.id.locationStateImage)!!
            setTintToImage(imageLocation, isEnabled)
        }

        // Observe the wifi enabled state of the user
        viewModel.isWifiEnabled.nonNullObserve(this){ isEnabled ->
            val imageWifi = requireView().findViewById<AppCompatImageView>(R.id.wifiStateImage)!!
            setTintToImage(imageWifi, isEnabled)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Below Android 6 the view model counts location as enabled once permission is held, so
        // the location indicator is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            requireView().findViewById<AppCompatImageView>(R.id.locationStateImage)!!.visibility = View.GONE
        }
    }

    /**
     * If the location permission is denied and the user "never asks again" go to the
     * refusal page.
     * @param requestCode
     * @param perms
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // EasyPermissions reports any denial here; only when the rationale can no longer be shown
        // (the "never ask again" case) does the user leave for the refusal page, otherwise the
        // next action button press asks again.
        if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            goToCheckLocationRefusal()
        }
    }

    /**
     * If the location permission is granted, check that everything is enabled.
     * @param requestCode
     * @param perms
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        viewModel.enableConnectivity()
    }

    /**
     * Navigate to the Location refusal page.
     */
    private fun goToCheckLocationRefusal() {
        // The refusal page gets the same step count and step number as this page, so its progress
        // display stays on this step.
        findNavController().navigate(R.id.action_checkConnectivityFragment_to_checkLocationRefusalFragment,
            bundleOf("instruction" to R.string.pairingiot_overwifi_checklocation_refusal_instruction_android,
                "title" to R.string.pairingiot_overwifi_checklocation_refusal_title_android,
                "steps_count" to getStepsCount(),
                "step_number" to getStepNumber())
        )
    }

    /**
     * Set the tintList according to charte
     * @param image the image to color
     * @param isEnabled the state of the current setting
     */
    private fun setTintToImage(image: ImageView, isEnabled: Boolean) {
        // Without a context no color can be resolved, so the tint is left unchanged.
        context?.let {
            ImageViewCompat.setImageTintList(image, ColorStateList.valueOf(CharteUtils.getColor(it,
                    if (isEnabled) R.attr.gs_content_color_main else R.attr.gs_content_color_medium)))
        }
    }
}
