/*
 * Hosts a circular cooking wheel: the inflated CookingWheelSectionsView draws sections and
 * progress, while up to six anchor pins sit on top of it and mark chosen values. Callers run
 * initWithParameters, which sets the sections and looks up the anchor frames, and then drive the
 * view through setMode, whose mode handlers enable the wheel and show, hide or reset the anchors.
 * In editing mode, touches on the wheel become angles, then snapped progress values, then animated
 * progress, and the current anchor follows and recolours. In on-air mode, each progress update
 * checks which anchor was passed and reports it to the CookingWheelListener.
 */
package com.zensavo.modrecipes.ui.widget.cookingwheel.cooking;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.core.graphics.ColorUtils;

import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.widget.drawings.model.Anchor;
import com.zensavo.modrecipes.ui.widget.drawings.model.Section;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Draw a cooking wheel view with a progress indicator
 */
public class CookingWheelView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * Fallback stroke width for the wheel, used when the XML stroke attribute cannot be resolved
     * as a dimension.
     */
    private static final float DEFAULT_WHEEL_STROKE_WIDTH = 200f;

    /**
     * Mode constants for setMode. The editing modes are 0 to 3 and the on-air modes are 4 to 6.
     * updateAnchor relies on that order when it tests the editing range.
     */
    public static final int COOKING_MODE_EDITING_DISABLED = 0;
    public static final int COOKING_MODE_EDITING_INITIALIZE = 1;
    public static final int COOKING_MODE_EDITING_CURRENT = 2;
    public static final int COOKING_MODE_EDITING_FULL = 3;
    public static final int COOKING_MODE_ON_AIR_INITIALIZE = 4;
    public static final int COOKING_MODE_ON_AIR_CURRENT = 5;
    public static final int COOKING_MODE_ON_AIR_END = 6;

    /**
     * Fixed anchor count, matching the six anchor frame ids that initWithParameters looks up by
     * name.
     */
    private static final int MAX_ANCHORS = 6;
    private static final float MIDDLE = 2.0f;
    private static final int FADE_ANIMATION_COUNT = 3;
    private static final int FADE_ANIMATION_DURATION = 1000;
    private static final float FADE_ANIMATION_ALPHA_END = 0.1f;
    private static final int PROGRESS_VALUE_ANIMATOR_DURATION = 200;
    /**
     * Index of lightness in the float array from ColorUtils.colorToHSL, which is ordered hue,
     * saturation, lightness.
     */
    private static final int LIGHTNESS_INDEX = 2;
    private static final float LIGHTNESS_FACTOR = 50.0f;
    private static final float LIGHTNESS_FACTOR_MAX = 255.0f;

    private CookingWheelSectionsView mCookingWheelSectionsView;

    private int mAnchorWidth;
    private int mAnchorHeight;
    private Anchor[] mAnchors;
    /**
     * Value of the last anchor reported as reached in on-air mode, so the same anchor does not
     * fire again on later progress updates.
     */
    private float mCurrentAnchorProgress;

    private Anchor mCurrentAnchor;
    private PointF mProgressPoint;
    private CookingWheelListener mListener;

    private int mMode;

    private int mCurrentColor;
    private int mSelectionStep;
    private boolean mIsWidgetBeingTouched;
    /**
     * End angle of the last rotate animation; the next rotation starts from it so the pin turns
     * smoothly from where it stopped.
     */
    private float mPreviousAngle;
    /**
     * Created lazily on the first animated setProgress and reused after that.
     */
    private ValueAnimator mProgressValueAnimator;

    public CookingWheelView(final Context context) {
        super(context);
        initView();
    }

    public CookingWheelView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView();
        initXmlAttrs(context, attrs);
    }

    public CookingWheelView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initView();
        initXmlAttrs(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CookingWheelView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        initXmlAttrs(context, attrs);
    }

    public int getAnchorWidth() {
        return mAnchorWidth;
    }

    public int getAnchorHeight() {
        return mAnchorHeight;
    }

    /**
     * Fades from fully opaque to 0.1 alpha over one second, then repeats three times in reverse,
     * so the pin blinks two full cycles.
     */
    private static Animation createFadeAnimation() {
        Animation fadeOutAnimation = new AlphaAnimation(1.0f, FADE_ANIMATION_ALPHA_END);
        fadeOutAnimation.setInterpolator(new DecelerateInterpolator());
        fadeOutAnimation.setDuration(FADE_ANIMATION_DURATION);
        fadeOutAnimation.setRepeatCount(FADE_ANIMATION_COUNT);
        fadeOutAnimation.setRepeatMode(Animation.REVERSE);
        return fadeOutAnimation;
    }

    /**
     * Must run before any anchor or progress method, because those methods dereference mAnchors
     * and mCurrentAnchor. An index at or above MAX_ANCHORS is clamped to the last anchor; for
     * example, 9 becomes 5.
     */
    public void initWithParameters(final List<Section> sections, final int selectionStep, final int currentAnchorIndex, final int mode) {

        final int currentAnchor;
        if (currentAnchorIndex >= MAX_ANCHORS) {
            currentAnchor = MAX_ANCHORS - 1;
        } else {
            currentAnchor = currentAnchorIndex;
        }

        // Init Sections first
        mCookingWheelSectionsView.setSections(sections, mode);

        // Then init anchors
        mSelectionStep = selectionStep;
        mAnchors = new Anchor[MAX_ANCHORS];
        // Frame ids are resolved by name at runtime: "fl_anchor0" to "fl_anchor5", or
        // "fl_anchor_onair_0" to "fl_anchor_onair_5" when starting on-air. Each anchor starts with
        // value 0, the empty pin image and no name.
        String anchorTag = "fl_anchor";
        if (mode == COOKING_MODE_ON_AIR_INITIALIZE) {
            anchorTag += "_onair_";
        }

        for (int i = 0; i < MAX_ANCHORS; i++) {
            String anchorId = anchorTag + i;
            FrameLayout anchorFrameLayout = (FrameLayout) findViewById(getResources().getIdentifier(anchorId, "id", getContext().getPackageName()));
            mAnchors[i] = new Anchor(0, anchorFrameLayout, R.drawable.ic_pin_front_empty, "");
        }

        mCurrentAnchor = mAnchors[currentAnchor];
        mCurrentAnchorProgress = 0;
        // The pin size comes from the current anchor's layout params. It is used later to offset
        // the pin above the progress point and to place the rotation pivot.
        mAnchorWidth = mCurrentAnchor.getFrameLayout().getLayoutParams().width;
        mAnchorHeight = mCurrentAnchor.getFrameLayout().getLayoutParams().height;

        mCookingWheelSectionsView.updateCanvas();

        // The mode is applied last because the mode handlers hide, reset and animate the anchors
        // that were just created.
        setMode(mode);
    }

    /**
     * Same as initWithParameters, but first calls init on the sections view so it starts from a
     * fresh state.
     */
    public void InitAndResetParameters(final List<Section> sections, final int selectionStep, final int currentAnchorIndex, final int mode) {
        mCookingWheelSectionsView.init();
        initWithParameters(sections, selectionStep, currentAnchorIndex, mode);
    }

    public void setListener(final CookingWheelListener cookingWheelListener) {
        mListener = cookingWheelListener;
        mCookingWheelSectionsView.setListener(mListener);
    }

    /**
     * Uses the last computed mProgressPoint, so at least one anchor update must have run before
     * this call.
     */
    public void displayCurrentAnchor() {
        mCurrentAnchor.display();
        AnimationSet animSet = new AnimationSet(false);
        animSet.addAnimation(createRotateAnimation());
        mCurrentAnchor.startAnimation(animSet);
    }

    /**
     * Places a new empty pin at zero progress in the first hidden slot. When all six slots are
     * visible, nothing happens.
     */
    public void addAnchor() {
        int currentAnchorIndex = getNextAvailableAnchorIndex();
        if (currentAnchorIndex < MAX_ANCHORS) {
            mCurrentAnchor = mAnchors[currentAnchorIndex];
            mCurrentAnchor.display();
            mCurrentAnchor.changeAnchorImage(R.drawable.ic_pin_front_empty);
            mCurrentAnchor.setValue(0);
            setProgress(0);
            animateAnchor();
        }
    }

    /**
     * Places a filled pin at the given value in the first hidden slot. With overrideColor the
     * colour is used as given; otherwise it is lightened the same way validated pins are. Nothing
     * happens when all slots are taken.
     */
    public void addAnchorWithValueAndColor(final float value, final String name, final int color, boolean overrideColor) {
        int currentAnchorIndex = getNextAvailableAnchorIndex();
        if (currentAnchorIndex < MAX_ANCHORS) {
            mCurrentAnchor = mAnchors[currentAnchorIndex];
            mCurrentAnchor.display();
            mCurrentAnchor.changeAnchorImage(R.drawable.ic_pin_front);
            mCurrentAnchor.setValue(value);
            mCurrentAnchor.setName(name);
            if (overrideColor) {
                mCurrentAnchor.colorAnchor(color);
            } else {
                colorValidatedAnchorWithColor(color);
            }
            animateAnchor(value);
        }
    }

    /**
     * True as soon as any one of the six anchors is visible.
     */
    public Boolean isAnchorsAlreadySet() {
        for (int index = 0; index < mAnchors.length; index++) {
            if (mAnchors[index].isVisible()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides and zeroes only the first visible anchor whose value equals the argument exactly. When
     * no anchor matches, nothing changes.
     */
    public void removeAnchorWithValue(final float value) {
        int anchorIndex = 0;
        while (anchorIndex < mAnchors.length) {
            if (mAnchors[anchorIndex].isVisible() && mAnchors[anchorIndex].getValue() == value) {
                break;
            }
            anchorIndex++;
        }
        if (anchorIndex >= mAnchors.length) {
            return;
        }
        mAnchors[anchorIndex].hide();
        mAnchors[anchorIndex].setValue(0);
    }

    /**
     * anchorIndex counts only visible anchors other than the current one. For example, with slots
     * 0, 1 and 3 visible and slot 3 current, index 1 hides slot 1. Afterwards progress is reset to
     * 0.
     */
    public void removeAnchorWithIndex(final int anchorIndex) {
        int index = 0;
        int visibleAnchorCount = 0;
        for (index = 0; index < mAnchors.length; index++) {
            Anchor currentAnchor = mAnchors[index];
            if (currentAnchor.isVisible() && currentAnchor != mCurrentAnchor) {
                if (visibleAnchorCount == anchorIndex) {
                    break;
                }
                visibleAnchorCount++;
            }
        }
        // No match found: fall back to the number of visible anchors counted
        if (index >= mAnchors.length) {
            // For example, with slots 0 and 1 visible and neither current, an anchorIndex of 5
            // finds no match and slot 2 is hidden instead.
            index = visibleAnchorCount;
        }
        mAnchors[index].hide();
        mAnchors[index].setValue(0);
        setProgress(0);
    }

    /**
     * Anchor detection runs only in ON_AIR_CURRENT mode; in every other mode only the wheel
     * progress changes.
     */
    public void setProgress(final float progress) {
        mCookingWheelSectionsView.setProgress(progress);
        if (mMode == COOKING_MODE_ON_AIR_CURRENT) {
            detectAnchorReached(progress);
        }
    }

    public void setProgress(final float progress, final boolean animate) {
        if (!animate) {
            setProgress(progress);
            return;
        }

        // Calling end() first jumps any running animation to its final value. The new animation
        // then starts from the wheel's current progress rather than from a stale start value.
        if (mProgressValueAnimator != null) {
            mProgressValueAnimator.end();
            mProgressValueAnimator.setFloatValues(mCookingWheelSectionsView.getProgress(), progress);
        } else {
            mProgressValueAnimator = ValueAnimator.ofFloat(mCookingWheelSectionsView.getProgress(), progress);
            mProgressValueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            // On each frame the wheel progress is set and the current anchor is moved, rotated
            // and, in editing modes, recoloured.
            mProgressValueAnimator.addUpdateListener((valueAnimator) -> {
                setProgress((float) valueAnimator.getAnimatedValue());
                animateAnchor();
            });
            mProgressValueAnimator.setDuration(PROGRESS_VALUE_ANIMATOR_DURATION);
        }
        mProgressValueAnimator.start();
    }

    /**
     * Truncates the wheel progress to a whole number before storing it on the current pin; for
     * example, 37.8 becomes 37. The pin then switches to the filled image and a lightened copy of
     * the colour under it.
     */
    public int validateAnchor() {
        int value = (int) mCookingWheelSectionsView.getProgress();
        mCurrentAnchor.display();
        mCurrentAnchor.changeAnchorImage(R.drawable.ic_pin_front);
        mCurrentAnchor.setValue((int) value);
        animateAnchor();
        colorValidatedAnchor();
        return value;
    }

    /**
     * A zero progress counts as invalid, so a pin is never validated at the wheel start.
     */
    public boolean isCurrentAnchorValid() {
        return mCookingWheelSectionsView.getProgress() > 0;
    }

    public int getCurrentColor() {
        return mCurrentColor;
    }

    @CookingWheelMode
    public int getMode() {
        return mMode;
    }

    /**
     * The sections view gets the mode before the handler runs, and the listener is told last.
     * Entering EDITING_INITIALIZE re-enters setMode with EDITING_CURRENT, so the listener is
     * called twice and sees EDITING_CURRENT both times. EDITING_FULL has no handler and only
     * enables the wheel.
     */
    public void setMode(@CookingWheelMode final int mode) {
        mMode = mode;
        mCookingWheelSectionsView.setMode(mMode);
        switch (mode) {
            case COOKING_MODE_EDITING_DISABLED:
                modeEditingDisabled();
                break;
            case COOKING_MODE_EDITING_INITIALIZE:
                modeEditingInitialize();
                break;
            case COOKING_MODE_EDITING_CURRENT:
                modeEditingCurrent();
                break;
            case COOKING_MODE_ON_AIR_INITIALIZE:
                modeOnAirInitialize();
                break;
            case COOKING_MODE_ON_AIR_CURRENT:
                modeOnAirCurrent();
                break;
            case COOKING_MODE_ON_AIR_END:
                modeOnAirEnd();
                break;
            default:
                mCookingWheelSectionsView.setEnabled(true);
                break;
        }

        if (mListener != null) {
            mListener.modeHasChanged(mMode);
        }
    }

    @Override
    public void onClick(final View v) {
        // A tap on the disabled wheel starts editing.
        if (mMode == COOKING_MODE_EDITING_DISABLED) {
            setMode(COOKING_MODE_EDITING_INITIALIZE);
        }
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // A non-clickable view ignores touches entirely and never reports progress on release.
        if (!isClickable()) {
            return false;
        }

        // Only down and move events in EDITING_CURRENT change the progress. The return value then
        // comes from this layout's own onTouchEvent.
        if (mMode == COOKING_MODE_EDITING_CURRENT && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
            updateProgress(event);
            mIsWidgetBeingTouched = true;
            return super.onTouchEvent(event);
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mIsWidgetBeingTouched = false;
                // On release, in any mode, the final progress is reported, so a listener must
                // already be set by this point.
                mListener.progressDrawn(mCookingWheelSectionsView.getProgress());
            }
            // Returning false leaves the event unconsumed in every path except the editing one.
            return false;
        }
    }

    @Override
    public void setClickable(final boolean isClickable) {
        super.setClickable(isClickable);
        // The inner wheel is kept in step, because it is the view that receives the touches.
        mCookingWheelSectionsView.setClickable(isClickable);
    }

    public boolean isWidgetBeingTouched() {
        return mIsWidgetBeingTouched;
    }

    public void hideAnchors() {
        int index = 0;
        while( index < MAX_ANCHORS) {
            // The null checks allow this to run even while the array is only partly filled.
            if(mAnchors[index] != null) {
                mAnchors[index].hide();
            }
            index++;
        }
    }

    /**
     * Scans from the last slot down and stops at the first anchor with a positive value at or
     * below the progress. For example, with anchors at 10, 20 and 30, a progress of 25 selects 20.
     * The listener fires only when that value differs from the last one reported, so 26 does not
     * fire again.
     */
    private void detectAnchorReached(final float progress) {
        boolean anchorReached = false;
        int index = mAnchors.length - 1;
        while (index >= 0) {
            if (mAnchors[index].getValue() > 0) {
                if (progress >= mAnchors[index].getValue()) {
                    if (mCurrentAnchorProgress != mAnchors[index].getValue()) {
                        anchorReached = true;
                        mCurrentAnchorProgress = mAnchors[index].getValue();
                    }
                    break;
                }
            }
            index--;
        }

        if (anchorReached) {
            mCurrentAnchor = mAnchors[index];
            colorAnchor();
            mCurrentColor = mCookingWheelSectionsView.getCurrentColor();
            mCurrentAnchor.setColor(mCurrentColor);

            if (mListener != null) {
                mListener.anchorProgressReached(index, mCurrentAnchor);
            }
        }
    }

    /**
     * Returns the first hidden slot, or MAX_ANCHORS when every slot is visible; callers check for
     * that.
     */
    private int getNextAvailableAnchorIndex() {
        int anchorIndex = 0;
        while (anchorIndex < mAnchors.length) {
            if (!mAnchors[anchorIndex].isVisible()) {
                break;
            }
            anchorIndex++;
        }
        return anchorIndex;
    }

    /**
     * The wheel angle is shifted by 90 degrees for the pin. The pivot is half the anchor height to
     * the right of the progress point and (width minus height) from it vertically, near the pin's
     * base.
     */
    private Animation createRotateAnimation() {
        double angle = mCookingWheelSectionsView.getAngleWithProgressPoint(mProgressPoint) + 90;
        float px = mProgressPoint.x + mAnchorHeight / MIDDLE;
        float py = mProgressPoint.y - mAnchorHeight + mAnchorWidth;
        final Animation rotateAnimation = new RotateAnimation(mPreviousAngle, (float) angle, px, py);
        mPreviousAngle = (float) angle;
        return rotateAnimation;
    }

    /**
     * Positions the pin at the point for an explicit value rather than at the wheel's current
     * progress. The pin's top edge sits one anchor height above the point.
     */
    private void updateAnchor(final float progress) {
        mProgressPoint = mCookingWheelSectionsView.getProgressPointWithValue(progress);
        mCurrentAnchor.changePosition(mProgressPoint.x, mProgressPoint.y - mAnchorHeight);
    }

    private void updateAnchor() {
        mProgressPoint = mCookingWheelSectionsView.getProgressPoint();
        mCurrentAnchor.changePosition(mProgressPoint.x, mProgressPoint.y - mAnchorHeight);
        // Color the Anchor while drawing according to the color underneath
        if (mMode >= COOKING_MODE_EDITING_DISABLED && mMode <= COOKING_MODE_EDITING_FULL) {
            colorAnchor();
        }
        if (mListener != null) {
            mListener.getCurrentSection(mCookingWheelSectionsView.getCurrentSection());
        }
    }

    /**
     * Keeps mCurrentColor in step with the pin colour so that getCurrentColor returns what is
     * shown.
     */
    private void colorAnchor() {
        mCurrentColor = mCookingWheelSectionsView.getCurrentColor();
        mCurrentAnchor.colorAnchor(mCurrentColor);
    }

    private void colorValidatedAnchorWithColor(final int color) {
        mCurrentColor = color;
        int lightColor = computeLightColor();
        mCurrentAnchor.colorAnchor(lightColor);
    }

    private void colorValidatedAnchor() {
        mCurrentColor = mCookingWheelSectionsView.getCurrentColor();
        int lightColor = computeLightColor();
        mCurrentAnchor.colorAnchor(lightColor);
    }

    /**
     * Converts to HSL, adds 50/255 (about 0.196) to lightness and clamps it to 0 to 1, while
     * keeping the original alpha. For example, a lightness of 0.5 becomes about 0.696, and 0.9
     * clamps to 1.
     */
    private int computeLightColor() {
        float[] hslColor = new float[]{0, 0, 0};
        ColorUtils.colorToHSL(mCurrentColor, hslColor);
        hslColor[LIGHTNESS_INDEX] = hslColor[LIGHTNESS_INDEX] + LIGHTNESS_FACTOR / LIGHTNESS_FACTOR_MAX;
        if (hslColor[LIGHTNESS_INDEX] < 0) {
            hslColor[LIGHTNESS_INDEX] = 0;
        } else if (hslColor[LIGHTNESS_INDEX] > 1) {
            hslColor[LIGHTNESS_INDEX] = 1;
        }
        int alpha = Color.alpha(mCurrentColor);
        return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hslColor), alpha);
    }

    /**
     * Both animateAnchor forms recompute mProgressPoint before rotating, which
     * createRotateAnimation needs.
     */
    private void animateAnchor(final float progress) {
        updateAnchor(progress);
        startAnchorAnimation();
    }

    private void animateAnchor() {
        updateAnchor();
        startAnchorAnimation();
    }

    private void startAnchorAnimation() {
        final AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(createRotateAnimation());
        mCurrentAnchor.startAnimation(animation);
    }

    /**
     * The wheel stops responding and every pin is hidden.
     */
    private void modeEditingDisabled() {
        mCookingWheelSectionsView.setEnabled(false);
        hideAnchors();
    }

    /**
     * Resets progress to 0, places the pin at the start and plays a rotation with a blinking fade.
     * The pin becomes visible only when the rotation ends. The view then moves straight on to
     * EDITING_CURRENT.
     */
    private void modeEditingInitialize() {
        mCookingWheelSectionsView.setEnabled(true);

        // Set to 0 & update
        setProgress(0);
        updateAnchor();

        // Animate
        final AnimationSet animation = new AnimationSet(false);
        Animation animRotate = createRotateAnimation();
        animRotate.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation arg0) {
                mCurrentAnchor.display();
            }

            public void onAnimationRepeat(Animation arg0) {
            }

            public void onAnimationStart(Animation arg0) {
            }
        });
        animation.addAnimation(animRotate);
        Animation animFade = createFadeAnimation();
        animation.addAnimation(animFade);
        mCurrentAnchor.startAnimation(animation);

        // Set the progress transition
        setMode(COOKING_MODE_EDITING_CURRENT);
    }

    private void modeEditingCurrent() {
        mCookingWheelSectionsView.setEnabled(true);
    }

    /**
     * Hides every pin and sets its value to 0, so stale values cannot trigger detectAnchorReached
     * later.
     */
    private void modeOnAirInitialize() {
        mCookingWheelSectionsView.setEnabled(true);

        // Hide all anchors
        int index = 0;
        while( index < MAX_ANCHORS){
            if(mAnchors[index] != null) {
                mAnchors[index].hide();
                mAnchors[index].setValue(0);
            }
            index++;
        }

        // Progress is set directly on the wheel, which skips anchor detection.
        mCookingWheelSectionsView.setProgress(0);
        mCurrentAnchor.changeAnchorImage(R.drawable.ic_pin_front);
    }

    private void modeOnAirCurrent() {
        // Shows the pin selected by initWithParameters or by the last reached anchor.
        mCurrentAnchor.display();
    }

    /**
     * Recolours the current pin from the wheel and redraws the wheel.
     */
    private void modeOnAirEnd() {
        colorAnchor();
        mCookingWheelSectionsView.updateCanvas();
    }

    /**
     * Inflates the widget layout into this view. This view then listens to touches on the inner
     * wheel and to clicks on itself.
     */
    private void initView() {
        this.setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.view_cooking_wheel_widget, this, true);

        mCookingWheelSectionsView = (CookingWheelSectionsView) findViewById(R.id.main_widget);
        mCookingWheelSectionsView.setOnTouchListener(this);
        setOnClickListener(this);
    }

    /**
     * The styleable is expected to hold only the stroke width; any other attribute set on it makes
     * construction throw IllegalStateException.
     */
    private void initXmlAttrs(final Context context, final AttributeSet attributeSet) {
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CookingWheelView);
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            final int attr = typedArray.getIndex(i);
            if (attr == R.styleable.CookingWheelView_cooking_wheel_progress_stroke_width) {
                float strokeWidth = typedArray.getDimension(attr, DEFAULT_WHEEL_STROKE_WIDTH);
                setWheelStrokeWidth(strokeWidth);
            } else {
                throw new IllegalStateException();
            }
        }
        // The TypedArray is recycled after reading so the framework can reuse it.
        typedArray.recycle();
    }

    public void setWheelStrokeWidth(final float strokeWidth) {
        mCookingWheelSectionsView.setWheelStrokeWidth(strokeWidth);
    }

    /**
     * The touch angle is shifted back by 90 degrees and wrapped into the range 0 to 360; for
     * example, 45 becomes -45 and then 315. Progress is applied only when it is an exact multiple
     * of mSelectionStep: with a step of 5, 37 is ignored and 40 is animated. The step must not be
     * zero.
     */
    private void updateProgress(final MotionEvent event) {
        PointF touchPoint = new PointF(event.getX(), event.getY());
        double angle = mCookingWheelSectionsView.transformPointToAngle(touchPoint) - 90;
        if (angle < 0) {
            angle += 360;
        }
        int progress = (int) mCookingWheelSectionsView.convertDegToProgress(angle);
        if (progress % mSelectionStep == 0) {
            setProgress(progress, true);
        }
    }

    /**
     * Source-retention only, so lint can check int mode arguments but nothing is kept at runtime.
     */
    @IntDef({COOKING_MODE_ON_AIR_INITIALIZE, COOKING_MODE_EDITING_DISABLED, COOKING_MODE_EDITING_INITIALIZE,
            COOKING_MODE_EDITING_CURRENT, COOKING_MODE_EDITING_FULL, COOKING_MODE_ON_AIR_CURRENT, COOKING_MODE_ON_AIR_END})
    @Retention(RetentionPolicy.SOURCE)
    @interface CookingWheelMode {
    }

    /**
     * Callbacks from this view: mode changes, anchors reached in on-air mode, the section under
     * the pin while it moves, and the final progress on touch release.
     */
    public interface CookingWheelListener {
        void modeHasChanged(@CookingWheelMode int mode);

        void anchorProgressReached(int anchorIndex, Anchor currentAnchor);

        void getCurrentSection(Section section);

        void progressDrawn(float progress);

        void widgetIsReady();
    }

    /**
     * Passed straight through to the inner wheel view.
     */
    public void setDrawable(final Drawable drawable) {
        mCookingWheelSectionsView.setDrawable(drawable);
    }
}
