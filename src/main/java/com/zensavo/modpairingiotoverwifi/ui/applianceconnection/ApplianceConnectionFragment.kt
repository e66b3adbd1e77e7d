/*
 * Drives the appliance connection screen by binding its layout to ApplianceConnectionViewModel and
 * reacting to the view model's progress events. On each event it swaps the Lottie animation and
 * recolors the two status lines, Wi-Fi and IoT. The connection flow starts from onStart with the
 * fragment's scopeProvider. onResume then resets the animation to the step-one visual.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AttrRes
import androidx.annotation.RawRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil

import com.airbnb.lottie.LottieAnimationView
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modpairingiotcore.extension.nonNullObserve
import com.zensavo.modpairingiotcore.extension.setAnimationAndPlay
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.databinding.FragmentApplianceConnectionBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.ResourceIdDictionaryKeys

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ApplianceConnectionFragment : OverWifiFragment() {
    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // With attachToParent true, the binding root goes straight into containerView, and layout
        // expressions read the view model's observable fields.
        DataBindingUtil.inflate<FragmentApplianceConnectionBinding>(inflater, contentLayoutId, containerView, true)
            .run { viewModel = this@ApplianceConnectionFragment.viewModel }
    }

    /**
     * Koin resolves the view model with "IOT_PAIRING" as its definition parameter.
     */
    override val viewModel: ApplianceConnectionViewModel by viewModel { parametersOf("IOT_PAIRING") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event carries only Unit, so both the start and the end of the Wi-Fi step re-apply
        // the step-one visuals. Wi-Fi text uses main color and IoT text uses medium.
        viewModel.isWifiConnectionInProgress.nonNullObserve(this) {
            updateTextColorAndImage(ResourceIdDictionaryKeys.APPLIANCE_CONNECTION_1,
                    R.raw.appliance_connection_step1,
                    R.attr.gs_content_color_main,
                    R.attr.gs_content_color_medium)
        }
        // The IoT step highlights its status line with the accent color. startIotStep posts the
        // Wi-Fi event before this one, so the step-two look is applied last.
        viewModel.isIotConnectionInProgress.nonNullObserve(this) {
            updateTextColorAndImage(ResourceIdDictionaryKeys.APPLIANCE_CONNECTION_2,
                    R.raw.appliance_connection_step2,
                    R.attr.gs_content_color_main,
                    R.attr.gs_accent_color_main)
        }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every onStart, so the presenter is started again each time the screen
        // returns to the foreground.
        viewModel.start(scopeProvider)
    }

    override fun onResume() {
        super.onResume()

        // The dictionary key lets the view model pick an override before it falls back to the
        // bundled step-one animation.
        viewModel.setImageOrAnimation(
            requireView().findViewById(R.id.imageOrAnimation)!!,
            null, R.raw.appliance_connection_step1, ResourceIdDictionaryKeys.APPLIANCE_CONNECTION_1.key
        )
    }

    override val contentLayoutId: Int get() = R.layout.fragment_appliance_connection

    private fun updateTextColorAndImage(
        resourceIdDictionaryKeys: ResourceIdDictionaryKeys,
        @RawRes animationResId: Int,
        @AttrRes wiFiConnectionTextColorAttr: Int,
        @AttrRes iotConnectionIndicationTextColorAttr: Int
    ) {
        // A null lookup falls back to the bundled raw file. For example, with no entry for
        // APPLIANCE_CONNECTION_2, appliance_connection_step2 plays.
        val animationId = viewModel.getAnimationFromKey(resourceIdDictionaryKeys.key) ?: animationResId
        requireView().findViewById<LottieAnimationView>(R.id.imageOrAnimation)!!.setAnimationAndPlay(animationId)
        // context is null once the fragment is detached, and then recoloring is skipped.
        context?.run {
            requireView().findViewById<AppCompatTextView>(R.id.wifiConnectionIndication)!!.setTextColor(CharteUtils.getColor(this, wiFiConnectionTextColorAttr))
            requireView().findViewById<AppCompatTextView>(R.id.iotConnectionIndication)!!.setTextColor(CharteUtils.getColor(this, iotConnectionIndicationTextColorAttr))
        }
    }
}
