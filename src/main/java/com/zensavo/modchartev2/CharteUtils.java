/*
 * Reads colors and resource ids from the current theme's attributes and applies them to widgets
 * and drawables. getColor and getResourceId resolve an attribute with reference following and
 * return the value's data or its resource id. The named color getters and stylizeRatingBar build
 * on getColor, while both getTintedDrawable overloads build on getResourceId to load a color state
 * list and tint a mutated copy of the drawable.
 */
package com.zensavo.modchartev2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.widget.RatingBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class CharteUtils {

    private CharteUtils() {
    }

    public static int getColor(Context context, int attributeId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // The boolean result is ignored, so an attribute missing from the theme yields whatever
        // the fresh TypedValue holds.
        theme.resolveAttribute(attributeId, typedValue, true);
        return typedValue.data;
    }

    public static int getResourceId(Context context, int attributeId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, typedValue, true);
        return typedValue.resourceId;
    }

    public static int getPrimaryColor(Context context) {
        return getColor(context, R.attr.gs_primary_color_main);
    }

    public static int getAccentColor(Context context) {
        return getColor(context, R.attr.gs_accent_color_main);
    }

    public static int getAccentColorLight(Context context) {
        return getColor(context, R.attr.gs_accent_color_medium);
    }

    public static int getPrimaryTextColor(Context context) {
        return getColor(context, R.attr.gs_content_color_main);
    }

    public static void stylizeRatingBar(Context context, RatingBar ratingBar) {
        // The cast assumes a LayerDrawable with at least three layers. Layer 2, the filled
        // progress, gets the accent color; layers 0 and 1 get the light content color.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        // From Lollipop on, the layers are tinted through DrawableCompat; older versions get a
        // SRC_IN color filter on each layer instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(stars.getDrawable(2), getAccentColor(context));
            DrawableCompat.setTint(stars.getDrawable(1), getColor(context, R.attr.gs_content_color_light));
            DrawableCompat.setTint(stars.getDrawable(0), getColor(context, R.attr.gs_content_color_light));
        } else {
            stars.getDrawable(2).setColorFilter(getAccentColor(context), PorterDuff.Mode.SRC_IN);
            stars.getDrawable(1).setColorFilter(getColor(context, R.attr.gs_content_color_light), PorterDuff.Mode.SRC_IN);
            stars.getDrawable(0).setColorFilter(getColor(context, R.attr.gs_content_color_light), PorterDuff.Mode.SRC_IN);
        }
    }

    public static Drawable getTintedDrawable(Context context, Drawable resource, int colorAttributeId) {
        // The attribute must resolve to a resource id, because the color state list is loaded by
        // id.
        ColorStateList colorStateList = AppCompatResources.getColorStateList(context, getResourceId(context, colorAttributeId));
        // mutate() keeps the tint from reaching other drawables that share the same constant
        // state. Callers must use the returned drawable, not the argument.
        Drawable wrappedDrawable = DrawableCompat.wrap(resource).mutate();
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }

    /**
     * Same as the overload above, but the drawable is loaded from a resource id first.
     */
    public static Drawable getTintedDrawable(Context context, int resource, int colorAttributeId) {
        ColorStateList colorStateList = AppCompatResources.getColorStateList(context, getResourceId(context, colorAttributeId));
        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, resource)).mutate();
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        return wrappedDrawable;
    }
}
