package com.zensavo.cookeat.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Helpers of the app: asset text, sizes, durations, dates, labelled values and BLE frames.
 */
public final class Utils {

    private static final String TAG = Utils.class.getSimpleName();
    private static final String LABEL_SEPARATOR = ": ";

    private Utils() {
    }

    /**
     * Reads a text file of the app's assets (UTF-8); null when it can't be read.
     */
    @Nullable
    public static String loadStringFromAssetFile(@NonNull Context context, @NonNull String fileName) {
        // try-with-resources closes the stream on every path, a failed read included.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 only at the end; a short read appends just the bytes it got.
            while ((read = inputStream.read(buffer)) != -1) {
                content.write(buffer, 0, read);
            }
            return new String(content.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w(TAG, "loadStringFromAssetFile(fileName=" + fileName + "): " + e);
            return null;
        }
    }

    /**
     * Converts density-independent pixels to pixels with the device density, rounded.
     */
    public static int dpToPx(float dp) {
        // System resources give the device display's density: 16dp at density 2.625 gives 42px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * A duration of a timer as shown to the user: "mm:ss", or "h:mm:ss" from one hour; a
     * negative duration counts as zero.
     */
    @NonNull
    public static String formatDuration(long milliseconds) {
        // Milliseconds are truncated: 59 999 ms shows "00:59".
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(Math.max(0L, milliseconds));
        long hours = totalSeconds / 3600;
        // e.g. 3 725 000 ms: 3725 s, that is 1 h, 2 min, 5 s, shown "1:02:05".
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            // Locale.ROOT keeps ASCII digits whatever the device locale.
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }

    /**
     * A date and time (milliseconds since the epoch) in the device's short format.
     */
    @NonNull
    public static String createDate(long timestamp) {
        // Uses the default locale and time zone at each call.
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(timestamp));
    }

    /**
     * "Label: value" with the value in bold, e.g. "Mode: Grill".
     */
    @NonNull
    public static CharSequence createLabelAndBoldValue(Context context, @StringRes int labelResId, String value) {
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(labelResId));
        builder.append(LABEL_SEPARATOR);
        // The span starts after the separator, so only the value is bold.
        int start = builder.length();
        builder.append(value);
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * A BLE frame written as hexadecimal text, split into its bytes: "a1b2c3" gives "A1 B2 C3".
     */
    @NonNull
    public static String helpHumanUnderstandBleFrame(@Nullable String frame) {
        if (frame == null) {
            return "";
        }
        // Spaces are dropped first, so "a1 b2c3" also gives "A1 B2 C3"; an odd count leaves a last
        // single digit: "abc" gives "AB C".
        String hex = frame.replace(" ", "").toUpperCase(Locale.ROOT);
        StringBuilder readable = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            if (readable.length() > 0) {
                readable.append(' ');
            }
            readable.append(hex, i, Math.min(i + 2, hex.length()));
        }
        return readable.toString();
    }
}
