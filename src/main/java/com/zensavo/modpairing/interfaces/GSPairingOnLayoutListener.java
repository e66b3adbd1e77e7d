/*
 * Receives a view's position rectangle once GSPairingUtils reports it after global layout.
 */
package com.zensavo.modpairing.interfaces;

import android.graphics.Rect;

public interface GSPairingOnLayoutListener {
  void onLayout(Rect positionRect);
}
