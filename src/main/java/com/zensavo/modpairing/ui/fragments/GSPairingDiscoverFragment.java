/*
 * Runs the discover step: onCreate resolves the appliance name, the instruction text and the
 * animated subview, and initViews shows them with the next button disabled. While resumed, the
 * fragment is registered with the pairing API for appliance detection reports, and each report
 * enables or disables the button. The static formatWithApplianceName is shared by the other step
 * fragments to put the appliance name into their texts.
 */
package com.zensavo.modpairing.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modpairing.GSPairingConstant;
import com.zensavo.modpairing.R;
import com.zensavo.modpairing.analytics.AnalyticsConstants;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.beans.subview.AbsGSPairingAnimatedSubview;
import com.zensavo.modpairing.interfaces.GSPairingApplianceDetectionListener;
import com.zensavo.modpairing.tools.StringUtils;
import com.zensavo.modpairing.ui.subview.GSPairingDiscoverSubview;

import java.util.HashMap;
import java.util.Map;

/**
 * Discover step: asks to switch the appliance on while the API scans for it; the next button is
 * enabled once the appliance is detected.
 */
public class GSPairingDiscoverFragment extends GSPairingFragment implements GSPairingApplianceDetectionListener {
    public static final String FRAGMENT_TAG = GSPairingDiscoverFragment.class.getSimpleName();
    private String mApplianceName;
    private String mDescription;
    private AbsGSPairingAnimatedSubview mSubview;

    public static GSPairingDiscoverFragment newInstance() {
        return new GSPairingDiscoverFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getPairingUiParams().getApplianceNameResId() != 0) {
            mApplianceName = getString(getPairingUiParams().getApplianceNameResId());
        } else {
            mApplianceName = getPairingUiParams().getApplianceName();
        }

        // A resource id of 0 means none is set; the plain message, then the default discover
        // string, follow in that order.
        if (getPairingUiParams().getDiscoverStepMessageResId() != 0) {
            mDescription = getString(getPairingUiParams().getDiscoverStepMessageResId());
        } else if (getPairingUiParams().getDiscoverStepMessage() != null) {
            mDescription = getPairingUiParams().getDiscoverStepMessage();
        } else {
            mDescription = getString(R.string.pairing_discover_description);
        }

        // A configured subview is kept; otherwise the default discover subview is built, once per
        // fragment instance.
        mSubview = getPairingUiParams().getDiscoverStepSubview();
        if (mSubview == null) {
            mSubview = new GSPairingDiscoverSubview();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pairing_discover, container, false);
        initViews(view);
        notifyHideArrow();
        return view;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // Enabled by the detection of the appliance only.
        mOkButton.setEnabled(false);

        final FrameLayout subviewContainer = (FrameLayout) view.findViewById(R.id.fl_subview_container);
        subviewContainer.addView(mSubview.getView(LayoutInflater.from(getActivity()), subviewContainer));
        mSubview.startAnimation(getActivity());

        TextView description = (TextView) view.findViewById(R.id.pairing_step_text);
        description.setText(formatWithApplianceName(mDescription, mApplianceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers first, then asks the API to refresh the detection status, so a report that
        // follows the refresh reaches this fragment and the button matches the appliance as soon
        // as the screen is back.
        getPairingApi().addApplianceDetectionListener(this);
        getPairingApi().refreshApplianceDetectionStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered on pause so no report touches the button while the screen is not in front;
        // the refresh on the next resume brings it up to date.
        getPairingApi().removeApplianceDetectionListener(this);
    }

    @Override
    public void onApplianceDetectedState(boolean isApplianceDetected) {
        // A report can arrive before initViews has set the button; it is then ignored, and the
        // button starts disabled.
        if (mOkButton != null) {
            mOkButton.setEnabled(isApplianceDetected);
        }
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent(AnalyticsConstants.SECTION_LABEL, AnalyticsConstants.ELEMENT_TYPE_PAIRING_PREREQUISITE_APPLIANCE_POWER,
                GSPairingApi.getInstance().getApplianceID(), GSPairingApi.getInstance().getApplianceName());
    }

    /**
     * Fills the appliance_name placeholder when a name is known, else leaves the text as is.
     */
    static String formatWithApplianceName(String text, String applianceName) {
        // With no known name the text is returned as is, placeholder included.
        if (applianceName == null) {
            return text;
        }
        // A one-entry map from the placeholder to the name; StringUtils.format replaces the
        // placeholder in the text with it.
        Map<String, Object> vars = new HashMap<>();
        vars.put(GSPairingConstant.APPLIANCE_NAME_PLACEHOLDER, applianceName);
        return StringUtils.format(text, vars);
    }
}
