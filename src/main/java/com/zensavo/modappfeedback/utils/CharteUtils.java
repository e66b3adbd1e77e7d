package com.zensavo.modappfeedback.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Static helpers for theme-driven tinting; never instantiated.
 */
public class CharteUtils {
    private CharteUtils() {
        // This class is not allowed to be instantiated
    }

    /**
     * Change the color of a drawable
     *
     * @param context      the current context.
     * @param drawableId   the drawable to be colored.
     * @param colorStateId the theme attribute of the color to apply.
     * @return the resulted drawable.
     */
    public static Drawable getTintedDrawable(Context context, @DrawableRes int drawableId, @AttrRes int colorStateId) {
        // The attribute is resolved to a resource id first; an unresolved attribute yields 0,
        // which is not a valid color resource.
        ColorStateList colorStateList = AppCompatResources.getColorStateList(context, getResourceId(context, colorStateId));
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId)).mutate();
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);

        return wrappedDrawable;
    }

    /**
     * Get the resource id a theme attribute points to
     *
     * @param context the current context.
     * @param attr    the theme attribute to resolve.
     * @return the resulted resource id.
     */
    public static int getResourceId(Context context, @AttrRes int attr) {
        int resourceId;
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Passing true follows attribute references until a concrete resource is reached.
        theme.resolveAttribute(attr, typedValue, true);
        // Stays 0 when the attribute is missing from the theme or holds an inline value rather
        // than a resource.
        resourceId = typedValue.resourceId;

        return resourceId;
    }
}
