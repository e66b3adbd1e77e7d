package com.zensavo.mod.content.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Cet utilitaire permet de gerer les attributs liés à la charte de l'appli.
 */

public class CharteUtil {

    /**
     * Returns 0 when the attribute is not in the theme or resolves to an inline value rather than
     * a resource.
     */
    public static int getResourceId(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);

        return typedValue.resourceId;
    }


    public static Drawable getTintedDrawable(Context context, Drawable drawable, int colorAttrId) {
        ColorStateList colorStateList = AppCompatResources.getColorStateList(context,
                                                                             getResourceId(context, colorAttrId));
        // mutate() keeps the tint on this drawable instance so other users of the same resource
        // are not tinted.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);

        return wrappedDrawable;
    }

    /**
     * Permet de récupérer une drawable à partir d'un id de drawable et d'un attribut de couleur
     *
     * @param context      le contexte de l'application
     * @param drawableId   id de la drawable
     * @param colorAttrId id de l'attribut lié à la couleur
     * @return                         la drawable tintée
     */
    public static Drawable getTintedDrawable(Context context, int drawableId, int colorAttrId) {
        ColorStateList colorStateList = AppCompatResources.getColorStateList(context,
                                                                             getResourceId(context, colorAttrId));
        // mutate() isolates the tint from other drawables loaded from the same resource id.
        final Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId)).mutate();
        DrawableCompat.setTintList(drawable, colorStateList);

        return drawable;
    }
}
