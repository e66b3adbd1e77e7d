package com.zensavo.cookeat.addons.optigrill.widget;

import android.content.Context;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zensavo.cookeat.R;

/**
 * This class is used for the alert for OptiGrill. It has only one background, tinted with a
 * different color according to the alert.
 */
public class OptigrillCookingAlertView extends RelativeLayout {

    // Only one background
    private ImageView mIvBackground;

    /**
     * Every constructor runs init so the background view exists before any color is set.
     */
    public OptigrillCookingAlertView(Context context) {
        super(context);
        init(context);
    }

    public OptigrillCookingAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OptigrillCookingAlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        // Inflates into this view (attachToRoot true), so the layout's children become direct
        // children here.
        LayoutInflater.from(context).inflate(R.layout.view_dashboard_cooking_alert_circle, this, true);

        mIvBackground = (ImageView) findViewById(R.id.iv_dashboard_cooking_alert_background);
    }

    /**
     * Tints the single background image instead of changing this view's own background, so the
     * alert keeps its shape.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        mIvBackground.setColorFilter(color);
    }
}
