package com.zensavo.moddatatracking.beans.events.onair;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Event to be used to track the state of the On Air mode.
 */
public class EventOnAir extends AbsEvent {

    /**
     * The type returned here is what identifies this event; both setters below store their values
     * under keys specific to the on air mode.
     */
    @Override
    public EventType getType() {
        return EventType.ONAIR;
    }

    /**
     * Sets the state of the on air connection state.
     *
     * @param bakingState The on air connection state.
     */
    public void setParamConnectionState(String bakingState) {
        // No null check here, unlike the baking state setter in EventBaking, so a null state is
        // passed straight to addParam.
        addParam(EventParamKey.ON_AIR_CONNECTION_STATE, bakingState);
    }

    /**
     * Sets the state of the on air action state.
     *
     * @param bakingState The on air action state.
     */
    public void setParamActionState(String bakingState) {
        addParam(EventParamKey.ON_AIR_ACTION_STATE, bakingState);
    }
}
