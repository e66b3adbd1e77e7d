// Stand-in for Conceal's com.facebook.crypto.exception.CryptoInitializationException (Conceal needs a
// native library that cannot load on the JVM): thrown when the cipher cannot be set up.
package com.facebook.crypto.exception;

public class CryptoInitializationException extends Exception {
    public CryptoInitializationException(Throwable cause) {
        super(cause);
    }
}
