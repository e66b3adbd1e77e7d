package com.zensavo.moduser.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.snackbar.Snackbar;
import com.zensavo.mod.user.helpers.StringUtils;
import com.zensavo.moduser.ui.R;

/**
 * Theme colors are resolved through attributes, so every Context passed in must carry a theme that
 * defines the gs_* attributes.
 */
public final class WidgetUtils {

    /**
     * Snackbar display duration.
     */
    public static final int SNACKBAR_LENGTH_EXTRA_LONG = 5000;

    private static final String REQUIRED_FIELD = "*";

    /**
     * Colors the drawable and the text of a RadioButton according to its state.
     *
     * @param radioButton    the RadioButton to color
     * @param radioDrawable  the radioDrawable to use
     * @param isSelected     true if the radioButton is selected (false otherwise)
     */
    public static void setRadioButtonChecked(RadioButton radioButton, int radioDrawable, boolean isSelected) {
        setRadioButtonDrawableChecked(radioButton, radioDrawable, isSelected);
        setRadioButtonTextChecked(radioButton, isSelected);
    }


    /**
     * Sets a tinted top drawable on a RadioButton according to its state.
     *
     * @param radioButton    the RadioButton to color
     * @param radioDrawable  the radioDrawable to use
     * @param isSelected     true if the radioButton is selected (false otherwise)
     */
    public static void setRadioButtonDrawableChecked(RadioButton radioButton, int radioDrawable, boolean isSelected) {
        // Only the top compound drawable is set. Any start, end or bottom drawable already on the
        // button is cleared.
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null,
                getTintedDrawable(radioButton.getContext(),
                        radioDrawable,
                        isSelected ? R.attr.gs_accent_color_main : R.attr.gs_content_color_medium
                ), null, null);

    }

    /**
     * Colors the text of a RadioButton according to its state.
     *
     * @param radioButton    the RadioButton to color
     * @param isSelected     true if the radioButton is selected (false otherwise)
     */
    public static void setRadioButtonTextChecked(RadioButton radioButton, boolean isSelected) {
        radioButton.setTextColor(getColor(radioButton.getContext(), isSelected ? R.attr.gs_accent_color_main : R.attr.gs_content_color_medium));

    }

    public static Snackbar createSnackbar(View view, int resId, int length) {
        Snackbar snackBar = Snackbar.make(view, resId, length);

        // Reaches into the Material Snackbar layout by its internal text id. If that id were
        // missing, findViewById would return null and the next line would throw.
        TextView tv = snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Allows up to 4 lines instead of the Snackbar default, so long messages are not cut off.
        tv.setMaxLines(4);
        tv.setTextColor(getColor(view.getContext(), R.attr.gs_content_color_reverse));
        return snackBar;
    }

    public static Snackbar createSnackbar(View view, String text, int length) {
        Snackbar snackBar = Snackbar.make(view, text, length);

        TextView tv = snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        tv.setMaxLines(4);
        tv.setTextColor(getColor(view.getContext(), R.attr.gs_content_color_reverse));

        return snackBar;
    }

    public static void colorizeText(TextView textView, String formatString, String rawString) {
        SpannableString spannable = new SpannableString(rawString);
        // Colors the whole raw string before it is inserted, so only the inserted value gets the
        // accent color and the rest of formatString keeps the TextView color.
        spannable.setSpan(new ForegroundColorSpan(
                getColor(textView.getContext(), R.attr.gs_accent_color_main)), 0, rawString.length(), 0);

        textView.setText(StringUtils.format(formatString, spannable), TextView.BufferType.SPANNABLE);
    }

    /**
     * Puts the marker before or after the text with one space between. For example, "Name" becomes
     * "* Name" when toAppendBefore is true, or "Name *" when it is false.
     */
    private static SpannableStringBuilder createRequiredText(String text, boolean toAppendBefore) {
        final SpannableStringBuilder spannableText = new SpannableStringBuilder();

        spannableText.append(toAppendBefore ? REQUIRED_FIELD : text)
                .append(" ")
                .append(!toAppendBefore ? REQUIRED_FIELD : text);

        return spannableText;
    }

    /**
     * Returns a copy of the drawable tinted with the ColorStateList referenced by a theme attribute.
     *
     * @param context              the Context
     * @param radioDrawable        the radioDrawable to use
     * @param colorStateListResIds the theme attribute of the ColorStateList to use
     * @return the tinted Drawable
     */
    private static Drawable getTintedDrawable(Context context, int radioDrawable, int colorStateListResIds) {
        final ColorStateList colorStateList = AppCompatResources.getColorStateList(context, getResourceId(context, colorStateListResIds));
        // mutate() gives this drawable its own state, so tinting it does not recolor other users
        // of the same resource. If the resource id does not exist, getDrawable returns null and
        // wrap throws.
        final Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, radioDrawable)).mutate();

        DrawableCompat.setTintList(drawable, colorStateList);

        return drawable;
    }

    private static int getResourceId(Context context, int attributeId) {
        final TypedValue outvalue = new TypedValue();

        context.getTheme().resolveAttribute(attributeId, outvalue, true);

        // Returns 0 when the attribute is not a resource reference or is not defined in the theme.
        return outvalue.resourceId;
    }

    private static int getColor(Context context, int attributeId) {
        final TypedValue outvalue = new TypedValue();

        context.getTheme().resolveAttribute(attributeId, outvalue, true);

        // Reads the raw data field, so this works only when the attribute resolves directly to a
        // color value. It returns 0 (transparent) when the attribute cannot be resolved.
        return outvalue.data;
    }
}
