package com.zensavo.autobus

import io.reactivex.Observable

/**
 * @Description : Bus between modules: packets published on it are handed to whoever listens to their type
 */
interface IAutoBus<T> {

    fun publish(packet: T)

    /**
     * P is bounded by T, so only packet types of this bus can be requested.
     */
    fun <P : T> listen(packetClass: Class<P>): Observable<P>
}
