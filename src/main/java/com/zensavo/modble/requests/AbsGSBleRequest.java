package com.zensavo.modble.requests;

import com.zensavo.modble.beans.GSBleAppliance;

import java.util.List;
import java.util.UUID;

/**
 * Builds BLE requests for an appliance; each method returns a request id.
 */
public abstract class AbsGSBleRequest {

    public abstract long writeFrameToAppliance(GSBleAppliance appliance, UUID uuidServiceCharacteristic, String frame, boolean addCrc);

    public abstract long writeLargeFrameToAppliance(GSBleAppliance appliance, UUID uuidServiceCharacteristic, List<String> frames);

    public abstract long readFrameFromAppliance(GSBleAppliance appliance, UUID uuidServiceCharacteristic);

    /**
     * Append CRC at the ending of the string.
     *
     * @param  frames the frame to add CRC to.
     * @return the frame with CRC inside.
     */
    public abstract String prepareFrameWithCRC(String frames);
}
