/*
 * Null-aware string checks: two nulls are equal, null never equals a non-null string, and null
 * counts as empty.
 */
package com.zensavo.gsmodappliance.util;

public class StringUtil {

    public static boolean equals(final String s1, final String s2) {
        return (s1 == null && s2 == null) || (s1 != null && s1.equals(s2));
    }

    public static boolean isEmpty(final String s1) {
        return s1 == null || s1.isEmpty();
    }

}
