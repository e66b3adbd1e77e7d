/*
 * Splits a string-to-string map into two parallel lists stored in a Bundle, and rebuilds an
 * insertion-ordered map from them later. Order survives the round trip because keys and values are
 * appended in the same pass over the entry set and are read back by the same index.
 */
package com.zensavo.modrecipes.ui.search.recipes.filters.utils;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentUtils {
    private static final String KEY_ITEMS_MAP_KEYS = "KEY_ITEMS_MAP_KEYS";
    private static final String KEY_ITEMS_MAP_VALUES = "KEY_ITEMS_MAP_VALUES";

    private FragmentUtils() { /* Do not use */ }

    public static void addLinkedHashMapItemsAsListToArguments(Bundle arguments, Map<String, String> linkedHashMap) {
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();

        for (Map.Entry<String, String> entry: linkedHashMap.entrySet()) {
            keys.add(entry.getKey());
            values.add(entry.getValue());
        }

        // The cast holds because both lists are ArrayList instances, which implement Serializable.
        arguments.putSerializable(KEY_ITEMS_MAP_KEYS, (Serializable) keys);
        arguments.putSerializable(KEY_ITEMS_MAP_VALUES, (Serializable) values);
    }

    public static LinkedHashMap<String, String> getItemsMapFromArguments(Bundle arguments) {
        List<String> keys = (List<String>) arguments.getSerializable(KEY_ITEMS_MAP_KEYS);
        List<String> values = (List<String>) arguments.getSerializable(KEY_ITEMS_MAP_VALUES);
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        // If either list was never stored, an empty map is returned instead of null.
        if (keys != null && values != null) {
            // Both lists are expected to have equal length, as written by
            // addLinkedHashMapItemsAsListToArguments.
            for (int i = 0, j = keys.size(); i < j; i++) {
                result.put(keys.get(i), values.get(i));
            }
        }

        return result;
    }
}
