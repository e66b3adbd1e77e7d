package com.zensavo.modble.services.callbacks;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;

import com.zensavo.modble.GSBleConstants;
import com.zensavo.modble.R;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.services.GSBleService;
import com.zensavo.modble.services.GSServiceCommand;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Class containing callback and behavior for communicating with each Appliance connected through {@link GSBleService}
 */
public class GSApplianceBleServiceCallback extends AbsGSBleServiceCallback {

    protected final int MAX_CONNECTION_RETRY = 2;
    protected final int PASSKEY_DELAY = 1500;
    protected final int BONDED_DELAY = 500;
    protected BluetoothGattCallback mGattCallback = null;
    protected Handler mNotificationHandler;
    protected Handler mRecoHandler = null;
    protected Handler mPassKeyHandler;
    protected boolean mIsTransferServiceUnlocked = false;
    protected int mConnectionAttempts = 0;
    protected boolean mIsWaitingForNotification = false;
    protected BluetoothGattCharacteristic mBTWriteCharacteristic = null;
    protected BluetoothGattCharacteristic mBTAccessCharacteristic = null;
    protected BluetoothGattCharacteristic mBTReadCharacteristic = null;
    protected boolean mConnectionKeepsFailing = false;

    protected String mAccessCode;
    protected UUID mApplianceServiceUuid;
    protected UUID mReadCharacteristicUuid;
    protected UUID mWriteCharacteristicUuid;
    protected UUID mAccessCharacteristicUuid;

    /* START INIT METHODS */
    public GSApplianceBleServiceCallback(WeakReference<GSBleService> serviceReference, GSBleAppliance bleAppliance) {
        super(serviceReference, bleAppliance);
        // Protocol values are copied once at construction. Later changes to the appliance's
        // protocol are not picked up.
        mAccessCode = bleAppliance.getBleProtocol().getAccessCode();
        mApplianceServiceUuid = bleAppliance.getBleProtocol().getApplianceServiceUuid();
        mReadCharacteristicUuid = bleAppliance.getBleProtocol().getReadCharacteristicUuid();
        mWriteCharacteristicUuid = bleAppliance.getBleProtocol().getWriteCharacteristicUuid();
        mAccessCharacteristicUuid = bleAppliance.getBleProtocol().getAccessCharacteristicUuid();
    }

    @Override
    public void onInitServiceCb(WeakReference<GSBleService> gsBleServiceWeakReference) {
        mBleService = gsBleServiceWeakReference;
    }

    @Override
    public void onResetCb() {
        super.onResetCb();
        SLog.ble("GSApplianceBleServiceCallback : onResetCb()");
        mIsTransferServiceUnlocked = false;
        mConnectionAttempts = 0;
        setBondState(-1);
        mGattCallback = null;
        // Every pending delayed task is cancelled before its handler is dropped. This stops
        // retries, notification enabling or passkey writes from running after a reset.
        if (mRecoHandler != null) {
            mRecoHandler.removeCallbacksAndMessages(null);
        }
        mRecoHandler = null;
        if (mNotificationHandler != null) {
            mNotificationHandler.removeCallbacksAndMessages(null);
        }
        mNotificationHandler = null;
        if (mPassKeyHandler != null) {
            mPassKeyHandler.removeCallbacksAndMessages(null);
        }
        mStateListener = null;
        mPassKeyHandler = null;
        setIsConnecting(false);
        resetLargeTransferVar();
        mBTReadCharacteristic = null;
        mBTWriteCharacteristic = null;
        mBTAccessCharacteristic = null;
        mIsWaitingForNotification = false;
        mConnectionKeepsFailing = false;
        setIsReady(false);
    }

    /* END INIT METHODS */

    /* START BLE CALLBACKS METHODS */

    /**
     * Called when a BLE device matching this service is found by the BleScanner.
     *
     * @param device Found device
     * @param rssi   Advertised RSSI of device
     */
    @Override
    public boolean onDeviceFoundCb(BluetoothDevice device, int rssi, byte[] scanRecord, UUID uuid) {
        // A null advertised UUID is treated as a mismatch. The comparison ignores case.
        if (uuid != null && uuid.toString().equalsIgnoreCase(mApplianceServiceUuid.toString())) {
            SLog.ble("GSApplianceBleServiceCallback : Device matching Appliance service discovered. HW Address: " + device.getAddress());
        } else {
            SLog.ble("GSApplianceBleServiceCallback : Detected device advertised UUID doesn't match required : " + mApplianceServiceUuid.toString() + " found : " + uuid);
            return false;
        }
        return true;
    }

