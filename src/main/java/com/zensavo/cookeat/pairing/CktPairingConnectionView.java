/*
 * Connection widget for pairing that swaps in its own layout and shows a rotating spinner only
 * while the connection state is CONNECTING. The parent calls onBindView to bind the spinner and
 * reports each state through onStateChanged. Any other state cancels the spinner animation and
 * hides it.
 */
package com.zensavo.cookeat.pairing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zensavo.cookeat.R;
import com.zensavo.modpairing.ui.widgets.GSConnectionView;

/**
 * Connection View to display the exact state of the connection process
 */

public class CktPairingConnectionView extends GSConnectionView {

    /**
     * Bound in onBindView; the start and stop methods assume it is not null.
     */
    private ImageView mIvSpinner;

    public CktPairingConnectionView(Context context) {
        super(context);
    }

    public CktPairingConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CktPairingConnectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onBindView() {
        super.onBindView();

        // The spinner is looked up after super.onBindView, inside the layout returned by
        // getLayoutId.
        mIvSpinner = findViewById(R.id.iv_subview_pairing_in_progress_spinner);
    }

    /**
     * Makes the spinner visible before starting the rotation, so the animation is shown.
     */
    private void startAnimation() {
        mIvSpinner.setVisibility(View.VISIBLE);

        Animation animationRotate = AnimationUtils.loadAnimation(getContext(), R.anim.spinner_rotate);
        mIvSpinner.startAnimation(animationRotate);
    }

    private void stopAnimation() {
        // Cancelling only a running animation avoids a null dereference when the spinner was never
        // started.
        if (mIvSpinner.getAnimation() != null) {
            mIvSpinner.getAnimation().cancel();
        }
        mIvSpinner.setVisibility(View.GONE);
    }

    @Override
    protected void onStateChanged(STATE state) {
        // Only CONNECTING shows the spinner; every other state, including repeated ones, stops and
        // hides it.
        switch (state) {
            case CONNECTING:
                startAnimation();
                break;
            default:
                stopAnimation();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pairing_connection_view_cookeat;
    }
}
