/*
 * Builds a clickable, focusable button from an inflated layout. The theme's selectable-item
 * background gives it a ripple. Its floating action button shows a tinted weight icon.
 */
package com.zensavo.modrecipes.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;

public class WeighingButton extends ConstraintLayout {


    public WeighingButton(Context context) {
        super(context);

        initView(context);
    }

    public WeighingButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public WeighingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_button_weighing, this, true);

        TypedValue ripplePrimary = new TypedValue();
        // With resolveRefs true, resourceId holds the drawable behind the theme attribute, which
        // then becomes this view's background.
        getContext().getTheme().resolveAttribute(R.attr.selectableItemBackground, ripplePrimary, true);
        setBackgroundResource(ripplePrimary.resourceId);

        // The whole layout takes clicks and focus, not only the inner floating action button.
        setClickable(true);
        setFocusable(true);

        FloatingActionButton weightingFab = findViewById(R.id.fab_weighing);

        // The icon is tinted from the theme attribute gs_accent_color_reverse, so it follows the
        // active theme.
        weightingFab.setImageDrawable(CharteUtils.getTintedDrawable(context, R.drawable.ic_weight, R.attr.gs_accent_color_reverse));
    }
}
