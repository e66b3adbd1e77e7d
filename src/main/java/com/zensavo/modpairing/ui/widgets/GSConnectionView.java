/*
 * Shows a three-part connection picture made of a middle image, a link image and an appliance
 * image, where the link and appliance images follow a connection state. Construction inflates the
 * layout, binds the three ImageViews, reads sizes and drawable ids from XML attributes, applies
 * them, mirrors the images in right-to-left mode and then moves to OFF. After that, callers drive
 * the picture through setState, which ignores a repeated state, swaps the two images for the new
 * state and then calls the onStateChanged hook. Subclasses may replace the layout and the view
 * lookup, and each image helper skips a view the layout lacks.
 */
package com.zensavo.modpairing.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zensavo.modpairing.R;
import com.zensavo.modpairing.tools.GSPairingUtils;

public class GSConnectionView extends LinearLayout {

    /**
     * UNSET is only held until the constructor applies OFF, and setState has no case for it.
     */
    public enum STATE {
        UNSET,
        INCOMPATIBLE,
        OFF,
        DISCONNECTED,
        CONNECTING,
        READY
    }

    /**
     * Same value as ViewGroup.LayoutParams.WRAP_CONTENT, so an image whose width or height
     * attribute is missing sizes itself to its content.
     */
    private static final int DIMENSION_DEFAULT_VALUE = -2;

    /**
     * Starts as UNSET so that the constructor's setState(OFF) is not skipped by the equality
     * check. After that, the set*State helpers keep it in step with the images.
     */
    protected STATE mState;

    protected ImageView mIvMid;
    protected ImageView mIvLink;
    protected ImageView mIvAppliance;

    private int mMidWidth;
    private int mMidHeight;
    private int mMidResId;

    private int mLinkWidth;
    private int mLinkHeight;
    private int mLinkBackgroundResId;
    private int mLinkDisconnectedResId;
    private int mLinkConnectingResId;
    private int mLinkReadyResId;
    private int mLinkIncompatibleResId;

    private int mApplianceWidth;
    private int mApplianceHeight;
    private int mApplianceOffResId;
    private int mApplianceOnResId;

    public GSConnectionView(Context context) {
        super(context);
        // Must be set before initView, whose final setState(OFF) compares against this value.
        mState = STATE.UNSET;
        initView(null, 0);
    }

