package com.zensavo.modrecipes.ui.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Custom ImageView which measures itself as a square, using its width.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the height is forced: the width comes from the normal measure pass and is reused for
     * both sides.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must run first so getMeasuredWidth() holds this pass's width; a width of 300 gives a 300
        // by 300 view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Make the image a square
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
