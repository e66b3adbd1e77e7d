/*
 * Draws one wheel section as a stroked arc of mProgressAngle degrees from mStartAngle. An enabled
 * section gets a sweep gradient from the Section's colors, a disabled one a flat disabled color.
 * Each edge gets a round cap disc or a thin division tick, chosen by the Section's rounded flags.
 * Animated sections then paint over the not-yet-coloured share of the arc in the disabled color.
 */
package com.zensavo.modrecipes.ui.widget.drawings;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;

import com.zensavo.modrecipes.ui.widget.drawings.model.Section;

/**
 * Drawing of the section of the wheel.
 */
public class SectionDrawing extends DefaultProgressDrawing {

    /**
     * A division tick is drawn from one degree before the boundary, so this two-degree width
     * centres it on the boundary.
     */
    public static final int DIVISION_SWEEP_ANGLE = 2;
    private static final float FACTOR_THREE = 3f;
    private static final float MAX_PERCENTAGE = 100f;
    private boolean mIsLastSection = true;

    private Section mSection;

    public SectionDrawing(Section section) {
        init();
        mSection = section;
    }

    /**
     * Draws a section in the circle.
     *
     * @param canvas The canvas to draw the section on.
     * @param arcBounds The boundaries of the arc to draw.
     */
    public void draw(Canvas canvas, RectF arcBounds) {
        // getSectionSize and isSectionEnabled have no such check and need a section to be set.
        if (mSection == null) {
            return;
        }

        defineColor(arcBounds);

        // mProgressAngle is this section's arc length. The inherited setProgressAngle derives it
        // from mSweepAngle and mMax, so setSweepAngle and setMax must be called before it.
        canvas.drawArc(arcBounds, mStartAngle, mProgressAngle, false, mSectionPaint);

        // Round start
        int disabledColor = mSection.getDisabledColor();
        if (mSection.isRoundedBegin()) {
            drawRoundedCircle(canvas, arcBounds,
                    mSection.isEnabled() ? mSection.getBeginningColor() : disabledColor,
                    mStartAngle);
        } else {
            // Division
            drawDivisions(canvas, arcBounds, mStartAngle - 1);
        }

        // Round end
        if (mSection.isRoundedEnd()) {
            drawRoundedCircle(canvas,
                    arcBounds,
                    mSection.isEnabled() ? mSection.getEndColor() : disabledColor,
                    mStartAngle + mProgressAngle);
        } else {
            // Division
            drawDivisions(canvas, arcBounds, mStartAngle + mProgressAngle - 1);
        }

        if (mSection.isAnimated()) {
            drawAnimatedSection(canvas, arcBounds);
        }
    }

    @Override
    public void setOffset(int offsetAngle) {
        // Unlike the parent, this moves only the start angle; the sweep is set separately through
        // setSweepAngle.
        mStartAngle = (float) REFERENCE_ANGLE + offsetAngle;
    }

    public void setSweepAngle(int offsetAngle) {
        mSweepAngle = CIRCLE_ANGLE - offsetAngle * FACTOR_TWO;
    }

    public Section getSection() {
        return mSection;
    }

    public void setSection(Section section) {
        mSection = section;
    }

    public float getSectionSize() {
        return mSection.getSize();
    }

    public boolean isSectionEnabled() {
        return mSection.isEnabled();
    }

    public void setLastSection(boolean lastSection) {
        mIsLastSection = lastSection;
    }

    private void init() {
        mSectionPaint = new Paint();
        mSectionPaint.setAntiAlias(true);
        mSectionPaint.setStyle(Paint.Style.STROKE);
    }

