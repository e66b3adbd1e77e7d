/*
 * Tests the BLE helpers that work on frames stored as hex strings: CRC-16 framing, reading bytes
 * by index, hex and text conversions, parsing UUIDs from advertising records, and location state.
 * Each byte takes two characters, so byte index i covers characters 2i and 2i+1.
 */
package com.zensavo.modble.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import com.zensavo.modble.GSBleConstants;
import com.zensavo.modble.requests.GSBleRequest;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BleFrameTest {

    @Test
    public void aFrameSentWithItsCrcChecksToZeroAndACorruptedOneDoesNot() {
        Context context = RuntimeEnvironment.getApplication();
        // prepareFrameWithCRC appends two CRC bytes, which are four hex characters, so the
        // 8-character body becomes 12. Running the same CRC over the body followed by its own CRC
        // gives 0000.
        String frame = new GSBleRequest(context).prepareFrameWithCRC("0A010381");

        assertEquals(12, frame.length());
        assertEquals("0000", CRC16Utils.createHexCRC16(frame));
        // Changing one nibble of the body while keeping the old CRC breaks the zero result.
        assertNotEquals("0000", CRC16Utils.createHexCRC16("0A010382" + frame.substring(8)));
        // CRC-16/CCITT-FALSE check value over the ASCII text "123456789"
        assertEquals("29B1", CRC16Utils.createHexCRC16(ByteUtils.convertStringToHex("123456789")));
    }

    @Test
    public void bytesAreReadByTheirIndexInTheHexFrame() {
        // This frame holds eight bytes, indices 0 to 7: AA 01 81 FF F6 01 02 03.
        String frame = "AA0181FFF6010203";

        assertEquals("81", ByteUtils.getHexInByteAtIndex(frame, 2));
        // Byte 2 reads as 0x81 = 129, so single-byte reads are unsigned.
        assertEquals(0x81, ByteUtils.getIntInHexAtIndex(frame, 2));
        // Range 3 to 4 is inclusive and gives 0xFFF6 = 65526, which casts to short as -10. Range
        // reads are big-endian.
        assertEquals(-10, (short) ByteUtils.getIntInHexAtRange(frame, 3, 4));
        assertEquals(0x010203, ByteUtils.getIntInHexAtRange(frame, 5, 7));
        // past the end of the frame
        assertEquals(-1, ByteUtils.getIntInHexAtIndex(frame, 8));
        assertEquals(-1, ByteUtils.getIntInHexAtRange(frame, 6, 8));
        assertEquals("", ByteUtils.getHexInByteAtIndex(frame, 8));
        assertEquals(-1, ByteUtils.getIntInHexAtIndex("ZZ", 0));
        // getBit counts from the least significant bit: 0x10 has bit 4 set and bit 3 clear.
        assertEquals(1, ByteUtils.getBit((byte) 0x10, 4));
        assertEquals(0, ByteUtils.getBit((byte) 0x10, 3));
    }

    @Test
    public void textAndNumbersConvertToAndFromHex() {
        // Trailing zero bytes do not appear in the decoded text.
        assertEquals("SAVAGE DISC", ByteUtils.convertHexToString("534156414745204449534300000000"));
        assertEquals("4652", ByteUtils.convertStringToHex("FR"));
        // fillWithZero pads on the left when the flag is true and on the right when it is false. A
        // value already longer than the target comes back unchanged.
        assertEquals("000A", ByteUtils.fillWithZero(4, "A", true));
        assertEquals("A000", ByteUtils.fillWithZero(4, "A", false));
        assertEquals("ABCDEF", ByteUtils.fillWithZero(4, "ABCDEF", true));
        assertEquals("00FF10", ByteUtils.convertByteToHex(ByteUtils.hexStringToByteArray("00ff10")));
        // convertIntToBytesArray gives four big-endian bytes, so 0x1F400 becomes 00 01 F4 00.
        // convertByteToHex prints uppercase while md5 returns lowercase.
        assertEquals("0001F400", ByteUtils.convertByteToHex(ByteUtils.convertIntToBytesArray(0x1F400)));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ByteUtils.md5("abc"));
    }

    @Test
    public void advertisedServiceUuidsAreParsed() {
        // flags, then a complete list of one 16-bit UUID (0x180F), then one 128-bit UUID
        byte[] record = ByteUtils.hexStringToByteArray("020106" + "03030F18"
                + "1107" + "1BC5D5A50200C2A1E4111809C0D6DAAE" + "00");
        List<UUID> uuids = GSBleUtils.parseUUIDs(record);

        assertEquals(List.of(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"),
                UUID.fromString("aedad6c0-0918-11e4-a1c2-0002a5d5c51b")), uuids);
        // A null record gives an empty list rather than an exception.
        assertEquals(List.of(), GSBleUtils.parseUUIDs(null));
    }

    @Test
    public void locationMattersOnlyWhileBleIsInUse() {
        Application app = RuntimeEnvironment.getApplication();

        // With the second argument false the result is one of the OFF states; with the third false
        // it is one of the OPTIONAL states. With both true, the permission decides between
        // PERMISSION_OFF and HARDWARE_AND_PERMISSION_ON.
        assertEquals(GSBleConstants.STATE.HARDWARE.LOCATION_OFF, GSBleUtils.computeLocationState(app, false, true));
        assertEquals(GSBleConstants.STATE.HARDWARE.LOCATION_OFF_OPTIONAL, GSBleUtils.computeLocationState(app, false, false));
        assertEquals(GSBleConstants.STATE.HARDWARE.LOCATION_ON_OPTIONAL, GSBleUtils.computeLocationState(app, true, false));
        assertEquals(GSBleConstants.STATE.HARDWARE.LOCATION_PERMISSION_OFF, GSBleUtils.computeLocationState(app, true, true));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals(GSBleConstants.STATE.HARDWARE.LOCATION_HARDWARE_AND_PERMISSION_ON, GSBleUtils.computeLocationState(app, true, true));
    }
}
