/*
 * Analytics event of type DISCONNECT_TO_APPLIANCE carrying an appliance id and a connection id as
 * plain strings in the inherited mMap. It uses the same key names as ApplianceConnectEvent but has
 * no appliance type.
 */
package com.zensavo.cookeat.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class ApplianceDisconnectEvent extends GSEvent {

    public static final String TYPE = "DISCONNECT_TO_APPLIANCE";

    private static final String APPLIANCE_ID = "appliance_id";
    private static final String CONNECTION_ID = "appliance_connection_id";

    public ApplianceDisconnectEvent() {
        super(TYPE);
    }

    public String getApplianceId() {
        return mMap.get(APPLIANCE_ID);
    }

    public void setApplianceId(String pApplianceId) {
        mMap.put(APPLIANCE_ID, pApplianceId);
    }

    public String getConnectionId() {
        return mMap.get(CONNECTION_ID);
    }

    public void setConnectionId(String pConnectionId) {
        mMap.put(CONNECTION_ID, pConnectionId);
    }
}
