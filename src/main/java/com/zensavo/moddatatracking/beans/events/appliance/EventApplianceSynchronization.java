package com.zensavo.moddatatracking.beans.events.appliance;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Event: Appliance Synchronization
 */

public class EventApplianceSynchronization extends AbsEvent {

    /**
     * Element type and appliance are required and throw on null; the remaining parameters are
     * optional setters that skip null or empty input.
     */
    public EventApplianceSynchronization(String elementType, String appliance) {
        setParamElementType(elementType);
        setParamAppliance(appliance);
    }

    @Override
    public EventType getType() {
        return EventType.APPLIANCESYNCHRONIZATION;
    }

    /**
     * Set the element type
     */
    public void setParamElementType(String elementType) {
        if (elementType == null)
            throw new IllegalArgumentException("The element type can not be null");

        addParam(EventParamKey.APPLIANCE_SYNCHRONIZATION_PARAM_ELEMENT_TYPE, elementType);
    }


    /**
     * set the element id, ignored when null or empty
     */
    public void setParamElementId(String elementId) {
        // Null and empty both mean absent here, so no parameter is added rather than an empty one.
        if (elementId != null && !elementId.isEmpty())
            addParam(EventParamKey.APPLIANCE_SYNCHRONIZATION_PARAM_ELEMENT_ID, elementId);

    }


    /**
     * Set the appliance
     */
    public void setParamAppliance(String appliance) {
        if (appliance == null)
            throw new IllegalArgumentException("The appliance can not be null");

        addParam(EventParamKey.APPLIANCE_SYNCHRONIZATION_PARAM_APPLIANCE, appliance);
    }

    /**
     * Set an appliance serial number, ignored when null or empty
     */
    public void setParamSerialNumber(String serialNumber) {
        if (serialNumber != null && !serialNumber.isEmpty())
            addParam(EventParamKey.APPLIANCE_SYNCHRONIZATION_PARAM_SERIAL_NUMBER, serialNumber);
    }

    /**
     * Set the number of measures, ignored when null or empty
     */
    public void setParamNbMeasure(String synchroNbMeasure) {
        if (synchroNbMeasure != null && !synchroNbMeasure.isEmpty())
            addParam(EventParamKey.APPLIANCE_SYNCHRONIZATION_PARAM_NB_MEASURE, synchroNbMeasure);

    }

}
