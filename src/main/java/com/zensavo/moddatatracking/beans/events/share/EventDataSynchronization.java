/*
 * Builds a data-synchronization analytics event whose one parameter, the application name, is
 * required at construction and stored under its own key.
 */
package com.zensavo.moddatatracking.beans.events.share;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

public class EventDataSynchronization extends AbsEvent {

    /**
     * The constructor goes through the setter, so a null name throws here and the event never
     * exists without this parameter.
     */
    public EventDataSynchronization(final String iApplication) {
        setParamApplication(iApplication);
    }

    @Override
    public EventType getType() {
        return EventType.DATASYNCHRONIZATION;
    }

    /**
     * Sets the application name
     */
    public void setParamApplication(final String iApplication) {
        if (iApplication == null) {
            throw new IllegalArgumentException("The application name is not valid");
        }
        addParam(EventParamKey.DATA_SYNCHRONIZATION_APPLICATION, iApplication);
    }
}
