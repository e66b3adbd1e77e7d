/*
 * Decodes big-endian 16-bit signed values from byte pairs, with the first byte as the high half.
 */
package com.zensavo.cookeat.addons.optigrill.ble.utils;

public final class OptiGrillBleHelper {
    private OptiGrillBleHelper() {

    }

    public static short getShortFromBytes(byte[] bytes, int offset) {
        return OptiGrillBleHelper.fromBytes(bytes[offset], bytes[offset + 1]);
    }

    // Convert 2 bytes to Short
    public static short fromBytes(byte b1, byte b2) {
        // Masking stops sign extension of the low byte: bytes 0x01 and 0xFF give 511, where the
        // unmasked OR would give -1.
        return (short) ((short) (b1 << 8) | (b2 & 0xFF));
    }
}