    /**
     * Callback called as soon a GATT Device is connected
     * Starts to discover GATT Services
     *
     * @param gatt GATT Client
     */
    @Override
    public void onDeviceConnectedCb(BluetoothGatt gatt) {
        SLog.ble("GSApplianceBleServiceCallback : onDeviceConnectedCb" + getAddress());
        SLog.ble("GSApplianceBleServiceCallback : Starting discovering services " + getAddress());
        // Marked as connecting right after discovery starts. The flag is cleared only by
        // onDeviceReadyCb, a disconnect or a failed retry.
        gatt.discoverServices();
        setIsConnecting(true);
    }

    /**
     * Callback called when the device is considered connected
     * meaning its READY !
     */
    @Override
    public void onDeviceReadyCb() {
        // Reaching ready clears the failure flag and the attempt counter, so later failures get
        // the full retry budget.
        setIsConnecting(false);
        mConnectionKeepsFailing = false;
        mConnectionAttempts = 0;
        setConnectionState(5532, true);
    }

    /**
     * Callback called when GATT services are discovered.
     * On success, looks up the Appliance service.
     *
     * @param gatt   GATT client
     * @param status GATT status codes
     */
    @Override
    public void onServicesDiscoveredCb(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            getApplianceService(gatt);
        } else {
            SLog.e("# BLE # GSApplianceBleServiceCallback : onServicesDiscoveredCb could not be discovered !");
        }
    }

    /**
     * Callback called when the User tries to disconnect from the device.
     *
     * @param autoscan If true the new state is notified and a scan may be requested after disconnection
     * @param force    If true no scan is requested after disconnection
     */
    @Override
    public void onDisconnectDeviceCb(boolean autoscan, boolean force) {
        if (mBleService.get() != null && mBleAppliance != null) {
            if (mBtGatt != null) {
                if (mBleAppliance.getDevice() != null) {
                    SLog.ble("GSApplianceBleServiceCallback : onDisconnectDeviceCb() " + mBleAppliance.getDevice().getAddress());
                }
                // Notifications are disabled before disconnect and close. After close, the gatt
                // object can no longer be used.
                disableNotification(mBtGatt);
                mBtGatt.disconnect();
                mBtGatt.close();
            }
            setIsConnecting(false);

            // A disconnect is broadcast only when the appliance is not already in one of these
            // states. This avoids repeated notifications.
            if (mBleAppliance.getBleState() != BluetoothGatt.STATE_DISCONNECTED && mBleAppliance.getBleState() != -1 && mBleAppliance.getBleState() != 87453) {
                setConnectionState(BluetoothGatt.STATE_DISCONNECTED, autoscan);
            }

            // A reconnect scan is requested only for a non-forced, autoscan disconnect of an
            // appliance that allows it. It is not requested after notifyConnectionError has marked
            // the connection as failing, or while the service is being killed.
            if (!mBleService.get().isBeingKilled() && !force && autoscan && mBleAppliance != null && mBleAppliance.isAutoScanOnDisconnect() && !mConnectionKeepsFailing) {
                mStateListener.onScanRequest(-1, new UUID[0]); // scan to reconnect
            }
        } else {
            SLog.ble("GSApplianceBleServiceCallback : ERROR onDisconnectDeviceCb() device doesn't match!");
        }
    }

    /**
     * Callback called when a GATT characteristic is written
     *
     * @param gatt           Current GATT client
     * @param characteristic Characteristic that has been written
     * @param status         Status code
     */
    @Override
    public void onCharacteristicWriteCb(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (mBleService.get() != null) {
            GSServiceCommand currentGattCommand = mBleService.get().getProcessingGattCommand();
            if (currentGattCommand != null) {
                SLog.ble("GSApplianceBleServiceCallback : onCharacteristicWriteCb status = " + status + " request = " + currentGattCommand.getRequestId());
            }
            // While a large transfer runs, every write callback belongs to it. The normal queue
            // completion below is skipped, and completion is reported from
            // writeLargeDataToCharacteristic instead.
            if (mIsSendingLargeFrame) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    SLog.ble("GSApplianceBleServiceCallback : Write SUCCESS");
                    if (mIsSendingLargeFrame) {
                        mLastPartSent++;
                        writeLargeDataToCharacteristic(characteristic, null, true);
                    }
                } else {
                    SLog.ble("GSApplianceBleServiceCallback : Write FAILED");
                    // The failure flag makes the next call take the failure branch, which resets
                    // the transfer and reports an error.
                    mLargeTransferFailed = true;
                    writeLargeDataToCharacteristic(characteristic, null, false);
                }
                return;
            } else {
                boolean writeSucceed = false;
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    actionOnWrite(gatt, characteristic);
                    writeSucceed = true;
                } else {
                    // A failed write of the access code restarts the connection. Failed writes to
                    // other characteristics are only reported through the command state.
                    if (characteristic.getUuid().equals(mAccessCharacteristicUuid)) {
                        SLog.ble("GSApplianceBleServiceCallback : ERROR writing passkey failed, attempting to reconnect...");
                        mBleService.get().connectDevice(this);
                    }
                }
                // Only commands of this type are completed here. Other types are completed by
                // their own callbacks.
                if (currentGattCommand != null && currentGattCommand.getType() == 10) {
                    mBleService.get().broadcastGattCommandState(mBleAppliance.getSeqNum(), currentGattCommand, characteristic.getUuid(), writeSucceed);
                    mBleService.get().nextToQueue();
                }
            }
        }
    }

    /**
     * Callback called when a GATT characteristic has changed value
     *
     * @param gatt           Current GATT client
     * @param characteristic Current GATT characteristic that has changed
     */
    @Override
    public byte[] onCharacteristicChangedCb(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        return characteristic.getValue();
    }

    /**
     * Called when a GATT characteristic is read from this device
     *
     * @param characteristic Characteristic that has been read
     * @param status         Status code
     */
    @Override
    public byte[] onCharacteristicReadCb(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] value = characteristic.getValue();
        if (mBleService.get() != null) {
            boolean readSucceed = status == BluetoothGatt.GATT_SUCCESS;
            GSServiceCommand currentGattCommand = mBleService.get().getProcessingGattCommand();
            // Only commands of this type are completed on read. The value is returned whether or
            // not the read succeeded.
            if (currentGattCommand != null && currentGattCommand.getType() == 70) {
                mBleService.get().broadcastGattCommandState(mBleAppliance.getSeqNum(), currentGattCommand, characteristic.getUuid(), readSucceed);
                mBleService.get().nextToQueue();
            }
        }
        return value;
    }

    /**
     * Method called on bond state changed.
     * We need to get the bond state to Bond (=Paired) to enable notifications
     *
     * @param bondState new bond state
     */
    @Override
    public int onBondStateChangedCb(int bondState) {
        if (mBleService.get() != null) {
            SLog.ble("GSApplianceBleServiceCallback : onBondStateChangedCb bondState = " + bondState + " & mBondState = " + getBondState());
            // This matches only the BONDING to BONDED transition, using the state saved before
            // this call. Notifications are enabled after BONDED_DELAY ms on the main looper.
            if (getBondState() == BluetoothDevice.BOND_BONDING && bondState == BluetoothDevice.BOND_BONDED) {
                SLog.ble("GSApplianceBleServiceCallback : Callback Paired.");
                mNotificationHandler = new Handler(mBleService.get().getMainLooper());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        enableNotification(mBtGatt);
                    }
                };
                mNotificationHandler.postDelayed(runnable, BONDED_DELAY);
            }
            // BONDING followed by NONE means pairing failed. The stored pin code is cleared, so it
            // is not reused on the next attempt.
            if (getBondState() == BluetoothDevice.BOND_BONDING && bondState == BluetoothDevice.BOND_NONE) {
                SLog.e("# BLE # GSApplianceBleServiceCallback : Pairing failed.");
                mBleService.get().broadcastStatusError(mBleAppliance, mConnectionState, 88300, "onBondStateChangedCb");
                mBleAppliance.setPinCode(null);
            }
        } else {
            SLog.e("# BLE # GSApplianceBleServiceCallback : onBondStateChangedCb GSBleService IS NULL !");
        }
        // save current bond state
        setBondState(bondState);
        return getBondState();
    }

    /* END GATT CALLBACKS */

    /* START PUBLIC METHODS */

    /**
     * Called when the service related to this callback is stopped
     */
    @Override
    public void onServiceStopCb() {
        SLog.ble("GSApplianceBleServiceCallback : onServiceStopCb() called");
        // The forced disconnect prevents a reconnect scan while the service stops.
        onDisconnectDeviceCb(true, true);
    }

    /** Disconnects the device and releases this callback */
    @Override
    public void destroy() {
        SLog.ble("GSApplianceBleServiceCallback : destroy() called");
        // The order matters. The disconnect and the final state broadcast need mBleAppliance, then
        // onResetCb clears handlers and flags, and the appliance reference is dropped last.
        onDisconnectDeviceCb(true, true);
        setConnectionState(87600, true);
        onResetCb();
        mBleAppliance = null;
    }

    /**
     * Method writing large data to appliance
     *
     * @param mBTCharacCurrentlyUsed Target characteristic for sending data
     * @param strFrames              Frame to send
     * @param isStatusOk             Triggers whether we can continue sending or not depending on onWrite callback
     */
    @Override
    public void writeLargeDataToCharacteristic(BluetoothGattCharacteristic mBTCharacCurrentlyUsed, ArrayList<String> strFrames, boolean isStatusOk) {
        byte[] frameToWrite;
        // Any one of these conditions marks the transfer cancelled, which makes the check below
        // take the failure branch. That also covers a failed write reported by the write callback.
        if (!mBleAppliance.isReady() || mBleService.get() == null || !isStatusOk) {
            mCancelTransfer = true;
        }
        // A non-null frame list is only taken when no transfer is running. Later calls from the
        // write callback pass null and continue the current transfer from mLastPartSent.
        if (!mIsSendingLargeFrame && strFrames != null) { // first transfer of a new one ! Reset the vars.
            resetLargeTransferVar();
            mLargeFrames = new ArrayList<>();
            for (String strFrame : strFrames) {
                byte[] frame = ByteUtils.hexStringToByteArray(strFrame);
                // A frame over 20 bytes aborts the whole transfer before mIsSendingLargeFrame is
                // set, so nothing is sent and nothing is broadcast. Frames already decoded stay in
                // mLargeFrames until the next reset.
                if (frame.length > 20) {
                    SLog.ble("GSApplianceBleServiceCallback : BLE frame " + frame.toString() + " is TOO LARGE !");
                    return;
                }
                mLargeFrames.add(frame);
            }
            mIsSendingLargeFrame = true;
        }
        // Every condition must hold to send a frame. Otherwise the transfer state is reset and a
        // failure is reported, including when the list is empty or the characteristic is null.
        if (mIsSendingLargeFrame && !mLargeTransferFailed && !mCancelTransfer && !mLargeFrames.isEmpty() && mBTCharacCurrentlyUsed != null) {
            // Frames go out one at a time. Each GATT_SUCCESS in onCharacteristicWriteCb increments
            // mLastPartSent and calls back here, so the next frame is written only after the
            // previous write completed.
            if (mLastPartSent < mLargeFrames.size()) { // get next frame
                frameToWrite = mLargeFrames.get(mLastPartSent);
                mBTCharacCurrentlyUsed.setValue(frameToWrite);
                // var for convenience later,
                //in case interface calls writeLargeDataToCharacteristic with null charac (cancel operation)
                this.mBTCharacCurrentlyUsed = mBTCharacCurrentlyUsed;
                // send the current frame, onWrite sends the next one
                boolean status = mBtGatt.writeCharacteristic(this.mBTCharacCurrentlyUsed);
                SLog.ble("GSApplianceBleServiceCallback : Written : " + ByteUtils.convertByteToHex(frameToWrite) + " status = " + status + " to " + mBTCharacCurrentlyUsed.getUuid());
                // Progress is measured before the current frame is acknowledged. With 4 frames,
                // sending index 0 reports 0 and sending index 3 reports 75. The value 100 is only
                // set once all frames are done.
                mBleAppliance.setBleProgress((int) (((float) mLastPartSent / (float) mLargeFrames.size()) * 100));
                mBleService.get().broadcastDeviceUpdate(mBleAppliance, mBleAppliance.getBleState(), mBTCharacCurrentlyUsed.getUuid(), null, mBleAppliance.getBleProgress(), mRssi);
            } else {
                SLog.ble("GSApplianceBleServiceCallback : Large transfer is over.");
                mBleAppliance.setBleProgress(100);
                mBleService.get().broadcastDeviceUpdate(mBleAppliance, mBleAppliance.getBleState(), mBTCharacCurrentlyUsed.getUuid(), null, mBleAppliance.getBleProgress(), mRssi);
                // Reset happens before the command state is broadcast, so a new transfer started
                // from a listener begins with clean state.
                resetLargeTransferVar();
                GSServiceCommand currentGattCommand = mBleService.get().getProcessingGattCommand();
                // only report success for our own large transfer command
                if (currentGattCommand != null && currentGattCommand.getType() == 20) {
                    mBleService.get().broadcastGattCommandState(mBleAppliance.getSeqNum(), currentGattCommand, mBTCharacCurrentlyUsed.getUuid(), true);
                    mBleService.get().nextToQueue(); //everything went fine, procede further
                }
            }
        } else {
            // The UUID is captured before resetLargeTransferVar, because the reset clears
            // this.mBTCharacCurrentlyUsed.
            UUID returnedCharac = mBTCharacCurrentlyUsed != null ? mBTCharacCurrentlyUsed.getUuid() : null;
            resetLargeTransferVar();
            SLog.ble("GSApplianceBleServiceCallback : Large transfer is either failed or cancelled.");
            // A progress of -1 is broadcast to signal a failed or cancelled transfer.
            mBleService.get().broadcastDeviceUpdate(mBleAppliance, mConnectionState, returnedCharac, null, -1, mRssi);
            // Broadcast error only if a large transfer command is being processed
            GSServiceCommand currentGattCommand = mBleService.get().getProcessingGattCommand();
            if (currentGattCommand != null && currentGattCommand.getType() == 20) {
                mBleService.get().broadcastGattCommandState(mBleAppliance.getSeqNum(), mBleService.get().getProcessingGattCommand(), returnedCharac, false);
                mBleService.get().nextToQueue();
            }
        }
    }
    /* END PUBLIC METHODS */

    /* START OVERRIDDEN METHODS FROM ABSTRACT CLASS */

    /**
     * Connects to BLE Gatt.
     *
     * @param autoConnect : try to connect every time device is advertising or not
     * @return a GATT client instance, or null if the service or the appliance is missing
     */
    @Override
    public BluetoothGatt connectGatt(boolean autoConnect) {
        if (mBleService.get() != null && mBleAppliance != null) {
            setIsConnecting(true);
            setConnectionState(BluetoothGatt.STATE_CONNECTING, true);
            mGattCallback = initGattCallback();
            SLog.ble("GSApplianceBleServiceCallback : connectGatt() connecting...");
            mBtGatt = mBleAppliance.getDevice().connectGatt(mBleService.get(), autoConnect, mGattCallback);
            return mBtGatt;
        } else {
            SLog.e("# BLE # GSApplianceBleServiceCallback : connectGatt mBleService IS NULL");
            return null;
        }
    }

    /**
     * Called when the connection setup fails.
     * Retries after a delay until the retry limit is reached, then notifies a connection error.
     *
     * @param gatt GATT Client
     */
    @Override
    protected void onConnectionFailed(final BluetoothGatt gatt) {
        if (mBTWriteCharacteristic == null) {
            SLog.ble("GSApplianceBleServiceCallback : ERROR mBTWriteCharacteristic IS NULL.");
        }

        // With MAX_CONNECTION_RETRY = 2, the first two failures schedule a retry and the third
        // reports a connection error. The counter is reset by onDeviceReadyCb, onResetCb and
        // notifyConnectionError.
        if (mConnectionAttempts < MAX_CONNECTION_RETRY) {
            mConnectionAttempts++;
            // A new handler replaces the previous one. Runnables already posted on the old handler
            // are not removed here.
            mRecoHandler = new Handler(mBleService.get().getMainLooper());
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (mBleService.get() != null && mBleAppliance != null) {
                        // The retry only acts if setup is still incomplete at the time it runs. If
                        // notifications were enabled in the meantime, the runnable does nothing.
                        if (mBTWriteCharacteristic == null || getBondState() != BluetoothDevice.BOND_BONDED || mIsWaitingForNotification) {
                            SLog.ble("GSApplianceBleServiceCallback : ERROR Connection retry number " + mConnectionAttempts);
                            mIsWaitingForNotification = false;
                            // While still connected, only the characteristic lookup and passkey
                            // write are repeated, not the whole connection.
                            if (mConnectionState == BluetoothGatt.STATE_CONNECTED) {
                                getApplianceCharacteristics(gatt.getService(mApplianceServiceUuid));
                            } else {
                                setIsConnecting(false);
                                // No error is raised if the device reached the ready state while
                                // the retry was pending.
                                if (mConnectionState != 5532) {
                                    notifyConnectionError();
                                }
                            }
                        }
                    }
                }
            };
            // retry once the bonding timeout has elapsed
            mRecoHandler.postDelayed(runnable, mBleService.get().getResources().getInteger(R.integer.bonding_timeout));
        } else {
            notifyConnectionError();
        }
    }

    /**
     * Called after a descriptor write on the device
     *
     * @param gatt       current BLE gatt server
     * @param descriptor descriptor the callback is called for
     * @param status     status of the operation
     */
    @Override
    protected void onDescriptorWriteCb(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Only a successful descriptor write that follows enableNotification counts as ready. Any
        // other descriptor write result goes into the failure and retry path.
        if (status == BluetoothGatt.GATT_SUCCESS && mIsWaitingForNotification) {
            mIsWaitingForNotification = false;
            // The intermediate state is broadcast before onDeviceReadyCb sets the ready state.
            setConnectionState(5531, true);
            onDeviceReadyCb();
        } else {
            SLog.e("# BLE # GSApplianceBleServiceCallback : onDescriptorWrite Notification subscription failed !");
            onConnectionFailed(mBtGatt);
        }
    }

    @Override
    public void resetLargeTransferVar() {
        SLog.ble("GSApplianceBleServiceCallback : resetLargeTransferVar()");
        mCancelTransfer = false;
        if (mLargeFrames != null) {
            mLargeFrames.clear();
        }
        mLastPartSent = 0;
        mIsSendingLargeFrame = false;
        mBTCharacCurrentlyUsed = null;
        mLargeTransferFailed = false;
        setTransferProgress(-10);
    }

    @Override
    public void setConnectionState(int state, boolean showErrors) {
        // When showErrors is false, the state is neither stored nor broadcast. Nothing happens at
        // all once the service or the appliance is gone.
        if (mBleService.get() != null && mBleAppliance != null && showErrors) {
            mConnectionState = state;
            // Only this state sets the appliance ready. CONNECTING and CONNECTED keep the current
            // readiness, and every other state clears it.
            if (mConnectionState == 5532) {
                setIsReady(true);
            } else if (mConnectionState != BluetoothGatt.STATE_CONNECTING && mConnectionState != BluetoothGatt.STATE_CONNECTED) {
                setIsReady(false);
            }
            SLog.w("# BLE # GSApplianceBleServiceCallback : " + getAddress() + " setConnectionState " + GSBleConstants.bleStateToString(state) + " notify " + showErrors);
            // A progress of -10 is broadcast with state changes, which is the same value
            // resetLargeTransferVar stores.
            mBleService.get().broadcastDeviceUpdate(mBleAppliance, mConnectionState, null, null, -10, mRssi);
        }
    }

    /**
     * Methods to get the correct characteristic from call args
     *
     * @param uuid UUID of the characteristic
     * @return the characteristic corresponding to given UUID
     */
    @Override
    public BluetoothGattCharacteristic getCharacteristic(UUID uuid) {
        // The UUIDs are checked in this order, and an unknown UUID returns null. The result is
        // null until getApplianceCharacteristics has run.
        return uuid.equals(mAccessCharacteristicUuid) ? mBTAccessCharacteristic :
                uuid.equals(mReadCharacteristicUuid) ? mBTReadCharacteristic :
                        uuid.equals(mWriteCharacteristicUuid) ? mBTWriteCharacteristic :
                                null;
    }
    /* END OVERRIDDEN METHODS FROM ABSTRACT CLASS */

    /* START APPLIANCE-RELATED (PRIVATE) METHODS */

    /**
     * Method called when writing is successful
     */
    public void actionOnWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Only the first successful access-code write after a reset unlocks the transfer service.
        // Writes to other characteristics are ignored here.
        if (!mIsTransferServiceUnlocked) {
            if (mBleService.get() != null && characteristic.getUuid().equals(mAccessCharacteristicUuid)) {
                SLog.ble("GSApplianceBleServiceCallback : Pairing code successfully sent. mBondState = " + getBondState());
                // Notifications are enabled only if bonding already finished. Otherwise the retry
                // path waits for the bond.
                if (mBTWriteCharacteristic != null && getBondState() == BluetoothDevice.BOND_BONDED) {
                    mIsTransferServiceUnlocked = true;
                    enableNotification(gatt);
                } else {
                    onConnectionFailed(gatt);
                }
            }
        }
    }

    /**
     * Notify that a connection error occurred
     */
    protected void notifyConnectionError() {
        SLog.ble("GSApplianceBleServiceCallback : ERROR number of connection retry has exceeded the limit. Value : " + mConnectionAttempts
                + " \n You should check if your MID is not half paired otherwise reboot it.");
        mBleService.get().broadcastStatusError(getBleAppliance(), getConnectionState(), 88400, "onConnectionFailed");
        // The failing flag suppresses the autoscan in the disconnect that follows. The counter is
        // reset after the disconnect.
        mConnectionKeepsFailing = true;
        onDisconnectDeviceCb(true, false);
        mConnectionAttempts = 0;
    }

    /**
     * Enables notifications on the read characteristic
     *
     * @param gatt current BLE gatt server
     */
    public void enableNotification(BluetoothGatt gatt) {
        SLog.ble("GSApplianceBleServiceCallback : Enabling notification for " + getAddress());
        if (mBTReadCharacteristic == null) {
            SLog.ble("GSApplianceBleServiceCallback : ERROR mBTReadCharacteristic IS NULL !");
            setConnectionState(BluetoothGatt.STATE_DISCONNECTED, true);
            return;
        }
        if (gatt == null) {
            SLog.ble("GSApplianceBleServiceCallback : ERROR mBTGatt IS NULL !");
            setConnectionState(BluetoothGatt.STATE_DISCONNECTED, true);
            return;
        }

        //register for notification
        if (!gatt.setCharacteristicNotification(mBTReadCharacteristic, true)) {
            SLog.ble("GSApplianceBleServiceCallback : Enabling notification failed!");
            return;
        }

        // client characteristic configuration descriptor
        final BluetoothGattDescriptor descriptor = mBTReadCharacteristic.getDescriptor(CHAR_CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // Once the descriptor write is queued, pending connection retries are cancelled.
            // mIsWaitingForNotification then tells onDescriptorWriteCb that this write completes
            // the setup.
            if (gatt.writeDescriptor(descriptor)) {
                SLog.ble("GSApplianceBleServiceCallback : Notification enabled for " + getAddress());
                if (mRecoHandler != null) {
                    mRecoHandler.removeCallbacksAndMessages(null);
                }
                mIsWaitingForNotification = true;
            } else {
                SLog.ble("GSApplianceBleServiceCallback : ERROR mBTGatt.writeDescriptor(descriptor) = false, notification couldn't be enabled.");
            }
        } else {
            SLog.ble("GSApplianceBleServiceCallback : Could not get descriptor for characteristic! Notification are not enabled.");
        }
    }

    /**
     * Disables notifications on the read characteristic
     *
     * @param gatt current BLE gatt server
     */
    public void disableNotification(BluetoothGatt gatt) {
        SLog.ble("GSApplianceBleServiceCallback : Disabling notification for mBTReadCharacteristic");
        if (mBTReadCharacteristic == null) {
            SLog.ble("GSApplianceBleServiceCallback : ERROR mBTReadCharacteristic IS NULL !");
            setConnectionState(BluetoothGatt.STATE_DISCONNECTED, true);
            return;
        }
        if (gatt == null) {
            SLog.ble("GSApplianceBleServiceCallback : ERROR mBTGatt IS NULL !");
            setConnectionState(BluetoothGatt.STATE_DISCONNECTED, true);
            return;
        }
        //unregister from notification
        if (!gatt.setCharacteristicNotification(mBTReadCharacteristic, false)) {
            SLog.ble("GSApplianceBleServiceCallback : Disabling notification failed!");
            return;
        }
        // client characteristic configuration descriptor
        BluetoothGattDescriptor descriptor = mBTReadCharacteristic.getDescriptor(CHAR_CLIENT_CONFIG);
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(descriptor);
            // The unlock flag is cleared as soon as the disable write is issued, without waiting
            // for its result.
            mIsTransferServiceUnlocked = false;
            SLog.ble("GSApplianceBleServiceCallback : Notification disabled");
        } else {
            SLog.ble("GSApplianceBleServiceCallback : Could not get descriptor for characteristic! Notification could be still enabled.");
        }
    }

    /**
     * Gets the Appliance-related service from the GATT client
     *
     * @param gatt GATT client used to get the service
     */
    protected void getApplianceService(BluetoothGatt gatt) {
        SLog.ble("GSApplianceBleServiceCallback : Getting Appliance Transfer Service");
        BluetoothGattService service = gatt.getService(mApplianceServiceUuid);
        if (service == null) {
            SLog.ble("GSApplianceBleServiceCallback : Could not get Appliance Transfer Service");
        } else {
            SLog.ble("GSApplianceBleServiceCallback : Appliance Transfer Service successfully retrieved");
            getApplianceCharacteristics(service);
        }
    }

    /**
     * Gets characteristics related to Appliance GATT service
     *
     * @param gattService current service we want characteristics
     */
    protected void getApplianceCharacteristics(BluetoothGattService gattService) {
        SLog.ble("GSApplianceBleServiceCallback : Getting Appliance characteristics");
        if (mBleService.get() != null) {
            if (gattService != null) {
                mBTAccessCharacteristic = gattService.getCharacteristic(mAccessCharacteristicUuid);
                mBTWriteCharacteristic = gattService.getCharacteristic(mWriteCharacteristicUuid);
                mBTReadCharacteristic = gattService.getCharacteristic(mReadCharacteristicUuid);

                // write the pass key after a delay
                mPassKeyHandler = new Handler(mBleService.get().getMainLooper());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        writePassKey();
                    }
                };
                mPassKeyHandler.postDelayed(runnable, PASSKEY_DELAY);
            } else {
                SLog.ble("GSApplianceBleServiceCallback : ERROR gattService IS NULL, aborting...");
                onDisconnectDeviceCb(true, false);
            }
            // Missing read or write characteristics are only logged here. They are caught later by
            // enableNotification and by the retry checks.
            if (mBTReadCharacteristic == null
                    || mBTWriteCharacteristic == null) {
                SLog.e("GSApplianceBleServiceCallback : Could not find Appliance Receive/Transfer Characteristic.");
            }
        } else {
            SLog.ble("GSApplianceBleServiceCallback : ERROR mBleService IS NULL, aborting...");
            onDisconnectDeviceCb(true, false);
        }
    }

    /**
     * Write Appliance passkey on the access characteristic
     */
    protected void writePassKey() {
        SLog.ble("GSApplianceBleServiceCallback : Writing access code...");
        if (mBleService.get() != null && mBTAccessCharacteristic != null) {
            // The service is locked again before every access-code write, so only a write success
            // following it can unlock it.
            mIsTransferServiceUnlocked = false;
            mBleService.get().writeDataToCharacteristic(this, mBTAccessCharacteristic, mAccessCode);
        } else {
            SLog.ble("GSApplianceBleServiceCallback : mBleService IS NULL");
            // A missing access characteristic leads to a forced disconnect without a reconnect
            // scan.
            onDisconnectDeviceCb(true, true);
        }
    }
    /* END APPLIANCE-RELATED (PRIVATE) METHODS */

    /* START BONDING ACCESSORS */
    public void setTransferProgress(int progress) {
        if(mBleAppliance != null) {
            mBleAppliance.setBleProgress(progress);
        }
    }

    public int getBondState() {
        if (mBleAppliance != null) {
            return mBleAppliance.getBondState();
        }

        // Returns -1 once the appliance has been released. onResetCb also stores -1 as the "no
        // bond state" value.
        return -1;
    }

    public void setBondState(int bondState) {
        if (mBleAppliance != null) {
            mBleAppliance.setBondState(bondState);
        }
    }
    /* END BONDING ACCESSORS */
}
