/*
 * Walks a facet tree down a path of keys and returns the children found at its end. A key matches
 * when the entry key contains the searched key wrapped in ¤¤ markers.
 */
package com.zensavo.modrecipes.api.search.recipes.filters.utils;

import com.zensavo.modrecipes.api.beans.search.facet.RecipesChild;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesEntry;

import io.realm.RealmList;

import java.util.Collections;
import java.util.List;

public class FacetUtils {
    /**
     * The markers stop partial matches: key "a" becomes "¤¤a¤¤", which does not occur inside
     * "¤¤ab¤¤".
     */
    private static final String KEY_FORMATTER = "¤¤%s¤¤";

    // region constructors
    private FacetUtils() {
    }
    // endregion constructors

    // region entry stats methods
    public static List<RecipesChild> findChildrenInHierarchy(List<RecipesEntry> facets, String... childrenKeys) {
        // childrenKeys must hold at least one key, since childrenKeys[0] is read. Only the first
        // top-level entry that matches it is explored; the loop breaks after that entry whether or
        // not the path resolves.
        for (RecipesEntry parentEntry : facets) {
            if (!containsValue(parentEntry.getKey(), childrenKeys[0])) {
                continue;
            }

            boolean keyFound = childrenKeys.length - 1 == 0;
            RealmList<RecipesChild> children = parentEntry.getChildren();
            int childIndex = 0;
            // For keys ("a","b","c"), the walk descends into child b and then child c, stopping
            // when childIndex reaches 2. A missing child sets children to null and yields an empty
            // list. With a single key, the matched entry's own children are returned.
            while (children != null && !keyFound) {
                childIndex++;
                keyFound = childIndex == childrenKeys.length - 1;
                RecipesChild child = findChild(children, childrenKeys[childIndex]);
                if (child != null) {
                    children = child.getChildren();
                } else {
                    children = null;
                }
            }
            if (keyFound && children != null) {
                return children;
            } else {
                break;
            }
        }
        return Collections.emptyList();
    }

    static RecipesChild findChild(List<RecipesChild> children, String key) {
        for (RecipesChild child : children) {
            if (containsValue(child.getKey(), key)) {
                return child;
            }
        }
        return null;
    }

    static boolean containsValue(String searchedIn, String searched) {
        return searched != null && searchedIn != null && searchedIn.contains(String.format(KEY_FORMATTER, searched));
    }
    // endregion entry stats methods
}
