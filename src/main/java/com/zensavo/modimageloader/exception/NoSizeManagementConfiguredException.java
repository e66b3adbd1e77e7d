package com.zensavo.modimageloader.exception;

/**
 * Thrown when no size management is configured.
 */
public class NoSizeManagementConfiguredException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it.
     */
    public NoSizeManagementConfiguredException(String message) {
        super(message);
    }
}
