package com.zensavo.autobus.packet

/**
 * @Description : BusPacket holding env settings
 */
data class SebEnvPacket(val apiKey: String,
                        val domain: String,
                        val envUrl: String,
                        override val packetSource: String) : BusPacket
