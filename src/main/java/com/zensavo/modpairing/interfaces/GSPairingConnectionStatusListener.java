/*
 * Callback that receives the connection status whenever it changes.
 */
package com.zensavo.modpairing.interfaces;

import com.zensavo.modpairing.api.beans.GSPairingConnectionStatus;

public interface GSPairingConnectionStatusListener {

  void onConnectionStatusChanged(GSPairingConnectionStatus connectionStatus);
}
