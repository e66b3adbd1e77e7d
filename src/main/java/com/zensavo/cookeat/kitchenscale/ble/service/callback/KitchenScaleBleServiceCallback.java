/*
 * Reacts to write confirmations on the kitchen scale's BLE link, using connection state inherited
 * from the appliance callback base class. When a write to the access characteristic completes, the
 * first time it marks the transfer service unlocked and turns on notifications. If the write
 * characteristic is unknown, or the service was already unlocked, it logs the attempt count and
 * asks the service to disconnect.
 */
package com.zensavo.cookeat.kitchenscale.ble.service.callback;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.services.GSBleService;
import com.zensavo.modble.services.callbacks.GSApplianceBleServiceCallback;

import java.lang.ref.WeakReference;

public class KitchenScaleBleServiceCallback extends GSApplianceBleServiceCallback {

    public KitchenScaleBleServiceCallback(WeakReference<GSBleService> bleService, GSBleAppliance appliance) {
        super(bleService, appliance);
    }

    @Override
    public void actionOnWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic) {
        if (characteristic != null && characteristic.getUuid().equals(mAccessCharacteristicUuid)) {
            // unlock once if the write characteristic is known and the transfer service has never been unlocked
            if (mBTWriteCharacteristic != null && !mIsTransferServiceUnlocked) {
                // The flag is set before notifications are enabled, so any later
                // access-characteristic write takes the disconnect branch.
                mIsTransferServiceUnlocked = true;
                enableNotification(bluetoothGatt);
            } else {
                SLog.ble("CookingConnectNoPairingBleServiceCallback : ERROR number of connection retry has exceeded the limit. Value : " + mConnectionAttempts);
                mBleService.get().disconnectDevice(this, true);
            }
        }
    }
}
