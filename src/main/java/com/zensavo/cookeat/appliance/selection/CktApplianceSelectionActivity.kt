/*
 * Hosts appliance selection as an activity that builds its own presenter on creation and keeps a
 * resumed flag. The presenter is started in onResume and stopped in onPause, and it reads isActive
 * before asking this activity to open IoT pairing incitement with a user appliance id.
 */
package com.zensavo.cookeat.appliance.selection

import android.app.Activity
import android.os.Bundle
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.ui.base.ApplianceSelectionActivity
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager

class CktApplianceSelectionActivity : ApplianceSelectionActivity(), CktApplianceSelectionContract.View {

    private lateinit var presenter: CktApplianceSelectionContract.Presenter
    /**
     * True only between onResume and onPause.
     */
    private var isActive: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter's constructor already calls setPresenter with itself, so this assigns the
        // same instance a second time.
        setPresenter(CktApplianceSelectionPresenter(this, ApplianceApi.getInstance()))
    }

    override fun setPresenter(presenter: CktApplianceSelectionContract.Presenter) {
        this.presenter = presenter
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        presenter.stop()
    }

    override fun isActive(): Boolean {
        return isActive
    }

    override fun gotToIotPairingIncitement(userApplianceId: String) {
        NavigationManager.getInstance().goTo(this as Activity,
                CookeatNavigationDictionary.IotPairingIncitementPath.TAG,
                NavigationParameter("user_appliance_id", userApplianceId))
    }

}
