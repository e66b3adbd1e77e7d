/*
 * Callback that receives the new GSPairingStepState each time a step's state changes.
 */
package com.zensavo.modpairing.interfaces;

import com.zensavo.modpairing.api.beans.GSPairingStepState;

public interface GSPairingStepChangeListener {

  void onStateChanged(GSPairingStepState newState);
}
