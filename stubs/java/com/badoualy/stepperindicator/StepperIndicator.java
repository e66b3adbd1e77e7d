// Stand-in for StepperIndicator (com.badoualy:stepper-indicator), which is not served: a plain view
// drawing one circle per step on a line, the steps done filled, the current one filled and larger.
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StepperIndicator extends View {
    private static final int DONE_COLOR = Color.rgb(0x2E, 0x7D, 0x32);
    private static final int CURRENT_COLOR = Color.rgb(0xEF, 0x6C, 0x00);
    private static final int TODO_COLOR = Color.rgb(0x9E, 0x9E, 0x9E);

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStepCount = 2;
    private int mCurrentStep;

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Custom XML attributes are not read, so the step count and colours come only from the setters
     * and fixed values, unlike the library's view, which takes them from its styled attributes.
     */
    public StepperIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setStepCount(int stepCount) {
        mStepCount = Math.max(1, stepCount);
        invalidate();
    }

    /**
     * A step equal to the step count marks every step as done.
     */
    public void setCurrentStep(int currentStep) {
        // The new step is drawn at once, with no animation, unlike the library's view.
        mCurrentStep = Math.max(0, Math.min(currentStep, mStepCount));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getPaddingTop() + height / 2f;
        float radius = Math.min(height / 2f, width / (mStepCount * 3f));
        float gap = mStepCount > 1 ? (width - 2 * radius) / (mStepCount - 1) : 0;
        float startX = getPaddingLeft() + (mStepCount > 1 ? radius : width / 2f);

        for (int i = 0; i < mStepCount - 1; i++) {
            mPaint.setColor(i < mCurrentStep ? DONE_COLOR : TODO_COLOR);
            canvas.drawLine(startX + i * gap, cy, startX + (i + 1) * gap, cy, mPaint);
        }
        for (int i = 0; i < mStepCount; i++) {
            float cx = startX + i * gap;
            if (i < mCurrentStep) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(DONE_COLOR);
                canvas.drawCircle(cx, cy, radius * 0.6f, mPaint);
            } else if (i == mCurrentStep) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(CURRENT_COLOR);
                canvas.drawCircle(cx, cy, radius, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, radius * 0.6f, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(TODO_COLOR);
                canvas.drawCircle(cx, cy, radius * 0.6f, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
    }
}
