/*
 * Declares the view and presenter pair for a screen that invites the user to pair an appliance:
 * the presenter pushes brand and category text to the view and reacts to its two button clicks.
 */
package com.zensavo.cookeat.iot.pairingincitement

import com.zensavo.cookeat.base.BasePresenter
import com.zensavo.cookeat.base.BaseView
import com.zensavo.gsmodappliance.data.model.appliance.Appliance

interface IotPairingIncitementContract {

    interface View : BaseView<Presenter> {
        fun setBrandLogo(drawableId: Int)
        fun displayTitle(applianceCategoryName: String)
        fun displayInstruction(brandName: String, applianceCategoryName: String)
        fun displayPairingButtonLabel(applianceCategoryName: String)
        /**
         * Receives the appliance already resolved, so the view only launches pairing and does no
         * lookup.
         */
        fun startPairing(appliance: Appliance, applianceCategoryName: String)
    }

    interface Presenter : BasePresenter {
        fun onClickStartPairing()
        fun onClickDoNotAskAgain()
    }
}
