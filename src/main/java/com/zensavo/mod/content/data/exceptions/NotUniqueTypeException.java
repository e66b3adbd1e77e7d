package com.zensavo.mod.content.data.exceptions;

/**
 * The {@link NotUniqueTypeException} is thrown when the type returned
 * from API correspond to more than one ContentType in the lib.
 */
public class NotUniqueTypeException extends RuntimeException {

    /**
     * Unchecked, so callers of ContentType.fromType are not forced to handle it.
     */
    public NotUniqueTypeException() {
    }

    public NotUniqueTypeException(String message) {
        super(message);
    }

    public NotUniqueTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotUniqueTypeException(Throwable cause) {
        super(cause);
    }

    public NotUniqueTypeException(String message, Throwable cause, boolean enableSuppression,
                                  boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
