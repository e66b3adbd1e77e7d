/*
 * Switches a loading/error area between three states. setState stores the state and sets the
 * visibility of the widget and of its progress bar, retry button, error image and description. The
 * retry action is attached separately through setOnRetryClickListener, and getCurrentState reports
 * the last state that was set.
 */
package com.zensavo.modrecipes.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.zensavo.modrecipes.ui.R;

public class LoadingWidget extends FrameLayout {

    private ContentLoadingProgressBar mContentLoadingProgressBar;
    private Button mBtRetry;
    /**
     * This stays null until setState is first called.
     */
    private STATE mCurrentState;
    private ImageView mErrorImage;
    private TextView mErrorDescription;

    /**
     * VALID means loading has finished, and setState handles it by hiding the whole widget.
     */
    public enum STATE {
        LOADING,
        ERROR,
        VALID
    }

    public LoadingWidget(Context context) {
        super(context);
        initView();
    }

    public LoadingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * No visibility is set here, unlike in the unavailable-content view, so until the first
     * setState the children show as the layout inflates them.
     */
    private void initView() {
        // A null root means the layout root's params are ignored, and addView below attaches it
        // with the FrameLayout defaults, MATCH_PARENT in both directions.
        View view = inflate(getContext(), R.layout.view_loading_error, null);
        mContentLoadingProgressBar = view.findViewById(R.id.clpb_loading_error);
        mBtRetry = view.findViewById(R.id.bt_loading_error_retry);
        mErrorImage = view.findViewById(R.id.iv_loading_error);
        mErrorDescription = view.findViewById(R.id.tv_loading_error_description);
        addView(view);
    }

    /**
     * The state is stored before the switch runs. A null state is therefore stored first, and
     * switching on it then throws a NullPointerException.
     */
    public void setState(STATE pState) {
        this.mCurrentState = pState;

        switch (mCurrentState) {
            // Every child visibility is set in both ERROR and LOADING, so moving between them
            // never leaves a stale mix. For example, going from ERROR to LOADING hides the retry
            // button, image and description and shows the progress bar.
            case ERROR:
                setVisibility(View.VISIBLE);
                mContentLoadingProgressBar.setVisibility(View.GONE);
                mBtRetry.setVisibility(View.VISIBLE);
                mErrorImage.setVisibility(View.VISIBLE);
                mErrorDescription.setVisibility(View.VISIBLE);
                break;
            case LOADING:
                setVisibility(View.VISIBLE);
                mContentLoadingProgressBar.setVisibility(View.VISIBLE);
                mBtRetry.setVisibility(View.GONE);
                mErrorImage.setVisibility(View.GONE);
                mErrorDescription.setVisibility(View.GONE);
                break;
            // VALID falls through to here. It hides only the container and leaves each child's
            // visibility as it was, which is safe because the next ERROR or LOADING sets them all
            // again.
            default:
                this.setVisibility(View.GONE);
                break;
        }
    }

    public void setOnRetryClickListener(OnClickListener onClickListener) {
        // The button exists from construction, so this can be called in any state, but the click
        // only happens while ERROR shows the button.
        mBtRetry.setOnClickListener(onClickListener);
    }

    public STATE getCurrentState() {
        // This returns null if setState has never been called.
        return mCurrentState;
    }
}