    private SweepGradient setGradient(RectF arcBounds, float sectionAngle) {
        SweepGradient gradient;
        final float portionSweepAngle = sectionAngle / MAX_PERCENTAGE;
        // Positions are fractions of a full turn. A section of size 25 gives a portion of 0.25, so
        // the end color is reached at 0.125 of a turn, which is 45°.
        if (mSection.getIntermediateColor() == 0) { // no intermediate color
            int[] gradientColors = new int[] {
                    mSection.getBeginningColor(),
                    mSection.getEndColor()};
            float[] gradientPositions = new float[] {
                    0,
                    portionSweepAngle / FACTOR_TWO};  // The range use only 50% of the gradient
            gradient = new SweepGradient(arcBounds.centerX(), arcBounds.centerY(), gradientColors, gradientPositions);
        } else {
            int[] gradientColors = new int[] {
                    mSection.getBeginningColor(),
                    mSection.getIntermediateColor(),
                    mSection.getEndColor()};
            float[] gradientPositions = new float[] {
                    0,
                    portionSweepAngle / FACTOR_THREE,
                    portionSweepAngle / FACTOR_THREE * 2};
            gradient = new SweepGradient(arcBounds.centerX(), arcBounds.centerY(), gradientColors, gradientPositions);
        }

        Matrix gradientMatrix = new Matrix();
        // The rotation moves gradient position 0 from the 0° axis to the section's start.
        gradientMatrix.setRotate(mStartAngle, arcBounds.centerX(), arcBounds.centerY());
        gradient.setLocalMatrix(gradientMatrix);

        return gradient;
    }

    private Point calculatePointOnArc(RectF arcBounds, float angleInDegrees) {
        // The bounds are treated as a circle of half their width, and the cast truncates the width
        // before halving it.
        int radius = (int) (arcBounds.right - arcBounds.left) / 2;
        Point circle = new Point();

        double angleInRadians = angleInDegrees * (Math.PI / 180);

        // 0° is at the right and angles run clockwise with y down, matching drawArc. For example,
        // 90° on 200-wide bounds centred at (100, 100) gives (100, 200).
        int xa = (int) Math.round(arcBounds.centerX() + (radius * Math.cos(angleInRadians)));
        int ya = (int) Math.round(arcBounds.centerY() + (radius * Math.sin(angleInRadians)));

        circle.x = xa;
        circle.y = ya;

        return circle;
    }

    private void drawRoundedCircle(Canvas canvas, RectF arcBounds, int color, float angle) {
        Point circle = calculatePointOnArc(arcBounds, angle);

        Paint paint = new Paint();
        paint.setColor(color);

        canvas.drawCircle(circle.x, circle.y, mProgressStrokeWidth / 2f, paint);

    }

    private void drawDivisions(Canvas canvas, RectF arcBounds, float angle) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(mSection.getDivisionColor());
        paint.setStrokeWidth(mSectionPaint.getStrokeWidth());

        canvas.drawArc(arcBounds, angle, DIVISION_SWEEP_ANGLE, false, paint);
    }

    private void drawAnimatedSection(Canvas canvas, RectF arcBounds) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mSectionPaint.getStrokeWidth());
        paint.setColor(mSection.getDisabledColor());

        // Degrees already coloured: a 90° section with getPercentColored 40 gives 36°.
        float percentageOfAnimatedSection = mProgressAngle / MAX_PERCENTAGE * mSection.getPercentColored();

        // Only the last section stops at its own end
        float uncoloredPartRemaining = mIsLastSection
                ? mProgressAngle - percentageOfAnimatedSection
                : mProgressAngle;

        if (uncoloredPartRemaining > 0) {
            // Draw the rest of the section not coloured yet
            canvas.drawArc(arcBounds, mStartAngle + percentageOfAnimatedSection,
                    uncoloredPartRemaining, false, paint);
            if (mSection.isRoundedEnd()) {
                // Draw the rest of the rounded circle (only when the beginning of the rounded end
                // is covered by the animated part, otherwise the end of the circle has already been
                // drawn or no rounded circle has to be drawn at all)
                drawRoundedCircle(canvas, arcBounds,
                        uncoloredPartRemaining < 1 ? mSection.getEndColor() :
                                mSection.getDisabledColor(), mStartAngle + mProgressAngle);
            }
        }
    }


    private void defineColor(RectF arcBounds) {
        if (mSection.isEnabled()) {
            // A shader takes precedence over the paint color, so it is cleared for disabled
            // sections; otherwise the last gradient would still paint.
            mSectionPaint.setShader(setGradient(arcBounds, mSection.getSize()));
        } else {
            mSectionPaint.setShader(null);
            mSectionPaint.setColor(mSection.getDisabledColor());
        }
    }
}
