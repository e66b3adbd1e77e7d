/*
 * Shows the hotspot connection error tips screen, asking Koin for its view model with
 * "IOT_PAIRING" passed as a creation parameter.
 */
package com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.error

import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HotspotConnectionErrorFragment : AbsConnectionErrorTipsFragment() {

    override val viewModel: HotspotConnectionErrorViewModel by viewModel {
        parametersOf("IOT_PAIRING")
    }
}
