/*
 * Wraps a pin view: a FrameLayout that must contain an ImageView with id iv_pin_front, together
 * with a float value, a name and a colour. Callers move the frame with changePosition, show or
 * hide it, and swap or tint its front image. Animations started through startAnimation keep their
 * end state until hide clears them. colorAnchor tints the image only and leaves the value returned
 * by getColor unchanged.
 */
package com.zensavo.modrecipes.ui.widget.drawings.model;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.zensavo.modrecipes.ui.R;

public class Anchor {
    private float mValue;
    private FrameLayout mFrameLayout;
    private String mName;
    private int mColor;
    private ImageView mIvPinFront;

    public Anchor(float value, FrameLayout frameLayout, @DrawableRes int frontId, String name) {
        mValue = value;
        mFrameLayout = frameLayout;
        // The frame must contain iv_pin_front; if it does not, the lookup yields null and the next
        // line fails on it.
        mIvPinFront = mFrameLayout.findViewById(R.id.iv_pin_front);
        mIvPinFront.setImageResource(frontId);
        mName = name;
    }

    public float getValue() {
        return mValue;
    }

    public void setValue(float value) {
        mValue = value;
    }

    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void changeAnchorImage(@DrawableRes int drawableId) {
        mIvPinFront.setImageResource(drawableId);
    }

    public void display() {
        mFrameLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // startAnimation sets fillAfter, so the frame keeps the animation's final transform;
        // detaching the animation here means a later display starts from the untransformed frame.
        mFrameLayout.setAnimation(null);
        mFrameLayout.setVisibility(View.GONE);
    }

    public boolean isVisible() {
        return (mFrameLayout.getVisibility() == View.VISIBLE);
    }

    public void changePosition(float x, float y) {
        mFrameLayout.setX(x);
        mFrameLayout.setY(y);
    }

    public void colorAnchor(@ColorInt int color) {
        mIvPinFront.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public void startAnimation(AnimationSet animationSet) {
        animationSet.setFillAfter(true);
        mFrameLayout.startAnimation(animationSet);
    }
}
