/*
 * Shows the place-product help screen. The fragment gets its view model from Koin with the
 * "IOT_PAIRING" parameter. It wires the activity toolbar's navigation icon to pop the back stack.
 * On each resume it passes the image-or-animation view and a default drawable to the view model.
 */
package com.zensavo.modpairingiotoverwifi.ui.placeproduct.help

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

internal class PlaceProductHelpFragment : OverWifiFragment() {
    override val viewModel by lazy {
        getViewModel<PlaceProductHelpViewModel> {
            parametersOf("IOT_PAIRING")
        }
    }
    override val contentLayoutId: Int
        get() = R.layout.fragment_place_product_help

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The toolbar belongs to the activity, so if the activity or the toolbar is missing, no
        // listener is set.
        activity?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once, so the view is filled again each time the
        // screen comes back to the foreground.
        viewModel.setImageOrAnimation(lottieAnimationView = requireView().findViewById<LottieAnimationView>(R.id.imageOrAnimation)!!, defaultImageResourceId = R.drawable.img_place_product_help)
    }
}
