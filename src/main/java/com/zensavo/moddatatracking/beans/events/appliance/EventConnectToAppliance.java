package com.zensavo.moddatatracking.beans.events.appliance;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;
import com.zensavo.moddatatracking.utils.StringUtils;

/**
 * The user connects to the appliance.
 * Event: Connect to Appliance
 */

public class EventConnectToAppliance extends AbsEvent {

    /**
     * The string sent for each type is held in mValue, independent of the constant's name.
     */
    public enum ParamApplianceType {
        /**
         * Appliance
         */
        APPLIANCE("APPLIANCE"),

        /**
         * Kitchenware
         */
        KITCHENWARE("KITCHENWARE");

        private String mValue;

        ParamApplianceType(String value) {
            mValue = value;
        }
    }

    /**
     * Defaults the type to APPLIANCE when none is given.
     */
    public EventConnectToAppliance(String applianceId) {
        setParamApplianceId(applianceId);
        setParamApplianceType(ParamApplianceType.APPLIANCE);
    }

    /**
     * this constructor is for specifying an appliance type (like Kitchenware)
     */
    public EventConnectToAppliance(String applianceId, ParamApplianceType applianceType) {
        setParamApplianceId(applianceId);
        setParamApplianceType(applianceType);
    }

    @Override
    public EventType getType() {
        return EventType.CONNECTTOAPPLIANCE ;
    }

    /**
     * Set an appliance ID
     */
    public void setParamApplianceId(String applianceId) {
        if (applianceId == null) {
            throw new IllegalArgumentException("The appliance ID can not be null");
        }

        addParam(EventParamKey.CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_ID, applianceId);
    }

    /**
     * Set a connection ID, which must be a valid UUID
     */
    public void setParamConnectionId(String applianceConnectionId) {
        // Unlike the other optional setters, an invalid connection ID throws instead of being
        // ignored.
        if (!StringUtils.isUuidValid(applianceConnectionId)) {
            throw new IllegalArgumentException("The connection ID is not valid");
        }

        addParam(EventParamKey.CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_CONNECTION_ID, applianceConnectionId);
    }

    /**
     * Set the appliance type
     */
    public void setParamApplianceType(ParamApplianceType applianceType) {
        // A null type throws NullPointerException when mValue is read.
        addParam(EventParamKey.CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_TYPE, applianceType.mValue);
    }

    /**
     * this method is non mandatory
     */
    public void setParamApplianceData(String applianceData) {
        // Null is stored as-is; there is no null or empty check.
        addParam(EventParamKey.CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_DATA, applianceData);
    }

    /**
     * Set an appliance serial number
     */
    public void setParamSerialNumber(String serialNumber) {
        addParam(EventParamKey.CONNECT_TO_APPLIANCE_PARAM_SERIAL_NUMBER, serialNumber);
    }

}
