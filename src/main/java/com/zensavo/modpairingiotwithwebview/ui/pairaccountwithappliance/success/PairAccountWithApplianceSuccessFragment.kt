/*
 * Shows the pairing success screen by pairing the shared web-view base fragment with the success
 * view model and its own content layout.
 */
package com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.success

import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PairAccountWithApplianceSuccessFragment : AbsWithWebViewBaseFragment() {
    /**
     * Same lazy Koin lookup as the error screen, also passing "IOT_PAIRING" to the view model
     * definition.
     */
    override val viewModel: PairAccountWithApplianceSuccessViewModel by viewModel { parametersOf("IOT_PAIRING") }
    override val contentLayoutId: Int = R.layout.fragment_pair_account_with_appliance_success
}
