package com.zensavo.cookeat.addons.iot

import com.zensavo.modiot.api.rx.IotRxMessage

/**
 * TODO : Consume IoT alert message
 */
object AlertMessageDropper : ((IotRxMessage) -> Unit) {
    /**
     * Messages are accepted and dropped.
     */
    override fun invoke(iotRxMessage: IotRxMessage) {
        // TODO : Consume IoT alert message
    }
}
