/*
 * Analytics event of type ON_AIR that records a connection state and an action state in the
 * inherited mMap. Each state is stored as lowercase text taken from its enum's overridden
 * toString. The getters hand back that raw text, and toString joins the two states for logging.
 */
package com.zensavo.cookeat.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class OnAirEvent extends GSEvent {
    public static final String TYPE = "ON_AIR";

    private static final String CONNECTION_STATE = "connection_state";
    private static final String ACTION_STATE = "action_state";

    public OnAirEvent() {
        super(TYPE);
    }

    public String getConnectionState() {
        return mMap.get(CONNECTION_STATE);
    }

    public void setConnectionState(ConnectionStateValue pConnectionStateValue) {
        // toString is overridden to return the lowercase text, so CONNECTED is stored as
        // "connected" rather than its constant name.
        mMap.put(CONNECTION_STATE, pConnectionStateValue.toString());
    }

    public String getActionState() {
        // Returns the stored text, or whatever mMap yields for an unset key; it never converts the
        // text back into ActionStateValue.
        return mMap.get(ACTION_STATE);
    }

    public void setActionState(ActionStateValue pActionStateValue) {
        mMap.put(ACTION_STATE, pActionStateValue.toString());
    }

    @Override
    public String toString() {
        // With both states set this reads, for example, "OnAirEvent: step_running-connected". If a
        // state is unset, string concatenation prints "null" in its place.
        return "OnAirEvent: " + getActionState() + "-" + getConnectionState();
    }

    public enum ConnectionStateValue {
        NOT_CONNECTED("not_connected"), DISCONNECTED("disconnected"), CONNECTED("connected");

        private final String stringValue;

        ConnectionStateValue(String pStringValue) {
            stringValue = pStringValue;
        }

        /**
         * This text is what setConnectionState writes into the event, so changing it changes the
         * recorded value.
         */
        @Override
        public String toString() {
            return stringValue;
        }
    }

    public enum ActionStateValue {
        NONE("none"), STEP_RUNNING("step_running"), INFO("info"), BINARY_DOWNLOAD("binary_download");

        private final String stringValue;

        ActionStateValue(String pStringValue) {
            stringValue = pStringValue;
        }

        @Override
        public String toString() {
            return stringValue;
        }
    }

}
