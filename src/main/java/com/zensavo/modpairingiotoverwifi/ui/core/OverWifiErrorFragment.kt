/*
 * Base for error-state pairing screens: it uses the error view model, drops the next arrow from
 * the action button and hides the action bar's up arrow.
 */
package com.zensavo.modpairingiotoverwifi.ui.core

import androidx.appcompat.app.ActionBar
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class OverWifiErrorFragment : OverWifiFragment() {

    //region viewModel

    override val viewModel: OverWifiFragmentErrorViewModel by viewModel<OverWifiFragmentErrorViewModel> {
        // Koin passes this string as the parameter when it builds the view model.
        parametersOf("IOT_PAIRING")
    }

    //endregion

    //region configuration

    override fun hasNextArrowOnActionButton(): Boolean {
        return false
    }

    override fun updateActionBar(actionBar: ActionBar) {
        actionBar.setDisplayHomeAsUpEnabled(false)
    }

    //endregion
}
