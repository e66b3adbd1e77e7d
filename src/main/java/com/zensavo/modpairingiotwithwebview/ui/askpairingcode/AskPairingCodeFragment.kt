/*
 * Shows the pairing-code screen in a WebView and follows the events of an AskPairingCodeViewModel
 * that Koin builds with the IOT_PAIRING parameter. Each loadUrl value is loaded into the WebView,
 * and a pairingCanceled event finishes the host activity. After the view exists, the WebView gets
 * JavaScript and a hardware layer. From then on it pauses and resumes with the fragment.
 */
package com.zensavo.modpairingiotwithwebview.ui.askpairingcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.zensavo.modpairingiotcore.extension.nonNullObserve
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.databinding.FragmentAskPairingCodeBinding
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class AskPairingCodeFragment : AbsWithWebViewBaseFragment() {

    override val contentLayoutId: Int get() {
        return R.layout.fragment_ask_pairing_code
    }

    /**
     * The layout is inflated straight into containerView, and the view model is given to the
     * layout's bindings.
     */
    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        val binding: FragmentAskPairingCodeBinding =
            DataBindingUtil.inflate(inflater, contentLayoutId, containerView, true)
        binding.viewModel = viewModel
    }

    override val viewModel: AskPairingCodeViewModel by viewModel(parameters = { parametersOf("IOT_PAIRING") })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadUrl.nonNullObserve(this) { url ->
            Timber.d("Load URL: $url")
            // The WebView is looked up on each event, and this throws if the fragment has no view
            // or the layout has no webView id.
            this@AskPairingCodeFragment.view!!.findViewById<WebView>(R.id.webView)!!.loadUrl(url)
        }

        viewModel.pairingCanceled.nonNullObserve(this) {
            Timber.d("Pairing canceled")
            activity?.finish()
        }

        // This runs after super.onViewCreated so that the view hierarchy, and the WebView in it,
        // already exists.
        configureWebView()
    }

    @Suppress("DEPRECATION")
    private fun configureWebView() {
        view!!.findViewById<WebView>(R.id.webView)!!.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            with(this.settings) {
                javaScriptEnabled = true
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        view!!.findViewById<WebView>(R.id.webView)!!.apply {
            onResume()
            // resumeTimers and pauseTimers act on every WebView in the process, not just this one,
            // so they must stay paired across resume and pause.
            resumeTimers()
        }
    }

    @Suppress("DEPRECATION")
    override fun onPause() {
        super.onPause()
        view!!.findViewById<WebView>(R.id.webView)!!.apply {
            onPause()
            pauseTimers()
        }
    }
}
