/*
 * A horizontal step-progress view that draws stepCount outlined circles, numbered from 1 and
 * evenly spaced across its width, joined by straight line segments. Attributes fix the stroke
 * widths, radius and step count at construction. onSizeChanged calls compute(), which fills
 * indicators (circle center x values) and linePathList for the current measured width, and onDraw
 * then reads both. Each step is styled by comparing its index with currentStep: lower indexes draw
 * as done, the equal index is highlighted, and higher ones are neutral. Only currentStep is
 * carried through SavedState.
 */
package com.zensavo.modpairingiotcore.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modpairingiotcore.R

class PairingIotStepperIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * circlePaint's color is reassigned for every step in drawCircle, so its color at any moment
     * is whatever the last drawn step left.
     */
    private lateinit var circlePaint: Paint
    private lateinit var linePaint: Paint
    private lateinit var lineDonePaint: Paint
    private lateinit var indicatorPaint: Paint
    private lateinit var stepTextNumberPaint: Paint
    /**
     * After compute() this holds one path per gap between neighbouring circles, so it has
     * stepCount - 1 entries.
     */
    private val linePathList = ArrayList<Path>()
    /**
     * Scratch rectangles are reused on every drawStepNumber call rather than allocated per draw.
     */
    private val stepAreaRect = Rect()
    private val stepAreaRectF = RectF()

    private var stepCount: Int = 0
    /**
     * This is a 0-based step index. setCurrentStep accepts values up to stepCount, and at that
     * value every index is below it, so every circle and line draws as done.
     */
    private var currentStep: Int = 0
    private var circleRadius: Float = 0.toFloat()
    /**
     * checkRadius is circleRadius plus half the stroke, so the filled disc reaches the outline's
     * outer edge. For example, radius 10 and stroke 2 give 11.
     */
    private var checkRadius: Float = 0.toFloat()

    /**
     * Pixels not areas
     */
    private lateinit var indicators: FloatArray

    /**
     * The center of the step
     */
    private val stepCenterY: Float
        get() = measuredHeight / 2.0f

    /**
     * At least two steps are required because compute() divides the spacing by stepCount - 1.
     */
    private fun setStepCount(stepCount: Int) {
        if (stepCount < 2) {
            throw IllegalArgumentException("The steps count has to be more than 2")
        }
        this.stepCount = stepCount
    }

    init {
        initialize(context, attrs, defStyleAttr)
    }

    private fun initialize(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {

        // These resource dimensions are the fallbacks used when the layout omits the matching
        // attribute.
        val defaultRadius = resources.getDimension(R.dimen.stpi_default_circle_radius)
        val defaultCircleStrokeWidth = resources.getDimension(R.dimen.stpi_default_circle_stroke_width)
        val defaultLineStrokeWidth = resources.getDimension(R.dimen.stpi_default_line_stroke_width)

        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.PairingIotStepperIndicator, defStyleAttr, 0)

        // circlePaint is built first because indicatorPaint copies it.
        circlePaint = Paint()
        circlePaint.apply {
            strokeWidth = attributes.getDimension(
                R.styleable.PairingIotStepperIndicator_stpi_circleStrokeWidth,
                defaultCircleStrokeWidth)
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        // If the attribute is absent, the count defaults to 2. A value below 2 throws while the
        // view is being inflated.
        setStepCount(attributes.getInteger(R.styleable.PairingIotStepperIndicator_stpi_stepCount, 2))

        // This paint takes circlePaint's stroke width and anti-aliasing, then switches to fill
        // with the primary color.
        indicatorPaint = Paint(circlePaint).apply {
            style = Paint.Style.FILL
            color = CharteUtils.getPrimaryColor(context)
            isAntiAlias = true
        }

        // The text paint inherits the fill style. Its color is overwritten per step in
        // drawStepNumber.
        stepTextNumberPaint = Paint(indicatorPaint).apply {
            textSize = resources.getDimension(R.dimen.stpi_default_text_size)
        }

        linePaint = Paint().apply {
            strokeWidth = attributes.getDimension(
                R.styleable.PairingIotStepperIndicator_stpi_lineStrokeWidth,
                defaultLineStrokeWidth)
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = CharteUtils.getColor(context, R.attr.gs_content_color_medium)
            isAntiAlias = true
        }

        // It keeps linePaint's stroke width and round caps, and only the color differs.
        lineDonePaint = Paint(linePaint).apply {
            color = CharteUtils.getColor(context, R.attr.gs_accent_color_main)
        }

        circleRadius = attributes.getDimension(R.styleable.PairingIotStepperIndicator_stpi_circleRadius, defaultRadius)
        checkRadius = circleRadius + circlePaint.strokeWidth / 2

        // The attribute array is recycled only after every attribute has been read.
        attributes.recycle()

        // In the layout editor the view shows mid-progress. Five steps give ceil(2.5) = 3, and two
        // steps give 1.
        if (isInEditMode) {
            currentStep = Math.max(
                Math.ceil((stepCount / 2.0f).toDouble()).toInt(),
                1)
        }
    }

    /**
     * Positions depend on measuredWidth and measuredHeight, so they are rebuilt on every size
     * change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        compute()
    }

    /**
     * Per index the order is: outline, then the filled disc over it for past steps, then the
     * number on top, then the line to the next circle.
     */
    override fun onDraw(canvas: Canvas) {
        indicators.forEachIndexed { index, indicator ->
            drawCircle(canvas, stepCenterY, index, indicator)
            drawPreviousStepBackground(canvas, stepCenterY, index, indicator)
            drawStepNumber(canvas, stepCenterY, index, indicator)
            drawLine(canvas, index)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val xMode = MeasureSpec.getMode(widthMeasureSpec)
        val xSize = MeasureSpec.getSize(widthMeasureSpec)
        // Any mode other than EXACTLY, including AT_MOST, falls back to suggestedMinimumWidth.
        val measuredWidth = if (xMode == MeasureSpec.EXACTLY) xSize else suggestedMinimumWidth

        // The minimum height is the circle diameter plus the stroke. For example, radius 10 and
        // stroke 2 give 22.
        val minHeight = Math.ceil((circleRadius * 2 + circlePaint.strokeWidth).toDouble()).toInt()
        val yMode = MeasureSpec.getMode(heightMeasureSpec)
        val ySize = MeasureSpec.getSize(heightMeasureSpec)
        val measuredHeight = if (yMode == MeasureSpec.EXACTLY) ySize else minHeight

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Public methods
     */
    /**
     * Updates the number of steps, the current step is reset to 0
     *
     * @param stepCount the number of steps, must be >= 2
     */
    fun updateStepCount(stepCount: Int) {
        if (stepCount < 2) throw IllegalArgumentException("stepCount must be >= 2")
        setStepCount(stepCount)
        // The step is reset, and compute() rebuilds indicators and linePathList, because both are
        // sized by stepCount.
        currentStep = 0
        compute()
        invalidate()
    }

    /**
     * Updates current step and invalidates view
     *
     * @param currentStep the current step position
     */
    fun setCurrentStep(currentStep: Int) {
        // The range is inclusive, so stepCount itself is accepted.
        if (currentStep !in 0..stepCount) {
            throw IllegalArgumentException("Invalid step value $currentStep")
        }
        this.currentStep = currentStep
        invalidate()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast expects the SavedState produced by onSaveInstanceState below.
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        currentStep = ss.currentStep
        requestLayout()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // When the superclass returns null, null is returned and currentStep is not saved.
        return if (superState != null) {
            val state = SavedState(superState)
            state.currentStep = currentStep
            state
        } else {
            superState
        }
    }

    /**
     * Private methods
     */
    /**
     * Precomputes the steps centers and the lines paths to be drawn
     */
    private fun compute() {
        // Reloads indicators array with <stepCount> elements
        indicators = FloatArray(stepCount)
        linePathList.clear()

        // This margin keeps the first and last circles, stroke included, inside the view.
        val indicatorsWidthMargin = circleRadius + circlePaint.strokeWidth / 2
        // This is the distance between neighbouring centers. With width 222, radius 10, stroke 2
        // and 5 steps: margin 11, spacing 200 / 4 = 50, centers 11, 61, 111, 161, 211.
        val width = (measuredWidth - 2 * indicatorsWidthMargin) / (stepCount - 1)
        // The line length is the gap between two outlines' outer edges: 50 - 22 = 28 in the
        // example above.
        val lineLength = width - (circleRadius * 2 + circlePaint.strokeWidth)

        val indicatorsLen = indicators.size

        // Update the position of every indicator
        indicators.let { indicatorsList ->
            repeat(times = indicatorsList.size) { index ->
                indicatorsList[index] = indicatorsWidthMargin + index * width
            }
        }

        // Add the path for the line between the current circle and the next one
        repeat(times = indicatorsLen - 1) { index ->
            indicators.let { indicatorsList ->
                val leftCircleX = indicatorsList[index]
                val rightCircleX = indicatorsList[index + 1]
                // The line is centered between the circles: (11 + 61) / 2 - 14 = 22, and it ends
                // at 50, touching both outer edges.
                val lineStartX = (leftCircleX + rightCircleX) / 2 - lineLength / 2
                linePathList.add(Path().apply {
                    // stepCenterY is read now, so the paths keep this height until the next
                    // compute().
                    moveTo(lineStartX, stepCenterY)
                    lineTo(lineStartX + lineLength, stepCenterY)
                })
            }
        }
    }

    private fun drawLine(canvas: Canvas, index: Int) {
        // The last index has no path, because lines exist only between circles.
        if (index < linePathList.size) {
            // The line after a step uses the done color only when that step's index is below
            // currentStep.
            if (index >= currentStep) {
                canvas.drawPath(linePathList[index], linePaint)
            } else {
                canvas.drawPath(linePathList[index], lineDonePaint)
            }
        }
    }

    private fun drawStepNumber(canvas: Canvas, stepCenterY: Float, index: Int, indicator: Float) {
        val stepText = (index + 1).toString()

        // This rect is the circle's bounding box, truncated to whole pixels.
        stepAreaRect.set(
            (indicator - circleRadius).toInt(),
            (stepCenterY - circleRadius).toInt(),
            (indicator + circleRadius).toInt(),
            (stepCenterY + circleRadius).toInt()
        )

        // The float copy starts at the box position. Its right and bottom then temporarily hold
        // the text width and height, not coordinates.
        stepAreaRectF.set(stepAreaRect)

        when {
            index == currentStep -> {
                stepTextNumberPaint.color = CharteUtils.getColor(context, R.attr.gs_accent_color_main)
            }
            index < currentStep -> {
                stepTextNumberPaint.color = CharteUtils.getColor(context, R.attr.gs_accent_color_reverse)
            }
            else -> {
                stepTextNumberPaint.color = CharteUtils.getColor(context, R.attr.gs_content_color_medium)
            }
        }

        stepAreaRectF.right = stepTextNumberPaint.measureText(stepText, 0, stepText.length)
        // the ascent is a negative value
        stepAreaRectF.bottom = stepTextNumberPaint.descent() - stepTextNumberPaint.ascent()

        // Half the leftover space centers the text. For example, a 20 px box and 8 px of text
        // shift left by 6.
        stepAreaRectF.left += (stepAreaRect.width() - stepAreaRectF.right) / 2.0f
        stepAreaRectF.top += (stepAreaRect.height() - stepAreaRectF.bottom) / 2.0f

        // The baseline is top minus ascent, which places the text's top at stepAreaRectF.top.
        canvas.drawText(
            stepText,
            stepAreaRectF.left,
            stepAreaRectF.top - stepTextNumberPaint.ascent(),
            stepTextNumberPaint)
    }

    private fun drawPreviousStepBackground(canvas: Canvas, stepCenterY: Float, index: Int, indicator: Float) {
        // Past steps get a primary-color disc of checkRadius, which covers the outline drawn just
        // before.
        if (index < currentStep) {
            canvas.drawCircle(indicator, stepCenterY, checkRadius, indicatorPaint)
        }
    }

    private fun drawCircle(canvas: Canvas, stepCenterY: Float, index: Int, indicator: Float) {
        // The current and past outlines use the accent color, and later ones use the medium
        // content color.
        circlePaint.color = CharteUtils.getColor(context, if (index <= currentStep) R.attr.gs_accent_color_main else R.attr.gs_content_color_medium)
        canvas.drawCircle(indicator, stepCenterY, circleRadius, circlePaint)

    }

    /**
     * View Save Instance State Classes
     */
    private class SavedState : View.BaseSavedState {
        /**
         * The value stays -1 until onSaveInstanceState assigns it.
         */
        var currentStep = -1

        constructor(superState: Parcelable) : super(superState)

        /**
         * The read order must match writeToParcel: superclass state first, then the step int.
         */
        constructor(parcel: Parcel) : super(parcel) {
            this.currentStep = parcel.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(this.currentStep)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
