package com.zensavo.modble.managers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.zensavo.modble.GSBleConstants;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.MalformedBleRequestException;
import com.zensavo.modble.parsers.AbsGSFrameParser;

import java.util.List;
import java.util.UUID;

/**
 * Base for the library's BLE manager: holds the last known service, Bluetooth and location states
 * and forwards matching broadcasts to onReceiveBleData.
 */
public abstract class AbsGSBleManager {

    /**
     * Static, so one context is shared by every manager instance rather than held per instance.
     */
    static Context sContext;
    BroadcastReceiver mBleBroadcastReceiver;
    /**
     * Starts false; the subclass is expected to set it once the BLE service is running.
     */
    boolean mIsBleServiceStarted = false;
    /**
     * The three state fields start at -1 so "never reported" can be told apart from any real state
     * value.
     */
    int mBleServiceState = -1;
    int mBleHardwareState = -1;
    int mLocationHardwareState = -1;

    /**
     * Return the current underlying BLE module state.
     * @return
     */
    public int getBleServiceState() {
        // Returns the cached value, which is -1 until a service state has been recorded; call
        // refreshState to update it.
        return mBleServiceState;
    }

    /**
     * Register a broadcast action listener that will receive LOCAL broadcast intent.
     */
    public abstract void registerBleReceiver();

    /**
     * Unregister the broadcast receiver.
     */
    public abstract void unregisterBleReceiver();

    /**
     * Check if all requirements of the SDK are met in order to use it without throwing an
     * exception.
     *
     * @param context A context used to get an access to some services.
     * @return true if SDK is ready to use, false otherwise.
     */
    public abstract boolean isBleReady(Context context);

    /**
     * Get the current list of registered appliances.
     * @return
     */
    public abstract List<GSBleAppliance> getBleAppliances();

    /**
     * Get a list of registered appliances entered for a specific service only.
     * @param uuidServiceType
     * @return
     */
    public abstract List<GSBleAppliance> getBleAppliances(UUID uuidServiceType);

    /**
     * Try to retrieve a specific appliance from the list of currently registered appliances.
     * @param seqNum
     * @return
     */
    public abstract GSBleAppliance getBleAppliance(long seqNum);

    /**
     * Try to retrieve a specific appliance from the list of currently registered appliances.
     * @param index
     * @return
     */
    public abstract GSBleAppliance getBleAppliance(int index);

    /**
     * Try to retrieve the registered counterpart of the given appliance.
     * @param bleAppliance
     * @return
     */
    public abstract GSBleAppliance getBleAppliance(GSBleAppliance bleAppliance);

    /**
     * Add a BLE appliance to the Manager.
     * The appliance is supposed to be unique, ie the service will check for duplicates given their
     * seqNum and native BLE device address.
     * There should be no more different appliances having the same seqNum that their native BLE
     * device address.
     *
     * @param bleAppliance
     */
    public abstract void addBleAppliance(GSBleAppliance bleAppliance);

    /**
     * Remove a registered BLE appliance if exists.
     * The appliance is found by its seqNum and native BLE device address.
     *
     * @param bleAppliance
     */
    public abstract void removeBleAppliance(GSBleAppliance bleAppliance);

    /**
     * Delete all stored appliances.
     */
    public abstract void removeAllBleAppliances();

    /**
     * Scan for near BLE devices and try to auto connect to them if they detected as known appliance
     * from the supported types of devices.
     */
    public abstract void scan();

    /**
     * Same method as default scan method, but apply a custom timeout for the scan operation.
     *
     * @param timeOut
     */
    public abstract void scan(int timeOut);

    /**
     * Scan for near BLE devices and apply a custom timeout for the scan operation.
     *
     * @param timeOut
     * @param uuids
     */
    public abstract void scan(int timeOut, UUID... uuids);

    /**
     * Scan for near BLE devices and apply a custom timeout for the scan operation.
     * @param timeOut
     * @param bleAppliance
     */
    abstract public void scan(int timeOut, GSBleAppliance bleAppliance);

    /**
     * Interrupt the scan operation if started.
     */
    public abstract void scanStop();

    /**
     * Stop the underlying service that handles BLE operations.
     */
    public abstract void stop();

    /**
     * Reset the manager.
     */
    public abstract void reset();

    /**
     * Refresh the current state of the underlying service (inside the state).
     */
    public abstract void refreshState();

    /**
     * Remove all current BLE requests.
     */
    public abstract void clearQueue();

