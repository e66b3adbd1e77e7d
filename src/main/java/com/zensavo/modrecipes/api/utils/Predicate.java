package com.zensavo.modrecipes.api.utils;

/**
 * Predicate which can be called on single objects.
 */
public interface Predicate<T> {

    /**
     * Test if an item is contained in a predicate.
     * @param aItem The item to test against.
     * @return True if an item is contained in the predicate, false otherwise.
     */
    boolean contains(T aItem);
}
