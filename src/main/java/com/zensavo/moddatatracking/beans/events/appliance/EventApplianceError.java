package com.zensavo.moddatatracking.beans.events.appliance;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 *  The user interacts with an appliance.
 * Event: Appliance Error
 */

public class EventApplianceError extends AbsEvent {

    /**
     * The error code is mandatory; null throws IllegalArgumentException from the setter.
     */
    public EventApplianceError(String applianceErrorCode) {
        setParamApplianceId(applianceErrorCode);
    }

    @Override
    public EventType getType() {
        return EventType.APPLIANCEERROR ;
    }

    /**
     * Set a code error
     * @param applianceErrorCode the appliance error code, must not be null
     */
    public void setParamApplianceId(String applianceErrorCode) {
        if (applianceErrorCode == null)
            throw new IllegalArgumentException("The appliance error code  can not be null");

        addParam(EventParamKey.APPLIANCE_ERROR_CODE, applianceErrorCode);
    }
}
