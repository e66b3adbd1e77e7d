/*
 * Renders the IoT debug screen and forwards each button click, with the text typed in the topic
 * and message fields, to the presenter. The presenter is built once in onCreate from dependencies
 * fetched through Koin, before any listener or lifecycle hook uses it. onResume starts it and
 * onPause stops it, so its subscriptions live only while the screen is in the foreground, and it
 * calls back into the view methods here to update status and show toasts.
 */
package com.zensavo.cookeat.debug.page.iot

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.zensavo.cookeat.R
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager

import kotlinx.android.synthetic.main.fragment_debug_iot.*

import org.koin.core.KoinComponent

class IotDebugFragment : Fragment(), IotDebugContract.View, KoinComponent {

    private lateinit var presenter: IotDebugPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applianceApi: ApplianceApi = getKoin().get()
        val addonManager: AddonManager = getKoin().get()
        presenter = IotDebugPresenter(this, applianceApi, addonManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_debug_iot, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btSend.setOnClickListener {
            presenter.onSend(etTopicToSend.text.toString(), etMessageToSend.text.toString())
        }
        btListen.setOnClickListener { presenter.onListen(etTopicToListen.text.toString()) }
        btShutUp.setOnClickListener { presenter.onShutUp(etTopicToListen.text.toString()) }
        btStartIotPairing.setOnClickListener { presenter.onStartIotPairing(activity as Activity) }
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun disable() {
        // The presenter disables this for the length of a send and re-enables it from the send's
        // completion or error callback.
        fields.isEnabled = false
    }

    override fun enable() {
        fields.isEnabled = true
    }

    /**
     * Falls back to an empty string when the fragment has no context, so the presenter can still
     * build its status text.
     */
    override fun getApplianceCategoryName(addon: AbsAddon): String =
        context?.let { addon.getApplianceCategoryName(it) } ?: ""

    override fun setUserAuthenticationStatus(isUserAuthenticated: Boolean) {
        val status = "Is user connected: $isUserAuthenticated"
        tvUserConnectionStatus.text = status
    }

    override fun setApplianceIotStatus(isApplianceIot: Boolean, applianceStatus: String) {
        // The pairing button is visible only when the presenter found an IoT appliance, the same
        // condition onStartIotPairing checks.
        when (isApplianceIot) {
            false -> btStartIotPairing.visibility = View.GONE
            true -> btStartIotPairing.visibility = View.VISIBLE
        }
        tvIsApplianceIot.text = applianceStatus
    }

    override fun message(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears the presenter's subscriptions, so sends and topic listens started while resumed get
     * no further callbacks; the next onResume resubscribes only to platform errors, not to topics.
     */
    override fun onPause() {
        super.onPause()
        presenter.stop()
    }
}
