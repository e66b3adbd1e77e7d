package com.zensavo.mod.content.data.exceptions;

/**
 * The {@link UnknownNullContentException} is thrown for unknown reason when the returned content
 * is null or empty.
 */

public class UnknownNullContentException extends Exception {
    /**
     * The message is expected to say which content was null or empty.
     */
    public UnknownNullContentException(String message) {
        super(message);
    }
}
