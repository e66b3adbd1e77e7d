package com.zensavo.modpairing.api.beans;

/**
 * Pairing-level view of the connection; GSPairingUtils maps it onto GSConnectionView states.
 */
public enum GSPairingConnectionStatus {
  /**
   * Not mapped to its own view state; shown as disconnected.
   */
  UNKNOWN,
  OFF,              // Bluetooth adapter is powered off
  DISCONNECTED,     // Bluetooth adapter is powered on
  CONNECTING,       // Connection or reconnection is in progress
  READY             // Successful connection to peripheral
}
