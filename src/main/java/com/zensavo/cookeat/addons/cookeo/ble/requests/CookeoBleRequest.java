/*
 * Sends hex-string frames to a Cookeo appliance over BLE through the shared GSBleManager
 * singleton, always on the appliance's write characteristic. A single frame goes through the write
 * overload that takes a boolean flag, and a list of frames goes through the list overload. Both
 * callbacks only log the outcome with the request id, so callers never learn whether a write
 * failed. The subclass in this package builds the frames and calls these methods.
 */
package com.zensavo.cookeat.addons.cookeo.ble.requests;

import com.zensavo.cookeat.addons.cookeo.ble.beans.Cookeo;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.managers.GSRequestCallback;

import java.util.List;
import java.util.UUID;

public class CookeoBleRequest {
    /**
     * Payload bytes carried per data frame. It is a float so that length / MAX_CONTENT_LENGTH is
     * not integer division and Math.ceil can round up, e.g. 35 bytes / 17 = 2.06, which gives 3
     * frames.
     */
    static final float MAX_CONTENT_LENGTH = 17f; // max content length in bytes for the request
    Cookeo cookeo;

    CookeoBleRequest(Cookeo cookeo) {
        this.cookeo = cookeo;
    }

    /**
     * Envoi une trame à l'appareil
     *
     * @param request la trame à transmettre
     */
    public void sendFrameToAppliance(final String request) {
        final GSRequestCallback requestCallback = new GSRequestCallback() {
            @Override
            public void onSuccess(GSBleAppliance appliance, long requestId, UUID characteristicUuid, int status) {
                SLog.ble("onSuccess sendFrameToAppliance: requestId = " + requestId);
            }

            @Override
            public void onFail(GSBleAppliance appliance, long requestId, UUID characteristicUuid) {
                SLog.ble("ERROR sendFrameToAppliance: requestId = " + requestId);
            }
        };

        GSBleManager.getInstance().write(cookeo, Cookeo.WRITE_CHARACTERISTIC_UUID, request, true, requestCallback);
    }

    /**
     * Package-private and used for multi-frame transfers. The list is handed to the manager in the
     * order given.
     */
    void sendLargeFrameToAppliance(final List<String> requests) {
        final GSRequestCallback requestCallback = new GSRequestCallback() {
            @Override
            public void onSuccess(GSBleAppliance appliance, long requestId, UUID characteristicUuid, int status) {
                SLog.ble("onSuccess sendFrameToAppliance: requestId = " + requestId);
            }

            @Override
            public void onFail(GSBleAppliance appliance, long requestId, UUID characteristicUuid) {
                SLog.ble("ERROR sendFrameToAppliance: requestId = " + requestId);
            }
        };

        GSBleManager.getInstance().write(cookeo, Cookeo.WRITE_CHARACTERISTIC_UUID, requests, requestCallback);
    }

}
