package com.zensavo.cookeat.addons.iot

import com.zensavo.modiot.api.rx.IotRxMessage
import io.reactivex.functions.Predicate

/**
 * Predicate which test if the iotRxMessage received is an alert message
 */
object AlertMessageFilter : Predicate<IotRxMessage> {
    /**
     * Matches any topic whose name ends in "alert", including one with no separator before it; the
     * match is case-sensitive.
     */
    override fun test(iotRxMessage: IotRxMessage): Boolean {
        // "device/alert" and "devicealert" pass; "alert/device" and "device/Alert" do not.
        return iotRxMessage.topic.endsWith("alert")
    }
}
