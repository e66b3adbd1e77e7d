/*
 * Holds the arc geometry shared by the wheel's progress and section drawings; subclasses create
 * mSectionPaint and read the protected fields. setOffset measures the start from 90°, the bottom
 * in the canvas's clockwise convention, and leaves a gap of twice the offset centred there.
 * setProgressAngle scales a progress value onto that sweep.
 */
package com.zensavo.modrecipes.ui.widget.drawings;

import android.graphics.Paint;

/**
 * Default methods for any progress drawing.
 */
public class DefaultProgressDrawing {

    public static final double REFERENCE_ANGLE = 90d;
    protected static final float CIRCLE_ANGLE = 360f;
    protected static final float FACTOR_TWO = 2f;

    protected float mStartAngle;
    protected float mSweepAngle;
    protected float mProgressAngle;
    protected float mProgressStrokeWidth;
    protected int mProgressPrimaryColor;
    protected int mProgressSecondaryColor;
    protected Paint mSectionPaint;
    private int mMax;

    protected DefaultProgressDrawing() {}

    public void setProgressStrokeWidth(float progressStrokeWidth) {
        if (mSectionPaint != null) {
            mSectionPaint.setStrokeWidth(progressStrokeWidth);
        }
        mProgressStrokeWidth = progressStrokeWidth;
    }

    /**
     * Sets the offset angle of the circle progress drawing.
     *
     * @param offsetAngle The offset angle.
     */
    public void setOffset(int offsetAngle) {
        mStartAngle = (float) REFERENCE_ANGLE + offsetAngle;
        mSweepAngle = CIRCLE_ANGLE - offsetAngle * FACTOR_TWO;
    }

    public void setMax(int mMax) {
        this.mMax = mMax;
    }

    public float getProgressAngle() {
        return mProgressAngle;
    }

    public void setProgressAngle(float currentProgress) {
        if (mMax != 0) {
            // With offset 30 the sweep is 300°, so with mMax 100 a progress of 50 becomes 150°. A
            // zero max keeps the previous angle.
            mProgressAngle = currentProgress * (mSweepAngle / (mMax));
        }
    }
}
