package com.zensavo.modrecipes.ui.widget.drawings;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws a target range centred on the top of the wheel, with a thicker border, an inner track, the
 * reached part and a translucent overlay.
 */
public class RangeDrawing {

    private static final int ALPHA_COLOR = Color.parseColor("#80FFFFFF");

    private float mRange = -1;
    private float mProgressStrokeWidth;
    private float mSweepAngle = -1;
    private int mMax;
    private int mBorderColor;
    private int mProgressPrimaryColor;
    private int mProgressSecondaryColor;
    private Paint mCirclePaint;

    public RangeDrawing() {
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mCirclePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Sets the border color.
     *
     * @param borderColor The border color to set.
     */
    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
    }

    /**
     * Sets the primary color of the progression.
     *
     * @param progressPrimaryColor The color to set for the progress.
     */
    public void setProgressPrimaryColor(int progressPrimaryColor) {
        mProgressPrimaryColor = progressPrimaryColor;
    }

    /**
     * Sets the secondary color of the progression.
     *
     * @param progressSecondaryColor The color to set for the progression of the wheel.
     */
    public void setProgressSecondaryColor(int progressSecondaryColor) {
        mProgressSecondaryColor = progressSecondaryColor;
    }

    public void setProgressStrokeWidth(float progressStrokeWidth) {
        mProgressStrokeWidth = progressStrokeWidth;
    }

    public void setRange(float range) {
        mRange = range;
    }

    public void setSweepAngle(float sweepAngle) {
        mSweepAngle = sweepAngle;
    }

    public void setMax(int max) {
        mMax = max;
    }

    public void draw(Canvas canvas, RectF arcBounds, float currentProgress) {
        // A range of zero or less, including the initial -1, means there is nothing to draw.
        if (mRange <= 0) {
            return;
        }

        // Border
        mCirclePaint.setColor(mBorderColor);
        // The border is 1.5 times the track width so that it shows around the inner arc.
        mCirclePaint.setStrokeWidth(mProgressStrokeWidth * 1.5f);
        canvas.drawArc(arcBounds, computeArcAngle(mRange), computeSweepAngle(mRange), false, mCirclePaint);

        // Inner range
        mCirclePaint.setColor(mProgressSecondaryColor);
        mCirclePaint.setStrokeWidth(mProgressStrokeWidth);

        // The inner arc is half a unit shorter, so the border shows at its ends.
        float innerRange = mRange - 0.5f;

        float innerRangeArcAngle = computeArcAngle(innerRange);
        float innerRangeSweepAngle = computeSweepAngle(innerRange);
        canvas.drawArc(arcBounds, innerRangeArcAngle, innerRangeSweepAngle, false, mCirclePaint);

        // Reached sub-range
        if (currentProgress > (mMax - mRange) / 2) {
            mCirclePaint.setColor(mProgressPrimaryColor);
            canvas.drawArc(arcBounds,
                    innerRangeArcAngle,
                    computeSweepAngle(Math.min(currentProgress - (mMax - mRange) / 2,
                            innerRange)), // End of the range when out of range
                    false,
                    mCirclePaint);
        }

        // Alpha on the cooking wheel section
        mCirclePaint.setColor(ALPHA_COLOR);
        canvas.drawArc(arcBounds, innerRangeArcAngle, innerRangeSweepAngle, false, mCirclePaint);
    }

    /**
     * The arc is centred on 270 degrees, the top. With a sweep of 300 and a range of 20, it starts
     * at 240 and spans 60.
     */
    private float computeArcAngle(float range) {
        return 270f - range * mSweepAngle / 100f / 2f;
    }

    private float computeSweepAngle(float range) {
        return range * mSweepAngle / 100f;
    }
}