    /**
     * Connect to the given appliance if null is provided as parameter or to the given BluetoothDevice
     * (stored inside). This method needs your appliance to be connectable AND to have a BluetoothDevice
     * already found by a scan.
     * If an appliance does not exist (same object, not just a copy of the appliance), and your appliance is connectable and has an associated BluetoothDevice, a new
     * appliance will be created for this BluetoothDevice.
     *
     * @param bleAppliance          the appliance you want to connect to. It might be a copy
     *                              of the one stored inside the library, as the one stored inside will
     *                              be updated with the data you provided, excepting the connexion data (
     *                              like the ble device)
     * @param bluetoothDevice       a bluetooth device previously found that you want to connect to. Be sure the bluetooth device is set into your appliance, or
     *                              an CannotConnectBleException will be thrown, because the connexion cannot be started.
     * @throws UnavailableBleException if the appliance device has never been paired to this
     *                                      phone yet or if the Bluetooth state is not ON or the Bluetooth Hardware
     *                                      is not enabled.
     * @throws NullBleDeviceException  if the BLE device is NULL.
     * @throws SecurityException             If the app does not hold BLUETOOTH permission.
     * @throws CannotConnectBleException if the device could not be connected to (incorrect
     *                                      address, no known devices?...).
     * @throws CannotSetBleServiceException if cache is refresh and that the service field
     *                                      cannot be found..
     */
    public abstract void connect(final GSBleAppliance bleAppliance, final BluetoothDevice bluetoothDevice);

    /**
     * Try to disconnect an already connected appliance.
     * The appliance is supposed to be unique, ie the service will check for duplicates given their
     * seqNum and native BLE device address.
     *
     * @param bleAppliance
     */
    public abstract void disconnect(final GSBleAppliance bleAppliance);

    /**
     * Queues a read of the given service characteristic; the returned id is matched against
     * requestId in the callback and in onRequestCompleted.
     */
    public abstract long read(GSBleAppliance bleAppliance, UUID uuidServiceCharacteristic, GSRequestCallback callback);

    /**
     * @deprecated Use {@link #read(GSBleAppliance, UUID, GSRequestCallback)} instead.
     */
    @Deprecated
    public abstract long read(GSBleAppliance bleAppliance, UUID uuidServiceCharacteristic) throws MalformedBleRequestException;

    /**
     * Write a frame to an appliance.
     *
     * @param bleAppliance            Destination appliance identified by internal seqNum
     * @param uuidServiceCharacteristic     uuid of service and his characteristic
     * @param hexFrame                String form of the frame to send
     * @param addCRC                  Should CRC be appended before frame is sent
     *
     * @throws UnavailableBleException
     * @throws CannotSetBleServiceException
     * @throws CannotWriteBleServiceException
     * @throws MalformedBleRequestException
     * @deprecated Use {@link #write(GSBleAppliance, UUID, String, boolean, GSRequestCallback)} instead.
     */
    @Deprecated
    public abstract long write(GSBleAppliance bleAppliance, UUID uuidServiceCharacteristic, String hexFrame, boolean addCRC) throws MalformedBleRequestException;

    /**
     * Queues a single-frame write; when addCRC is true the CRC is appended before the frame is
     * sent, so do not include one in hexFrame.
     */
    public abstract long write(GSBleAppliance bleAppliance, UUID uuidServiceCharacteristic, String hexFrame, boolean addCRC, GSRequestCallback callback);

    /**
     * /!\ This method should be used ONLY when a large size of data is going to be sent to a device.
     *
     * Send a large list of frames to an appliance. None of frames will have a CRC added before
     * sending. CRC should be present inside each frames.
     *
     * @param bleAppliance            Destination appliance identified by internal seqNum
     * @param uuidServiceCharacteristic     uuid of service and his characteristic
     * @param hexFrame                List of strings to send to destination appliance.
     *
     * @throws UnavailableBleException
     * @throws CannotSetBleServiceException
     * @throws CannotWriteBleServiceException
     * @throws MalformedBleRequestException
     * @deprecated Use {@link #write(GSBleAppliance, UUID, List, GSRequestCallback)} instead.
     */
    @Deprecated
    public abstract long write(GSBleAppliance bleAppliance, UUID uuidServiceCharacteristic, List<String> hexFrame) throws MalformedBleRequestException;

    /**
     * Queues a multi-frame write; frames are sent as given, so each one must already carry its own
     * CRC.
     */
    public abstract long write(GSBleAppliance bleAppliance, UUID uuidServiceCharacteristic, List<String> hexFrame, GSRequestCallback callback);

    /**
     * Cancel forward of all currently sent frames.
     *
     * @param bleAppliance Destination appliance identified by internal seqNum
     */
    public abstract void cancelCurrentLargeTransfer(GSBleAppliance bleAppliance);

    /**
     * Get the default state of the hardware.
     *
     * @return true if the Bluetooth hardware is turned on.
     * @throws BleNotSupportedException if the device does not support BLE.
     */
    public abstract boolean isHardwareEnabled();

    /**
     * Add an external BLE frame parser that will be triggered after an internal BLE data receipt.
     * WARNING : a frame parser must be added here to be used, and will need to be paired to
     * the Service.
     *
     * @param frameParser
     */
    abstract public void addFrameParser(final AbsGSFrameParser frameParser);

    /**
     * Remove an external BLE frame parser of type GSFrameParser.
     *
     * @param frameParser
     */
    abstract public void removeFrameParser(final AbsGSFrameParser frameParser);

