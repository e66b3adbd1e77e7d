/*
 * Custom view that draws a circular gauge: a background disc, an arc with a gap that fills in
 * proportion to progress over max, a range band, and a cursor dot at the current position. Theme
 * colors are resolved first, and the four drawing helpers are then built from them. Setters store
 * values and invalidate, and onDraw pushes the stroke widths and cursor radius into the helpers. A
 * disabled view is covered with translucent white.
 */
package com.zensavo.cookeat.widget.wheel.weighing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.utils.Utils;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.widget.drawings.CircleDrawing;
import com.zensavo.modrecipes.ui.widget.drawings.CursorDrawing;
import com.zensavo.modrecipes.ui.widget.drawings.ProgressDrawing;
import com.zensavo.modrecipes.ui.widget.drawings.RangeDrawing;

public class WeighingProgressView extends View {

    /**
     * The background disc radius is this fraction of the arc radius, so the disc sits inside the
     * arc.
     */
    private static final float BACKGROUND_RADIUS_FACTOR = 0.86666667f;
    private static final float PROGRESS_RADIUS_FACTOR = 0.90625F;
    private static final float RANGE_MAX = 100f;

    private static final int START_OFFSET = 40;
    private static final int CIRCLE_ANGLE = 360;

    private static final int ALPHA_COLOR = Color.parseColor("#80FFFFFF");

    /**
     * The current progress value
     */
    private float mProgress = 0f;
    /**
     * The max value
     */
    private int mMax;
    /**
     * The min value
     */
    private int mMin = 0;

    private int mBackCircleColor;
    private int mProgressPrimaryColor;
    private int mProgressSecondaryColor;
    private int mCursorFillColor;

    /**
     * Offset is in degrees from where the arc starts; the sweep is what remains after removing the
     * offset at both ends.
     */
    private int mStartOffset = 0;
    private int mSweepAngle = 0;

    private float mProgressStrokeWidth = 0;
    private float mCursorStrokeWidth = 0;

    private float mProgressIndicatorRadius = 0;
    /**
     * -1 marks a radius not yet derived from the view size; onDraw computes it once and keeps it.
     */
    private float mProgressRadius = -1;
    private float mBackCircleRadius = -1;

    private RectF mOval;

    private ProgressDrawing mProgressDrawing;
    private CursorDrawing mCursorDrawing;
    private CircleDrawing mCircleDrawing;
    private RangeDrawing mRangeDrawing;

    public WeighingProgressView(final Context context) {
        super(context);
        // initAttributes must run before init, because init hands the resolved colors and mMax to
        // the drawing helpers it creates.
        initAttributes();
        init();
    }

