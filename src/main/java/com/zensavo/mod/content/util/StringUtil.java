/*
 * Null-aware string checks: equals treats two nulls as equal, and isEmpty treats null like the
 * empty string.
 */
package com.zensavo.mod.content.util;

public class StringUtil {
    public static boolean equals(String str1, String str2) {
        return (str1 == null && str2 == null) || (str1 != null && str1.equals(str2));
    }

    public static boolean isEmpty(String str1) {
        return str1 == null || str1.isEmpty();
    }
}
