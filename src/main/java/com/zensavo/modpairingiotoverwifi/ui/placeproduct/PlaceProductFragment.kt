/*
 * Shows the place-product step of Wi‑Fi pairing, with a picture or animation and a link to a help
 * page. The layout id is handed to the base fragment, and the help page gets its title and
 * instructions as string resource ids in the navigation bundle.
 */
package com.zensavo.modpairingiotoverwifi.ui.placeproduct

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import kotlinx.android.synthetic.main.fragment_place_product.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PlaceProductFragment : OverWifiFragment() {

    override val viewModel: PlaceProductViewModel by viewModel {
        parametersOf("IOT_PAIRING")
    }

    override val contentLayoutId: Int get() {
        return R.layout.fragment_place_product
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        link.setOnClickListener {
            findNavController().navigate(
                R.id.action_placeProductFragment_to_placeProductHelpFragment,
                bundleOf(
                    "instruction" to R.string.pairingiot_overwifi_placeproduct_help_instructions,
                    "title" to R.string.pairingiot_overwifi_placeproduct_help_title
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once after creation, so the image or animation is set
        // again whenever the screen returns; the raw place_product animation is only the default.
        viewModel.setImageOrAnimation(imageOrAnimation, defaultAnimationResourceId = R.raw.place_product)
    }
}
