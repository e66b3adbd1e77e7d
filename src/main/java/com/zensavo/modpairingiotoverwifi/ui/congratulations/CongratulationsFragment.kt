/*
 * Shows the final congratulations page of pairing. The up arrow is hidden and the action button
 * has no next arrow, so the page does not offer a way back. The congratulations animation is
 * reapplied each time the page resumes.
 */
package com.zensavo.modpairingiotoverwifi.ui.congratulations

import androidx.appcompat.app.ActionBar
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CongratulationsFragment : OverWifiFragment() {

    override val viewModel: CongratulationsViewModel by viewModel { parametersOf("IOT_PAIRING") }

    override val contentLayoutId: Int get() {
        return R.layout.fragment_congratulations
    }

    override fun updateActionBar(actionBar: ActionBar) {
        actionBar.setDisplayHomeAsUpEnabled(false)
    }

    override fun hasNextArrowOnActionButton(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        viewModel.setImageOrAnimation(
            requireView().findViewById(R.id.imageOrAnimation)!!,
            defaultAnimationResourceId = R.raw.congratulations
        )
    }
}