    public WeighingProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes();
        init();
    }

    public WeighingProgressView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initAttributes();
        init();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int minWidth = Utils.dpToPx(160);
        final int minHeight = Utils.dpToPx(160);

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // An unspecified dimension falls back to the size of the other one
        int chosenWidth = heightSize;
        int chosenHeight = widthSize;
        if (widthMode == MeasureSpec.EXACTLY) {
            chosenWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // AT_MOST takes the smaller of 160dp and the limit, so the view never grows past 160dp
            // unless its size is exact.
            chosenWidth = Math.min(minWidth, widthSize);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            chosenHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // With an exact width and a bounded height, the view tries to be square: width 300
            // with height AT_MOST 500 gives 300 by 300.
            if (widthMode == MeasureSpec.EXACTLY) {
                chosenHeight = Math.min(heightSize, chosenWidth);
            } else {
                chosenHeight = Math.min(minHeight, heightSize);
            }
        }
        if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
            chosenWidth = minWidth;
            chosenHeight = minHeight;
        }

        setMeasuredDimension(chosenWidth, chosenHeight);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Integer division happens before the float conversion, so a view 321 px wide centers at
        // 160.
        final float centerX = (getWidth() / 2);
        final float centerY = (getHeight() / 2);

        // Radii are computed from the view size on first draw
        if (mProgressRadius == -1) {
            // Example: a 320 by 320 view gives center 160, a progress radius of (int)(160 ×
            // 0.90625) = 145, and a back circle radius of 145 × 0.8667 ≈ 125.7.
            mProgressRadius = (int) (Math.min(centerX, centerY) * PROGRESS_RADIUS_FACTOR) ;
        }
        if (mBackCircleRadius == -1) {
            mBackCircleRadius = mProgressRadius * BACKGROUND_RADIUS_FACTOR;
        }
        // Stroke widths and cursor radius are pushed here on every draw, which is why their
        // setters only store the value and invalidate.
        mRangeDrawing.setProgressStrokeWidth(mProgressStrokeWidth);
        mProgressDrawing.setProgressStrokeWidth(mProgressStrokeWidth);
        mCursorDrawing.setRadius(mProgressIndicatorRadius);
        mCursorDrawing.setStrokeWidth(mCursorStrokeWidth);

        mCircleDrawing.draw(canvas, centerX, centerY, mBackCircleRadius);

        // Arc drawing
        mOval.set(centerX - mProgressRadius, centerY - mProgressRadius,
                centerX + mProgressRadius, centerY + mProgressRadius);

        mProgressDrawing.draw(canvas, mOval, mProgress);

        mRangeDrawing.draw(canvas, mOval, mProgress);

        // Cursor
        final float angleRatio = mStartOffset / (float) CIRCLE_ANGLE +
                (mSweepAngle / (float) CIRCLE_ANGLE) * (mProgress / (float)  mMax);

        final double angle = 2 * Math.PI * (1 - (double) angleRatio);

        final float dx = (float) (mProgressRadius * Math.sin(angle));
        final float dy = (float) (mProgressRadius * Math.cos(angle));

        mCursorDrawing.draw(canvas, centerX + dx, centerY + dy);

        // The overlay is drawn last so that it covers every layer.
        if (!isEnabled()) {
            canvas.drawColor(ALPHA_COLOR);
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    public void setStartOffset(final int startOffset) {
        mStartOffset = startOffset;
        // Example: an offset of 40 gives a sweep of 280, which leaves an 80 degree gap at the
        // bottom.
        mSweepAngle = CIRCLE_ANGLE - (mStartOffset * 2);
        mProgressDrawing.setOffset(mStartOffset);
        mRangeDrawing.setSweepAngle(mSweepAngle);
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(final float progress) {
        // Progress is clamped to 0 through mMax, not to mMin: −5 becomes 0, and 150 with max 100
        // becomes 100.
        final float value = progress < 0 ? 0 : progress;
        mProgress = Math.min(value, mMax);

        invalidate();
    }

    public void setRange(float range) {
        // Example: 120 becomes 100 and −3 becomes 0 before RangeDrawing sees the value.
        range = Math.max(0f, Math.min(range, RANGE_MAX));
        mRangeDrawing.setRange(range);
        invalidate();
    }

    public void setMax(final int max) {
        // A max below mMin is raised to mMin. The null checks are needed because initAttributes
        // calls this before init creates the helpers; init then passes mMax to them itself.
        if (max < mMin) {
            mMax = mMin;
        } else {
            mMax = max;
        }
        if (mRangeDrawing != null) {
            mRangeDrawing.setMax(mMax);
        }
        if (mProgressDrawing != null) {
            mProgressDrawing.setMax(mMax);
        }
        invalidate();

    }

    public void setMin(final int min) {
        // The minimum is clamped to 0 through mMax and is not passed to any drawing helper.
        if (min < 0) {
            mMin = 0;
        } else if (min > mMax) {
            mMin = mMax;
        } else {
            mMin = min;
        }
        invalidate();

    }

    public void setProgressStrokeWidth(final float width) {
        mProgressStrokeWidth = width;
        invalidate();
    }

    public void setProgressIndicatorRadius(final float radius) {
        mProgressIndicatorRadius = radius;
        invalidate();
    }

    public void setProgressCursorStrokeWidth(final float width) {
        mCursorStrokeWidth = width;
        invalidate();
    }

    private void init() {
        mRangeDrawing = new RangeDrawing();
        mRangeDrawing.setBorderColor(mCursorFillColor);
        mRangeDrawing.setMax(mMax);
        mRangeDrawing.setProgressPrimaryColor(mProgressPrimaryColor);
        mRangeDrawing.setProgressSecondaryColor(mProgressSecondaryColor);
        mRangeDrawing.setProgressStrokeWidth(mProgressStrokeWidth);

        mProgressDrawing = new ProgressDrawing();
        mProgressDrawing.setMax(mMax);
        mProgressDrawing.setProgressPrimaryColor(mProgressPrimaryColor);
        mProgressDrawing.setProgressSecondaryColor(mProgressSecondaryColor);
        mProgressDrawing.setProgressStrokeWidth(mProgressStrokeWidth);

        mCircleDrawing = new CircleDrawing();
        mCircleDrawing.setFillColor(mBackCircleColor);

        mCursorDrawing = new CursorDrawing();
        mCursorDrawing.setFillColor(mCursorFillColor);
        mCursorDrawing.setStrokeColor(mProgressPrimaryColor);
        mCursorDrawing.setRadius(mProgressIndicatorRadius);
        mCursorDrawing.setStrokeWidth(mCursorStrokeWidth);

        mOval = new RectF();

        // This call comes after the helpers exist, because it configures mProgressDrawing and
        // mRangeDrawing.
        setStartOffset(START_OFFSET);
    }

    private void initAttributes() {
        mBackCircleColor = CharteUtils.getColor(getContext(), R.attr.gs_background_color_complementary);
        mProgressSecondaryColor = CharteUtils.getColor(getContext(), R.attr.gs_content_color_medium);
        mProgressPrimaryColor = CharteUtils.getColor(getContext(), R.attr.gs_accent_color_main);
        mCursorFillColor = CharteUtils.getColor(getContext(), R.attr.gs_background_color_main);
        // setMin runs while mMax is still 0, which works only because the requested minimum is 0;
        // setMax(100) then succeeds because 100 ≥ 0.
        setMin(0);
        setMax(100);
    }

}
