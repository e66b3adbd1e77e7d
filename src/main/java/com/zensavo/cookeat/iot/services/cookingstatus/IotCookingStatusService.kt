/*
 * Turns one appliance's IoT message stream into CookingStatus beans: a message is kept only when
 * its topic ends with cookingStatus, and its payload is parsed as JSON by Gson. IotRxManager and
 * Gson are injected lazily through Koin, so both must be registered before the first subscription.
 */
package com.zensavo.cookeat.iot.services.cookingstatus

import com.google.gson.Gson
import com.zensavo.cookeat.iot.beans.CookingStatus
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.api.rx.IotRxManager

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import org.koin.core.KoinComponent
import org.koin.core.inject

class IotCookingStatusService : CookingStatusService,
    KoinComponent {

    private val iotManager: IotRxManager by inject()
    private val jsonParser: Gson by inject()

    /**
     * Generate a Flowable that subscribes to cookingStatus topic
     * @return {@link CookingStatus} a bean corresponding to the cookingStatus from Iot
     */
    override fun subscribeToCookingStatus(iotAppliance: IotAppliance): Flowable<CookingStatus> {
        // Malformed JSON makes fromJson throw inside map, which ends the Flowable with an error.
        return iotManager.applianceMessage(iotAppliance)
            .subscribeOn(Schedulers.computation())
            .filter { it.topic.endsWith("cookingStatus") }
            .map { jsonParser.fromJson(it.message, CookingStatus::class.java) }
    }

    override fun refreshCookingStatus(): Completable {
        TODO("not implemented")
    }

    override fun nextCookingStatus() {
    }
}
