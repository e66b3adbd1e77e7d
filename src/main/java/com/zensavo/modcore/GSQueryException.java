/*
 * Unchecked exception holding a message, a cause or both, so query errors need no throws clause.
 */
package com.zensavo.modcore;

public class GSQueryException extends RuntimeException {

    public GSQueryException(String message) {
        super(message);
    }

    public GSQueryException(String message, Throwable cause) {
        super(message, cause);

    }

    public GSQueryException(Throwable cause) {
        super(cause);
    }
}