    /**
     * Add an external listener that will be triggered on appliance events.
     * @param externalBleApplianceEventListener pass your class that should implement OnBleApplianceEventListener interface
     */
    abstract public void addOnBleApplianceEventListener(final OnBleApplianceEventListener externalBleApplianceEventListener);

    /**
     * Remove an external appliance event listener.
     * @param externalBleApplianceEventListener
     */
    abstract public void removeOnBleApplianceEventListener(final OnBleApplianceEventListener externalBleApplianceEventListener);

    /**
     * Add an external BLE service listener that will be triggered during BLE module states changes.
     * @param externalBleServiceEventListener
     */
    abstract public void addOnBleServiceEventListener(final OnBleServiceEventListener externalBleServiceEventListener);

    /**
     * Remove an external BLE service listener.
     * @param externalBleServiceEventListener
     */
    abstract public void removeOnBleServiceEventListener(final OnBleServiceEventListener externalBleServiceEventListener);

    /**
     * Add an external listener that will be triggered when the hardware state changes.
     * @param externalBleHardwareEventListener
     */
    abstract public void addOnBleHardwareEventListener(final OnBleHardwareEventListener externalBleHardwareEventListener);

    /**
     * Remove an external listener that is already listening to hardware changes.
     * @param externalBleHardwareEventListener
     */
    abstract public void removeOnBleHardwareEventListener(final OnBleHardwareEventListener externalBleHardwareEventListener);

    /**
     * Add an external listener that will be triggered when the location manager state changes.
     * @param storageHardwareEventListener
     * @throws StorageNotSupportedException if the device does not support Android Location Storage.
     */
    public abstract void addOnLocationHardwareEventListener(OnLocationHardwareEventListener storageHardwareEventListener);

    /**
     * Remove an external listener that is already listening to location hardware changes.
     * @param storageHardwareEventListener
     * @throws StorageNotSupportedException
     */
    public abstract void removeOnLocationHardwareEventListener(OnLocationHardwareEventListener storageHardwareEventListener);

    /**
     * Main broadcast receiver class that listen for predefined and dynamic action of broadcast intent
     * sent by the service.
     * Make sure you are using local broadcasting actions or App running in background might receives
     * also the communications.
     */
    protected class BleBroadcastReceiver extends BroadcastReceiver {
        /**
         * The same receiver handles three kinds of action: library responses, Bluetooth adapter
         * state changes and location provider changes.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast may have no action, so the null check below must stay ahead of the
            // equals calls.
            String action = intent.getAction();

            // Check the action and catch the mvp frames.
            if(action != null &&
                (action.equals(GSBleConstants.getActionBleResponse(context)) ||
                    action.equals(BluetoothAdapter.ACTION_STATE_CHANGED) ||
                    action.equals(LocationManager.PROVIDERS_CHANGED_ACTION))) {
                // All three accepted actions go to one handler, which has to work out which kind
                // of intent it received.
                onReceiveBleData(intent);
            }
        }
    }

    /**
     * Handle all data coming in from broadcast receiver from the service.
     * @param intent
     */
    abstract protected void onReceiveBleData(Intent intent);

    /**
     * Appliance lifecycle and data events. Connection progress is reported as connecting,
     * connected, bonding and then ready; onDeviceDetected fires for raw scan results, before any
     * appliance exists.
     */
    public interface OnBleApplianceEventListener {
        void onDeviceDetected(final BluetoothDevice device, final int rssi, final byte[] scanRecord, final UUID uuid);
        void onDeviceConnecting(GSBleAppliance appliance);
        void onDeviceConnected(GSBleAppliance appliance);
        void onDeviceBonding(GSBleAppliance appliance);
        void onDeviceReady(GSBleAppliance appliance);
        void onDeviceNotFound(GSBleAppliance appliance);
        void onDeviceRemoved(GSBleAppliance appliance);
        void onDeviceDisconnected(GSBleAppliance appliance);
        void onFrameReceived(GSBleAppliance appliance, UUID characteristic, String hexFrame);
        /**
         * requestId is the value returned by read or write, so callers can pair completions with
         * the requests they sent.
         */
        void onRequestCompleted(GSBleAppliance appliance, UUID characteristic, long requestId, boolean wasSuccessful);
        /**
         * percentage reports progress of a transfer such as a multi-frame write.
         */
        void onProgressChanged(GSBleAppliance appliance, UUID characteristic, int percentage);
    }

    /**
     * Receives changes of the BLE service state and errors; the appliance argument of onBleError
     * may refer to the appliance involved.
     */
    public interface OnBleServiceEventListener {
        void onBleServiceStateChanged(int state);
        void onBleError(int type, String message, GSBleAppliance appliance);
    }

    /**
     * state is the value carried by the Bluetooth adapter state broadcast.
     */
    public interface OnBleHardwareEventListener {
        void onBluetoothHardwareStateChanged(int state);
    }

    /**
     * Called when the location provider state changes.
     */
    public interface OnLocationHardwareEventListener {
        void onLocationHardwareStateChanged(int state);
    }
}
