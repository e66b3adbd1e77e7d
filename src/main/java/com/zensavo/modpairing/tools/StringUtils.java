package com.zensavo.modpairing.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A String.format variant that takes named {key} placeholders from a map.
 */

public class StringUtils {

    private StringUtils() {
    }

    /**
     * Replaces each {name} with the value from args, in order of appearance. Example: "{a} of {b}"
     * with a=1, b=2 gives "1 of 2". Missing keys format as "null".
     */
    public static String format(String original, Map<String, Object> args) {
        StringBuilder sb = new StringBuilder(original.replace("%", "%%"));

        List<Object> orderedKeys = new ArrayList<>();

        Pattern pattern = Pattern.compile("\\{(\\w+)\\}");
        Matcher matcher = pattern.matcher(original);

        while (matcher.find()) {
            String keyName = matcher.group(1);
            String fullKeyIdentifier = String.format("{%s}", keyName); // like {keyName}

            // Searches the partly rewritten builder; already replaced placeholders are gone, so a
            // repeated key matches its next occurrence.
            int keyIndex = sb.indexOf(fullKeyIdentifier);
            if (keyIndex != -1) {
                sb.replace(keyIndex, keyIndex + fullKeyIdentifier.length(), "%s");
                orderedKeys.add(args.get(keyName));
            }
        }

        // Lone percent signs were escaped above, before the placeholders were inserted
        String prePsfString = sb.toString();
        return String.format(prePsfString, orderedKeys.toArray());
    }
}
