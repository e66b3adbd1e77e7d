/*
 * Screen that starts a device connection when it becomes visible and moves on or shows an error
 * depending on the result. Its content is inflated through data binding, so layout expressions
 * read HotspotConnectionViewModel directly. onStart subscribes to the view model's connection
 * Completable and observes it on the main thread. Completion logs and calls onFinish. An error
 * logs the throwable and calls onError with the hotspot connection error page key. The animation
 * is refreshed separately on every resume.
 */
package com.zensavo.modpairingiotoverwifi.ui.hotspotconnection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.zensavo.modcore.ui.extension.subscribeBy
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.databinding.FragmentHotspotConnectionBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.ErrorPageKeys
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class HotspotConnectionFragment : OverWifiFragment() {

    override val viewModel: HotspotConnectionViewModel by viewModel {
        parametersOf("IOT_PAIRING")
    }

    override val contentLayoutId: Int
        get() = R.layout.fragment_hotspot_connection

    override fun inflateContent(
            inflater: LayoutInflater,
            containerView: ViewGroup
    ) {

        // Init the content view
        val binding = DataBindingUtil.inflate<FragmentHotspotConnectionBinding>(
                inflater,
                contentLayoutId,
                containerView,
                true)
        // Without this assignment, layout expressions have no view model to read, so the
        // connection message and button visibility would not reach the screen.
        binding.viewModel = viewModel
    }

    override fun onStart() {
        super.onStart()

        // Subscribed from onStart rather than once, so every time the fragment starts again a new
        // connection attempt begins. Results are observed on the main thread before the UI
        // callbacks run.
        viewModel.connectToDevice()
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose()
                .subscribeBy(
                        onError = {
                            Timber.e(it, "Connection to the device failed")
                            onError(ErrorPageKeys.HOTSPOT_CONNECTION_ERROR.key)
                        },
                        onComplete = {
                            Timber.d("Connection to the device succeeded")
                            onFinish()
                        }
                )
    }

    override fun onResume() {
        super.onResume()
        viewModel.setImageOrAnimation(
            lottieAnimationView = view!!.findViewById<LottieAnimationView>(R.id.imageOrAnimation)!!,
            defaultAnimationResourceId = R.raw.hotspot_connection
        )
    }
}
