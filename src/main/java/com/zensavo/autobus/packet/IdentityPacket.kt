package com.zensavo.autobus.packet

/**
 * @Description : BusPacket a passenger publishes when it hops in the bus: the packet types it listens to and
 * the ones it publishes
 */
data class IdentityPacket(val listen: List<Class<out BusPacket>>,
                          val publish: List<Class<out BusPacket>>,
                          override val packetSource: String) : BusPacket
