/*
 * Animates five line views in alternating phases to show that listening is in progress. One phase
 * grows the odd lines and shrinks the even ones, and the other phase swaps them. The two Animation
 * objects are shared by all lines, and only zoomToHigh has a listener, so its end drives the loop
 * by posting the opposite phase. The two flags hold the loop state: isBaseAnnimationRunning says
 * which phase is playing, and isAnimationStopped breaks the loop after stopAnimation.
 */
package com.zensavo.modrecipes.ui.vocal.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.zensavo.modrecipes.ui.R;

public class RecipeVocalWidgetListeningViewAnimated extends RelativeLayout {

    //Lines
    private View mLine1;
    private View mLine2;
    private View mLine3;
    private View mLine4;
    private View mLine5;

    //Animations
    private Animation zoomToHigh;
    private Animation zoomToLow;
    /**
     * True while the phase from startAnimations is playing. The end listener reads it to start the
     * other phase, so the cycle ping-pongs.
     */
    private boolean isBaseAnnimationRunning = true;
    /**
     * True once stopAnimation has been called, so a pending cycle end does not start another cycle.
     */
    private boolean isAnimationStopped = false;

    public RecipeVocalWidgetListeningViewAnimated(Context context) {
        super(context);
        init(context);
    }

    public RecipeVocalWidgetListeningViewAnimated(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Init when view is created
     * @param context
     */
    private void init(Context context) {
        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search its children.
        View view = inflate(context, R.layout.view_vocal_widget_listening, this);

        //Connect view
        mLine1 = view.findViewById(R.id.cv_vocal_widget_listening_1);
        mLine2 = view.findViewById(R.id.cv_vocal_widget_listening_2);
        mLine3 = view.findViewById(R.id.cv_vocal_widget_listening_3);
        mLine4 = view.findViewById(R.id.cv_vocal_widget_listening_4);
        mLine5 = view.findViewById(R.id.cv_vocal_widget_listening_5);

        //Generate animations
        zoomToLow = AnimationUtils.loadAnimation(context, R.anim.anim_vocal_listen_animate_low);
        // Each Animation instance is shared by several lines, so one end event on zoomToHigh marks
        // the end of a whole phase.
        zoomToHigh = AnimationUtils.loadAnimation(context, R.anim.anim_vocal_listen_animate_high);

        zoomToHigh.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting runs the next phase after this end callback has returned, not from
                // inside it. The Handler is bound to the looper of the thread that delivers the
                // callback.
                new Handler().postDelayed(() -> {
                    // The flag is checked when the posted task runs, so a stop that lands between
                    // the end event and this task still ends the loop.
                    if (isAnimationStopped)
                        return;
                    if (isBaseAnnimationRunning)
                        startAnimationsReverse();
                    else
                        startAnimations();
                }, 1);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Start animation cycle
     */
    public void startAnimations() {
        // Clearing the stopped flag lets a start after stopAnimation resume the ping-pong loop.
        isBaseAnnimationRunning = true;
        isAnimationStopped = false;
        mLine1.startAnimation(zoomToHigh);
        mLine2.startAnimation(zoomToLow);
        mLine3.startAnimation(zoomToHigh);
        mLine4.startAnimation(zoomToLow);
        mLine5.startAnimation(zoomToHigh);
    }

    /**
     * Start animation cycle inversed
     */
    public void startAnimationsReverse() {
        isBaseAnnimationRunning = false;
        isAnimationStopped = false;
        mLine1.startAnimation(zoomToLow);
        mLine2.startAnimation(zoomToHigh);
        mLine3.startAnimation(zoomToLow);
        mLine4.startAnimation(zoomToHigh);
        mLine5.startAnimation(zoomToLow);
    }

    /**
     * Stop animation cycle
     */
    public void stopAnimation() {
        // Cancelling zoomToHigh also fires onAnimationEnd; the stopped flag keeps it from starting another cycle.
        isAnimationStopped = true;
        zoomToHigh.cancel();
        zoomToLow.cancel();
    }

}
