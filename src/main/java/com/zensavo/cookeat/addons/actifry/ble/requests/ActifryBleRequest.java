/*
 * Wraps the BLE manager's write calls for one Actifry. Subclasses build hex frame strings and pass
 * them here, and each write goes to the appliance's write characteristic through the shared
 * GSBleManager singleton. Both send paths attach a callback that only logs the request id, so the
 * caller gets no success or failure result back.
 */
package com.zensavo.cookeat.addons.actifry.ble.requests;

import com.zensavo.cookeat.addons.actifry.ble.beans.Actifry;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.managers.GSRequestCallback;

import java.util.List;
import java.util.UUID;

class ActifryBleRequest {

    /**
     * Target appliance for every write. It is set once in the constructor and used by both send
     * methods.
     */
    private Actifry mActifry;


    ActifryBleRequest(Actifry actifry) {
        mActifry = actifry;
    }


    /**
     * Sends a single frame string. The outcome is only logged, so a failed write never reaches the
     * caller.
     */
    void sendFrameToAppliance(String frameToSend) {
        GSBleManager.getInstance().write(mActifry, Actifry.WRITE_CHARACTERISTIC_UUID, frameToSend, true,
                new GSRequestCallback() {
                    @Override
                    public void onSuccess(GSBleAppliance appliance, long requestUid, UUID characteristic,
                                          int connectionStatus) {
                        SLog.ble("onSuccess sendFrameToAppliance: requestId = " + requestUid);
                    }

                    @Override
                    public void onFail(GSBleAppliance appliance, long requestUid, UUID characteristic) {
                        SLog.ble("ERROR sendFrameToAppliance: requestId = " + requestUid);
                    }
                });
    }

    /**
     * Hands the whole list to the list overload of write in one call. The log messages reuse the
     * single-frame wording, so they do not show which path produced them.
     */
    void sendLargeFrameToAppliance(List<String> listOfFrames) {
        GSBleManager.getInstance().write(mActifry, Actifry.WRITE_CHARACTERISTIC_UUID, listOfFrames,
                new GSRequestCallback() {
                    @Override
                    public void onSuccess(GSBleAppliance appliance, long requestUid, UUID characteristic,
                                          int connectionStatus) {
                        SLog.ble("onSuccess sendFrameToAppliance: requestId = " + requestUid);
                    }

                    @Override
                    public void onFail(GSBleAppliance appliance, long requestUid, UUID characteristic) {
                        SLog.ble("ERROR sendFrameToAppliance: requestId = " + requestUid);
                    }
                });
    }
}
