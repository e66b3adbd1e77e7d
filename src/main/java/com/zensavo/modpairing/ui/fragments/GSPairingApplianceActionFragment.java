/*
 * Builds the appliance action step from the pairing UI parameters. onCreate resolves the appliance
 * name, the instruction text and the animated subview once, each falling back to a built-in
 * default when nothing is configured. onCreateView inflates the layout, and initViews places the
 * subview, starts its animation and shows the text with the appliance name filled in by the
 * discover step's shared formatter. The next button is enabled from the start, since this step
 * waits on no report from the appliance.
 */
package com.zensavo.modpairing.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modpairing.R;
import com.zensavo.modpairing.analytics.AnalyticsConstants;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.beans.subview.AbsGSPairingAnimatedSubview;
import com.zensavo.modpairing.ui.subview.GSPairingApplianceActionSubview;

/**
 * Appliance action step of the manual pairing modes: tells the user what to do on the appliance
 * before going on.
 */
public class GSPairingApplianceActionFragment extends GSPairingFragment {
    public static final String FRAGMENT_TAG = GSPairingApplianceActionFragment.class.getSimpleName();
    private String mApplianceName;
    private String mDescription;
    private AbsGSPairingAnimatedSubview mSubview;

    public static GSPairingApplianceActionFragment newInstance() {
        return new GSPairingApplianceActionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A resource id of 0 means none is set, so the plain name is used instead; that may be
        // null, in which case the step text keeps its placeholder untouched.
        if (getPairingUiParams().getApplianceNameResId() != 0) {
            mApplianceName = getString(getPairingUiParams().getApplianceNameResId());
        } else {
            mApplianceName = getPairingUiParams().getApplianceName();
        }

        // A resource id wins over a plain message; its format arguments are used when given.
        if (getPairingUiParams().getApplianceActionStepMessageResId() != 0) {
            // With arguments, getString formats the resource like String.format; without them the
            // raw resource text is used, so any format specifiers in it stay as written.
            Object[] args = getPairingUiParams().getApplianceActionStepMessageResIdArgs();
            mDescription = (args != null)
                    ? getString(getPairingUiParams().getApplianceActionStepMessageResId(), args)
                    : getString(getPairingUiParams().getApplianceActionStepMessageResId());
        } else if (getPairingUiParams().getApplianceActionStepMessage() != null) {
            mDescription = getPairingUiParams().getApplianceActionStepMessage();
        } else {
            mDescription = getString(R.string.pairing_appliance_action_description);
        }

        // A configured subview is kept as is; otherwise the default appliance action subview is
        // built, once per fragment instance.
        mSubview = getPairingUiParams().getApplianceActionStepSubview();
        if (mSubview == null) {
            mSubview = new GSPairingApplianceActionSubview();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pairing_appliance_action, container, false);
        initViews(view);
        notifyHideArrow();
        return view;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Unlike the discover step, nothing is awaited here, so the button is usable at once.
        mOkButton.setEnabled(true);

        final FrameLayout subviewContainer = (FrameLayout) view.findViewById(R.id.fl_subview_container);
        subviewContainer.addView(mSubview.getView(LayoutInflater.from(getActivity()), subviewContainer));
        // The animation starts only after the subview's view has been added to its container.
        mSubview.startAnimation(getActivity());

        TextView description = (TextView) view.findViewById(R.id.pairing_step_text);
        description.setText(GSPairingDiscoverFragment.formatWithApplianceName(mDescription, mApplianceName));
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent(AnalyticsConstants.SECTION_LABEL, AnalyticsConstants.ELEMENT_TYPE_PAIRING_PREREQUISITE_APPLIANCE_ACTION,
                GSPairingApi.getInstance().getApplianceID(), GSPairingApi.getInstance().getApplianceName());
    }
}
