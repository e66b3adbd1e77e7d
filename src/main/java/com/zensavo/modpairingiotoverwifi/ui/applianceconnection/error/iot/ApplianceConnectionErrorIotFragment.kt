/*
 * Shows the error screen for an appliance that could not pair with the cloud. It supplies its own
 * content layout and asks its view model to fill the imageOrAnimation view each time the fragment
 * resumes.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.iot

import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiErrorFragment
import kotlinx.android.synthetic.main.fragment_appliance_connection_error_iot.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Error screen displayed when the pairing cannot be established between the appliance and the cloud.
 *
 */
class ApplianceConnectionErrorIotFragment : OverWifiErrorFragment() {

    override val viewModel by viewModel<ApplianceConnectionErrorIotViewModel> { parametersOf("IOT_PAIRING") }

    override val contentLayoutId: Int
        get() = R.layout.fragment_appliance_connection_error_iot

    override fun onResume() {
        super.onResume()
        // This runs after super.onResume() on every resume, so the image is set again whenever the
        // screen comes back to the foreground.
        viewModel.setImageOrAnimation(
            view!!.imageOrAnimation,
            R.drawable.img_appliance_connection_error_iot
        )
    }
}
