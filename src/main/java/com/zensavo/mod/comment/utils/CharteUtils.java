/*
 * Resolves theme attributes against the context's current theme and returns either the resource id
 * they point to or their raw data value. getTintedDrawable builds on getResourceId: the tint
 * attribute must resolve to a color or color state list resource. That resource is loaded as a
 * ColorStateList and applied as the tint of the given drawable.
 */
package com.zensavo.mod.comment.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Util class to get the corresponding attribute from charte
 */
public class CharteUtils {

    public static Drawable getTintedDrawable(Context context, @DrawableRes int drawableId, @AttrRes int tintAttrId) {
        ColorStateList tintColorList = AppCompatResources.getColorStateList(context, getResourceId(context, tintAttrId));
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        drawable = DrawableCompat.wrap(drawable);
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource.
        drawable = drawable.mutate();
        DrawableCompat.setTintList(drawable, tintColorList);
        return drawable;
    }

    public static int getResourceId(Context context, @AttrRes int attrId) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, outValue, true);
        return outValue.resourceId;
    }

    public static int getColor(Context context, @AttrRes int attrId) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attrId, outValue, true);
        // With references resolved, data holds the final value, which is the packed color when the
        // attribute resolves to a plain color.
        return outValue.data;
    }
}
