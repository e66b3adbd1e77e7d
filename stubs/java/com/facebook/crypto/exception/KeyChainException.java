// Stand-in for Conceal's com.facebook.crypto.exception.KeyChainException: thrown when the key chain
// cannot give its key.
package com.facebook.crypto.exception;

public class KeyChainException extends Exception {
    public KeyChainException(String message, Throwable cause) {
        super(message, cause);
    }
}
