package com.zensavo.cookeat.recipes.uiservices

import com.zensavo.gsmodappliance.api.ApplianceApi
import com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware
import com.zensavo.gsmodappliance.data.userkitchenware.UserKitchenwareDataSource
import com.zensavo.modrecipes.ui.service.AddKitchenwareButtonListener
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Cookeat implementation of the {@link AddKitchenwareButtonListener}
 */
class CktAddKitchenwareButtonListener : AddKitchenwareButtonListener, KoinComponent {

    private val applianceApi: ApplianceApi by inject()

    /**
     * Exactly one of callback.onSuccess or callback.onFailure is reached per click: either
     * synchronously when the key is unknown, or through the asynchronous add callback.
     */
    override fun onButtonClicked(kitchenwareKey: String, applianceId: String, applianceGroup: String, callback: AddKitchenwareButtonListener.OnKitchenwareAddStateCallback) {

        // Retrieve kitchenware by key and group
        val kitchenware = applianceApi.getKitchenwareByKey(kitchenwareKey, applianceGroup)

        // A null result means no kitchenware matches this key within the appliance group, so
        // nothing is added.
        if (kitchenware != null) {
            // Notify the appliance module that the user has access to this kitchenware
            applianceApi.addUserKitchenware(kitchenware, applianceId,
                    object : UserKitchenwareDataSource.UserKitchenwareAddCallback {
                        // The created UserKitchenware is not forwarded; the caller only learns
                        // that the add succeeded.
                        override fun onSuccess(userKitchenware: UserKitchenware) {
                            callback.onSuccess() // Notify that the kitchenware has been successfully added to User's kitchen
                        }

                        override fun onFailure(throwable: Throwable) {
                            callback.onFailure(throwable) // Notify that the kitchenware has not been added to User's kitchen
                        }
                    })
        } else {
            // Report the error
            callback.onFailure(Exception("The Kitchenware with key=" + kitchenwareKey + " and applianceGroup=" + applianceGroup + " not found"))
        }
    }
}
