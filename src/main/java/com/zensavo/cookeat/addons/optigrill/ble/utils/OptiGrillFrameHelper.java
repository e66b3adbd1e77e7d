/*
 * Builds OptiGrill frames from a command id and payload, and turns them into hex strings. A
 * generated frame has send type 0, a size byte equal to the payload length plus one, and a fixed
 * two-byte CRC. Serialization writes send type, size, id, payload and CRC in that order.
 */
package com.zensavo.cookeat.addons.optigrill.ble.utils;

import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrame;
import com.zensavo.cookeat.addons.optigrill.ble.beans.frame.OptiGrillFrameBuilder;
import com.zensavo.modble.components.ByteUtils;

public final class OptiGrillFrameHelper {
    private OptiGrillFrameHelper() {
    }

    public static OptiGrillFrame generateOptiGrillFrameFromIdAndData(byte id, byte[] data) {
        // Create an OptiGrillFrame from command Id and Data
        return new OptiGrillFrameBuilder()
                .setSendType((byte) 0) // Send type always 0
                .setSize((byte) ((data.length + 1))) // Size = length of data + 1 (id)
                .setId(id)
                .setData(data)
                .setCRC(ByteUtils.hexStringToByteArray("FFFF"))
                .createOptiGrillFrame();
    }

    public static String getStringFrameFromOptiGrillFrame(OptiGrillFrame optiGrillFrame) {
        return ByteUtils.convertByteToHex(getBytesFromOptiGrillFrame(optiGrillFrame));
    }

    private static byte[] getBytesFromOptiGrillFrame(OptiGrillFrame optiGrillFrame) {
        // Data before conversion
        byte[] data = optiGrillFrame.getData();
        byte[] crc = optiGrillFrame.getCRC();

        // Data after conversion
        byte[] result = new byte[3 + data.length + ((crc != null) ? crc.length : 0)];

        result[0] = optiGrillFrame.getSendType();
        result[1] = optiGrillFrame.getSize();
        result[2] = optiGrillFrame.getId();

        int index = 3;
        for (int i = 0; i < data.length; i++) {
            result[index++] = data[i];
        }
        if (crc != null) {
            // This loop appends every CRC byte after the data.
            for (int i = 0; i < crc.length; i++) {
                result[index++] = crc[i];
            }
        }

        return result;
    }
}
