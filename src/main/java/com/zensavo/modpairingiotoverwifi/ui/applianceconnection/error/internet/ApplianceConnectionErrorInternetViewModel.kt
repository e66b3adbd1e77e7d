/*
 * Supplies the page key and the tip rows for the error screen shown when the phone's internet
 * connection must be checked before pairing an appliance over Wi-Fi. All four constructor
 * dependencies pass unchanged to AbsConnectionErrorTipsViewModel, and this class adds only two
 * overrides.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceconnection.error.internet

import android.app.Application
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.ErrorPageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.bean.ConnectionErrorTipsAdapterBean

class ApplianceConnectionErrorInternetViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : AbsConnectionErrorTipsViewModel(application, applianceInterface, environmentInterface, pairingApplianceInterface) {

    override val pageKey get() = ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_INTERNET.key

    /**
     * Each read builds a new list, so no state is kept between reads and the three tips always
     * come out in the same order: Wi-Fi, proxy, then distance.
     */
    override val elements: List<ConnectionErrorTipsAdapterBean>
        get() {
            val elements: MutableList<ConnectionErrorTipsAdapterBean> = ArrayList()
            return elements.apply {
                // Each generateItem call takes the list being built as its first argument, along
                // with one drawable and one string resource.
                generateItem(
                    this,
                    R.drawable.ic_wifi,
                    R.string.pairingiot_overwifi_applianceconnection_error_internet_check_internet
                )
                generateItem(
                    this,
                    R.drawable.ic_proxy,
                    R.string.pairingiot_overwifi_applianceconnection_error_internet_check_no_proxy
                )
                generateItem(
                    this,
                    R.drawable.ic_wifi_box,
                    R.string.pairingiot_overwifi_applianceconnection_error_internet_too_far
                )
            }
        }
}
