package com.zensavo.modrecipes.api.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats of the recipes API.
 */
public final class DateUtils {

    /**
     * RFC 3339 date and time with the zone offset ("Z" for UTC), as the search filters expect.
     * SimpleDateFormat is not thread safe: format on one thread at a time.
     */
    public static final SimpleDateFormat simpleDateFormatRFC3339 =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);

    /**
     * Only the shared format is used; Locale.US keeps its digits and separators fixed whatever the
     * device locale.
     */
    private DateUtils() {
        // Utility class
    }
}
