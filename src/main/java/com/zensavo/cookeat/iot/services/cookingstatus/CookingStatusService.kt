/*
 * Declares the contract for cooking-status sources: a per-appliance stream of CookingStatus
 * values, a refresh completable and a next-status trigger.
 */
package com.zensavo.cookeat.iot.services.cookingstatus

import com.zensavo.cookeat.iot.beans.CookingStatus
import com.zensavo.modcore.model.iot.IotAppliance

import io.reactivex.Completable
import io.reactivex.Flowable

interface CookingStatusService {
    fun subscribeToCookingStatus(iotAppliance: IotAppliance): Flowable<CookingStatus>
    fun refreshCookingStatus(): Completable
    fun nextCookingStatus()
}
