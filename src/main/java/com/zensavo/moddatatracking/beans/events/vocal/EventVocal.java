/*
 * Describes a vocal analytics event that carries a state, a command and a session UUID, each
 * stored as a string parameter under its own key.
 */
package com.zensavo.moddatatracking.beans.events.vocal;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

public class EventVocal extends AbsEvent {

    @Override
    public EventType getType() {
        return EventType.VOCAL;
    }

    /**
     * Sets the state of the vocal.
     */
    public void setState(final String iState) {
        if (iState == null) {
            throw new IllegalArgumentException("The state can not be null");
        }
        addParam(EventParamKey.VOCAL_STATE, iState);
    }

    /**
     * Sets the command sent to the vocal
     */
    public void setCommand(final String iCommand) {
        // Unlike the other setters, a null command does not throw; it is stored as an empty
        // string, so the command key is still present.
        if (iCommand == null) {
            addParam(EventParamKey.VOCAL_COMMAND, "");
        } else {
            addParam(EventParamKey.VOCAL_COMMAND, iCommand);
        }
    }

    /**
     * Sets the session uuid
     */
    public void setSessionUuid(final String iSessionUuid) {
        // Only null is refused here; an empty UUID passes.
        if (iSessionUuid == null) {
            throw new IllegalArgumentException("The session uuid can not be null");
        }
        addParam(EventParamKey.VOCAL_SESSION_UUID, iSessionUuid);
    }
}
