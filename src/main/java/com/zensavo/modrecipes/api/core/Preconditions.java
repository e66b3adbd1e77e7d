package com.zensavo.modrecipes.api.core;

/**
 * Argument checks for the recipes module's presenters and repositories.
 */
public final class Preconditions {

    private Preconditions() {
        // Utility class
    }

    /**
     * Returns the reference when it is not null, else throws a NullPointerException.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Returns the reference when it is not null, else throws a NullPointerException carrying the
     * message.
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
