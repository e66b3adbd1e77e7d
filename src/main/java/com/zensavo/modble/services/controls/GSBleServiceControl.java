package com.zensavo.modble.services.controls;

import android.content.Context;
import android.content.Intent;

import com.zensavo.modble.GSBleConstants;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.GSBleManager;

import java.util.UUID;

/**
 * Drives the BLE service: each control is an intent that starts the service (it starts itself
 * lazily on its first command) and carries the command type and its parameters.
 */
public class GSBleServiceControl extends AbsGSBleServiceControl {

    public GSBleServiceControl(Context context) {
        super(context);
    }

    @Override
    public void controlService(String serviceName) {
        // startService starts the service if needed and delivers the intent to it; every control
        // here goes through it.
        mContext.startService(stateCommand(serviceName));
    }

    @Override
    public void cancelLargeTransfer(GSBleAppliance ble) {
        Intent intent = serviceIntent(GSBleConstants.PARAM_BLE_TYPE_CANCEL);
        // Only the appliance's sequence number goes into the intent, not the appliance itself.
        intent.putExtra(GSBleConstants.PARAM_BLE_EXTRA_APPLIANCE_ID, ble.getSeqNum());
        mContext.startService(intent);
    }

    @Override
    public void controlDevice(String serviceName, GSBleAppliance ble) {
        Intent intent = stateCommand(serviceName);
        intent.putExtra(GSBleConstants.PARAM_BLE_EXTRA_APPLIANCE_ID, ble.getSeqNum());
        mContext.startService(intent);
    }

    @Override
    public void controlScan(int scanDuration, UUID[] uuidFilters) {
        // The UUID array travels as a Serializable extra.
        mContext.startService(scanCommand(scanDuration, uuidFilters));
    }

    /**
     * Scans for the service UUID of the appliance; the service ties the appliance to the scan so
     * that it can connect to it when found.
     *
     * @param scanDuration the maximum duration in seconds of the scan
     * @param ble          the appliance to look for
     */
    public void controlScan(int scanDuration, GSBleAppliance ble) {
        // Filters on the single service UUID of the appliance's protocol.
        Intent intent = scanCommand(scanDuration, new UUID[]{ble.getBleProtocol().getApplianceServiceUuid()});
        intent.putExtra(GSBleConstants.PARAM_BLE_EXTRA_APPLIANCE_ID, ble.getSeqNum());
        mContext.startService(intent);
    }

    @Override
    public void startService() {
        controlService(GSBleConstants.PARAM_BLE_START);
    }

    @Override
    public void clearServiceQueue() {
        // Clearing the queue and cancelling are types of their own, not state commands.
        mContext.startService(serviceIntent(GSBleConstants.PARAM_BLE_TYPE_CLEAR_QUEUE));
    }

    private Intent scanCommand(int scanDuration, UUID[] uuidFilters) {
        // A scan is the state command PARAM_BLE_SCAN plus its duration and filters.
        Intent intent = stateCommand(GSBleConstants.PARAM_BLE_SCAN);
        intent.putExtra(GSBleConstants.PARAM_BLE_SCAN_DURATION, scanDuration);
        intent.putExtra(GSBleConstants.PARAM_BLE_SCAN_UUIDS, uuidFilters);
        return intent;
    }

    private Intent stateCommand(String command) {
        // Every state command shares one type; the command string tells them apart.
        Intent intent = serviceIntent(GSBleConstants.PARAM_BLE_TYPE_STATE);
        intent.putExtra(GSBleConstants.PARAM_BLE_EXTRA_COMMAND, command);
        return intent;
    }

    private Intent serviceIntent(int type) {
        // The service class is read from the router on each intent rather than fixed here.
        Intent intent = new Intent(mContext, GSBleManager.getBleManagerRouter().getBleServiceClass());
        intent.putExtra(GSBleConstants.PARAM_BLE_TYPE, type);
        return intent;
    }
}
