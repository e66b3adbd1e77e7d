/*
 * Shows the cancel step: onCreate resolves the appliance name and the cancel message (resource id
 * first, then plain text, then the default string), and initViews shows the message with the name
 * filled in. The single button and the back key both call notifyStepSuccess, so both leave the
 * screen by the same path.
 */
package com.zensavo.modpairing.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modpairing.R;
import com.zensavo.modpairing.analytics.AnalyticsConstants;
import com.zensavo.modpairing.api.GSPairingApi;

/**
 * Shown once the user cancelled the pairing; its single button (or back) leaves the tutorial.
 */
public class GSPairingCancelFragment extends GSPairingFragment {
    public static final String FRAGMENT_TAG = GSPairingCancelFragment.class.getSimpleName();
    private String mApplianceName;
    private String mDescription;

    public static GSPairingCancelFragment newInstance() {
        return new GSPairingCancelFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getPairingUiParams().getApplianceNameResId() != 0) {
            mApplianceName = getString(getPairingUiParams().getApplianceNameResId());
        } else {
            mApplianceName = getPairingUiParams().getApplianceName();
        }

        // Unlike the appliance action step, this message takes no format arguments.
        if (getPairingUiParams().getCancelStepMessageResId() != 0) {
            mDescription = getString(getPairingUiParams().getCancelStepMessageResId());
        } else if (getPairingUiParams().getCancelStepMessage() != null) {
            mDescription = getPairingUiParams().getCancelStepMessage();
        } else {
            mDescription = getString(R.string.pairing_cancel_description);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pairing_cancel, container, false);
        initViews(view);
        notifyHideArrow();
        return view;
    }

    @Override
    protected void initViews(View view) {
        // initViews here does not call super: it binds the button itself, with this fragment as
        // its click listener.
        mOkButton = (Button) view.findViewById(R.id.pairing_ok);
        mOkButton.setOnClickListener(this);
        mOkButton.setEnabled(true);

        TextView description = (TextView) view.findViewById(R.id.pairing_step_text);
        description.setText(GSPairingDiscoverFragment.formatWithApplianceName(mDescription, mApplianceName));
    }

    @Override
    public boolean dispatchOnBackPressed() {
        // The pairing is already cancelled: back leaves the tutorial as the button does.
        notifyStepSuccess();
        // Returning true reports back as handled, so the caller does not run its own default back
        // handling on top of the step's exit.
        return true;
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent(AnalyticsConstants.SECTION_LABEL, AnalyticsConstants.ELEMENT_TYPE_PAIRING_CANCEL,
                GSPairingApi.getInstance().getApplianceID(), GSPairingApi.getInstance().getApplianceName());
    }
}
