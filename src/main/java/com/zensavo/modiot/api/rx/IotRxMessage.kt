/*
 * Holds one received message as its topic and its text.
 */
package com.zensavo.modiot.api.rx

data class IotRxMessage(val topic: String,
                        val message: String)
