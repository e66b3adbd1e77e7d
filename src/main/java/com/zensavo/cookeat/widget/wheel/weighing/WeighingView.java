/*
 * Builds a round weighing widget from an inflated layout: a progress ring, a target-weight
 * tooltip, the weight text, validate, redo and connect buttons, and a Bluetooth status row, with
 * the button and info blocks placed by hand in onLayout around the ring. Callers feed it through
 * setRangePercent, setProgress and the text setters, and setMode picks a screen state. That state
 * flows through setButtonState, setTooltipEnabled and updateInfo to decide what is visible or
 * enabled. mMode is also read by setWeightText, and the range bounds written by setRangePercent
 * are read by every setProgress call. Clicks on the three buttons share one listener that forwards
 * an EventClick to the registered OnEventClickListener.
 */
package com.zensavo.cookeat.widget.wheel.weighing;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensavo.cookeat.R;
import com.zensavo.modchartev2.CharteUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WeighingView extends RelativeLayout {

    private static final float PROGRESS_MAX = 100f;
    private static final float DEFAULT_PROGRESS_STROKE_WIDTH = 30f;
    private static final float DEFAULT_PROGRESS_CURSOR_RADIUS = 15f;
    private static final float DEFAULT_PROGRESS_CURSOR_STROKE_WIDTH = 2f;
    // Size of the inner range compare to the external progress view
    private static final float PROGRESS_RADIUS_FACTOR = 0.90625f;
    private static final float BACKGROUND_RADIUS_FACTOR = 0.8666666667f;

    // Alpha constants
    private static final float ALPHA_VALUE_ENABLE = 1.0f;
    private static final float ALPHA_VALUE_DISABLE = 0.5f;
    private static final int ALPHA_COLOR = Color.parseColor("#80FFFFFF");

    // Fade animation constants
    private static final int FADE_ANIMATION_DURATION = 1000;
    /**
     * Created lazily on the first connecting state and then reused, so the Bluetooth row keeps a
     * single pulsing animation instance.
     */
    private Animation mAnimationFadeInOut;

    // Animation
    private static final int PROGRESS_VALUE_ANIMATOR_DURATION = 200;

    @Retention(RetentionPolicy.SOURCE)
    private @interface WeighingMode {
    }

    // Weighing modes constants
    public static final int WEIGHING_MODE_IN_PROGRESS = 0;
    public static final int WEIGHING_MODE_VALIDATED = 1;
    public static final int WEIGHING_MODE_ALREADY_WEIGHED = 2;
    public static final int WEIGHING_MODE_ERROR = 3;
    public static final int WEIGHING_MODE_BLE_DISCONNECTED = 4;
    public static final int WEIGHING_MODE_BLE_CONNECTING = 5;

    private static final int MIDDLE_RANGE_DIVIDER = 2;
    private static final int ERROR_MARGIN_DIVIDER = 2;

    /**
     * Current WEIGHING_MODE_* value; it is written first in setMode and read by updateInfo and
     * setWeightText.
     */
    private int mMode;

    /**
     * Created on the first animated setProgress call and then reused; each new animated call
     * cancels it and restarts it from the ring's current progress.
     */
    private ValueAnimator mProgressValueAnimator;
    /**
     * Range bounds in the 0..100 progress scale, centred on 50 by setRangePercent; until that is
     * called both stay 0, so only a progress of exactly 0 counts as in range.
     */
    private float mProgressRangeMax;
    private float mProgressRangeMin;

    /**
     * Kept here as well as in the progress view because onLayout needs it to compute the ring's
     * start offset; it stays 0 when no progress_width attribute is given.
     */
    private float mProgressStrokeWidth;

    private WeighingProgressView mWeighingProgressView;
    private FrameLayout mTooltipTargetWeight;
    private TextView mTextTargetWeight;
    private TextView mTextWeight;

    private FrameLayout mLayoutButton;
    private FrameLayout mLayoutInfo;

    // Weighing validation button
    private Button mBtnValidate;
    // Redo weighing button
    private Button mBtnRedo;
    // Button to connect to the Bluetooth weighing module
    private Button mBtnConnect;
    private ImageView mIvValidated;

    private LinearLayout mLayoutBleState;
    private TextView mTvBleState;

    private OnEventClickListener mOnEventClickListener;
    /**
     * Shared by the three buttons and matched by view identity; with no listener registered,
     * clicks are dropped.
     */
    private final View.OnClickListener mViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if(mOnEventClickListener == null) {
                return;
            }

            if (view == mBtnValidate) {
                mOnEventClickListener.onClick(EventClick.VALIDATE_WEIGHING);
            } else if (view == mBtnRedo) {
                mOnEventClickListener.onClick(EventClick.REDO_WEIGHING);
            } else if (view == mBtnConnect) {
                mOnEventClickListener.onClick(EventClick.CONNECT);
            }
        }
    };

    public enum EventClick {
        VALIDATE_WEIGHING, REDO_WEIGHING, CONNECT
    }

    public interface OnEventClickListener {
        void onClick(final EventClick eventClick);
    }

    public WeighingView(final Context context) {
        super(context);
        // The single-argument form reads no XML attributes, so stroke width and cursor settings
        // are left unset by this class.
        initView();
    }

    public WeighingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // initView must run before initXmlAttrs, because the attribute setters write into
        // mWeighingProgressView, which only exists after inflation.
        initView();
        initXmlAttrs(context, attrs);
    }

    public WeighingView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initXmlAttrs(context, attrs);
    }

    public WeighingView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        initXmlAttrs(context, attrs);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Half the tooltip height shifts both placed blocks down, so they stay centred on the ring
        // rather than on the whole view, which also holds the tooltip.
        int tooltipHeight = mTooltipTargetWeight.getMeasuredHeight() / 2;
        // Integer division happens before the factor is applied; for a 401 by 300 ring the base is
        // min(200, 150) = 150.
        float progressRadius = PROGRESS_RADIUS_FACTOR * Math.min(mWeighingProgressView.getMeasuredWidth() / 2, mWeighingProgressView
                .getMeasuredHeight() / 2);
        float backgroundRadius = BACKGROUND_RADIUS_FACTOR * progressRadius;

        int buttonLayoutWidth = mLayoutButton.getMeasuredWidth();
        int buttonLayoutHeight = mLayoutButton.getMeasuredHeight();

        int buttonLayoutLeft = getMeasuredWidth() / 2 - buttonLayoutWidth / 2;
        // The button block is centred horizontally and centred vertically on the lower edge of the
        // background circle: view centre, plus the tooltip shift, plus the background radius,
        // minus half the block height.
        int buttonLayoutTop = getMeasuredHeight() / 2 + tooltipHeight + Math.round(backgroundRadius) - buttonLayoutHeight / 2;
        mLayoutButton.layout(buttonLayoutLeft, buttonLayoutTop, buttonLayoutLeft + buttonLayoutWidth, buttonLayoutTop +
                buttonLayoutHeight);

        // The ring must start clear of the button block, so two angles from the bottom of the ring
        // are computed and the smaller is used as the start offset.
        float backgroundBottomPart = backgroundRadius - (float) buttonLayoutHeight / 2;
        float progressStartPos = (float) buttonLayoutWidth / 2 + mProgressStrokeWidth;
        // Worked case: button block 120 wide, stroke 30, background bottom part 100, ring radius
        // 170. Then atan(90 / 100) gives 42 degrees, acos(100 / 200) gives 60 degrees, and the
        // offset is 42.
        int startWidth = (int) Math.round(Math.toDegrees(Math.atan((progressStartPos / backgroundBottomPart))));
        int startRadius = (int) Math.round(Math.toDegrees(Math.acos(backgroundBottomPart / (progressRadius + mProgressStrokeWidth))));
        mWeighingProgressView.setStartOffset(Math.min(startWidth, startRadius));

        int layoutInfoWidth = mLayoutInfo.getMeasuredWidth();
        int layoutInfoHeight = mLayoutInfo.getMeasuredHeight();

        int layoutInfoLeft = (getMeasuredWidth() - layoutInfoWidth) / 2;
        // The info block is centred in the view, then moved down by the same half-tooltip shift
        // used for the buttons.
        int layoutInfoTop = tooltipHeight + (getMeasuredHeight() - layoutInfoHeight) / 2;
        mLayoutInfo.layout(layoutInfoLeft, layoutInfoTop, layoutInfoLeft + layoutInfoWidth, layoutInfoTop + layoutInfoHeight);
    }

    /**
     * Set the target weight text to display.
     * Null target weight will hide the target weight text.
     *
     * @param text Target weight in decimal format
     */
    public void setTargetWeightText(final String text) {

        // The tooltip is made INVISIBLE, not GONE, so it is still measured and the half-height
        // shift in onLayout stays the same.
        if (text == null) {
            mTextTargetWeight.setVisibility(GONE);
            mTooltipTargetWeight.setVisibility(INVISIBLE);
            return;
        }

        mTextTargetWeight.setVisibility(VISIBLE);
        mTooltipTargetWeight.setVisibility(VISIBLE);
        mTextTargetWeight.setText(applyTextSizeForWeightValue(text));
    }

    /**
     * Set the weight text to display.
     *
     * @param text the weight to set
     */
    public void setWeightText(final String text) {

        // In error mode updateInfo has written the error string into mTextWeight, and this guard
        // stops weight updates from overwriting it.
        if (mMode == WEIGHING_MODE_ERROR) {
            // Keep the error message displayed
            return;
        }
        mTextWeight.setText(applyTextSizeForWeightValue(text));
    }

    /**
     * Set progress value of the view.
     * A progress outside of the valid range will not be notified as a valid progress.
     *
     * @param progress progress between 0 and 100
     */
    public void setProgress(final float progress) {

        // Every call also recolours the weight text, so animated updates recolour it on each frame
        // as the value crosses the range bounds.
        mWeighingProgressView.setProgress(progress);
        //Update config weight color according to the new weigh value
        mTextWeight.setTextColor(CharteUtils.getColor(getContext(), isInRange(progress) ? R.attr.gs_primary_color_main : R.attr.gs_content_color_main));
    }

    /**
     * Set progress value of the view with animation. A running animation is cancelled and restarted
     * from the current progress towards the new progress.
     * A progress outside of the valid range will not be notified as a valid progress.
     *
     * @param progress progress between 0 and 100
     * @param animate  apply animation
     */
    public void setProgress(final float progress, final boolean animate) {
        if (!animate) {
            setProgress(progress);
            return;
        }

        // Reusing the animator keeps one update listener; cancel followed by setFloatValues
        // restarts from where the ring is now, not from the old target.
        if (mProgressValueAnimator != null) {
            mProgressValueAnimator.cancel();
            mProgressValueAnimator.setFloatValues(mWeighingProgressView.getProgress(), progress);
        } else {
            mProgressValueAnimator = ValueAnimator.ofFloat(mWeighingProgressView.getProgress(), progress);
            mProgressValueAnimator.setInterpolator(new LinearInterpolator());
            // Each frame goes through the non-animated setProgress, so the ring and the text
            // colour move together.
            mProgressValueAnimator.addUpdateListener(update -> setProgress((float) update.getAnimatedValue()));
            mProgressValueAnimator.setDuration(PROGRESS_VALUE_ANIMATOR_DURATION);
        }
        mProgressValueAnimator.start();
    }

    /**
     * Set the size of the inner range linked to the target weight. The range is represented in the percent
     * of the total weight supported by the view.
     *
     * @param percent Size of the range in percent in the bound 0..100
     */
    public void setRangePercent(final float percent) {
        mWeighingProgressView.setRange(percent);

        // Half the range goes on each side of the midpoint 50; for percent 20, rangePercent is 10,
        // max is 60 and min is 40, and isInRange accepts both ends.
        float rangePercent = percent / MIDDLE_RANGE_DIVIDER;

        mProgressRangeMax = PROGRESS_MAX / MIDDLE_RANGE_DIVIDER + rangePercent;
        mProgressRangeMin = PROGRESS_MAX / MIDDLE_RANGE_DIVIDER - rangePercent;
    }

    /**
     * Set different weighing mode according to the state of the screen.
     *
     * @param mode weighingMode of the {@link WeighingView}
     */
    public void setMode(@WeighingMode final int mode) {
        // The mode is stored before updateInfo runs, because updateInfo reads mMode rather than
        // the argument.
        mMode = mode;
        switch (mode) {
            case WEIGHING_MODE_IN_PROGRESS:
                // Display weight on wheel. Display button validate and enable it.
                setButtonState(true, true);
                setTooltipEnabled(true);
                break;
            case WEIGHING_MODE_VALIDATED:
                // Display button validate and disable it.
                setButtonState(true, false);
                setTooltipEnabled(false);
                break;
            case WEIGHING_MODE_ALREADY_WEIGHED:
                // Display button redo and enable it.
                setButtonState(false, true);
                setTooltipEnabled(false);
                break;
            case WEIGHING_MODE_ERROR:
            case WEIGHING_MODE_BLE_DISCONNECTED:
            case WEIGHING_MODE_BLE_CONNECTING:
                // All three states show the disabled validate button; updateInfo then decides
                // between the error text and the Bluetooth row, and for BLE_DISCONNECTED brings
                // back the connect button that setButtonState has just hidden.
                setButtonState(true, false);
                setTooltipEnabled(false);
                break;
            // An unknown mode is still stored, and updateInfo then hides the validated image, the
            // weight text and the Bluetooth row.
            default:
                // Nothing to change
                break;
        }
        updateInfo();
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        mOnEventClickListener = onEventClickListener;
    }

    private void initView() {
        setGravity(Gravity.CENTER);

        // The layout is attached to this view, so the findViewById calls below search the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_weighing_widget, this, true);

        mLayoutButton = (FrameLayout) findViewById(R.id.fl_buttons);
        mLayoutInfo = (FrameLayout) findViewById(R.id.fl_weighing_info);

        mWeighingProgressView = (WeighingProgressView) findViewById(R.id.main_widget);

        mTooltipTargetWeight = (FrameLayout) findViewById(R.id.fl_tooltip_target_weight);
        mTextTargetWeight = (TextView) findViewById(R.id.tv_target_weight);

        mTextWeight = (TextView) findViewById(R.id.tv_weight);

        mBtnValidate = (Button) findViewById(R.id.bt_validation);
        mBtnValidate.setOnClickListener(mViewOnClickListener);
        mBtnRedo = (Button) findViewById(R.id.bt_redo);
        mBtnRedo.setOnClickListener(mViewOnClickListener);
        mBtnConnect = (Button) findViewById(R.id.bt_connect);
        mBtnConnect.setOnClickListener(mViewOnClickListener);

        mIvValidated = (ImageView) findViewById(R.id.iv_weighing_validated);

        mLayoutBleState = (LinearLayout) findViewById(R.id.ll_ble_state);
        mTvBleState = (TextView) findViewById(R.id.tv_ble_state);

        // This runs last because setMode, through updateInfo, touches every view found above.
        setMode(WEIGHING_MODE_IN_PROGRESS);
    }

    private void initXmlAttrs(final Context context, final AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.WeighingView);
        // Only attributes present in the XML are visited, and each one is forwarded to the
        // progress view through the matching private setter.
        for (int i = 0; i < styledAttributes.getIndexCount(); i++) {
            int attr = styledAttributes.getIndex(i);
            if (attr == R.styleable.WeighingView_progress_width) {
                setProgressStrokeWidth(styledAttributes.getDimension(attr, DEFAULT_PROGRESS_STROKE_WIDTH));
            } else if (attr == R.styleable.WeighingView_cursor_radius) {
                setProgressCursorRadius(styledAttributes.getDimension(attr, DEFAULT_PROGRESS_CURSOR_RADIUS));
            } else if (attr == R.styleable.WeighingView_cursor_stroke_width) {
                setProgressCursorStrokeWidth(styledAttributes.getDimension(attr, DEFAULT_PROGRESS_CURSOR_STROKE_WIDTH));
            }
        }
        // The TypedArray is recycled after the loop, once all values have been read.
        styledAttributes.recycle();
    }

    private boolean isInRange(float progress) {
        return progress >= mProgressRangeMin && progress <= mProgressRangeMax;
    }

    private void setButtonState(boolean forValidation, boolean enabled) {
        // The connect button is always hidden here; only setBluetoothState, which setMode calls
        // afterwards through updateInfo, shows it again.
        mBtnConnect.setVisibility(GONE);
        if (forValidation) {
            // Display button validation
            mBtnValidate.setVisibility(VISIBLE);
            mBtnRedo.setVisibility(GONE);
            // Enable or disable button
            mBtnValidate.setEnabled(enabled);
            mWeighingProgressView.setEnabled(enabled);
        } else {
            // Display button redo
            mBtnValidate.setVisibility(GONE);
            mBtnRedo.setVisibility(VISIBLE);
            // Enable or disable button
            mBtnRedo.setEnabled(enabled);
            // In redo mode the ring is always disabled, whatever the enabled flag says; the flag
            // only affects the redo button.
            mWeighingProgressView.setEnabled(false);
        }
    }

    private void setTooltipEnabled(final boolean enabled) {
        mTooltipTargetWeight.setEnabled(enabled);

        if (!enabled) {
            // A disabled tooltip gets the ALPHA_COLOR overlay as its foreground to look faded, and
            // the overlay is removed when it is enabled again.
            mTooltipTargetWeight.setForeground(new ColorDrawable(ALPHA_COLOR));
        } else {
            mTooltipTargetWeight.setForeground(null);
        }
    }

    private void updateInfo() {
        showImageValidated(mMode == WeighingView.WEIGHING_MODE_VALIDATED);
        // The weight text shows in progress, already-weighed and error modes, at full opacity only
        // in progress mode and at half opacity in the other two.
        showTextWeighing(mMode == WeighingView.WEIGHING_MODE_IN_PROGRESS
                        || mMode == WeighingView.WEIGHING_MODE_ALREADY_WEIGHED
                        || mMode == WeighingView.WEIGHING_MODE_ERROR,
                mMode == WeighingView.WEIGHING_MODE_IN_PROGRESS);

        switch (mMode) {
            case WeighingView.WEIGHING_MODE_IN_PROGRESS:
            case WeighingView.WEIGHING_MODE_ALREADY_WEIGHED:
            case WeighingView.WEIGHING_MODE_VALIDATED:
                setBluetoothState(false, false);
                break;
            case WeighingView.WEIGHING_MODE_ERROR:
                // The error string replaces the weight, and setWeightText leaves it alone while
                // the mode stays ERROR.
                mTextWeight.setText(R.string.kitchenscale_weighing_error);
                setBluetoothState(false, false);
                break;
            case WeighingView.WEIGHING_MODE_BLE_DISCONNECTED:
                setBluetoothState(true, false);
                break;
            case WeighingView.WEIGHING_MODE_BLE_CONNECTING:
                setBluetoothState(true, true);
                break;
            default:
                // Nothing to change
                break;
        }
    }

    private void showTextWeighing(boolean visible, boolean isMandatory) {
        mTextWeight.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            // Change the weight opacity
            mTextWeight.setAlpha(isMandatory ? ALPHA_VALUE_ENABLE : ALPHA_VALUE_DISABLE);
        }
    }

    private void showImageValidated(boolean visible) {
        if (visible) {
            mIvValidated.setVisibility(VISIBLE);
            ((Animatable) mIvValidated.getDrawable()).start();
        } else {
            mIvValidated.setVisibility(GONE);
            ((Animatable) mIvValidated.getDrawable()).stop();
        }
    }

    private void setBluetoothState(boolean visible, boolean connecting) {
        if (!visible) {
            mLayoutBleState.clearAnimation();
            mLayoutBleState.setVisibility(GONE);
            return;
        }
        mLayoutBleState.setVisibility(VISIBLE);
        mBtnConnect.setVisibility(connecting ? GONE : VISIBLE);
        mTvBleState.setText(
                connecting ? R.string.kitchenscale_weighing_ble_connecting : R.string.kitchenscale_weighing_ble_disconnected);
        if (connecting) {
            // An animation is attached only if none is already set, so repeated connecting calls
            // do not restart the pulse.
            if (mAnimationFadeInOut == null) {
                mAnimationFadeInOut = createFadeAnimation();
            }
            if (mLayoutBleState.getAnimation() == null) {
                mLayoutBleState.setAnimation(mAnimationFadeInOut);
            }
            mLayoutBleState.animate();
        } else {
            // In the disconnected state the status row stays visible and still, with the connect
            // button shown.
            mLayoutBleState.clearAnimation();
        }
    }

    private static Animation createFadeAnimation() {
        // Fades from full opacity to 0.1 over FADE_ANIMATION_DURATION, then reverses, repeating
        // without end to give a pulse.
        final Animation animation = new AlphaAnimation(1, 0.1f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(FADE_ANIMATION_DURATION);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    private static CharSequence applyTextSizeForWeightValue(final String weight) {
        // Null or empty input is returned unchanged, with no spans applied.
        if (TextUtils.isEmpty(weight)) {
            return weight;
        }

        //Split between number and unit characters
        final String[] splitText = weight.split("(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)");
        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        for (String s : splitText) {
            final SpannableString span = new SpannableString(s);
            // Pure digit runs are scaled by 1.4 and all other runs, including the decimal point,
            // by 1.1, so the numbers stand out from the unit.
            if (TextUtils.isDigitsOnly(s)) {
                span.setSpan(new RelativeSizeSpan(1.4f), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                span.setSpan(new RelativeSizeSpan(1.1f), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ssb.append(span);
        }

        return ssb;
    }

    private void setProgressStrokeWidth(final float width) {
        // The width is kept locally for the onLayout angle maths as well as passed to the progress
        // view.
        mProgressStrokeWidth = width;
        mWeighingProgressView.setProgressStrokeWidth(width);
    }

    private void setProgressCursorRadius(final float radius) {
        mWeighingProgressView.setProgressIndicatorRadius(radius);
    }

    private void setProgressCursorStrokeWidth(final float width) {
        mWeighingProgressView.setProgressCursorStrokeWidth(width);
    }
}
