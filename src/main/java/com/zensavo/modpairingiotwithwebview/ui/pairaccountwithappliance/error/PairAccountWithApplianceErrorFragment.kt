/*
 * Shows the pairing error screen by pairing the shared web-view base fragment with the error view
 * model and its own content layout.
 */
package com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.error

import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PairAccountWithApplianceErrorFragment : AbsWithWebViewBaseFragment() {
    /**
     * Koin creates the view model lazily on first access and passes the string "IOT_PAIRING" to
     * its definition as a parameter.
     */
    override val viewModel: PairAccountWithApplianceErrorViewModel by viewModel { parametersOf("IOT_PAIRING") }
    override val contentLayoutId: Int = R.layout.fragment_pair_account_with_appliance_error
}
