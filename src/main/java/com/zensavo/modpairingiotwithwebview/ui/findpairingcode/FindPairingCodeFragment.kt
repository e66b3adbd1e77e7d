/*
 * Shows the find-pairing-code screen through the shared web-view base fragment, supplying its
 * layout and a Koin view model created with the "IOT_PAIRING" parameter.
 */
package com.zensavo.modpairingiotwithwebview.ui.findpairingcode

import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FindPairingCodeFragment : AbsWithWebViewBaseFragment() {

    override val contentLayoutId = R.layout.fragment_find_pairing_code

    override val viewModel: FindPairingCodeViewModel by viewModel { parametersOf("IOT_PAIRING") }
}