    public GSConnectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mState = STATE.UNSET;
        initView(attrs, 0);
    }

    public GSConnectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mState = STATE.UNSET;
        initView(attrs, defStyle);
    }

    /**
     * A subclass may return another layout; any of the three image ids missing from it is simply
     * skipped by the null-tolerant helpers.
     */
    protected int getLayoutId() {
        return R.layout.connection_view;
    }

    /**
     * Runs right after inflation and before any attribute is applied, so an override must fill the
     * three image fields here.
     */
    protected void onBindView() {
        mIvMid = findViewById(R.id.iv_connection_mid);
        mIvLink = findViewById(R.id.iv_connection_link);
        mIvAppliance = findViewById(R.id.iv_connection_appliance);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        // Inflating with this as root adds the layout's children to this LinearLayout and gives
        // them the layout params that updateViewSize edits.
        inflate(getContext(), getLayoutId(), this);
        onBindView();
        // Values come from the XML tag first and then from defStyle; attrs is null for the
        // code-only constructor, so every field takes its default.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GSConnectionView, defStyle, 0);
        parseAttributes(typedArray);
        // In right-to-left mode each image is flipped horizontally with scaleX -1, so the picture
        // reads from the other side.
        final boolean isHebrewLayout = GSPairingUtils.isRightToLeftMode(getContext());
        updateViewSize(mIvMid, mMidWidth, mMidHeight);
        setImageResource(mIvMid, mMidResId);
        if(isHebrewLayout) {
            if(mIvMid != null) {
                mIvMid.setScaleX(-1f);
            }
        }
        updateViewSize(mIvLink, mLinkWidth, mLinkHeight);
        setImageResource(mIvLink, mLinkDisconnectedResId);
        setBackgroundResource(mIvLink, mLinkBackgroundResId);
        if(isHebrewLayout) {
            if(mIvLink != null) {
                mIvLink.setScaleX(-1f);
            }
        }
        updateViewSize(mIvAppliance, mApplianceWidth, mApplianceHeight);
        setImageResource(mIvAppliance, mApplianceOffResId);
        if(isHebrewLayout) {
            if(mIvAppliance != null) {
                mIvAppliance.setScaleX(-1f);
            }
        }
        // Because mState is still UNSET, this runs setOffState and onStateChanged once during
        // construction, so a subclass's onStateChanged runs before that subclass's own constructor
        // body.
        setState(STATE.OFF);
    }

    /**
     * getDimension returns pixels as a float, which is truncated here (10.7 becomes 10). Image
     * attributes fall back to a transparent color resource, so setImageResource always receives a
     * valid id.
     */
    private void parseAttributes(TypedArray typedArray) {
        mMidWidth = (int) typedArray.getDimension(R.styleable.GSConnectionView_midWidth, DIMENSION_DEFAULT_VALUE);
        mMidHeight = (int) typedArray.getDimension(R.styleable.GSConnectionView_midHeight, DIMENSION_DEFAULT_VALUE);
        mLinkWidth = (int) typedArray.getDimension(R.styleable.GSConnectionView_linkWidth, DIMENSION_DEFAULT_VALUE);
        mLinkHeight = (int) typedArray.getDimension(R.styleable.GSConnectionView_linkHeight, DIMENSION_DEFAULT_VALUE);
        mApplianceWidth = (int) typedArray.getDimension(R.styleable.GSConnectionView_applianceWidth, DIMENSION_DEFAULT_VALUE);
        mApplianceHeight = (int) typedArray.getDimension(R.styleable.GSConnectionView_applianceHeight, DIMENSION_DEFAULT_VALUE);
        mMidResId = typedArray.getResourceId(R.styleable.GSConnectionView_midImage, android.R.color.transparent);
        mLinkBackgroundResId = typedArray.getResourceId(R.styleable.GSConnectionView_linkBackgroundImage, android.R.color.transparent);
        mLinkDisconnectedResId = typedArray.getResourceId(R.styleable.GSConnectionView_linkDisconnectedImage, android.R.color.transparent);
        mLinkConnectingResId = typedArray.getResourceId(R.styleable.GSConnectionView_linkConnectingImage, android.R.color.transparent);
        mLinkReadyResId = typedArray.getResourceId(R.styleable.GSConnectionView_linkReadyImage, android.R.color.transparent);
        mLinkIncompatibleResId = typedArray.getResourceId(R.styleable.GSConnectionView_linkIncompatibleImage, android.R.color.transparent);
        mApplianceOffResId = typedArray.getResourceId(R.styleable.GSConnectionView_applianceOffImage, android.R.color.transparent);
        mApplianceOnResId = typedArray.getResourceId(R.styleable.GSConnectionView_applianceOnImage, android.R.color.transparent);
    }

    /**
     * Returns at once if the state is unchanged, so neither the images nor the hook are touched.
     * Otherwise the matching helper swaps the link and appliance images and records the state
     * before onStateChanged runs, so getState inside the hook already returns the new value for
     * the five handled states.
     */
    public final void setState(STATE state) {
        if (state == mState) return;
        switch (state) {
            case READY:
                setReadyState();
                break;
            case CONNECTING:
                setConnectingState();
                break;
            case DISCONNECTED:
                setDisconnectedState();
                break;
            case OFF:
                setOffState();
                break;
            case INCOMPATIBLE:
                setIncompatibleState();
                break;

        }
        onStateChanged(state);

    }

    public final STATE getState() {
        return mState;
    }

    /**
     * Empty hook for subclasses; it is called after each effective state change, including the one
     * during construction.
     */
    protected void onStateChanged(STATE state) {

    }

    /**
     * OFF and DISCONNECTED show the same images; only the recorded state differs.
     */
    private void setOffState() {
        setImageResource(mIvLink, mLinkDisconnectedResId);
        setImageResource(mIvAppliance, mApplianceOffResId);
        mState = STATE.OFF;
    }

    private void setDisconnectedState() {
        setImageResource(mIvLink, mLinkDisconnectedResId);
        setImageResource(mIvAppliance, mApplianceOffResId);
        mState = STATE.DISCONNECTED;
    }

    /**
     * The check must follow setImageResource, because the drawable to start is the one the
     * ImageView just created from the resource; a static connecting image is shown as is.
     */
    private void setConnectingState() {
        setImageResource(mIvLink, mLinkConnectingResId);
        if(mIvLink != null && mIvLink.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable)mIvLink.getDrawable()).start();
        }
        setImageResource(mIvAppliance, mApplianceOnResId);
        mState = STATE.CONNECTING;
    }

    private void setReadyState() {
        setImageResource(mIvLink, mLinkReadyResId);
        setImageResource(mIvAppliance, mApplianceOnResId);
        mState = STATE.READY;
    }

    private void setIncompatibleState() {
        setImageResource(mIvLink, mLinkIncompatibleResId);
        setImageResource(mIvAppliance, mApplianceOffResId);
        mState = STATE.INCOMPATIBLE;
    }

    /**
     * Edits the existing layout params in place, so the view must already have params, which
     * inflating into a parent provides.
     */
    private static void updateViewSize(View view, int width, int height) {
        if(view == null) return;
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
    }

    private static void setImageResource(ImageView imageView, int resourceId) {
        if(imageView == null) return;
        imageView.setImageResource(resourceId);
    }

    private static void setBackgroundResource(ImageView imageView, int resourceId) {
        if(imageView == null) return;
        imageView.setBackgroundResource(resourceId);
    }
}
