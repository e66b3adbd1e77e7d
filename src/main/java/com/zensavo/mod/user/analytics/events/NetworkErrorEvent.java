/*
 * Records a network failure as an event of type NETWORK_ERROR, keeping its cause and message as
 * string entries in the inherited mMap under fixed keys. Each setter writes one key and returns
 * the same instance, so calls can be chained, e.g. new
 * NetworkErrorEvent().setErrorCause(c).setErrorMessage(m); each getter reads the same key back.
 */
package com.zensavo.mod.user.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

/**
 * Event to notify a network error happened (no connection or similar cases).
 */

public class NetworkErrorEvent extends GSEvent {
    public static final String TYPE = "NETWORK_ERROR";

    private static final String ERROR_CAUSE = "error_cause";
    private static final String ERROR_MESSAGE = "error_message";

    public NetworkErrorEvent() {
        super(TYPE);
    }

    public String getErrorCause() {
        return mMap.get(ERROR_CAUSE);
    }

    public NetworkErrorEvent setErrorCause(String errorCause) {
        mMap.put(ERROR_CAUSE, errorCause);
        return this;
    }

    public String getErrorMessage() {
        return mMap.get(ERROR_MESSAGE);
    }

    public NetworkErrorEvent setErrorMessage(String errorMessage) {
        mMap.put(ERROR_MESSAGE, errorMessage);
        return this;
    }

}
