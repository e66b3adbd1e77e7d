package com.zensavo.mod.user.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

/**
 * Event Raised when a refresh token have been successfully created
 */

public class SuccessfullyRefreshTokenEvent extends GSEvent {

    public static final String TYPE = "SUCCESSFULLY_REFRESH_TOKEN";

    /**
     * Only the event type identifies this event.
     */
    public SuccessfullyRefreshTokenEvent() {
        super(TYPE);
    }
}
