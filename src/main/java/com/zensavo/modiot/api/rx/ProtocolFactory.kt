/*
 * Turns IotProtocol callbacks into RxJava emissions. Each factory method returns a listener that
 * forwards one kind of callback to the given emitter through onNext. The status, message, shadow
 * and firmware listeners discard errors, so errors reach a stream only through the listener built
 * by createErrorProtocol. None of these listeners calls onError or onComplete on its emitter, so
 * none of them ends its stream.
 */
package com.zensavo.modiot.api.rx

import com.google.gson.JsonElement
import com.zensavo.modcore.model.iot.IotGenericShadow
import com.zensavo.modcore.model.iot.IotRxShadow
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiot.api.entity.IotFirmwareUpdate
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.util.asString

import io.reactivex.Emitter

open class ProtocolFactory {

    fun createStatusProtocol(emitter: Emitter<IotApplianceStatus>): IotProtocol {
        return object : IotProtocol {
            override fun onStatusChanged(applianceStatus: IotApplianceStatus) {
                emitter.onNext(applianceStatus)
            }

            override fun onError(error: IotError) {}
        }
    }

    fun createMessageProtocol(emitter: Emitter<IotRxMessage>) : IotProtocol {
        return object : IotProtocol {
            /**
             * The raw payload bytes are turned into text with asString and paired with their
             * topic, giving one IotRxMessage per callback.
             */
            override fun onMessage(topic: String, message: ByteArray) {
                emitter.onNext(
                        IotRxMessage(topic, message.asString())
                )
            }

            override fun onError(error: IotError) {}
        }
    }

    fun createShadowProtocol(emitter: Emitter<IotRxShadow>): IotProtocol {
        return object : IotProtocol {
            /**
             * The shadow object and its JSON are bundled into one IotRxShadow so subscribers get
             * both in a single item.
             */
            override fun onShadowUpdate(shadow: IotGenericShadow, json: JsonElement) {
                emitter.onNext(
                        IotRxShadow(shadow, json)
                )
            }

            override fun onError(error: IotError) {}
        }
    }

    fun createFirmwareProtocol(emitter: Emitter<IotFirmwareUpdate>): IotProtocol {
        return object : IotProtocol {
            override fun onFirmwareAvailable(firmwareUpdate: IotFirmwareUpdate) {
                emitter.onNext(firmwareUpdate)
            }

            override fun onError(error: IotError) {
            }
        }
    }

    fun createErrorProtocol(emitter: Emitter<IotError>): IotProtocol {
        return object : IotProtocol {
            /**
             * Errors become ordinary items via onNext, so this stream keeps going after each error
             * instead of terminating.
             */
            override fun onError(error: IotError) {
                emitter.onNext(error)
            }
        }
    }
}
