package com.zensavo.modrecipes.ui.widget.drawings;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Drawing of the progress section of the wheel.
 */
public class ProgressDrawing extends DefaultProgressDrawing {

    public ProgressDrawing() {
        mSectionPaint = new Paint();
        mSectionPaint.setAntiAlias(true);
        // mProgressSecondaryColor is still 0 here. draw sets the colour again before each arc.
        mSectionPaint.setColor(mProgressSecondaryColor);
        mSectionPaint.setStrokeCap(Paint.Cap.ROUND);
        mSectionPaint.setStyle(Paint.Style.STROKE);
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


    /**
     * Draws the entire progress in the circle.
     *
     * @param canvas The canvas to draw the progress on.
     * @param arcBounds The boundaries of the arc to draw.
     */
    public void draw(Canvas canvas, RectF arcBounds, float currentProgress) {
        // The progress angle is recomputed on every draw from the current max and sweep.
        super.setProgressAngle(currentProgress);
        mSectionPaint.setColor(mProgressSecondaryColor);
        canvas.drawArc(arcBounds, mStartAngle, mSweepAngle, false, mSectionPaint);
        // The primary arc is skipped at zero progress, because a round cap would still paint a
        // dot.
        if (mProgressAngle != 0) {
            mSectionPaint.setColor(mProgressPrimaryColor);
            canvas.drawArc(arcBounds, mStartAngle, mProgressAngle, false, mSectionPaint);
        }
    }
}
