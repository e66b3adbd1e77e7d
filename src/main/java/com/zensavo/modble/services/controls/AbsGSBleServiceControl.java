package com.zensavo.modble.services.controls;

import android.content.Context;

import com.zensavo.modble.beans.GSBleAppliance;

import java.util.UUID;

/**
 * Abstract class used to ease the management of BLE device services
 */
abstract class AbsGSBleServiceControl {

    /**
     * The current application context, used to instantiate BLE stack object
     */
    protected Context mContext;

    /**
     * Constructor
     *
     * @param context the current application context, used to instantiate BLE stack objects
     */
    protected AbsGSBleServiceControl(Context context) {
        // The context is kept as given; subclasses use it to build BLE stack objects, so it should
        // be one that outlives a single screen.
        mContext = context;
    }


    /**
     * <p>
     * Control a BLE service:
     * <li>Start it if stopped/over </li>
     * <li>Stop it and relaunch it if service is running and requested service is different
     * from the current one</li>
     * <li>Do nothing if service is already running</li>
     * </p>
     *
     * @param serviceName the name to the service to check
     */
    public abstract void controlService(String serviceName);

    /**
     * Cancel any pending large data transfer for the provided device
     *
     * @param ble target BLE device on which cancel transfers
     */
    public abstract void cancelLargeTransfer(GSBleAppliance ble);

    /**
     * <p>
     * Cancel pending tasks for a specific BLE device
     * and perform the desired services operations for it then
     * </p>
     *
     * @param serviceName the requested service for the device
     * @param ble         target BLE device for which the desired services must be performed
     */
    public abstract void controlDevice(String serviceName,
                                       GSBleAppliance ble);

    /**
     * Control a BLE scan operation:
     * <li>Start it if stopped/over </li>
     * <li>Stop it and relaunch it if service is running setting a different
     * duration and/or a different UUID filter</li>
     * <li>Do nothing if scan stopped request is received but scan is already idle</li>
     *
     * @param scanDuration the maximum duration in seconds of the scan operation
     * @param uuidFilters  the specific UUID to look for during scan
     */
    public abstract void controlScan(int scanDuration, UUID[] uuidFilters);

    /**
     * Start the service
     */
    public abstract void startService();

    /**
     * Clear (quick stop) every pending service tasks
     */
    abstract void clearServiceQueue();
}
