/*
 * Shows the location-refusal page inside the shared OverWifiFragment frame. inflateContent puts
 * the layout into the container it is given and hands the layout the view model. onViewCreated
 * pops back when the view model fires backToCheckConnectivity, and onResume sets the page image.
 */
package com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.refusal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zensavo.modpairingiotcore.extension.nonNullObserve
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.databinding.FragmentCheckLocationRefusalBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Reached from the connectivity check when the location permission is refused for good; it keeps
 * that page's step and returns to it once the settings were opened.
 */
class CheckLocationRefusalFragment : OverWifiFragment() {

    /**
     * Koin builds the view model lazily on first access and passes this single parameter to its
     * definition.
     */
    override val viewModel: CheckLocationRefusalViewModel by viewModel { parametersOf("IOT_PAIRING") }

    override val contentLayoutId: Int
        get() = R.layout.fragment_check_location_refusal

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // Attached straight into containerView; the binding is not kept after the view model is
        // set.
        val binding: FragmentCheckLocationRefusalBinding = DataBindingUtil.inflate(inflater, contentLayoutId, containerView, true)
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with this fragment as owner; popBackStack returns to the previous destination
        // on the back stack.
        viewModel.backToCheckConnectivity.nonNullObserve(this) {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the !! throws if the layout has no view with id imageOrAnimation.
        viewModel.setImageOrAnimation(requireView().findViewById(R.id.imageOrAnimation)!!, R.drawable.ic_smartphone)
    }
}
