/*
 * Lets the user type a Wi-Fi name and password, or move to a list of networks. On view creation
 * the fragment observes the view model's shouldGoToList event and listens to a button. Both lead
 * to the list screen, which receives instruction and title string ids in a bundle. A touch
 * listener on the eye drawable at the right of the password field switches the field between
 * masked and plain text. The layout is inflated with data binding and bound to the view model, so
 * the typed fields reach it through the binding.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import com.zensavo.modpairingiotcore.extension.nonNullObserve
import com.zensavo.modpairingiotcore.extension.setRightTintedDrawable
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.databinding.FragmentSelectWifiBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SelectWifiFragment : OverWifiFragment() {
    override val viewModel by lazy {
        getViewModel<SelectWifiViewModel> {
            parametersOf("IOT_PAIRING")
        }
    }
    /**
     * Records whether the password is shown in plain text; it lives only in this fragment instance
     * and starts masked.
     */
    private var shouldShowPassword = false

    override val contentLayoutId: Int
        get() = R.layout.fragment_select_wifi

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a true value navigates; false is ignored.
        viewModel.shouldGoToList.nonNullObserve(this) { shouldGoToList ->
            if (shouldGoToList) {
                goToSelectAnotherWifi()
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.selectAnotherWifiNetwork)!!.setOnClickListener { goToSelectAnotherWifi() }

        requireView().findViewById<AppCompatEditText>(R.id.wifiNameEditable)!!.setRightTintedDrawable(R.drawable.ic_text, R.attr.gs_accent_color_main)
        requireView().findViewById<AppCompatEditText>(R.id.password)!!.setRightTintedDrawable(R.drawable.ic_eye, R.attr.gs_accent_color_main)

        // A lift of the finger counts as a tap on the eye when rawX is at or beyond the field's
        // right edge minus the drawable width, e.g. right 900 and width 60 means rawX >= 840.
        requireView().findViewById<AppCompatEditText>(R.id.password)!!.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP &&
                event!!.rawX >= (requireView().findViewById<AppCompatEditText>(R.id.password)!!.right - requireView().findViewById<AppCompatEditText>(R.id.password)!!.compoundDrawables[DRAWABLE_RIGHT].bounds.width())) {
                // The flag starts false, so the first tap sets it to true and the field shows
                // the text.
                shouldShowPassword = !shouldShowPassword
                if (shouldShowPassword) {
                    requireView().findViewById<AppCompatEditText>(R.id.password)!!.setRightTintedDrawable(
                        R.drawable.ic_eye_none, R.attr.gs_accent_color_main)
                    // A null transformation method shows the raw characters.
                    requireView().findViewById<AppCompatEditText>(R.id.password)!!.transformationMethod = null
                } else {
                    requireView().findViewById<AppCompatEditText>(R.id.password)!!.setRightTintedDrawable(R.drawable.ic_eye, R.attr.gs_accent_color_main)
                    // A new PasswordTransformationMethod masks the text again and pairs with the
                    // plain eye icon.
                    requireView().findViewById<AppCompatEditText>(R.id.password)!!.transformationMethod = PasswordTransformationMethod()
                }
            }
            // Returning false leaves the event unconsumed, so the field still handles the touch
            // for focus and cursor placement.
            false
        }
    }

    private fun goToSelectAnotherWifi() {
        // The bundle values are string resource ids (Ints), not text, so the list screen must
        // resolve them.
        findNavController().navigate(R.id.action_selectWifiFragment_to_selectWifiListFragment, bundleOf("instruction" to R.string.pairingiot_overwifi_selectwifi_list_instruction, "title" to R.string.pairingiot_overwifi_selectwifi_list_title))
    }

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // Passing true attaches the inflated view to containerView directly.
        val binding = DataBindingUtil.inflate<FragmentSelectWifiBinding>(inflater, contentLayoutId, containerView, true)
        binding.viewModel = viewModel
    }

    private companion object {
        /**
         * Index into compoundDrawables, which Android orders as left, top, right, bottom.
         */
        private const val DRAWABLE_RIGHT = 2
    }
}
