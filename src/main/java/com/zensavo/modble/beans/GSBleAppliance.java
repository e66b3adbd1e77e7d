package com.zensavo.modble.beans;

import android.bluetooth.BluetoothDevice;

import com.zensavo.modble.GSBleConstants;
import com.zensavo.modble.services.GSBleProtocol;

import java.util.concurrent.atomic.AtomicLong;

/**
 * An appliance reached over BLE: its protocol (service and characteristic UUIDs, access code), the
 * device found for it, its connection state as the service reports it, and the last frame it sent.
 * Each instance gets its own sequence number, the id the service and the manager know it by.
 */
public class GSBleAppliance {

    /**
     * The counter is shared and atomic, so numbers stay unique across threads. It starts from 0
     * again in every new process.
     */
    private static final AtomicLong SEQ = new AtomicLong(0);

    private final long mSeqNum;
    private GSBleProtocol mBleProtocol;
    private BluetoothDevice mDevice;
    private String mPinCode;

    /** Connection state broadcast by the service; -1 until it reports one. */
    private int mBleState = -1;
    /** Progress of a large transfer in percent, {@link GSBleConstants#PROGRESS_UNSET} when none. */
    private int mBleProgress = GSBleConstants.PROGRESS_UNSET;
    /** Bond state of the device, -1 until known. */
    private int mBondState = -1;
    private boolean mIsReady;
    private boolean mIsConnecting;

    private boolean mIsAutoConnectOnScan;
    private boolean mIsAutoScanOnDisconnect;
    /**
     * This field is protected and has no setter, so only subclasses or this package change it.
     */
    protected boolean mIsAutoAcceptPairingRequest;

    /** Last frame received from the appliance, as hex digits. */
    protected String lastFrame = "";

    public GSBleAppliance() {
        // The number is given once here. Two instances never share a number within one process,
        // even for the same device.
        mSeqNum = SEQ.getAndIncrement();
    }

    public long getSeqNum() {
        return mSeqNum;
    }

    public GSBleProtocol getBleProtocol() {
        return mBleProtocol;
    }

    public void setBleProtocol(GSBleProtocol bleProtocol) {
        mBleProtocol = bleProtocol;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    public void setDevice(BluetoothDevice device) {
        mDevice = device;
    }

    public String getPinCode() {
        return mPinCode;
    }

    public void setPinCode(String pinCode) {
        mPinCode = pinCode;
    }

    public int getBleState() {
        return mBleState;
    }

    public void setBleState(int bleState) {
        mBleState = bleState;
    }

    public int getBleProgress() {
        return mBleProgress;
    }

    public void setBleProgress(int bleProgress) {
        mBleProgress = bleProgress;
    }

    public int getBondState() {
        return mBondState;
    }

    public void setBondState(int bondState) {
        mBondState = bondState;
    }

    public boolean isReady() {
        return mIsReady;
    }

    public void setIsReady(boolean isReady) {
        mIsReady = isReady;
    }

    public boolean isConnecting() {
        return mIsConnecting;
    }

    public void setIsConnecting(boolean isConnecting) {
        mIsConnecting = isConnecting;
    }

    /** Whether the service connects to the device as soon as a scan finds it. */
    public boolean isAutoConnectOnScan() {
        return mIsAutoConnectOnScan;
    }

    public void setIsAutoConnectOnScan(boolean isAutoConnectOnScan) {
        mIsAutoConnectOnScan = isAutoConnectOnScan;
    }

    /** Whether the service scans again to reconnect after a disconnection. */
    public boolean isAutoScanOnDisconnect() {
        return mIsAutoScanOnDisconnect;
    }

    public void setIsAutoScanOnDisconnect(boolean isAutoScanOnDisconnect) {
        mIsAutoScanOnDisconnect = isAutoScanOnDisconnect;
    }

    /** Whether a pairing request from the device is accepted without the user (before Android N). */
    public boolean isAutoAcceptPairingRequest() {
        return mIsAutoAcceptPairingRequest;
    }

    public String getLastFrame() {
        return lastFrame;
    }

    public void setLastFrame(String frame) {
        lastFrame = frame;
    }

    /**
     * Forgets what the appliance reported (last frame and transfer progress); the connection
     * itself is left as it is. Subclasses reset their own data.
     */
    public void reset() {
        // The device, PIN code, protocol, states and auto flags are kept. Overrides should call
        // super.reset() so these two fields are cleared too.
        lastFrame = "";
        mBleProgress = GSBleConstants.PROGRESS_UNSET;
    }

    @Override
    public String toString() {
        // Only the device address is printed; the PIN code and the last frame are left out.
        return getClass().getSimpleName() + "{seqNum=" + mSeqNum
                + ", device=" + (mDevice != null ? mDevice.getAddress() : null)
                + ", bleState=" + mBleState
                + ", ready=" + mIsReady
                + ", connecting=" + mIsConnecting + '}';
    }
}
