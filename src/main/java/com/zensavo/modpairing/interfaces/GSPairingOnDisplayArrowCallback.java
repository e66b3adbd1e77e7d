/*
 * Callback telling whether an arrow is shown and at which X and Y position.
 */
package com.zensavo.modpairing.interfaces;

public interface GSPairingOnDisplayArrowCallback {

  void onDisplayArrow(boolean isDisplayed, int arrowPositionX, int arrowPositionY);
}
