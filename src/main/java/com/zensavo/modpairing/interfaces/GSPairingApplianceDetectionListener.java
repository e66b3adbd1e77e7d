/*
 * Callback that reports, as one boolean, whether an appliance is detected.
 */
package com.zensavo.modpairing.interfaces;

public interface GSPairingApplianceDetectionListener {

  void onApplianceDetectedState(boolean isApplianceDetected);
}
