/*
 * Base for kitchen scale write requests: subclasses build a hex payload with the createHexString
 * helpers and send it through sendFrameToAppliance. That method writes to the scale's write
 * characteristic via the shared GSBleManager and relays success or failure to an optional
 * listener.
 */
package com.zensavo.cookeat.kitchenscale.ble.request;

import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.managers.GSRequestCallback;

import java.util.UUID;

/**
 * Ble request.
 */
public class KitchenScaleBleRequest {

    /**
     * Scale targeted by every write this request makes; set once by the constructor.
     */
    private KitchenScale mKitchenScale;

    KitchenScaleBleRequest(KitchenScale kitchenScale) {
        mKitchenScale = kitchenScale;
    }

    /**
     * Pads on the left with zeros to byteCount*2 lowercase hex digits, so 10 with two bytes gives
     * "000a". Longer values are not cut: 300 in one byte gives "12c", and negative values give
     * eight digits.
     */
    static String createHexString(int value, int byteCount) {
        String data = Integer.toHexString(value);
        while (data.length() < byteCount * 2) {
            data = '0' + data;
        }
        return data;
    }

    static String createHexString(int value) {
        return createHexString(value, 1);
    }

    final long sendFrameToAppliance(final String frame, final OnFrameSentListener callback) {
        // The returned id comes from the manager's write; a null callback is allowed, and then
        // only logging happens.
        return GSBleManager.getInstance().write(mKitchenScale, KitchenScale.WRITE_CHARACTERISTIC_UUID, frame, true, new GSRequestCallback() {
            @Override
            public void onSuccess(GSBleAppliance appliance, long requestId, UUID characteristicUuid, int responseValue) {
                CLog.logBleDebug("sendFrameToAppliance() succeed: requestId=" + requestId + " frame=" + frame);
                if (callback != null) {
                    callback.onSuccess(requestId);
                }
            }

            @Override
            public void onFail(GSBleAppliance appliance, long requestId, UUID characteristicUuid) {
                CLog.logBleError("sendFrameToAppliance() failed: requestId=" + requestId + " frame=" + frame);
                if (callback != null) {
                    callback.onFail(requestId);
                }
            }
        });
    }

    public interface OnFrameSentListener {

        /**
         * Notify that the frame has been sent to the appliance.
         *
         * @param requestId the request id
         */
        void onSuccess(long requestId);

        /**
         * Notify that the frame has not been sent to the appliance.
         *
         * @param requestId the request id
         */
        void onFail(long requestId);
    }

}
