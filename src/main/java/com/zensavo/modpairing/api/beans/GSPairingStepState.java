package com.zensavo.modpairing.api.beans;

/**
 * This enum contains the states that a pairing step can trigger.
 */
public enum GSPairingStepState {
  /**
   * This is the initial state. In this state, the pairing step has not been initialized yet.
   */
  UNKNOWN,
  /**
   * In this state, the step is waiting for a prerequisite (user action or pairing configuration)
   * before starting the next logic.
   */
  PREREQUISITE,
  /**
   * In this state, the pairing step is trying to discover a BLE appliance available to scan.
   */
  DISCOVER,
  /**
   * In this state, the pairing is waiting for the appliance action to trigger the next state.
   */
  APPLIANCE_ACTION,
  /**
   * In this state, the step logic is in progress (example: discover the appliance, enter into the modes, ...).
   */
  PAIRING_IN_PROGRESS,
  /**
   * The step has been successfully completed.
   */
  PAIRING_SUCCEED,
  /**
   * The step has failed.
   */
  PAIRING_FAILED,
  /**
   * The step has been manually canceled by the user.
   */
  PAIRING_CANCELED,
  /**
   * The step is incompatible with the current configuration.
   */
  INCOMPATIBLE
}
