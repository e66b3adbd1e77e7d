/*
 * Declares the appliance operations pairing relies on: paired check, pairing start, category name
 * and topic lookup.
 */
package com.zensavo.cookeat.addons.iot.service

import io.reactivex.Single

interface IotApplianceService {
    fun isAppliancePaired(applianceId : String): Single<Boolean>
    fun startPairingActivity(applianceId : String)
    fun getApplianceCategoryName(): String
    fun getApplianceInfo(applianceId : String): Single<Pair<String, List<String>>>
}
