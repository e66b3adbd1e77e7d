/*
 * Supplies the tips listed on the hotspot connection error screen, building on the shared
 * error-tips view model and naming its page by a key from ErrorPageKeys.
 */
package com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.error

import android.app.Application
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.service.PairingApplianceInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.ErrorPageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.bean.ConnectionErrorTipsAdapterBean

class HotspotConnectionErrorViewModel(
    application: Application,
    private val applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface
) : AbsConnectionErrorTipsViewModel(application, applianceInterface, environmentInterface, pairingApplianceInterface) {

    override val pageKey: String get() {
        return ErrorPageKeys.HOTSPOT_CONNECTION_ERROR.key
    }

    /**
     * A getter, so each read builds a new list of three tips in fixed order: keep the phone close,
     * the appliance being inactive, then check the appliance.
     */
    override val elements: MutableList<ConnectionErrorTipsAdapterBean> get() {
        val items = mutableListOf<ConnectionErrorTipsAdapterBean>()

        generateItem(items, R.drawable.ic_smartphone, R.string.pairingiot_overwifi_hotspotconnection_error_keep_phone_close)
        generateItem(items, R.drawable.ic_no_wifi, R.string.pairingiot_overwifi_hotspotconnection_error_appliance_inactive)

        // The appliance may supply its own picture for this page key; when the lookup gives null,
        // the generic appliance error icon is used instead.
        val imageRes: Int? = applianceInterface.imageResourceIdDictionary[pageKey]
        generateItem(items, imageRes ?: R.drawable.ic_connection_error_appliance, R.string.pairingiot_overwifi_hotspotconnection_error_check_appliance)

        return items
    }
}
