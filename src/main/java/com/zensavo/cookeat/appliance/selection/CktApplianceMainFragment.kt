/*
 * Shows appliance selection as a fragment that acts as the view of the selection contract. Once a
 * presenter is injected through setPresenter, resuming starts it and pausing stops it. The
 * presenter can then call back to open IoT pairing incitement, and the fragment counts as active
 * while it is added.
 */
package com.zensavo.cookeat.appliance.selection

import android.app.Activity
import android.os.Bundle
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary
import com.zensavo.gsmodappliance.ui.base.ApplianceMainFragment
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager

class CktApplianceMainFragment : ApplianceMainFragment(), CktApplianceSelectionContract.View {

    private lateinit var presenter: CktApplianceSelectionContract.Presenter

    /**
     * Must be called before onResume, because presenter is lateinit and this fragment never
     * creates one itself.
     */
    override fun setPresenter(presenter: CktApplianceSelectionContract.Presenter) {
        this.presenter = presenter
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    override fun onPause() {
        super.onPause()
        presenter.stop()
    }

    /**
     * The host activity is null while the fragment is detached, and the nullable cast passes that
     * null on to goTo.
     */
    override fun gotToIotPairingIncitement(userApplianceId: String) {
        NavigationManager.getInstance().goTo(activity as Activity?,
                CookeatNavigationDictionary.IotPairingIncitementPath.TAG,
                NavigationParameter("user_appliance_id", userApplianceId))
    }

    companion object {
        private const val EXTRA_IS_FIRST_SELECTION = "EXTRA_IS_FIRST_SELECTION"

        @JvmStatic
        fun newInstance(isFirstSelection: Boolean): CktApplianceMainFragment {
            val fragment = CktApplianceMainFragment()

            val bundle = Bundle()
            // The flag is kept in the arguments bundle, which the framework restores when it
            // re-creates the fragment.
            bundle.putBoolean(EXTRA_IS_FIRST_SELECTION, isFirstSelection)
            fragment.setArguments(bundle)

            return fragment
        }
    }
}
