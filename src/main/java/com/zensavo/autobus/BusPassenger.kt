package com.zensavo.autobus

import com.zensavo.autobus.packet.IdentityPacket

/**
 * @Description : A module riding the bus: it starts listening on it and tells who it is
 */
interface BusPassenger<T> {

    /**
     * Called once per passenger; the returned packet names what it listens to and publishes.
     */
    fun hopInTheBus(autoBus: IAutoBus<T>): IdentityPacket
}
