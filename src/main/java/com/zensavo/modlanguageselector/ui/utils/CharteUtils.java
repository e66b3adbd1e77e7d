/*
 * Tints drawables with a color state list that the current theme names through an attribute.
 * getTintedDrawable first asks getResourceId for the resource behind the attribute, then applies
 * that list to a wrapped copy of the drawable.
 */
package com.zensavo.modlanguageselector.ui.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class CharteUtils {

    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorAttr) {
        int color = getResourceId(context, colorAttr);
        ColorStateList stateList = AppCompatResources.getColorStateList(context, color);
        // mutate() gives the wrapped drawable its own state, so the tint set next does not reach
        // other drawables loaded from the same resource.
        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes)).mutate();
        DrawableCompat.setTintList(wrappedDrawable, stateList);
        return wrappedDrawable;
    }

    /**
     * Returns resourceId rather than the inline data, so the attribute must point at a resource
     * such as a color state list, not a literal color value.
     */
    public static int getResourceId(Context context, int attr) {
        TypedValue resolvedAttribute = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attr, resolvedAttribute, true);
        return resolvedAttribute.resourceId;
    }
}
