package com.zensavo.modrecipes.api.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helper class for manipulating string
 */
public class StringUtils {

    /**
     * Matches runs of combining accent marks, which NFD splits off from their base letters.
     */
    private static final Pattern sPattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    private StringUtils() {
        // Class only used as helper, prevent instantiation
    }

    /**
     * Bold the second line of a text
     *
     * @param text                        the text to format
     * @return a SpannableStringBuilder with the second line bold
     */
    public static SpannableStringBuilder boldSecondLine(String text) {
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        int startSpan = text.indexOf('\n');
        // A newline at index 0 or no newline leaves the text unstyled; the bold span starts at the
        // newline itself and runs to the end.
        if (startSpan > 0) {
            str.setSpan(new StyleSpan(Typeface.BOLD), startSpan, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }

    /**
     * Bold the second line of a text
     *
     * @param context                     the context of application
     * @param resId                       resource id of the string to format
     * @return a SpannableStringBuilder with the second line bold
     */
    public static SpannableStringBuilder boldSecondLine(Context context, int resId) {
        return boldSecondLine(context.getString(resId));
    }

    /**
     * Check if a string contain another string, comparing both as uppercase
     * @param sourceString The string to check if it contains another.
     * @param containedString The string to check if it is contained in the sourceString.
     * @return True if the sourceString as uppercase contain the containedString as uppercase, false otherwise.
     */
    public static boolean containsIgnoreCase(String sourceString, String containedString) {
        if (sourceString == null || containedString == null) {
            return false;
        }

        // The uppercase conversion uses the default locale, so results can vary by device locale.
        sourceString = sourceString.toUpperCase();
        containedString = containedString.toUpperCase();
        return sourceString.contains(containedString);
    }

    /**
     * Normalize a string and removes all accent
     *
     * @param orig The string to be normalized
     * @return the {@code orig} string without accent and lowercase.
     */
    public static String normalizeString(final String orig) {

        if (orig == null) {
            // Null input gives null, unlike containsIgnoreCase, which returns false.
            return null;
        }

        // Remove accent
        String nfdNormalizedString = Normalizer.normalize(orig, Normalizer.Form.NFD).toLowerCase(Locale.getDefault())
                // Fix not working ligaments cases
                .replace("œ", "oe")
                .replace("ß", "ss");
        // Removing the marks after NFD leaves the base letters, so "é" becomes "e".
        return sPattern.matcher(nfdNormalizedString).replaceAll("");
    }

}
