/*
 * Base for the pairing step screens. On attach it finds the host activity or parent fragment that
 * listens for step events and arrow requests. It wires the OK and cancel buttons and turns their
 * clicks into step-success or cancel notifications identified by the fragment's tag. Subclasses
 * inflate their own layout, call initViews, may override onClick and dispatchOnBackPressed, and
 * use notifyShowArrow or notifyHideArrow. Every notification is skipped when no listener is
 * attached, and UI params, API and event collector all come from the GSPairingApi singleton.
 */
package com.zensavo.modpairing.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.modpairing.R;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.GSPairingUiParams;
import com.zensavo.modpairing.interfaces.GSPairingEventListener;
import com.zensavo.modpairing.interfaces.GSPairingOnDisplayArrowCallback;

/**
 * Abstract class used to display sub-views in the pairing main view
 */
public abstract class GSPairingFragment extends GSTrackablePageLoadFragment implements View.OnClickListener {
    protected Button mCancelButton;
    protected Button mOkButton;
    protected GSPairingOnDisplayArrowCallback mOnDisplayArrowCallback;
    protected GSPairingEventListener mPairingEventListener;

    /**
     * Minimum gap in milliseconds between two clicks that onClick will handle.
     */
    private static final long ELAPSED_TIME = 1000;

    /**
     * Time of the last accepted click on the elapsedRealtime clock, which is unaffected by
     * wall-clock changes, so the gap measurement stays consistent.
     */
    private long mLastClickTime = 0L;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // The activity is preferred over the parent fragment for each listener; when neither
        // implements one, that field stays null.
        if (activity instanceof GSPairingEventListener) {
            mPairingEventListener = (GSPairingEventListener)activity;
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof GSPairingEventListener) {
                mPairingEventListener = (GSPairingEventListener)getParentFragment();
            }
        }

        if (activity instanceof GSPairingOnDisplayArrowCallback) {
            mOnDisplayArrowCallback = (GSPairingOnDisplayArrowCallback)activity;
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof GSPairingOnDisplayArrowCallback) {
                mOnDisplayArrowCallback = (GSPairingOnDisplayArrowCallback)getParentFragment();
            }
        }
    }

    @Override
    public void onDetach() {
        // Clearing both references turns later notifications into no-ops instead of reaching a
        // host the fragment has left.
        super.onDetach();
        mPairingEventListener = null;
        mOnDisplayArrowCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only returns what the superclass creates; concrete screens override this to inflate
        // their layout and call initViews.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Requires the layout to contain both pairing_cancel and pairing_ok, since setOnClickListener
     * on a missing button would throw.
     */
    protected void initViews(View view) {
        mCancelButton = ((Button)view.findViewById(R.id.pairing_cancel));
        mOkButton = ((Button)view.findViewById(R.id.pairing_ok));
        mCancelButton.setOnClickListener(this);
        mOkButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click at 5000 ms is accepted, one at 5600 ms is dropped (600 < 1000), and one at 6100
        // ms is accepted; dropped clicks do not move the timestamp.
        if (SystemClock.elapsedRealtime() - mLastClickTime < ELAPSED_TIME) {
            return;
        }

        // The timestamp is updated before the id check, so an accepted click on any other view
        // also starts a new one-second window.
        mLastClickTime = SystemClock.elapsedRealtime();

        int id = v.getId();
        if (id == R.id.pairing_cancel) {
            notifyCanceled();
        } else if (id == R.id.pairing_ok) {
            notifyStepSuccess();
        }
    }

    /**
     * If it returns {@code true} consume the back button event
     * If it returns {@code false} is passed on to superclass so that popBack stack can work
     */
    public boolean dispatchOnBackPressed() {
        // The default back behaviour cancels pairing and consumes the event.
        notifyCanceled();
        // Consume Back button event
        return true;
    }

    protected void notifyStepSuccess() {
        if (mPairingEventListener != null) {
            // getTag() tells the listener which step finished; it is null if the fragment was
            // added without a tag.
            mPairingEventListener.onStepSuccess(getTag());
        }
    }

    protected void notifyCanceled() {
        if (mPairingEventListener != null) {
            mPairingEventListener.onPairingCanceled(getTag());
        }
    }

    protected void notifyHideArrow() {
        if (mOnDisplayArrowCallback != null) {
            mOnDisplayArrowCallback.onDisplayArrow(false, 0, 0);
        }
    }

    protected void notifyShowArrow(int relativeX, int relativeY) {
        if (mOnDisplayArrowCallback != null) {
            mOnDisplayArrowCallback.onDisplayArrow(true, relativeX, relativeY);
        }
    }

    protected static GSPairingApi getPairingApi() {
        return GSPairingApi.getInstance();
    }

    /**
     * Read on every call rather than cached, so it reflects whatever params the singleton
     * currently holds.
     */
    protected static GSPairingUiParams getPairingUiParams() {
        return getPairingApi().getUiParams();
    }

    @Override
    public GSEventCollector getEventCollector() {
        return GSPairingApi.getInstance().getEventCollector();
    }
}
