package com.zensavo.modble.services.callbacks;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.services.GSBleService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.UUID;

/**
 * This class handles main Bluetooth GATT callback for any appliance
 */
public abstract class AbsGSBleServiceCallback {

    private static final String CLASS_NAME = AbsGSBleServiceCallback.class.getSimpleName();

    /**
     * Standard Client Characteristic Configuration descriptor, written to enable notifications or
     * indications on a characteristic.
     */
    protected static final UUID CHAR_CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface ApplianceConnectionStateListener {
        void onScanRequest(int duration, UUID[] uuids);

        void onStateChange(int newState);
    }

    protected WeakReference<GSBleService> mBleService;

    protected ArrayList<byte[]> mLargeFrames;
    protected boolean mIsSendingLargeFrame;
    protected boolean mCancelTransfer;
    protected int mLastPartSent;
    protected boolean mLargeTransferFailed;

    protected GSBleAppliance mBleAppliance;

    protected BluetoothGatt mBtGatt;

    protected int mConnectionState = -1;
    protected int mRssi = -1;

    protected BluetoothGattCharacteristic mBTCharacCurrentlyUsed;

    protected ApplianceConnectionStateListener mStateListener;

    /**
     * Constructor
     *
     * @param bleService    Ble Service
     * @param bleAppliance  Ble appliance
     */
    public AbsGSBleServiceCallback(final WeakReference<GSBleService> bleService,
            final GSBleAppliance bleAppliance) {
        mBleService = bleService;
        mBleAppliance = bleAppliance;
    }

    /**
     * Called when the services of the device have been discovered
     *
     * @param g : the GATT connection
     */
    public abstract void onServicesDiscoveredCb(BluetoothGatt g, int status);

