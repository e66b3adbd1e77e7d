/*
 * Assembles OptiGrillFrame objects either field by field through chained setters or by splitting a
 * raw frame given as a hex string or as an existing frame. The raw layout is send type at byte 0,
 * size at byte 1, id at byte 2, then data, then a two-byte CRC at the end for command frames.
 * Rebuilding from an OptiGrillFrame turns it into a hex string through OptiGrillFrameHelper and
 * parses that back into bytes.
 */
package com.zensavo.cookeat.addons.optigrill.ble.beans.frame;

import com.zensavo.cookeat.addons.optigrill.ble.utils.OptiGrillFrameHelper;
import com.zensavo.modble.components.ByteUtils;

import java.util.Arrays;

import timber.log.Timber;

public class OptiGrillFrameBuilder {

    public static final int FRAME_MINIMUM_SIZE = 5;

    public static final int CRC_SIZE = 2;
    private static final int INDEX_TYPE = 1;
    private static final int INDEX_PAYLOAD = 2;
    private static final int INDEX_CONTENT_ID = 3;

    private byte mSendType;
    private byte mSize;
    private byte mId;
    private byte[] mData;
    private byte[] mCRC;

    public OptiGrillFrameBuilder() {
        setData(new byte[0]);
        setCRC(new byte[0]);
    }

    /**
     * A hex string is always parsed as a command frame, so its last two bytes become the CRC.
     */
    public OptiGrillFrameBuilder(String strFrame) {
        this(strFrame, true);
    }

    private OptiGrillFrameBuilder(String strFrame, boolean isCmd) {
        this(ByteUtils.hexStringToByteArray(strFrame), isCmd);
    }

    public OptiGrillFrameBuilder(OptiGrillFrame frame) {
        // A frame counts as a command only when it already carries CRC bytes; without them no
        // trailing bytes are split off.
        this(frame, frame.getCRC().length > 0);
    }

    private OptiGrillFrameBuilder(OptiGrillFrame frame, boolean isCmd) {
        this(OptiGrillFrameHelper.getStringFrameFromOptiGrillFrame(frame),
                isCmd);
    }

    private OptiGrillFrameBuilder(byte[] byteFrame, boolean isCmd) {

        int frameLength = byteFrame.length;
        // Commands need at least five bytes and other frames three; e.g. a seven-byte command
        // yields data at indices 3 to 4 and the CRC at 5 to 6.
        if (frameLength >= (isCmd ? FRAME_MINIMUM_SIZE : FRAME_MINIMUM_SIZE - CRC_SIZE)) {

            mSendType = byteFrame[0];
            mSize = byteFrame[INDEX_TYPE];
            mId = byteFrame[INDEX_PAYLOAD];
            mData = Arrays.copyOfRange(byteFrame, INDEX_CONTENT_ID, isCmd ? frameLength - CRC_SIZE : frameLength);
            mCRC = new byte[0];
            if(isCmd){
                mCRC = Arrays.copyOfRange(byteFrame, byteFrame.length - CRC_SIZE, byteFrame.length);
            }
        } else {
            // For a too-short frame only an error is logged, and the fields keep their defaults:
            // zero bytes and null data and CRC arrays.
            Timber.e("Unhandled frame %s", ByteUtils.convertByteToHex(byteFrame));
        }
    }

    public OptiGrillFrameBuilder setSendType(byte sendType) {
        mSendType = sendType;
        return this;
    }

    public OptiGrillFrameBuilder setSize(byte size) {
        mSize = size;
        return this;
    }

    public OptiGrillFrameBuilder setId(byte id) {
        mId = id;
        return this;
    }

    public final OptiGrillFrameBuilder setData(byte[] data) {
        mData = data;
        // Size becomes data length plus one, cast to a byte: four data bytes give 5, and 255 give
        // 0. Calling setSize after setData is the only way to keep a different size.
        return setSize((byte) (data.length + 1));
    }

    public final OptiGrillFrameBuilder setCRC(byte[] crc) {
        mCRC = crc;
        return this;
    }

    public OptiGrillFrame createOptiGrillFrame() {
        return new OptiGrillFrame(mSendType, mSize, mId, mData, mCRC);
    }
}
