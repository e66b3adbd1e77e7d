package com.zensavo.cookeat.kitchenscale.ble.request;

import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;

/**
 * Operation request.
 */
public class KitchenScaleBleOperationRequest extends KitchenScaleBleRequest {

    // Data size additional bytes
    private static final String FRAME_SIZE_1 = "0001";
    /**
     * Size prefixes are four hex digits, i.e. one 16-bit big-endian count of payload bytes.
     */
    private static final String FRAME_SIZE_2 = "0002";
    private static final String FRAME_SIZE_5 = "0005";

    private static final String FRAME_SIZE_15 = "000F";

    /**
     * Constructor.
     *
     * @param kitchenScale kitchen scale
     */
    public KitchenScaleBleOperationRequest(KitchenScale kitchenScale) {
        super(kitchenScale);
    }

    /**
     * Send an Operation Request without requestId.
     */
    public void sendOperation(int infoType, int operationMode, int execTime, int heat, int temperature, int timeHour, int timeMinute,
                              int KeepWarm, int keepWarmT, int pasitive, int soupStir, int granuleStir, int startStatus) {
        // Delegates with a null listener, so the send result is only logged.
        sendOperation(infoType, operationMode, execTime, heat, temperature, timeHour, timeMinute,
                KeepWarm, keepWarmT, pasitive, soupStir, granuleStir, startStatus, null);
    }

    /**
     * Send an Operation Request with requestId.
     */
    public long sendOperation(int infoType, int operationMode, int execTime, int heat, int temperature, int timeHour,
                              int timeMinute, int KeepWarm, int keepWarmT, int pasitive, int soupStir, int granuleStir,
                              int startStatus, OnFrameSentListener callback) {
        // Prepare frame
        // uint8_t Fixed value 3
        // uint8_t Info Type
        // uint8_t Operation mode
        // uint16_t Exec time
        // uint8_t Heat
        // uint8_t Temperature
        // uint8_t Time Hour
        // uint8_t Time Minute
        // uint8_t Keep Warm
        // uint8_t Keep Warm Time
        // uint8_t Positive flow / Rever flow
        // uint8_t Soup stir
        // uint8_t Granule stir
        // uint8_t Stsart Status
        final String data = FRAME_SIZE_15
                + createHexString(3)
                + createHexString(infoType)
                + createHexString(operationMode)
                + createHexString(execTime, 2)
                + createHexString(heat)
                + createHexString(temperature)
                + createHexString(timeHour)
                + createHexString(timeMinute)
                + createHexString(KeepWarm)
                + createHexString(keepWarmT)
                + createHexString(pasitive)
                + createHexString(soupStir)
                + createHexString(granuleStir)
                + createHexString(startStatus);

        // Send frame to appliance
        return sendFrameToAppliance(data, callback);
    }
}
