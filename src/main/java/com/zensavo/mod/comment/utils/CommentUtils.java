package com.zensavo.mod.comment.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.widget.RatingBar;

import androidx.annotation.AttrRes;
import androidx.core.graphics.drawable.DrawableCompat;

import com.zensavo.mod.comment.R;

public class CommentUtils {

    /**
     * Get a color from a theme attribute.
     *
     * @param context      the current context
     * @param colorAttrRes the color theme attribute
     * @return the associated color
     */
    public static int getColor(Context context, @AttrRes int colorAttrRes) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(colorAttrRes, outValue, true);
        return outValue.data;
    }

    public static int getAccentColor(Context context) {
        return getColor(context, R.attr.gs_accent_color_main);
    }

    public static int getContentColorLight(Context context) {
        return getColor(context, R.attr.gs_content_color_light);
    }

    /**
     * Stylize the ratingBar. Apply the charte rules on progressState.
     *
     * @param context   the Context
     * @param ratingBar the view to stylize
     */
    public static void stylizeRatingBar(Context context, RatingBar ratingBar) {
        // Assumes the progress drawable is a LayerDrawable with at least three layers: 0 empty, 1
        // secondary, 2 filled progress.
        LayerDrawable ratingStar = (LayerDrawable) ratingBar.getProgressDrawable();
        // From Lollipop on, drawables are tinted through DrawableCompat. Older versions get an
        // SRC_IN color filter, which recolors each layer's pixels instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawableProgressbarIndicator = ratingStar.getDrawable(2);
            DrawableCompat.setTint(drawableProgressbarIndicator, getAccentColor(context));
            Drawable drawableProgressbarSecondIndicator = ratingStar.getDrawable(1);
            DrawableCompat.setTint(drawableProgressbarSecondIndicator, getContentColorLight(context));
            Drawable drawableProgressbarEmpty = ratingStar.getDrawable(0);
            DrawableCompat.setTint(drawableProgressbarEmpty, getContentColorLight(context));
        } else {
            Drawable drawableProgressbarIndicator = ratingStar.getDrawable(2);
            drawableProgressbarIndicator.setColorFilter(getAccentColor(context), PorterDuff.Mode.SRC_IN);
            Drawable drawableProgressbarSecondIndicator = ratingStar.getDrawable(1);
            drawableProgressbarSecondIndicator.setColorFilter(getContentColorLight(context), PorterDuff.Mode.SRC_IN);
            Drawable drawableProgressbarEmpty = ratingStar.getDrawable(0);
            drawableProgressbarEmpty.setColorFilter(getContentColorLight(context), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Returns a string describing the count of stars to be read by TTS based on the given rating.
     *
     * @param context the current context
     * @param rating  the rating of the scale
     * @return a string describing the rating
     */
    public static String getRatingForAccessibility(Context context, float rating) {
        // Ratings above 5 are capped at 5, so 7.0 reads as five out of five. Zero or negative
        // ratings use the "none" string.
        String conversion = rating > 0
                ? context.getString(R.string.comment_list_accessibility_rating_android, Math.min(rating, 5), 5)
                : context.getString(R.string.comment_list_accessibility_rating_none_android);
        // Remove ",0" decimals from the formatted rating
        return conversion.replace(",0", "");
    }


}
