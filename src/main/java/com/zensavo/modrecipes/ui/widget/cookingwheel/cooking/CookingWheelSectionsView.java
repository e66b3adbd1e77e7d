package com.zensavo.modrecipes.ui.widget.cookingwheel.cooking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.zensavo.modrecipes.api.core.Utils;
import com.zensavo.modrecipes.ui.widget.drawings.SectionDrawing;
import com.zensavo.modrecipes.ui.widget.drawings.model.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the cooking wheel's sections on a 280-degree arc, keeps progress within [mMin, mMax], and
 * maps progress to a point and a color.
 */
public class CookingWheelSectionsView extends View {

    public static final int CIRCLE_ANGLE = 360;
    // The wheel arc spans 280 degrees
    private static final int ARC_ANGLE = 280;
    /**
     * The arc starts 40 degrees in, so 40 + 280 leaves a 40-degree gap at each end of the full
     * circle.
     */
    private static final int START_OFFSET = 40;
    // Simple alpha color used when widget is disabled
    private static final int ALPHA_COLOR = Color.parseColor("#80FFFFFF");
    private static final int MIN_SIZE = 160; //in dp
    private static final double MAX_PERCENT = 100.0;
    private static final float MIDDLE = 2f;
    private static final int RANGE_MAX = 100;
    private RectF mOval;
    private List<SectionDrawing> mSectionDrawings;
    private CookingWheelView.CookingWheelListener mListener;
    private float mProgress;
    private float mMiddleX;
    private float mMiddleY;
    private int mMax;
    private int mMin;
    private int mMode;
    private float mWheelStrokeWidth;
    // Radius is not exact radius, it is a custom one
    private float mWheelRadius = -1.0f;
    private PointF mProgressPoint;
    private Drawable mDrawable;

    public CookingWheelSectionsView(Context context) {
        super(context);
        init();
    }

    public CookingWheelSectionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CookingWheelSectionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This method returns the color of a gradient with specific offsets (stops) at a specific value.
     * colors and stops length needs to be the same
     * Example:
     * double[] stops = new double[]{0,50,100};
     * int[] colors = new int[]{Color.RED,Color.GREEN,Color.BLUE};
     * For value of 0, it returns red
     * For value of 50, it returns green
     * For value of 100, it returns blue
     *
     * @param colors the ordered colors tab used in the gradient
     * @param stops  the ordered stop values for each color
     * @param value  the value in given stops
     */
    public static int getColorFromGradient(int[] colors, double[] stops, float value) {
        int nbColors = colors.length;
        int nbStops = stops.length;
        // Returns -1 when the colors and stops do not line up. Note that -1 is also opaque white
        // as a color int.
        if (nbColors == 0 || nbColors != nbStops) {
            return -1;
        }
        if (nbColors == 1 || value <= stops[0]) {
            return colors[0];
        }
        if (value >= stops[nbStops - 1]) {
            return colors[nbStops - 1];
        }
        for (int i = 1; i < nbStops; i++) {
            if (value <= stops[i]) {
                // Interpolates between the two stops around value; with stops 0/50 and value 25,
                // amount is 0.5.
                return lerpColor(colors[i - 1], colors[i], (value - stops[i - 1]) / (stops[i] - stops[i - 1]));
            }
        }
        return -1;
    }

