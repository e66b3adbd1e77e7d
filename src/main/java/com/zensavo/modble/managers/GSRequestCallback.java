/*
 * A callback pair that reports a request's outcome, keyed by request id, with the appliance and
 * UUID involved.
 */
package com.zensavo.modble.managers;

import com.zensavo.modble.beans.GSBleAppliance;

import java.util.UUID;

public interface GSRequestCallback {

    void onSuccess(GSBleAppliance appliance, long requestId, UUID service, int characteristic);

    void onFail(GSBleAppliance appliance, long requestId, UUID characteristic);

}
