/*
 * Describes the Wi-Fi connection error page for the shared tips screen by naming the page key and
 * building the ordered list of troubleshooting tips that the base view model shows. The appliance
 * interface goes to the base class and is also kept here, so the distance tip can use an
 * appliance-specific picture.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.wifi

import android.app.Application
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.ErrorPageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.bean.ConnectionErrorTipsAdapterBean

class ApplianceConnectionErrorWifiViewModel(application: Application,
                                            private val applianceInterface: ApplianceInterface,
                                            environmentInterface: EnvironmentInterface,
                                            pairingApplianceInterface: PairingApplianceInterface) : AbsConnectionErrorTipsViewModel(application, applianceInterface, environmentInterface, pairingApplianceInterface) {

    override val pageKey: String get() {
        return ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI.key
    }

    /**
     * The list is rebuilt on every read, in a fixed order: password, then appliance distance, then
     * internet access.
     */
    override val elements: List<ConnectionErrorTipsAdapterBean> get() {
        val result = arrayListOf<ConnectionErrorTipsAdapterBean>()
        generateItem(result, R.drawable.ic_lock, R.string.pairingiot_overwifi_applianceconnection_error_wifi_retry_password)
        // The picture is looked up under this page's key, and when the appliance has no entry for
        // it the generic appliance error drawable is used instead.
        generateItem(result, applianceInterface.imageResourceIdDictionary[pageKey]
                ?: R.drawable.ic_connection_error_appliance, R.string.pairingiot_overwifi_applianceconnection_error_wifi_appliance_too_far)
        generateItem(result, R.drawable.ic_no_wifi, R.string.pairingiot_overwifi_applianceconnection_error_wifi_no_internet)
        return result
    }

}