    /**
     * Utils used to compute the color at a specific point in a gradient.
     *
     * @param a      color to start from
     * @param b      color to finish to
     * @param amount the index on how long have we travel between a and b
     */
    private static int lerpColor(int a, int b, double amount) {
        // Each channel is blended linearly and floored, for example alpha 255 to 0 at 0.5 gives
        // 127.
        int ca = (int) Math.floor(Color.alpha(a) * (1 - amount) + Color.alpha(b) * amount);
        int cr = (int) Math.floor(Color.red(a) * (1 - amount) + Color.red(b) * amount);
        int cg = (int) Math.floor(Color.green(a) * (1 - amount) + Color.green(b) * amount);
        int cb = (int) Math.floor(Color.blue(a) * (1 - amount) + Color.blue(b) * amount);
        return Color.argb(ca, cr, cg, cb);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawImage(canvas);
        // The center is refreshed on every draw before computing the progress point, which depends
        // on it.
        mMiddleX = (float) canvas.getWidth() / MIDDLE;
        mMiddleY = (float) canvas.getHeight() / MIDDLE;
        detectIfCanvasReady(canvas);
        updateProgressPoint();
        if (mListener != null) {
            mListener.progressDrawn(mProgress);
        }
        int currentSectionIndex = getCurrentSectionIndex();
        int i = 0;
        for (SectionDrawing sectionDrawing : mSectionDrawings) {
            sectionDrawing.setProgressStrokeWidth(mWheelStrokeWidth);
            // In mode 5 the sections are redrawn to show progress: earlier sections are completed,
            // the current one is partly colored, and later ones are disabled and empty.
            if (mMode == 5) {
                sectionDrawing.setLastSection(i == mSectionDrawings.size() - 1);
                if (i == currentSectionIndex) {
                    // current section
                    Section section = sectionDrawing.getSection();
                    section.setEnabled(true);
                    section.setAnimated(true);
                    section.setPercentColored(getCurrentSectionPercent());
                    sectionDrawing.setSection(section);
                }
                sectionDrawing.draw(canvas, mOval);
                // These inner loops redraw every section on each pass of the outer loop, so
                // sections are drawn many times per frame, and later draws overwrite earlier ones.
                for (int j = 0; j < currentSectionIndex; j++) {
                    // passed section
                    sectionDrawing = mSectionDrawings.get(j);
                    Section section = sectionDrawing.getSection();
                    section.setAnimated(false);
                    sectionDrawing.setSection(section);
                    sectionDrawing.draw(canvas, mOval);
                }

                for (int j = currentSectionIndex + 1; j < mSectionDrawings.size(); j++) {
                    // next section
                    sectionDrawing = mSectionDrawings.get(j);
                    Section section = sectionDrawing.getSection();
                    section.setEnabled(false);
                    section.setAnimated(true);
                    section.setPercentColored(0f);
                    sectionDrawing.setSection(section);
                    sectionDrawing.draw(canvas, mOval);
                }
            } else {
                sectionDrawing.draw(canvas, mOval);
            }

            i++;
        }

        if (!isEnabled()) {
            // Drawn last so that the translucent white veil covers everything when the view is
            // disabled.
            canvas.drawColor(ALPHA_COLOR);
        }
    }

    private void drawImage(Canvas canvas) {
        if (mDrawable != null) {
            int width = getWidth();
            int height = getHeight();

            // The image takes half of the smaller side and is centered.
            int size = (int) (Math.min(width, height) * 0.5f);

            int centerX = width / 2;
            int centerY = height / 2;

            mDrawable.setBounds(centerX - (size / 2), centerY - (size / 2), centerX + (size / 2), centerY + (size / 2));

            mDrawable.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // by default fix w & h to min size
        int dpMinSize = Utils.dpToPx(MIN_SIZE);
        int wOut = dpMinSize;
        int hOut = dpMinSize;

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);

        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        if (wMode == MeasureSpec.EXACTLY) {
            // w is set to exactly something, use it
            wOut = wSize;
        } else if (wMode == MeasureSpec.AT_MOST) {
            //wrap content, make sure we don't go above our window
            wOut = Math.min(dpMinSize, wSize);
        } else {// unspecified ...
            // When the width is unspecified, the height spec size is used so the view stays
            // square.
            wOut = hSize;
        }

        if (hMode == MeasureSpec.EXACTLY) {
            // h is set to exactly something, use it
            hOut = hSize;
        } else if (hMode == MeasureSpec.AT_MOST) {
            //wrap content, make sure we don't go above our window
            if (wMode == MeasureSpec.EXACTLY) {
                hOut = Math.min(hSize, wOut);
            } else {
                hOut = Math.min(dpMinSize, hSize);
            }
        } else {// unspecified, use the width spec size
            hOut = wSize;
        }

        // With no constraints at all, both sides fall back to the minimum size of 160dp.
        if (wMode == MeasureSpec.UNSPECIFIED && hMode == MeasureSpec.UNSPECIFIED) {
            wOut = dpMinSize;
            hOut = dpMinSize;
        }

        setMeasuredDimension(wOut, hOut);
    }

