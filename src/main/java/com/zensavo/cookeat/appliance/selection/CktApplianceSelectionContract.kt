package com.zensavo.cookeat.appliance.selection

import com.zensavo.cookeat.base.BasePresenter
import com.zensavo.cookeat.base.BaseView

/**
 * Appliance selection contract.
 */
interface CktApplianceSelectionContract {

    interface Presenter : BasePresenter {

        /**
         * Counterpart of start; called on pause to unregister the listener registered there.
         */
        fun stop()
    }

    interface View : BaseView<Presenter> {

        /**
         * Redirect to the IOT pairing incitement.
         *
         * @param userApplianceId The user appliance id.
         */
        fun gotToIotPairingIncitement(userApplianceId: String)

    }

}
