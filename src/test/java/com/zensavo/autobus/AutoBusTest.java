/*
 * Checks that AutoBus delivers packets by type: Passenger subscribes to SebEnvPacket and
 * LocalePacket and records each one as text in heard, and each test publishes packets and compares
 * that record.
 */
package com.zensavo.autobus;

import static org.junit.Assert.assertEquals;

import com.zensavo.autobus.packet.BusPacket;
import com.zensavo.autobus.packet.IdentityPacket;
import com.zensavo.autobus.packet.LocalePacket;
import com.zensavo.autobus.packet.SebEnvPacket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AutoBusTest {

    /** A module riding the bus: it keeps the env packets and the locale packets it hears. */
    static class Passenger implements BusPassenger<BusPacket> {
        final List<String> heard = new ArrayList<>();

        @Override
        public IdentityPacket hopInTheBus(IAutoBus<BusPacket> autoBus) {
            autoBus.listen(SebEnvPacket.class).subscribe(p -> heard.add("env " + p.getEnvUrl()));
            autoBus.listen(LocalePacket.class).subscribe(p -> heard.add("locale " + p.getLang()));
            // The returned IdentityPacket has the source "test", which the first test reads back
            // after publishing it.
            return new IdentityPacket(Collections.singletonList(SebEnvPacket.class), Collections.emptyList(), "test");
        }
    }

    @Test
    public void passengersGetThePacketsOfTheTypesTheyListenTo() {
        AutoBus bus = new AutoBus();
        Passenger passenger = new Passenger();
        List<IdentityPacket> identities = new ArrayList<>();
        // This subscription is made before the passenger's identity is published, so identities
        // receives it.
        bus.listen(IdentityPacket.class).subscribe(identities::add);
        bus.publish(passenger.hopInTheBus(bus));

        bus.publish(new SebEnvPacket("key", "domain", "http://localhost/env", "loader"));
        bus.publish(new LocalePacket("fr", "FR", "GS_FR", "conf"));

        // Entries appear in publish order: env first, then locale.
        assertEquals(List.of("env http://localhost/env", "locale fr"), passenger.heard);
        assertEquals("test", identities.get(0).getPacketSource());
    }

    @Test
    public void aLatePassengerGetsOnlyTheLastPacketOfEachType() {
        AutoBus bus = new AutoBus();
        bus.publish(new SebEnvPacket("k1", "d", "http://localhost/old", "loader"));
        bus.publish(new SebEnvPacket("k2", "d", "http://localhost/new", "loader"));

        Passenger passenger = new Passenger();
        bus.publish(passenger.hopInTheBus(bus));

        assertEquals(List.of("env http://localhost/new"), passenger.heard);
    }
}
