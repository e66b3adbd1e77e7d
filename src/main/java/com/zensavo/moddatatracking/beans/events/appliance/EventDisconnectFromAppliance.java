/*
 * Builds the disconnect-from-appliance tracking event, storing its values under the
 * DISCONNECT_FROM_APPLIANCE keys of the inherited parameter map.
 */
package com.zensavo.moddatatracking.beans.events.appliance;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;
import com.zensavo.moddatatracking.utils.StringUtils;

/**
 * The user disconnects from the appliance.
 * Event: Disconnect From Appliance
 */
public class EventDisconnectFromAppliance extends AbsEvent {

    /**
     * An appliance id is required at construction; the connection id and serial number are
     * optional and set afterwards.
     */
    public EventDisconnectFromAppliance(String applianceId) {
        setParamApplianceId(applianceId);
    }

    @Override
    public EventType getType() {
        return EventType.DISCONNECTFROMAPPLIANCE ;
    }

    public void setParamApplianceId(String applianceId) {
        if (applianceId == null) {
            throw new IllegalArgumentException("The appliance ID can not be null");
        }

        addParam(EventParamKey.DISCONNECT_FROM_APPLIANCE_PARAM_APPLIANCE_ID, applianceId);
    }

    public void setParamConnectionId(String applianceConnectionId) {
        // Throws IllegalArgumentException whenever StringUtils.isUuidValid rejects the value,
        // leaving the map unchanged.
        if (!StringUtils.isUuidValid(applianceConnectionId)) {
            throw new IllegalArgumentException("The connection ID is not valid");
        }

        addParam(EventParamKey.DISCONNECT_FROM_APPLIANCE_PARAM_APPLIANCE_CONNECTION_ID, applianceConnectionId);
    }

    /**
     * No check here, so null or empty serial numbers are stored as given.
     */
    public void setParamSerialNumber(String serialNumber) {
        addParam(EventParamKey.DISCONNECT_FROM_APPLIANCE_PARAM_SERIAL_NUMBER, serialNumber);
    }
}
