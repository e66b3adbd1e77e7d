/*
 * Sends a three-frame write through GSBleManager to a BlePeer that stands in for the appliance and
 * acknowledges each write at once. It then expects the peer to have received the frames in order,
 * and the callback to report a single success carrying the request id.
 */
package com.zensavo.modble.services.callbacks;

import static org.junit.Assert.assertEquals;

import com.zensavo.cookeat.ble.BlePeer;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.managers.GSRequestCallback;
import com.zensavo.modble.services.GSBleProtocol;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A frame list written to an appliance (a large transfer), one frame after each acknowledged write. */
@RunWith(RobolectricTestRunner.class)
public class GSApplianceBleServiceCallbackTest {

    private static final UUID WRITE = UUID.fromString("b52196e0-0918-11e4-823d-0002a5d5c51b");

    @Test
    public void aLargeTransferEndsWellWhenTheApplianceAcknowledgesEachWriteAtOnce() throws Exception {
        GSBleAppliance appliance = new GSBleAppliance();
        appliance.setBleProtocol(new GSBleProtocol(UUID.fromString("aedad6c0-0918-11e4-a1c2-0002a5d5c51b"),
                UUID.fromString("c1ab8cc0-0918-11e4-8a19-0002a5d5c51b"), WRITE,
                UUID.fromString("d0a9ec00-0918-11e4-8a6a-0002a5d5c51b"), "1234"));
        // The peer is given the appliance's protocol and a MAC address, and its frame handler
        // returns an empty list for every frame.
        BlePeer peer = new BlePeer(RuntimeEnvironment.getApplication(), appliance.getBleProtocol(),
                "00:11:22:33:44:66", frame -> Collections.emptyList());
        // The peer is connected and set to acknowledge immediately before any write is issued.
        peer.connect(appliance);
        peer.ackWritesAtOnce();

        // withCrc appends a CRC to each frame body, so the frames compared afterwards are exactly
        // what was written.
        List<String> frames = Arrays.asList(BlePeer.withCrc("0301AA"), BlePeer.withCrc("0302BB"), BlePeer.withCrc("0303CC"));
        List<Long> done = new ArrayList<>();
        long id = GSBleManager.getInstance().write(appliance, WRITE, frames, new GSRequestCallback() {
            public void onSuccess(GSBleAppliance a, long requestId, UUID s, int c) { done.add(requestId); }
            // A failure is recorded as the negated id, so a single positive entry equal to id
            // means one success and no failure.
            public void onFail(GSBleAppliance a, long requestId, UUID c) { done.add(-requestId); }
        });
        // run advances the simulated exchange for 300 ms, and the whole transfer has to finish
        // within that time.
        peer.run(Duration.ofMillis(300));

        assertEquals(frames, peer.getWritten());
        assertEquals(Collections.singletonList(id), done);
    }
}
