package com.zensavo.autobus

import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description : The bus: one line per packet type. A listener gets the last packet of its type already
 * published, then every new one, so a passenger that hops in late misses nothing.
 */
class AutoBus : IAutoBus<BusPacket> {

    /**
     * Keyed by the packet's exact class: a subclass rides its own line, so a listener of a
     * supertype never receives it.
     */
    private val lines = ConcurrentHashMap<Class<*>, Subject<BusPacket>>()

    /**
     * Serialized so publishers on several threads can call onNext on one line at once.
     */
    private fun line(packetClass: Class<*>): Subject<BusPacket> =
            lines.getOrPut(packetClass) { BehaviorSubject.create<BusPacket>().toSerialized() }

    override fun publish(packet: BusPacket) {
        if (packet is IdentityPacket) {
            Timber.d("%s hops in the bus: listens to %s, publishes %s", packet.packetSource, packet.listen, packet.publish)
        }
        line(packet.javaClass).onNext(packet)
    }

    override fun <P : BusPacket> listen(packetClass: Class<P>): Observable<P> = line(packetClass).cast(packetClass)
}
