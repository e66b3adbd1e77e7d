/*
 * Hosts one page of the over-Wi-Fi pairing flow and wires it to HotspotActivationViewModel. Koin
 * resolves that view model with the single string parameter "IOT_PAIRING". On each resume, the
 * fragment hands the layout's animation view and a default raw animation to the view model.
 */
package com.zensavo.modpairingiotoverwifi.ui.hotspotactivation

import android.os.Bundle
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HotspotActivationFragment : OverWifiFragment() {

    override val viewModel: HotspotActivationViewModel by viewModel {
        parametersOf("IOT_PAIRING")
    }

    override val contentLayoutId: Int
        get() = R.layout.fragment_hotspot_activation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once. The !! assertions throw if the fragment has no view or
        // the layout lacks imageOrAnimation.
        viewModel.setImageOrAnimation(
            lottieAnimationView = view!!.findViewById<LottieAnimationView>(R.id.imageOrAnimation)!!,
            defaultAnimationResourceId = R.raw.hotspot_activation
        )
    }
}
