/*
 * Callback for Bluetooth and location being switched on or off, one method each.
 */
package com.zensavo.modpairing.interfaces;

public interface GSPairingPrerequisiteActivationListener {

    void onBluetoothActivationChanged(boolean isBluetoothEnabled);

    void onLocationActivationChanged(boolean isLocationActivated);
}
