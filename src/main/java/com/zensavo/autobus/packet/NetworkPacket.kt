package com.zensavo.autobus.packet

import okhttp3.OkHttpClient

/**
 * @Description : BusPacket holding the http client modules share
 */
data class NetworkPacket(val httpClient: OkHttpClient,
                         override val packetSource: String) : BusPacket
