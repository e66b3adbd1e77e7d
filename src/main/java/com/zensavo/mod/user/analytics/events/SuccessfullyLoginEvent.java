package com.zensavo.mod.user.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

/**
 * Event Raise when an user success to log in.
 *
 */

public class SuccessfullyLoginEvent extends GSEvent {
    public static final String TYPE = "SUCCESSFULLY_LOGIN";

    /**
     * Carries no properties, only its type.
     */
    public SuccessfullyLoginEvent() {
        super(TYPE);
    }

}
