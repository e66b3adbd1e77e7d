/*
 * Hosts the inspiration home screen. It puts a block fragment into R.id.fragment_container and
 * acts as that fragment's InspirationListener, turning its sign-up and cookies callbacks into
 * navigation. On each resume it reports a fixed HOME page-load event to the shared event
 * collector, switches Batch in-app messaging on and pops any pending message. onPause switches
 * messaging off again, so in-app messages are allowed only while this screen is in the foreground.
 */
package com.zensavo.cookeat.inspiration

import android.os.Bundle
import com.zensavo.cookeat.CookeatThemeActivity
import com.zensavo.cookeat.R
import com.zensavo.cookeat.analytics.CookeatEventCollector
import com.zensavo.cookeat.batch.BatchHelper
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.cookeat.uiblock.block.BlockFragment
import com.zensavo.mod.user.network.interfaces.NetworkAvailabilityListener
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.GSTrackablePageLoad
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.moduser.ui.navigation.UserNavigator
import com.zensavo.moduser.ui.view.rcu.widget.ErrorDialogFragment
import org.koin.android.ext.android.get

class InspirationActivity : CookeatThemeActivity(), InspirationFragment.InspirationListener,
        GSTrackablePageLoad {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inspiration)

        // After recreation the fragment manager has already restored the earlier fragment under
        // BlockFragment.TAG, so that one is reused instead of creating a second
        // InspirationFragment; only a first launch builds a new one.
        val inspirationFragment: BlockFragment = supportFragmentManager
                .findFragmentByTag(BlockFragment.TAG) as? BlockFragment
                ?: InspirationFragment()

        // Replacing with the same tag keeps the lookup above working on the next recreation.
        supportFragmentManager
                .beginTransaction()
                .replace(
                        R.id.fragment_container,
                        inspirationFragment,
                        BlockFragment.TAG
                ).commit()
    }

    override fun startSingUp() {
        // The sign-in screen is opened through the Koin-provided UserNavigator, and the
        // NetworkAvailabilityListener passed to it shows a no-connection error dialog on this
        // activity.
        get<UserNavigator>().startRcuSignInActivity(
                this,
                true,
                getString(R.string.common_settings_loginsignup_title),
                NetworkAvailabilityListener {
                    ErrorDialogFragment.newInstance(
                            getString(R.string.user_network_no_connection_alert_title),
                            getString(R.string.user_network_no_connection_alert_message),
                            getString(R.string.user_network_no_connection_alert_button)
                    ).show(supportFragmentManager, null)
                })
    }

    override fun openCookies() {
        val navigationManager = NavigationManager.getInstance()
        navigationManager.goTo(this, CookeatNavigationDictionary.CookiesPath.TAG)
    }

    override fun onResume() {
        super.onResume()

        val event = createPageLoadEvent()
        if (eventCollector != null && event != null) {
            eventCollector!!.collectPageLoad(event)
        }

        BatchHelper.enableInAppMessaging(true)
        // Manually pop pending IAM
        BatchHelper.popPendingMessageIfNeeded(this)
    }

    override fun onPause() {
        super.onPause()
        BatchHelper.enableInAppMessaging(false)
    }

    override fun createPageLoadEvent(): GSPageLoadEvent? {
        return GSPageLoadEvent("HOME", "Home")
    }

    override fun getEventCollector(): GSEventCollector? {
        return CookeatEventCollector.getInstance() as GSEventCollector
    }
}
