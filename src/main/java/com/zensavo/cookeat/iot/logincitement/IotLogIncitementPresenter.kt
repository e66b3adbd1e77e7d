/*
 * Presenter that registers itself with its view when built and, on each start, passes the view a
 * logo looked up from the feature service's brandKey and an instruction built from that key and
 * the appliance category name.
 */
package com.zensavo.cookeat.iot.logincitement

import com.zensavo.cookeat.feature.service.CookeatFeatureService
import com.zensavo.cookeat.splashscreen.BrandLogoHelper

class IotLogIncitementPresenter(private val view: IotLogIncitementContract.View, private val featureService: CookeatFeatureService,
                                private val applianceCategoryName: String) : IotLogIncitementContract.Presenter {

    init {
        view.setPresenter(this)
    }

    override fun start() {
        view.setBrandLogo(BrandLogoHelper.getBrandLogo(featureService.brandKey))
        view.displayInstruction(featureService.brandKey, applianceCategoryName)
    }
}
