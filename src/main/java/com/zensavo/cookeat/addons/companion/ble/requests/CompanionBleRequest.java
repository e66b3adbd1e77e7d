/*
 * Sends text frames for one i-Companion appliance to its write characteristic through the shared
 * GSBleManager singleton. The subclass builds each frame and calls sendFrameToAppliance.
 */
package com.zensavo.cookeat.addons.companion.ble.requests;

import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.managers.GSRequestCallback;

import java.util.UUID;

/**
 * Base class that writes frames to the i-Companion write characteristic over BLE.
 */
class CompanionBleRequest {

    private CompanionBleAppliance mCompanionBleAppliance;

    CompanionBleRequest(CompanionBleAppliance iCompanionBleAppliance) {
        mCompanionBleAppliance = iCompanionBleAppliance;
    }

    /**
     * Returns once the frame is handed to GSBleManager.write. Both callbacks only log the request
     * id, so the caller never learns whether the write worked, and a failed write is not retried.
     */
    void sendFrameToAppliance(String iFrame) {
        GSBleManager.getInstance().write(mCompanionBleAppliance, CompanionBleAppliance.WRITE_CHARACTERISTIC_UUID, iFrame, true, new GSRequestCallback() {
            @Override
            public void onSuccess(GSBleAppliance appliance, long requestId, UUID characteristicUuid,
                                  int status) {
                SLog.ble("onSuccess sendFrameToAppliance: requestId = " + requestId);
            }

            @Override
            public void onFail(GSBleAppliance appliance, long requestId, UUID characteristicUuid) {
                SLog.ble("ERROR sendFrameToAppliance: requestId = " + requestId);
            }
        });
    }
}
