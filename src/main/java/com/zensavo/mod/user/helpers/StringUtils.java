/*
 * Formats a template much like `String.format` but keeps styling. Spanned arguments used with `%s`
 * are inserted as-is with their spans. Every other specifier is expanded one at a time through
 * `String.format` with the given locale. `isEmpty` treats null and "" alike.
 */
package com.zensavo.mod.user.helpers;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Group 1 is an explicit `N$` index, `<`, or empty; group 2 holds flags, width and precision;
     * group 3 is the conversion, where `t`/`T` must be followed by a second letter.
     */
    private static final Pattern FORMAT_SEQUENCE = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    public static SpannedString format(CharSequence fmt, Object... args) {
        return format(Locale.getDefault(), fmt, args);
    }

    public static SpannedString format(Locale locale, CharSequence fmt, Object... args) {
        SpannableStringBuilder out = new SpannableStringBuilder(fmt);
        int i = -1;
        int j = 0;
        int index = -1;

        // Each pass replaces one specifier in `out`, so the text being scanned changes as the loop
        // runs.
        while (j < out.length()) {
            // A new matcher each pass, because the previous one was built over text that the last
            // replace changed.
            Matcher m = FORMAT_SEQUENCE.matcher(out);
            if (!m.find(j)) {
                break;
            }
            int start = m.start();
            int end = m.end();

            String argument_index = m.group(1);
            String flags = m.group(2);
            String conversion = m.group(3);

            CharSequence substitute = null;
            if (conversion.equals("%")) {
                substitute = "%";
            } else {
                if (conversion.equals("n")) {
                    substitute = "\n";
                } else {
                    // Explicit indexes do not move the sequential argument counter
                    if (argument_index.equals("")) {
                        index = ++i;
                    } else if (!argument_index.equals("<")) {
                        // Turns "2$" into zero-based index 1.
                        index = Integer.parseInt(argument_index.substring(0, argument_index.length() - 1)) - 1;
                    } else {
                        // `%<` reuses the last sequential argument, so it needs an earlier
                        // sequential specifier; otherwise `i` is -1 and the array access fails.
                        index = i;
                    }
                    Object current = args[index];
                    if (conversion.equals("s") && current instanceof Spanned) {
                        substitute = (Spanned) current;
                    } else {
                        // The index part is dropped and the spec is rebuilt from flags and
                        // conversion; for example `%2$05d` with 7 yields "00007".
                        substitute = String.format(locale, "%" + flags + conversion, current);
                    }
                }
            }
            out.replace(start, end, substitute);
            // Resuming after the inserted text keeps substituted content, such as an argument
            // containing "%d", from being expanded again.
            j = start + substitute.length();
        }
        return new SpannedString(out);
    }

    public static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
