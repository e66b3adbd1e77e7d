/*
 * Drives the pairing invitation screen. It registers itself with the view on construction, fills
 * the view with brand and category data when started, and looks up the user's appliance to launch
 * pairing.
 */
package com.zensavo.cookeat.iot.pairingincitement

import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.splashscreen.BrandLogoHelper
import com.zensavo.gsmodappliance.api.ApplianceApi

class IotPairingIncitementPresenter(
    private val view: IotPairingIncitementContract.View,
    private val featureService: CookeatFeatureService,
    private val userApplianceId: String,
    private val applianceApi: ApplianceApi,
    private val applianceCategoryName: String
) : IotPairingIncitementContract.Presenter {

    init {
        view.setPresenter(this)
    }

    override fun start() {
        view.apply {
            setBrandLogo(BrandLogoHelper.getBrandLogo(featureService.brandKey))
            displayTitle(applianceCategoryName)
            // The brand key also serves as the brand name shown in the instruction text.
            displayInstruction(featureService.brandKey, applianceCategoryName)
            displayPairingButtonLabel(applianceCategoryName)
        }
    }

    override fun onClickStartPairing() {
        // If no appliance matches the id, the click is silently ignored.
        applianceApi.getApplianceById(userApplianceId)?.let {
            view.startPairing(it, applianceCategoryName)
        }
    }

    override fun onClickDoNotAskAgain() {
        TODO("Not implemented yet. Will be done in the story #COOK-6451")
    }
}
