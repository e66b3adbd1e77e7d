/*
 * Reports step success with the next step name, and cancellation with the last one.
 */
package com.zensavo.modpairing.interfaces;

public interface GSPairingEventListener {

  void onStepSuccess(String nextStepName);

  void onPairingCanceled(String lastKnownStepName);
}
