package com.zensavo.modrecipes.api.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.api.R;

/**
 * Utilities class for widgets.
 */
public final class WidgetUtils {

    /** Extra long duration for Snackbar, to @link Snackbar#setDuration(int) for more information*/
    public static final int SNACKBAR_LENGTH_EXTRA_LONG = 5000; // 5 sec

    //max lines
    private static final int SNACKBAR_MAX_LINES = 4;

    private WidgetUtils() {
        //no instance
    }

    /**
     * Change the max line number to 4.
     * Change the text color to gs_content_color_reverse.
     *
     * @param anchorView The view to find a parent from.
     * @param resId      The resource id of the string resource to use. Can be formatted text.
     * @param duration   How long to display the message. Either {@link Snackbar#LENGTH_SHORT} or {@link
     *                   Snackbar#LENGTH_LONG}
     * @return a Snackbar with 4 lines and color gs_content_color_reverse
     */
    public static Snackbar createSnackbar(View anchorView, @StringRes int resId, @Snackbar.Duration int duration) {
        Snackbar snackBar = Snackbar.make(anchorView, resId, duration);
        // The text view is found through the library's snackbar_text id; if a library layout
        // lacked it, this would throw.
        TextView txtMsg = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
        txtMsg.setMaxLines(SNACKBAR_MAX_LINES);
        txtMsg.setTextColor(CharteUtils.getColor(anchorView.getContext(), R.attr.gs_content_color_reverse));
        return snackBar;
    }

    /**
     * Same styling as the resource-id overload, but with literal text.
     */
    public static Snackbar createSnackbar(View anchorView, String snackbarText, @Snackbar.Duration int duration) {
        Snackbar snackBar = Snackbar.make(anchorView, snackbarText, duration);
        TextView txtMsg = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
        txtMsg.setMaxLines(SNACKBAR_MAX_LINES);
        txtMsg.setTextColor(CharteUtils.getColor(anchorView.getContext(), R.attr.gs_content_color_reverse));
        return snackBar;
    }
}
