/*
 * Three tutorial exit outcomes; a failure also says whether to show the FAQ.
 */
package com.zensavo.modpairing.interfaces;

public interface GSPairingExitTutorialListener {

  void onExitFail(boolean shouldDisplayFAQ);

  void onExitSuccess();

  void onExitCancel();
}
