package com.zensavo.modrecipes.ui.service

/**
 * Listener used to know when the add kitchenware button is clicked.
 */
interface AddKitchenwareButtonListener {

    /**
     * Triggered when the add kitchenware button has been clicked
     *
     * @param kitchenwareKey the key of the kitchenware used within the Recipe detail
     * @param applianceId the key of the current appliance used within the Recipe detail
     * @param applianceGroup the group of the current kitchenware used within the Recipe detail
     */
    fun onButtonClicked(kitchenwareKey: String,
                        applianceId: String,
                        applianceGroup: String,
                        callback: OnKitchenwareAddStateCallback)

    /**
     * The listener reports the result of adding kitchenware here, with onFailure carrying the
     * error.
     */
    interface OnKitchenwareAddStateCallback {
        fun onSuccess()
        fun onFailure(t: Throwable)
    }
}
