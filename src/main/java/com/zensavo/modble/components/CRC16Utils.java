package com.zensavo.modble.components;

import java.util.Locale;

/**
 * CRC16 of the appliance frames. Frames are hex strings; the CRC runs over the bytes they hold and
 * is appended to the frame as 4 hex digits, high byte first. The callers check a received frame by
 * running the CRC over the whole frame, its CRC included, and expecting "0000": that holds for a
 * non-reflected CRC with no final XOR. Nothing in the code names the polynomial or the initial
 * value, so CRC-16/CCITT-FALSE is used (polynomial 0x1021, initial value 0xFFFF).
 */
public final class CRC16Utils {

    private static final int POLYNOMIAL = 0x1021;
    private static final int INITIAL_VALUE = 0xFFFF;

    private CRC16Utils() {
    }

    /**
     * @param hexFrame the frame as hex digits (an even count)
     * @return the CRC16 of the frame bytes as 4 upper-case hex digits
     */
    public static String createHexCRC16(String hexFrame) {
        // %04X keeps leading zeros, so 0x0A1B gives "0A1B". An empty frame gives "FFFF", the
        // initial value.
        return String.format(Locale.ROOT, "%04X", crc16(ByteUtils.hexStringToByteArray(hexFrame)));
    }

    /**
     * As the standard check, the bytes of ASCII "123456789" give 0x29B1.
     */
    static int crc16(byte[] data) {
        int crc = INITIAL_VALUE;
        for (byte b : data) {
            // The mask keeps a negative byte from setting the high bits of crc.
            crc ^= (b & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ POLYNOMIAL : crc << 1;
            }
            // Bits that spill above bit 15 during the 8 shifts never reach bits 0 to 15, so
            // masking once per byte is enough.
            crc &= 0xFFFF;
        }
        return crc;
    }
}
