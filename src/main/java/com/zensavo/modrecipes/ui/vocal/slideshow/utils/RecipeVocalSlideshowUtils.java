/*
 * Builds the looping animation sets for the vocal slideshow: two click demonstrations that fade
 * in, slide up, shrink and fade out, and one swinging rotation on the vocal icon. The click
 * variants measure the two image views' on-screen positions at call time through getYCenterMic, so
 * the views should already be laid out. Each set shares one interpolator and is set to restart
 * without end.
 */
package com.zensavo.modrecipes.ui.vocal.slideshow.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class RecipeVocalSlideshowUtils {

    // =============================================================================================
    // STATIC FIELDS
    // =============================================================================================

    private static final float SCALE_FINAL_VALUE = 0.9f;

    /**
     * Pixels added to the computed lift distance, so the animated image rises 30 px further than
     * the measured gap alone.
     */
    private static final int VERTICAL_OFFSET_CLICK = 30;
    private static final int DEGREE_MIN_ROTATION = -30;
    private static final int DEGREE_MAX_ROTATION = 30;

    // =============================================================================================
    // CONSTRUCTORS
    // =============================================================================================

    private RecipeVocalSlideshowUtils() {
        throw new IllegalAccessError("Utility class");
    }

    // =============================================================================================
    // PUBLIC STATIC METHODS
    // =============================================================================================

    /**
     * Retrieve the animation for the long click on vocal widget image
     *
     * @return Animation
     */
    public static AnimationSet getLongClickAnimation(ImageView vocalView, ImageView imageViewAnimateMic) {
        Animation appearFromNothingAnimation = new AlphaAnimation(0.0f, 1.0f);
        appearFromNothingAnimation.setStartOffset(500);
        appearFromNothingAnimation.setDuration(500);

        // Timeline within one cycle: fade in from 500 to 1000 ms, lift from 1000 to 1500 ms,
        // shrink from 1500 to 2500 ms, then fade out from 5000 to 5500 ms. The negative Y delta
        // moves the image upward.
        Animation moveFromCenterToTopAnimation = new TranslateAnimation(0, 0, 0, -getYCenterMic(vocalView, imageViewAnimateMic, 0.29));
        moveFromCenterToTopAnimation.setStartOffset(1000);
        moveFromCenterToTopAnimation.setDuration(500);

        // The pivot is the view's own top-left corner, so the image shrinks to 90% toward that
        // corner, and fill-after keeps it at that size once the scale ends.
        Animation scaleAnimation = new ScaleAnimation(1.0f, SCALE_FINAL_VALUE, 1.0f, SCALE_FINAL_VALUE, Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setStartOffset(1500);
        scaleAnimation.setDuration(1000);

        Animation appearFromNothingAnimationReverse = new AlphaAnimation(1.0f, 0.0f);
        appearFromNothingAnimationReverse.setStartOffset(5000);
        appearFromNothingAnimationReverse.setDuration(500);

        AnimationSet set = new AnimationSet(true);
        // Repeat settings apply to the whole set, so every child's offsets are measured from the
        // start of each cycle.
        set.setRepeatCount(Animation.INFINITE);
        set.setRepeatMode(Animation.RESTART);
        set.addAnimation(appearFromNothingAnimation);
        set.addAnimation(moveFromCenterToTopAnimation);
        set.addAnimation(scaleAnimation);
        set.addAnimation(appearFromNothingAnimationReverse);

        return set;
    }

    /**
     * Retrieve the animation for the slideshow on vocal icon
     *
     * @return Animation
     */
    public static AnimationSet getRotationAnimation(ImageView vocalView) {
        Animation appearFromNothingAnimation = new AlphaAnimation(0.0f, 1.0f);
        appearFromNothingAnimation.setDuration(500);

        // The pivot is the bottom centre of the vocal view, so the icon swings like a pendulum
        // from -30 to +30 degrees between 500 and 2500 ms, then fades out from 3000 to 3500 ms.
        // Integer division floors an odd width, for example 101 gives a pivot x of 50.
        Animation rotateAnimation = new RotateAnimation(DEGREE_MIN_ROTATION, DEGREE_MAX_ROTATION, Math.round(vocalView.getWidth() / 2), Math.round(vocalView.getHeight()));
        rotateAnimation.setStartOffset(500);
        rotateAnimation.setDuration(2000);

        Animation appearFromNothingAnimationReverse = new AlphaAnimation(1.0f, 0.0f);
        appearFromNothingAnimationReverse.setStartOffset(3000);
        appearFromNothingAnimationReverse.setDuration(500);

        AnimationSet set = new AnimationSet(true);
        set.setRepeatCount(Animation.INFINITE);
        set.setRepeatMode(Animation.RESTART);
        set.addAnimation(appearFromNothingAnimation);
        set.addAnimation(rotateAnimation);
        set.addAnimation(appearFromNothingAnimationReverse);

        return set;
    }

    /**
     * Retrieve the animation for the simple click on vocal widget image
     *
     * @return Animation
     */
    public static AnimationSet getSimpleClickAnimation(ImageView vocalView, ImageView imageViewAnimateMic) {
        Animation appearFromNothingAnimation = new AlphaAnimation(0.0f, 1.0f);
        appearFromNothingAnimation.setStartOffset(500);
        appearFromNothingAnimation.setDuration(500);

        // The same sequence as the long click, except that the lift subtracts 23% rather than 29%
        // of the mic image's height, so the image rises slightly higher.
        Animation moveFromCenterToTopAnimation = new TranslateAnimation(0, 0, 0, -getYCenterMic(vocalView, imageViewAnimateMic, 0.23));
        moveFromCenterToTopAnimation.setStartOffset(1000);
        moveFromCenterToTopAnimation.setDuration(500);

        Animation scaleAnimation = new ScaleAnimation(1.0f, SCALE_FINAL_VALUE, 1.0f, SCALE_FINAL_VALUE, Animation.RELATIVE_TO_SELF, 0.f, Animation.RELATIVE_TO_SELF, 0.f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setStartOffset(1500);
        scaleAnimation.setDuration(1000);

        Animation appearFromNothingAnimationReverse = new AlphaAnimation(1.0f, 0.0f);
        // Fading out at 2800 ms rather than 5000 ms gives this animation a shorter pause before it
        // fades.
        appearFromNothingAnimationReverse.setStartOffset(2800);
        appearFromNothingAnimationReverse.setDuration(500);

        AnimationSet set = new AnimationSet(true);
        set.setRepeatCount(Animation.INFINITE);
        set.setRepeatMode(Animation.RESTART);
        set.addAnimation(appearFromNothingAnimation);
        set.addAnimation(moveFromCenterToTopAnimation);
        set.addAnimation(scaleAnimation);
        set.addAnimation(appearFromNothingAnimationReverse);

        return set;
    }

    // =============================================================================================
    // PRIVATE STATIC METHODS
    // =============================================================================================

    private static int getYCenterMic(ImageView vocalView, ImageView imageViewAnimateMic, double ratio) {
        // Lift distance equals the vocal view's screen Y minus the mic image's screen Y, minus
        // ratio times the mic's height, plus 30. For example, with Y values of 800 and 400, a
        // height of 200 and a ratio of 0.29, the result is 800 - 400 - 58 + 30 = 372 px.
        return (int) Math.round(getImageViewY(vocalView) - getImageViewY(imageViewAnimateMic) - (imageViewAnimateMic.getHeight() * ratio)) + VERTICAL_OFFSET_CLICK;
    }

    private static int getImageViewY(ImageView vocalView) {
        int[] locationIconViewOrigin = new int[2];
        // getLocationOnScreen fills the array with x then y, and only the y entry is returned.
        vocalView.getLocationOnScreen(locationIconViewOrigin);
        return locationIconViewOrigin[1];
    }
}
