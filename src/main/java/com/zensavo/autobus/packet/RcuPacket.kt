package com.zensavo.autobus.packet

/**
 * @Description : BusPacket holding the RCU API settings
 */
data class RcuPacket(val baseUrl: String,
                     val market: String,
                     val lang: String,
                     val clientId: String,
                     val brand: String,
                     override val packetSource: String) : BusPacket
