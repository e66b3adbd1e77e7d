/*
 * Runs the screen where the user names the appliance being paired. inflateContent adds the layout
 * to the container and hands it the shared ChooseNameViewModel. onViewCreated prepares the name
 * field: it adds a tinted icon, shows any nickname the view model already holds, and lets the
 * keyboard's Done key finish the step. onResume sets this page's image each time the screen
 * returns to the foreground.
 */
package com.zensavo.modpairingiotoverwifi.ui.choosename

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import com.zensavo.modpairingiotcore.extension.setRightTintedDrawable
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.databinding.FragmentChooseNameBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChooseNameFragment : OverWifiFragment() {

    override val viewModel: ChooseNameViewModel by viewModel { parametersOf("IOT_PAIRING") }

    override val contentLayoutId: Int get() {
        return R.layout.fragment_choose_name
    }

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // Passing true attaches the inflated layout to containerView; the layout's expressions
        // then read and write through the view model set here.
        val binding = DataBindingUtil.inflate<FragmentChooseNameBinding>(inflater, contentLayoutId, containerView, true).also {
            it.viewModel = viewModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val applianceNameEdition = requireView().findViewById<AppCompatEditText>(R.id.applianceNameEdition)!!

        applianceNameEdition.setRightTintedDrawable(R.drawable.ic_text, R.attr.gs_accent_color_main)
        // The field is prefilled only when the view model already holds a non-empty nickname, so a
        // name entered earlier is shown again instead of a blank field.
        viewModel.applianceNickname?.takeIf { it.isNotEmpty() }?.let {
            applianceNameEdition.setText(it)
        }
        // Done is always consumed (true), even with blank text; for example "   " trims to empty,
        // so the keyboard stays open and onFinish is not called. Other actions return false and
        // get the default handling.
        applianceNameEdition.setOnEditorActionListener { view, actionId, _ ->
            val actionDone = actionId == EditorInfo.IME_ACTION_DONE
            if (actionDone && view.text?.trim()?.isNotEmpty() == true) {
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
                viewModel.onFinish()
            }
            actionDone
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setImageOrAnimation(
            requireView().findViewById(R.id.imageOrAnimation)!!,
            R.drawable.img_choose_name
        )
    }

}
