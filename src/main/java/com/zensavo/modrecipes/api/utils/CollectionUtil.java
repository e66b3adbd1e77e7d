package com.zensavo.modrecipes.api.utils;

import java.util.Collection;

/**
 * Class that contains helper methods related to lists.
 */
public class CollectionUtil {

    private CollectionUtil() {
        // Prevent instantiation
    }

    /**
     * Find the first element in a collection which corresponds to a predicate.
     * @param collection The source collection.
     * @param predicate The predicate where elements are tested against.
     * @return The first element which corresponds to the predicate, null if no element corresponds.
     */
    public  static <T> T find(Collection<T> collection, Predicate<T> predicate) {
        // Stops at the first match, so with several matching elements the result depends on the
        // collection's iteration order.
        for (T object : collection) {
            if (predicate.contains(object)) {
                return object;
            }
        }
        // Null means no match, so a matching null element cannot be told apart from no match.
        return null;
    }
}
