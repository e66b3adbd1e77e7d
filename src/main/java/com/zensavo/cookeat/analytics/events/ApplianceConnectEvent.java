/*
 * Analytics event of type CONNECT_TO_APPLIANCE that stores an appliance id, a connection id and an
 * appliance type as strings in the inherited mMap. The type is written as its enum name and read
 * back through valueOf. The nested enum also converts a raw string into a type and maps each type
 * onto the tracking module's connect-event parameter.
 */
package com.zensavo.cookeat.analytics.events;

import com.zensavo.moddatatracking.beans.events.appliance.EventConnectToAppliance;
import com.zensavo.modeventcollector.events.GSEvent;

public class ApplianceConnectEvent extends GSEvent {

    public static final String TYPE = "CONNECT_TO_APPLIANCE";

    private static final String APPLIANCE_ID = "appliance_id";
    private static final String CONNECTION_ID = "appliance_connection_id";
    private static final String APPLIANCE_TYPE = "appliance_type";

    public ApplianceConnectEvent() {
        super(TYPE);
    }

    public String getApplianceId() {
        return mMap.get(APPLIANCE_ID);
    }

    public void setApplianceId(String pApplianceId) {
        mMap.put(APPLIANCE_ID, pApplianceId);
    }

    /**
     * Needs setApplianceType to have run first: unlike from, valueOf throws on a missing or
     * unknown stored name instead of falling back.
     */
    public EventApplianceType getApplianceType() {
        return EventApplianceType.valueOf(mMap.get(APPLIANCE_TYPE));
    }

    public void setApplianceType(EventApplianceType pApplianceType) {
        // Stores name() rather than any display text, so getApplianceType can turn it back into
        // the constant.
        mMap.put(APPLIANCE_TYPE, pApplianceType.name());
    }

    public String getConnectionId() {
        return mMap.get(CONNECTION_ID);
    }

    public void setConnectionId(String pConnectionId) {
        mMap.put(CONNECTION_ID, pConnectionId);
    }

    public enum EventApplianceType {
        APPLIANCE,
        KITCHENWARE;

        /**
         * The match is exact and case-sensitive, and anything unmatched yields APPLIANCE; for
         * example "KITCHENWARE" gives KITCHENWARE, but "kitchenware" or null gives APPLIANCE.
         */
        public static EventApplianceType from(String pSource) {
            for (EventApplianceType type : EventApplianceType.values()) {
                if (type.name().equals(pSource)) {
                    return type;
                }
            }

            return APPLIANCE;
        }

        public EventConnectToAppliance.ParamApplianceType event() {
            switch (this) {
                case APPLIANCE:
                    return EventConnectToAppliance.ParamApplianceType.APPLIANCE;
                case KITCHENWARE:
                    return EventConnectToAppliance.ParamApplianceType.KITCHENWARE;
            }

            // Java requires a return on every path; the switch already covers both constants.
            return EventConnectToAppliance.ParamApplianceType.APPLIANCE;
        }
    }
}
