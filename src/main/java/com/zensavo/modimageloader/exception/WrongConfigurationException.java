/*
 * Unchecked exception carrying a message about an invalid configuration.
 */
package com.zensavo.modimageloader.exception;

/**
 * Generic configuration exception
 *
 */
public class WrongConfigurationException extends RuntimeException {

    public WrongConfigurationException(String message) {
        super(message);    }
}
