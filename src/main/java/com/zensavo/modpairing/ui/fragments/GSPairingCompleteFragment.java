/*
 * Shows the success step: onCreate resolves the appliance name and the completion message like the
 * other steps and takes the progress step's subview, or the default progress subview. initViews
 * adds that subview's connection view to its container, fixes it in the READY state and shows the
 * message with the name filled in. The single button and the back key both call notifyStepSuccess,
 * so both end the step the same way.
 */
package com.zensavo.modpairing.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modpairing.R;
import com.zensavo.modpairing.analytics.AnalyticsConstants;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.beans.subview.GSPairingProgressSubview;
import com.zensavo.modpairing.api.beans.subview.GSPairingSubview;
import com.zensavo.modpairing.ui.widgets.GSConnectionView;

/**
 * Success step: the appliance is connected; its single button ends the tutorial.
 */
public class GSPairingCompleteFragment extends GSPairingFragment {
    public static final String FRAGMENT_TAG = GSPairingCompleteFragment.class.getSimpleName();
    private String mApplianceName;
    private String mDescription;
    private GSPairingSubview<GSConnectionView> mSubview;

    public static GSPairingCompleteFragment newInstance() {
        return new GSPairingCompleteFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getPairingUiParams().getApplianceNameResId() != 0) {
            mApplianceName = getString(getPairingUiParams().getApplianceNameResId());
        } else {
            mApplianceName = getPairingUiParams().getApplianceName();
        }

        // A resource id of 0 means none is set; the plain message, then the default success
        // string, follow in that order.
        if (getPairingUiParams().getCompleteStepMessageResId() != 0) {
            mDescription = getString(getPairingUiParams().getCompleteStepMessageResId());
        } else if (getPairingUiParams().getCompleteStepMessage() != null) {
            mDescription = getPairingUiParams().getCompleteStepMessage();
        } else {
            mDescription = getString(R.string.pairing_confirmation_success_description);
        }

        // This is the progress step's subview, so a custom one configured for that step also shows
        // here.
        mSubview = getPairingUiParams().getProgressStepSubview();
        if (mSubview == null) {
            mSubview = new GSPairingProgressSubview();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pairing_complete, container, false);
        initViews(view);
        notifyHideArrow();
        return view;
    }

    @Override
    protected void initViews(View view) {
        // Like the cancel step, the button is bound here directly rather than through
        // super.initViews.
        mOkButton = (Button) view.findViewById(R.id.pairing_ok);
        mOkButton.setOnClickListener(this);
        mOkButton.setEnabled(true);

        final FrameLayout iconContainer = (FrameLayout) view.findViewById(R.id.fl_connection_view_container);
        GSConnectionView connectionView = mSubview.getView(LayoutInflater.from(getActivity()), iconContainer);
        iconContainer.addView(connectionView);
        // The state is set after the view is in its container and is not changed again on this
        // screen; no animation is started.
        connectionView.setState(GSConnectionView.STATE.READY);

        TextView description = (TextView) view.findViewById(R.id.pairing_step_text);
        description.setText(GSPairingDiscoverFragment.formatWithApplianceName(mDescription, mApplianceName));
    }

    @Override
    public boolean dispatchOnBackPressed() {
        // The pairing has succeeded: leaving ends the tutorial as the button does.
        notifyStepSuccess();
        // Returning true reports back as handled, so the caller does not also run its default back
        // handling.
        return true;
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent(AnalyticsConstants.SECTION_LABEL, AnalyticsConstants.ELEMENT_TYPE_PAIRING_SUCCESS,
                GSPairingApi.getInstance().getApplianceID(), GSPairingApi.getInstance().getApplianceName());
    }
}
