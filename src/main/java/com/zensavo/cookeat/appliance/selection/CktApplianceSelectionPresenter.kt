/*
 * Listens to user appliance changes from the appliance API only while started, and sends the view
 * to IoT pairing incitement for the first IoT appliance in the list, provided the view is active.
 */
package com.zensavo.cookeat.appliance.selection

import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.api.UserAppliancesChangeListener
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceConnectionType
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance

/**
 * Cooket appliance selection presenter implementation.
 */
class CktApplianceSelectionPresenter(private val view: CktApplianceSelectionContract.View, private val applianceApi: ApplianceApi) : CktApplianceSelectionContract.Presenter, UserAppliancesChangeListener {

    init {
        this.view.setPresenter(this)
    }

    override fun start() {
        applianceApi.registerUserAppliancesChangeListener(this)
    }

    override fun stop() {
        applianceApi.unregisterUserAppliancesChangeListener(this)
    }

    override fun onUserAppliancesChange(userAppliances: List<UserAppliance>) {
        // The view check sits inside the predicate, so an inactive view or an empty list gives
        // null. With an active view and appliances [non-IoT, IoT "a1", IoT "a2"], the view
        // navigates once, with "a1".
        val appliance = userAppliances.firstOrNull { it.appliance.connectionType == ApplianceConnectionType.IOT && view.isActive() }

        appliance?.let {
            view.gotToIotPairingIncitement(it.id)
        }
    }

}
