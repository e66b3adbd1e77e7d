/*
 * Shows the pairing screen with a rotating spinner and a description text supplied by the view
 * model. The layout is inflated through data binding with the view model attached. The view
 * model's description value is observed once the view exists. The spinner runs only between
 * onResume and onPause, so it never animates while the fragment is paused.
 */
package com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.zensavo.modpairingiotcore.extension.nonNullObserve
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.databinding.FragmentPairAccountWithApplianceBinding
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PairAccountWithApplianceFragment : AbsWithWebViewBaseFragment() {

    /**
     * Loaded in onViewCreated, which runs before onResume, so startAnimation never reads it
     * uninitialized.
     */
    private lateinit var spinnerAnimation: Animation

    override val contentLayoutId = R.layout.fragment_pair_account_with_appliance

    override val viewModel: PairAccountWithApplianceViewModel by viewModel { parametersOf("IOT_PAIRING") }

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // Attaches the layout straight into containerView and hands the view model to the binding
        // so layout expressions can read it.
        val binding: FragmentPairAccountWithApplianceBinding = DataBindingUtil.inflate(inflater, contentLayoutId, containerView, true)
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        spinnerAnimation = AnimationUtils.loadAnimation(context, R.anim.spinner_rotate)

        viewModel.descriptionValue.nonNullObserve(this) {
            // The TextView is looked up again on each update rather than cached.
            this@PairAccountWithApplianceFragment.view!!.findViewById<TextView>(R.id.description)!!.text = it
        }
    }

    override fun onResume() {
        super.onResume()
        startAnimation()
    }

    override fun onPause() {
        super.onPause()
        stopAnimation()
    }

    private fun startAnimation() {
        view!!.findViewById<ImageView>(R.id.spinner)!!.run {
            visibility = View.VISIBLE
            startAnimation(spinnerAnimation)
        }

    }

    private fun stopAnimation() {
        view!!.findViewById<ImageView>(R.id.spinner)!!.run {
            // Cancels whatever animation is set, if any, before hiding the spinner until the next
            // resume.
            animation?.cancel()
            visibility = View.GONE
        }
    }
}
