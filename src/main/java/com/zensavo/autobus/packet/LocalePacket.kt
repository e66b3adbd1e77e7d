package com.zensavo.autobus.packet

/**
 * @Description : BusPacket holding the locale settings (language, country and market)
 */
data class LocalePacket(val lang: String,
                        val country: String,
                        val market: String,
                        override val packetSource: String) : BusPacket
