/*
 * Builds a collector event of type "VOCAL" whose state, command and session UUID are kept as
 * string entries in the map inherited from GSEvent, under fixed keys. Each setter writes one key
 * and returns the event, and each getter reads the same key back.
 */
package com.zensavo.modvocal.analytics;

import com.zensavo.modeventcollector.events.GSEvent;

public class VocalEvent extends GSEvent {
    public static final String TYPE = "VOCAL";
    private static final String VOCAL_STATE = "state";
    private static final String VOCAL_COMMAND = "command";
    private static final String VOCAL_SESSION_UUID = "session_uuid";

    public VocalEvent() {
        super(TYPE);
    }

    /**
     * The declared return type is GSEvent, so in a chained call only GSEvent methods are reachable
     * after the first setter unless the result is cast back to VocalEvent.
     */
    public GSEvent setState(String state) {
        this.mMap.put(VOCAL_STATE, state);
        return this;
    }

    public GSEvent setCommand(String command) {
        this.mMap.put(VOCAL_COMMAND, command);
        return this;
    }

    public GSEvent setSessionUUID(String uuid) {
        this.mMap.put(VOCAL_SESSION_UUID, uuid);
        return this;
    }

    public String getState() {
        return this.mMap.get(VOCAL_STATE);
    }

    public String getCommand() {
        return this.mMap.get(VOCAL_COMMAND);
    }

    public String getSessionUUID() {
        return this.mMap.get(VOCAL_SESSION_UUID);
    }
}
