/*
 * An unchecked exception that carries only a message and a cause.
 */
package com.zensavo.modnews.api.exception;

public class DebugCrash7343Exception extends RuntimeException {

    public DebugCrash7343Exception(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