    @SuppressWarnings("unused")
    public void setListener(CookingWheelView.CookingWheelListener listener) {
        mListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    public void updateCanvas() {
        invalidate();
    }

    /**
     * Get the current color of the seek bar progress.
     *
     * @return the color in the current gradient, depending on the progress.
     */
    public int getCurrentColor() {
        // Returns -1 when there are no sections to take a color from.
        if (mSectionDrawings == null || mSectionDrawings.isEmpty()) {
            return -1;
        }
        float percentInc = 0.0f;
        int indexStartSection = 0;
        for (SectionDrawing sectionDrawing : mSectionDrawings) {
            percentInc += sectionDrawing.getSectionSize();
            if (mProgress <= percentInc) {
                break;
            } else {
                indexStartSection++;
            }
        }
        // Skips to the next section when progress falls in a disabled section past one third of
        // the range.
        if (indexStartSection < mSectionDrawings.size()
                && !mSectionDrawings.get(indexStartSection).isSectionEnabled() && mProgress >= 100 / 3.0) {
            indexStartSection++;
        }
        if (indexStartSection >= mSectionDrawings.size()) {
            indexStartSection = mSectionDrawings.size() - 1;
        }
        SectionDrawing chartSectionView = mSectionDrawings.get(indexStartSection);
        Section section = chartSectionView.getSection();
        float sectionPercentWidth = section.getSize();
        int colorBegin = section.getBeginningColor();
        int colorEnd = section.getEndColor();
        int colorMiddle = section.getIntermediateColor();

        //subtraction with percentInc because percentInc is changing each time
        float percentInSection = sectionPercentWidth - (percentInc - mProgress);

        int[] colors;
        double[] stops;
        if (colorMiddle == 0) {
            colors = new int[]{colorBegin, colorEnd};
            // The gradient reaches the end color at half the section width, so the second half
            // stays at the end color.
            stops = new double[]{0, sectionPercentWidth / 2};
        } else {
            colors = new int[]{colorBegin, colorMiddle, colorEnd};
            stops = new double[]{0, sectionPercentWidth / 3, sectionPercentWidth / 2};
        }
        return getColorFromGradient(colors, stops, percentInSection);
    }

    /**
     * Get the current section hit in range [0...100]
     *
     * @return Section hit
     */
    public Section getCurrentSection() {
        // Throws if no sections are set, because the index would be 0 on an empty list.
        return mSectionDrawings.get(getCurrentSectionIndex()).getSection();
    }

    public double getAngleWithProgressPoint(PointF pointF) {
        return transformPointToAngle(pointF);
    }

    public PointF getProgressPoint() {
        return mProgressPoint;
    }

    public PointF getProgressPointWithValue(float progressParam) {
        return computeProgressPoint(checkProgressValue(progressParam));
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float p) {
        mProgress = checkProgressValue(p);
        invalidate();
        // The progress point is recomputed right away so callers get the new point before the next
        // draw.
        updateProgressPoint();
    }

    public void setSections(List<Section> mSections, int mode) {
        // Sections can be set only once; later calls are ignored while any drawings exist.
        if (!mSectionDrawings.isEmpty()) {
            return;
        }
        boolean disabledUnChecked = false;
        int valueOfDisabledSections = 0;
        for (Section section : mSections) {
            initSectionDrawing(section);
            // In modes 4 and 5, disabled sections do not raise the minimum progress.
            if (mode != 4 && mode != 5 && !section.isEnabled()) {
                //if a section is not checked, add percent to global disabled sections percent
                valueOfDisabledSections += section.getSize();
                disabledUnChecked = true;
            }
        }
        if (disabledUnChecked) {
            //the size of disabled parts, which has to be avoided
            mMin = valueOfDisabledSections + 1;
        } else {
            mMin = valueOfDisabledSections;
        }
        invalidate();
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setWheelStrokeWidth(float wheelStrokeWidth) {
        mWheelStrokeWidth = wheelStrokeWidth;
        invalidate();
    }

    public double transformPointToAngle(PointF pointF) {
        // atan2 gives -180 to 180 degrees, measured from the positive x axis with y pointing down.
        return Math.toDegrees(Math.atan2(pointF.y - mOval.centerY(), pointF.x - mOval.centerX()));
    }

    public double convertDegToProgress(double deg) {
        // This works out to 280/360, about 0.778.
        double percentPerAngle = ARC_ANGLE * MAX_PERCENT / CIRCLE_ANGLE / MAX_PERCENT;
        if (deg < START_OFFSET) {
            //angle between 0 and 40 deg
            return 0;
        } else if (deg > START_OFFSET + ARC_ANGLE) {
            //angle between 320 and 360 deg
            return mMax;
        } else {
            //catch deg between 40 and 320 deg
            deg = deg - START_OFFSET;
            double temp = deg * MAX_PERCENT / CIRCLE_ANGLE;
            // Maps 0..280 degrees to 0..100; for example, 140 degrees after the offset gives 50.
            return temp / percentPerAngle;
        }
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    private void detectIfCanvasReady(Canvas canvas) {
        boolean canvasReady = canvas.getHeight() != 0 && canvas.getWidth() != 0;
        if (canvasReady && mListener != null) {
            mListener.widgetIsReady();
        }
    }

    private float checkProgressValue(float p) {
        float minValue = Math.max(p, 0);
        // Clamps to [0, mMax] first, then raises to mMin, so mMin wins if it is above mMax.
        minValue = Math.min(minValue, mMax);
        minValue = Math.max(minValue, mMin);
        return minValue;
    }

    private void updateProgressPoint() {
        mProgressPoint = computeProgressPoint(mProgress);
    }

    void init() {
        mSectionDrawings = new ArrayList<>();
        mProgressPoint = new PointF();
        mOval = new RectF();
        // The default range is 0..100. This must happen before sections are added, since each
        // drawing copies mMax.
        setMax(RANGE_MAX);
    }

    /**
     * Create every drawings needed for a section
     *
     * @param section section to draw
     */
    private void initSectionDrawing(Section section) {
        SectionDrawing sectionDrawing = new SectionDrawing(section);
        sectionDrawing.setMax(mMax);
        sectionDrawing.setProgressStrokeWidth(mWheelStrokeWidth);
        int offset = START_OFFSET;
        for (SectionDrawing chartSection : mSectionDrawings) {
            // Each section starts where the previous one's progress angle ended, beginning at 40.
            offset += chartSection.getProgressAngle();
        }
        sectionDrawing.setOffset(offset);
        sectionDrawing.setSweepAngle(CIRCLE_ANGLE / 9);
        sectionDrawing.setProgressAngle(section.getSize());
        sectionDrawing.getSection().setAnimated(false);
        mSectionDrawings.add(sectionDrawing);
    }

    private PointF computeProgressPoint(float progressParam) {
        PointF pointF = new PointF();

        if (mWheelRadius < 1.0f) {
            // The radius is 0.6875 of the half-size and is computed once, on the first call made
            // after the center is known.
            mWheelRadius = (int) (Math.min(mMiddleX, mMiddleY) * 0.6875f);
        }

        mOval.set(
                mMiddleX - mWheelRadius,
                mMiddleY - mWheelRadius,
                mMiddleX + mWheelRadius,
                mMiddleY + mWheelRadius);

        // 0.1111 of a turn is the 40-degree start; the arc then adds 280/360 of a turn scaled by
        // progress over mMax.
        float pct = 0.11111111f + (((float) ARC_ANGLE / (float) CIRCLE_ANGLE) * (progressParam / mMax));
        pointF.x = mMiddleX + (float) (mWheelRadius * Math.sin((1.0 - pct) * 2 * Math.PI)) + mWheelStrokeWidth / (mWheelRadius / 100);
        pointF.y = mMiddleY + (float) (mWheelRadius * Math.cos((1.0 - pct) * 2 * Math.PI));
        return pointF;
    }

    /**
     * Get using current progression value in current section the percent value in this section
     */
    private float getCurrentSectionPercent() {
        int sectionIndex = getCurrentSectionIndex();
        float percentage = 0.0f;
        float sectionPercentWidth = mSectionDrawings.get(sectionIndex).getSectionSize();
        // This assumes all sections are the same width; for example, with width 25, index 1 and
        // progress 40, the result is (40 - 25) * 100 / 25 = 60.
        percentage += (mProgress - (sectionPercentWidth * sectionIndex)) * 100;
        return percentage / sectionPercentWidth;
    }

    /**
     * Get using the current progression the section index
     */
    private int getCurrentSectionIndex() {
        int indexSection = 0;
        float sections = 0.0f;
        for (; indexSection < mSectionDrawings.size(); indexSection++) {
            sections += mSectionDrawings.get(indexSection).getSectionSize();
            if (mProgress <= sections) {
                break;
            }
        }
        // If progress is beyond all sections, this returns size(), which is out of range for
        // callers that index the list.
        return indexSection;
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
        invalidate();
    }
}
