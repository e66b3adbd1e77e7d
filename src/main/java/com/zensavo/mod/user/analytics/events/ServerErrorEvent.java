/*
 * Records a server failure as an event of type SERVER_ERROR with four string properties (error
 * type, code, requested URL and message), each kept in the inherited mMap under its own key.
 * Setters return this for chaining, and each getter reads back the key its setter writes.
 */
package com.zensavo.mod.user.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

/**
 * Event to notify server encountered an error.
 *
 */

public class ServerErrorEvent extends GSEvent {
    public static final String TYPE = "SERVER_ERROR";

    private static final String ERROR_TYPE = "error_type";
    private static final String ERROR_CODE = "error_code";
    private static final String URL_REQUESTED = "url_requested";
    private static final String ERROR_MESSAGE = "error_message";

    public ServerErrorEvent() {
        super(TYPE);
    }

    public String getErrorType() {
        return mMap.get(ERROR_TYPE);
    }

    public ServerErrorEvent setErrorType(String errorType) {
        mMap.put(ERROR_TYPE, errorType);
        return this;
    }

    public String getErrorCode() {
        return mMap.get(ERROR_CODE);
    }

    /**
     * Converts the number with String.valueOf and delegates to the String overload, so the code is
     * always stored and returned as text, e.g. 503 becomes "503".
     */
    public ServerErrorEvent setErrorCode(int errorCode) {
        return setErrorCode(String.valueOf(errorCode));
    }

    public ServerErrorEvent setErrorCode(String errorCode) {
        mMap.put(ERROR_CODE, errorCode);
        return this;
    }

    public String getUrlRequested() {
        return mMap.get(URL_REQUESTED);
    }

    public ServerErrorEvent setUrlRequested(String urlRequested) {
        mMap.put(URL_REQUESTED, urlRequested);
        return this;
    }

    /**
     * Reads the "error_message" key, the same key string NetworkErrorEvent uses for its message.
     */
    public String getMessage() {
        return mMap.get(ERROR_MESSAGE);
    }

    public ServerErrorEvent setMessage(String message) {
        mMap.put(ERROR_MESSAGE, message);
        return this;
    }


}
