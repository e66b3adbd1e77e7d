/*
 * Supplies the pairing "discovering" subview: it inflates a layout and loops a plug in-and-out
 * animation on its arrow image. The animation listener restarts the same animation each time it
 * ends, so the arrow keeps moving until its view stops animating. getView must run before
 * startAnimation, because startAnimation uses the arrow view bound there.
 */
package com.zensavo.cookeat.pairing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zensavo.cookeat.R;
import com.zensavo.modpairing.api.beans.subview.AbsGSPairingAnimatedSubview;

/**
 * Cookeat-specific pairing discovering subview
 */

public class CktDiscoveringSubview extends AbsGSPairingAnimatedSubview {
    /**
     * Bound in getView; startAnimation would fail on null if it ran first.
     */
    private View mArrowView;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.pairing_subview_discovering, parent, false);
        mArrowView = root.findViewById(R.id.iv_subview_discovering_arrow);
        return root;
    }

    /**
     * Starts the in/out plug animation of arrow
     * @param context
     */
    @Override
    public void startAnimation(Context context) {
        // A single Animation instance is loaded and then reused for each restart.
        final Animation animPlug = AnimationUtils.loadAnimation(context, R.anim.arrow_plug_in_out);
        animPlug.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Nothing to do
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting on end produces an endless loop, whatever repeat settings the
                // animation resource holds.
                mArrowView.startAnimation(animPlug);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Nothing to do
            }
        });
        // Starts the first pass; each later pass comes from onAnimationEnd.
        mArrowView.startAnimation(animPlug);

    }

}