    protected BluetoothGattCallback initGattCallback() {
        return new BluetoothGattCallback() {
            @Override
            @SuppressLint("NewApi")
            public void onConnectionStateChange(final BluetoothGatt g, final int status,
                    final int newState) {
                // The service is held weakly; once it has been collected, every GATT event except
                // the RSSI value is dropped. Calling get() again inside the block can still return
                // null if collection happens in between.
                if (mBleService.get() != null) {
                    mBleService.get().broadcastStatusError(mBleAppliance,
                            mConnectionState, status, "onConnectionStateChange");

                    final String address = getAddress();
                    SLog.ble(CLASS_NAME +" : onConnectionStateChange " + newState + " for " +
                            address);

                    // The state is stored before the switch, so the switch reads mConnectionState
                    // as set by the subclass, which may differ from newState.
                    setConnectionState(newState, true);

                    switch (mConnectionState) {
                        case BluetoothProfile.STATE_CONNECTING:
                            SLog.ble(CLASS_NAME + " : Device connecting " + address);
                            setIsConnecting(true);
                            break;

                        case BluetoothProfile.STATE_CONNECTED:
                            onDeviceConnectedCb(g);
                            break;

                        case BluetoothProfile.STATE_DISCONNECTING:
                            SLog.ble(CLASS_NAME + " : Device disconnecting " + address);
                            // Pending GATT operations are dropped as soon as disconnection starts,
                            // so none are issued on a closing link.
                            mBleService.get().clearGattQueue();
                            break;

                        case BluetoothProfile.STATE_DISCONNECTED:
                            SLog.ble(CLASS_NAME + " : Device disconnected " + address);

                            // The cancel flag is raised before the disconnect callback and the
                            // reset, so a transfer loop still running sees the cancel rather than
                            // a half-cleared state.
                            if (mIsSendingLargeFrame) {
                                // Cancel the ongoing large transfer
                                mCancelTransfer = true;
                            }

                            onDisconnectDeviceCb(true, false);

                            resetLargeTransferVar();

                            setIsConnecting(false);
                            break;

                        default:
                            break;
                    }

                    // mStateListener is not null-checked; it must be set before any connection
                    // event arrives.
                    mStateListener.onStateChange(mConnectionState);
                }
            }

            @Override
            public void onServicesDiscovered(final BluetoothGatt g, final int status) {
                if (mBleService.get() != null) {
                    mBleService.get().broadcastStatusError(mBleAppliance,
                            mConnectionState, status, "onServicesDiscovered");

                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        SLog.ble(CLASS_NAME + " : Services discovered");
                    } else {
                        SLog.ble(CLASS_NAME + " : Unable to discover services");
                    }

                    AbsGSBleServiceCallback.this.onServicesDiscoveredCb(g, status);
                }
            }

            @Override
            public void onCharacteristicRead(final BluetoothGatt g,
                    final BluetoothGattCharacteristic c, final int status) {
                if (mBleService.get() != null) {
                    mBleService.get().broadcastStatusError(mBleAppliance,
                            mConnectionState, status, "onCharacteristicRead");

                    // The bytes come from the subclass and are forwarded even when status reports
                    // a failed read.
                    final byte[] response = onCharacteristicReadCb(g, c, status);

                    SLog.ble(CLASS_NAME + " : onCharacteristicReadCb called " + response);

                    // Transmit the bytes
                    mBleService.get().distributeFrame(mBleAppliance, c.getUuid(), response);
                }
            }

            @Override
            public void onCharacteristicWrite(final BluetoothGatt g,
                    final BluetoothGattCharacteristic c, final int status) {
                if (mBleService.get() != null) {
                    mBleService.get().broadcastStatusError(mBleAppliance,
                            mConnectionState, status, "onCharacteristicWrite");
                    onCharacteristicWriteCb(g, c, status);
                }

            }

            @Override
            public void onCharacteristicChanged(final BluetoothGatt g,
                    final BluetoothGattCharacteristic c) {
                if (mBleService.get() != null) {
                    final byte[] response = onCharacteristicChangedCb(g, c);

                    SLog.ble(CLASS_NAME + " : onCharacteristicChangedCb called");

                    mBleService.get().distributeFrame(mBleAppliance, c.getUuid(), response);
                }
            }

            @Override
            public void onDescriptorWrite(final BluetoothGatt g, final BluetoothGattDescriptor d, final int status) {
                // Unlike the other events, this one is passed on without checking that the service
                // is still alive.
                super.onDescriptorWrite(g, d, status);

                onDescriptorWriteCb(g, d, status);
            }

            @Override
            public void onReadRemoteRssi(final BluetoothGatt g, final int rssi, final int status) {
                if (mBleService.get() != null) {
                    mBleService.get().broadcastStatusError(mBleAppliance,
                            mConnectionState, status, "onReadRemoteRssi");
                }
                // Stored even when status reports failure and even when the service is gone.
                mRssi = rssi;
            }

        };
    }

    /**
     * Called by service when device is found while scanning.
     *
     * You should create this device if a) it is of the correct type b) you are not already
     * connected
     *
     * @param device being found
     * @return true if device is of the correct type (the same type as casted in this callback)
     */
    public abstract boolean onDeviceFoundCb(BluetoothDevice device, int rssi,
            byte[] scanRecord, UUID deviceUuid);

    /**
     * Called when service is started, and bluetooth adapter has been initialised.
     */
    public abstract void onInitServiceCb(WeakReference<GSBleService> service);

    /**
     * Called when device is ready - when config is successfully sent and read
     */
    public abstract void onDeviceReadyCb();

    /**
     * Called when the device gets disconnected.
     *
     * @param forceClose  if this is true, we must nuke all communication with the device - it
     *                    will be necessary to instantiate a new instance of Device to try
     *                    and connect again.
     */
    public abstract void onDisconnectDeviceCb(boolean startConnect, boolean forceClose);


    /**
     * The connection failed
     *
     * @param g  gatt connexion
     */
    protected abstract void onConnectionFailed(final BluetoothGatt g);

    /**
     * Called when service is stopped - it is necessary to stop devices scanning etc.
     */
    public abstract void onServiceStopCb();

    /**
     * Resets the large transfer state.
     */
    protected abstract void resetLargeTransferVar();

    /**
     * Writes large amounts of data to a characteristic
     *
     * @param characteristic to act on
     * @param commands       data to be sent
     * @param isEncrypted    should be true if you wish to have the response decrypted, false if
     *                       you wish to ignore the length of the frame
     */
    public abstract void writeLargeDataToCharacteristic(
            final BluetoothGattCharacteristic characteristic, final ArrayList<String> commands,
            boolean isEncrypted);

    public abstract BluetoothGattCharacteristic getCharacteristic(UUID charUuid);

    /**
     * Callback functions which must be overridden in sub classes to handle operations when they
     * occur Eg onDeviceConnectedCb is called when the status of the device turns to STATE_CONNECTED.
     */
    public abstract void onDeviceConnectedCb(final BluetoothGatt g);

    public abstract BluetoothGatt connectGatt(final boolean autoConnect);

    public abstract byte[] onCharacteristicReadCb(final BluetoothGatt g,
            final BluetoothGattCharacteristic c,
            final int status);

    public abstract void onCharacteristicWriteCb(final BluetoothGatt g,
            final BluetoothGattCharacteristic c,
            final int status);

    protected abstract void onDescriptorWriteCb(final BluetoothGatt g,
            final BluetoothGattDescriptor d,
            final int status);

    /**
     * Called on bonding step
     */
    public abstract int onBondStateChangedCb(final int bondState);

    public abstract byte[] onCharacteristicChangedCb(final BluetoothGatt g,
            final BluetoothGattCharacteristic c);

    /**
     * Called when service is destroyed - should clean up.
     */
    public abstract void destroy();

    /**
     * Called when the callback is reset: the GATT client, already closed by the disconnection, and
     * the last RSSI are dropped. Subclasses reset their own state and call this.
     */
    public void onResetCb() {
        mBtGatt = null;
        mRssi = -1;
    }

    /**
     * Set the connection state {@link #mConnectionState}
     *
     * @param status   0, STATE_DISCONNECTED, STATE_CONNECTING, STATE_CONNECTED,
     *                 STATE_DISCONNECTING
     */
    public abstract void setConnectionState(int status, boolean mainDevice);

    /**
     * Return {@link #mBleAppliance}
     *
     * @return {@link #mBleAppliance}
     */
    public GSBleAppliance getBleAppliance() {
        return mBleAppliance;
    }

    public void setBleAppliance(GSBleAppliance appliance) {
        mBleAppliance = appliance;
    }

    /**
     * Return {@link #mBtGatt}
     *
     * @return {@link #mBtGatt}
     */
    public BluetoothGatt getBluetoothGatt() {
        return mBtGatt;
    }

    /**
     * Return {@link #mConnectionState}
     *
     * @return {@link #mConnectionState}
     */
    public int getConnectionState() {
        return mConnectionState;
    }

    /**
     * Return the progress of large data preparation
     * @return the progress
     */
    public int getLargeDataProgress() {
        // Throws if no appliance is set; unlike getAddress, there is no null check.
        return mBleAppliance.getBleProgress();
    }

    /**
     * Cancel large transfer
     */
    public void cancelTransfer() {
        // Only raises a flag; the transfer is expected to check it and stop. Calling this when
        // nothing is being sent has no effect.
        if (mIsSendingLargeFrame) {
            mCancelTransfer = true;
        }
    }

    /**
     * Return the address of the device
     *
     * @return address
     */
    public String getAddress() {
        // Returns an empty string, never null, when the appliance or its device is missing.
        String address = "";
        if (mBleAppliance != null && mBleAppliance.getDevice() != null) {
            address = mBleAppliance.getDevice().getAddress();
        }
        return address;
    }

    public int getRssi() {
        return mRssi;
    }

    /**
     * Return whether the appliance is connecting
     *
     * @return true if the appliance is connecting
     */
    public boolean isConnecting() {
        boolean isConnecting = false;
        if (mBleAppliance != null) {
            isConnecting = mBleAppliance.isConnecting();
        }
        return isConnecting;
    }

    /**
     * Set the connecting state of the appliance
     */
    public void setIsConnecting(boolean status) {
        // Unlike isConnecting, this assumes mBleAppliance is not null.
        mBleAppliance.setIsConnecting(status);
    }

    /**
     * Set a new value to mBleService
     */
    public void setBleService(WeakReference<GSBleService> bleService) {
        mBleService = bleService;
    }

    /**
     * Get if the ble operations are done for this service
     */
    public boolean isReady() {
        boolean isReady = false;
        if (mBleAppliance != null) {
            isReady = mBleAppliance.isReady();
        }
        return isReady;
    }

    public void setIsReady(boolean isReady) {
        // Unlike isReady, this assumes mBleAppliance is not null.
        mBleAppliance.setIsReady(isReady);
    }

    public ApplianceConnectionStateListener getApplianceConnectionStateListener() {
        return mStateListener;
    }

    public void setApplianceConnectionStateListener(
            ApplianceConnectionStateListener listener) {
        this.mStateListener = listener;
    }
}
