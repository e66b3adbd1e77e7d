/*
 * Tests how GSBleManager passes work to GSBleService, and how a frame parser picks up broadcasts.
 * Each manager call becomes an Intent for GSBleService with string-keyed extras such as type,
 * command, appliance sequence number, request id and frame. The test reads these back from
 * Robolectric's queue of started services instead of running the service. Responses go the other
 * way as broadcasts, which the parser test sends by hand. Every test scans for the appliance
 * before doing anything else.
 */
package com.zensavo.modble.managers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zensavo.modble.GSBleConstants;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.CRC16Utils;
import com.zensavo.modble.components.MalformedBleRequestException;
import com.zensavo.modble.parsers.GSFrameParser;
import com.zensavo.modble.services.GSBleProtocol;
import com.zensavo.modble.services.GSBleService;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GSBleManagerTest {
    private static final UUID SERVICE = UUID.fromString("aedad6c0-0918-11e4-a1c2-0002a5d5c51b");
    private static final UUID WRITE = UUID.fromString("b52196e0-0918-11e4-823d-0002a5d5c51b");

    private Application app;
    private GSBleManager manager;
    private GSBleAppliance appliance;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // initialize has to run before getInstance, and each test's setUp repeats both.
        GSBleManager.initialize(new GSBleModuleConfig.Builder(app, GSBleService.class).build());
        manager = GSBleManager.getInstance();
        appliance = new GSBleAppliance();
        // The protocol is set here because the scan intent takes its UUID filter from it.
        appliance.setBleProtocol(new GSBleProtocol(SERVICE, SERVICE, WRITE, WRITE, "code"));
    }

    @Test
    public void scanningForAnApplianceAsksTheServiceToScanForItsServiceUuid() {
        manager.scan(15, appliance);

        Intent command = shadowOf(app).getNextStartedService();
        assertEquals(GSBleService.class.getName(), command.getComponent().getClassName());
        // A scan is sent as a state-type command "iblescan". The appliance is identified by its
        // sequence number, and the duration of 15 is passed through unchanged.
        assertEquals(GSBleConstants.PARAM_BLE_TYPE_STATE, command.getIntExtra("ibletype", -1));
        assertEquals("iblescan", command.getStringExtra("ibleextracommand"));
        assertEquals(appliance.getSeqNum(), command.getLongExtra("ibleextraapplianceid", -1));
        assertEquals(15, command.getIntExtra("iblescanduration", -1));
        // The UUID filter arrives as a serialized array, which is compared as Object[].
        assertArrayEquals(new UUID[]{SERVICE}, (Object[]) command.getSerializableExtra("iblescanuuids"));
    }

    @Test
    public void aFrameIsWrittenWithItsCrcAndMalformedRequestsAreRefused() {
        manager.scan(15, appliance);
        // Clearing the scan intent makes getNextStartedService return the write.
        shadowOf(app).clearStartedServices();
        List<Long> failed = new ArrayList<>();
        GSRequestCallback callback = new GSRequestCallback() {
            public void onSuccess(GSBleAppliance a, long id, UUID s, int c) { }
            public void onFail(GSBleAppliance a, long id, UUID c) { failed.add(id); }
        };

        long id = manager.write(appliance, WRITE, "0A0103", true, callback);
        Intent write = shadowOf(app).getNextStartedService();
        assertEquals(GSBleConstants.PARAM_BLE_TYPE_WRITE, write.getIntExtra("ibletype", -1));
        assertEquals(id, write.getLongExtra("ibleextrarequestid", -2));
        String frame = write.getStringExtra("ibleextraframe");
        // With the CRC flag true, four hex characters are appended to the 6-character body, giving
        // 10.
        assertTrue(frame.startsWith("0A0103") && frame.length() == 10);
        assertEquals("0000", CRC16Utils.createHexCRC16(frame));

        // "0A010" has an odd number of hex characters, so it is not whole bytes. This overload
        // returns -1 and reports the failure to the callback with id -1 instead of throwing.
        assertEquals(-1, manager.write(appliance, WRITE, "0A010", true, callback));
        assertEquals(List.of(-1L), failed);
        // The overload without a callback signals refusal by throwing
        // MalformedBleRequestException; here it gets a new appliance with no protocol set.
        assertThrows(MalformedBleRequestException.class, () -> manager.write(new GSBleAppliance(), WRITE, "0A01", false));
    }

    @Test
    public void aFrameBroadcastByTheServiceReachesTheParserOfItsApplianceType() {
        manager.scan(15, appliance);
        List<String> frames = new ArrayList<>();
        // This parser is registered for plain GSBleAppliance and records "seqNum:frame" for each
        // frame it receives.
        GSFrameParser parser = new GSFrameParser(app, GSBleAppliance.class) {
            @Override
            protected String actionForFrame(GSBleAppliance a, String frame) {
                frames.add(a.getSeqNum() + ":" + frame);
                return "";
            }
        };
        // This parser is registered for another appliance class and must not receive a frame
        // addressed to a plain GSBleAppliance.
        GSFrameParser otherTypeParser = new GSFrameParser(app, OtherAppliance.class) {
            @Override
            protected String actionForFrame(GSBleAppliance a, String frame) {
                frames.add("other");
                return "";
            }
        };

        // The action comes from getActionBleResponse for this context, and the DEFAULT category is
        // added to the intent.
        Intent broadcast = new Intent(GSBleConstants.getActionBleResponse(app)).addCategory(Intent.CATEGORY_DEFAULT);
        broadcast.putExtra("obleapplianceid", appliance.getSeqNum());
        broadcast.putExtra("oblemsg", "0A0181");
        app.sendBroadcast(broadcast);
        // The broadcast is delivered through the main looper, so idling runs the receivers before
        // they are unregistered.
        shadowOf(Looper.getMainLooper()).idle();
        parser.unregisterReceiver();
        otherTypeParser.unregisterReceiver();

        assertEquals(List.of(appliance.getSeqNum() + ":0A0181"), frames);
    }

    /**
     * An empty subclass that only serves as a distinct appliance type for the parser routing
     * check.
     */
    static class OtherAppliance extends GSBleAppliance {
    }
}
