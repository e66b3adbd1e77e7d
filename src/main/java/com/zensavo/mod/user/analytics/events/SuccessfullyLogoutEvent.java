package com.zensavo.mod.user.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

/**
 * Event raised when the user successfully logs out.
 *
 * This event may not contain properties.
 */
public class SuccessfullyLogoutEvent extends GSEvent {
    public static final String TYPE = "SUCCESSFULLY_LOGOUT";

    /**
     * Only the type string is sent with this event.
     */
    public SuccessfullyLogoutEvent() {
        super(TYPE);
    }

}
