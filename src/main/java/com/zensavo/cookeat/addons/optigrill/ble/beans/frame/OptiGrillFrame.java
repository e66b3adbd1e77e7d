/*
 * Read-only container for one grill frame: send type, size, id, data bytes and CRC bytes. Only
 * code in this package, such as OptiGrillFrameBuilder, can call its package-private constructor.
 */
package com.zensavo.cookeat.addons.optigrill.ble.beans.frame;

public class OptiGrillFrame {

    private final byte mSendType;
    private final byte mSize;
    private final byte mId;
    private final byte[] mData;
    private final byte[] mCRC;

    OptiGrillFrame(byte sendType, byte size, byte id, byte[] data, byte[] crc) {
        mSendType = sendType;
        mSize = size;
        mId = id;
        mData = data;
        mCRC = crc;
    }

    public byte getSendType() {
        return mSendType;
    }

    public byte getSize() {
        return mSize;
    }

    public byte getId() {
        return mId;
    }

    /**
     * Returns the stored array itself, as getCRC does, so a caller that modifies it changes this
     * frame.
     */
    public byte[] getData() {
        return mData;
    }

    public byte[] getCRC() {
        return mCRC;
    }
}
