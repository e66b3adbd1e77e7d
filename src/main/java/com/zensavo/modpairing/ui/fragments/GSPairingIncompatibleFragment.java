/*
 * Screen shown when the appliance cannot be paired. It displays the connection icon fixed to
 * INCOMPATIBLE, a description with the appliance name filled in, and a single OK button. onCreate
 * resolves the name, description and subview with the same precedence as the failure screen. Its
 * initViews does not call the base version, so only OK is wired. Both OK and back report step
 * success to the pairing listener.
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
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.beans.subview.GSPairingProgressSubview;
import com.zensavo.modpairing.api.beans.subview.GSPairingSubview;
import com.zensavo.modpairing.tools.StringUtils;
import com.zensavo.modpairing.ui.widgets.GSConnectionView;

import java.util.HashMap;
import java.util.Map;

public class GSPairingIncompatibleFragment extends GSPairingFragment {
    public static final String  FRAGMENT_TAG = GSPairingIncompatibleFragment.class.getSimpleName();
    private String                            mApplianceName;
    private String                            mDescription;
    private GSPairingSubview<GSConnectionView> mSubview;
    private GSConnectionView                  mConnectionView;

    public static GSPairingIncompatibleFragment newInstance() {
        // An empty bundle is still set so getArguments() is non-null, though nothing is stored in
        // it.
        final Bundle                        lArgs     = new Bundle();
        final GSPairingIncompatibleFragment lFragment = new GSPairingIncompatibleFragment();

        lFragment.setArguments(lArgs);

        return lFragment;
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // Gets the appliance name to display
        if (getPairingUiParams().getApplianceNameResId() != 0) {
            mApplianceName = getString(getPairingUiParams().getApplianceNameResId());
        } else {
            mApplianceName = getPairingUiParams().getApplianceName();
        }

        // Gets the description to display
        if (getPairingUiParams().getIncompatibleStepMessageResId() != 0) {
            // Precedence is resource id, then literal message, then the built-in text, so
            // mDescription is always set.
            mDescription = getString(getPairingUiParams().getIncompatibleStepMessageResId());
        } else if (getPairingUiParams().getIncompatibleStepMessage() != null) {
            mDescription = getPairingUiParams().getIncompatibleStepMessage();
        } else {
            mDescription = getString(R.string.pairing_bluetooth_unavailable_description);
        }

        mSubview = getPairingUiParams().getProgressStepSubview();

        // Uses default view if unspecified
        if (mSubview == null) {
            mSubview = new GSPairingProgressSubview();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {
        final View lView = pInflater.inflate(R.layout.fragment_pairing_incompatible, pContainer, false);

        initViews(lView);

        // No arrow is shown on this screen, so any arrow from a previous step is hidden.
        notifyHideArrow();

        return lView;
    }

    /**
     * Update the connection icon
     * @param pState the state to display
     */
    protected void updateConnectionIcon(final GSConnectionView.STATE pState) {
        if (mConnectionView != null) {
            mConnectionView.setState(pState);
        }
    }

    @Override
    protected void initViews(final View pView) {
        // The base initViews is skipped, so this layout need not contain pairing_cancel and
        // mCancelButton is not assigned here.
        mOkButton = (Button) pView.findViewById(R.id.pairing_ok);
        // The click goes to the base onClick, which applies the one-second guard and reports step
        // success.
        mOkButton.setOnClickListener(this);
        mOkButton.setEnabled(true);

        final FrameLayout iconContainer = (FrameLayout) pView.findViewById(R.id.fl_connection_view_container);
        mConnectionView = mSubview.getView(LayoutInflater.from(getActivity()), iconContainer);
        iconContainer.addView(mConnectionView);
        // The icon stays INCOMPATIBLE, since this fragment registers no connection-state listener
        // to change it.
        updateConnectionIcon(GSConnectionView.STATE.INCOMPATIBLE);

        final TextView lFailText = (TextView) pView.findViewById(R.id.pairing_fail_text);

        // With a name, the "appliance_name" variable is substituted into the description;
        // otherwise it is shown unformatted.
        if (mApplianceName != null) {
            final Map<String, Object> lVars = new HashMap<String, Object>();
            lVars.put("appliance_name", mApplianceName);
            lFailText.setText(StringUtils.format(mDescription, lVars));
        } else {
            lFailText.setText(mDescription);
        }
    }

    @Override
    public boolean dispatchOnBackPressed() {
        // Back acknowledges the screen like OK, reporting success rather than cancelling, and
        // consumes the event.
        notifyStepSuccess();

        return true;
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // Page-load event for the "Pairing_Incompatible" page, tagged with the appliance id and
        // name.
        return new GSPageLoadEvent("PAIRING", "Pairing_Incompatible", GSPairingApi.getInstance().getApplianceID(), GSPairingApi.getInstance().getApplianceName());
    }
}
