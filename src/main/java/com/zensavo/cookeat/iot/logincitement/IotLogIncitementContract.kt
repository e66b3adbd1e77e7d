package com.zensavo.cookeat.iot.logincitement

import androidx.annotation.DrawableRes
import com.zensavo.cookeat.base.BasePresenter
import com.zensavo.cookeat.base.BaseView

/**
 * View and presenter contract for the screen inviting the user to log in.
 */
interface IotLogIncitementContract {
    interface View : BaseView<Presenter> {
        /**
         * Shows the instruction text built from brand and appliance category names.
         */
        fun displayInstruction(brandName: String, applianceCategoryName: String)

        /**
         * Set helper appliance brand image logo.
         *
         * @param drawableId The depicted drawable id.
         */
        fun setBrandLogo(@DrawableRes drawableId: Int)
    }

    /**
     * Adds nothing beyond BasePresenter; start drives all view updates.
     */
    interface Presenter : BasePresenter
}
