package com.zensavo.autobus.packet

/**
 * @Description : What travels on the bus: every packet tells which module sent it
 */
interface BusPacket {
    /**
     * Names the sending module; AutoBus logs it when an identity packet arrives.
     */
    val packetSource: String
}
