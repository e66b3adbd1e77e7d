/*
 * Creates Snackbars whose message text can wrap to at most four lines and is colored from the
 * gs_content_color_reverse theme attribute through CharteUtils.getColor.
 */
package com.zensavo.mod.comment.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.zensavo.mod.comment.R;

/**
 * Util class used to build some widget items from the charte.
 */
public final class WidgetUtils {

    /**
     * Five seconds in milliseconds; Snackbar treats a positive duration as a custom length in
     * milliseconds, so this can be passed as the duration argument.
     */
    public static final int SNACKBAR_LENGTH_EXTRA_LONG = 5000;
    private static final int SNACKBAR_MAX_LINES = 4;

    private WidgetUtils() {
        // no need to instantiate WidgetUtils
    }

    public static Snackbar createSnackbar(@NonNull View view, @StringRes int message, @Snackbar.Duration int duration) {
        Snackbar snackbar = Snackbar.make(view, message, duration);

        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setMaxLines(SNACKBAR_MAX_LINES);
        textView.setTextColor(CharteUtils.getColor(view.getContext(), R.attr.gs_content_color_reverse));

        return snackbar;
    }
}
