package com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.refusal

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.utils.SingleLiveEvent
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

/**
 * Page shown once the location permission was refused for good: the system no longer asks, so the
 * action button opens the app's settings where it can be granted, then the user is sent back to
 * the connectivity check.
 */
class CheckLocationRefusalViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : OverWifiFragmentViewModel(application, applianceInterface, environmentInterface, pairingApplianceInterface) {

    /**
     * Fired when the settings were opened, so the screen can go back to the connectivity check,
     * which checks the permission again on resume.
     */
    val backToCheckConnectivity = SingleLiveEvent<Unit>()

    override val pageKey: String
        get() = PageKeys.CHECK_LOCATION_REFUSAL.key

    override fun actionButton() {
        val application = getApplication<Application>()
        // NEW_TASK is required because the Application context, not an activity, starts this
        // activity. The "package:" URI opens this app's own details page.
        application.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", application.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        // Fires right after the settings open, so this page is already popped when the user comes
        // back.
        backToCheckConnectivity.value = Unit
    }
}
