/*
 * Waiting screen shown while pairing is in progress, with a connection icon from the configured
 * progress subview, a help button and the base OK and cancel buttons; it hides the host's arrow.
 * Between onResume and onPause it is registered as a connection-state listener with the pairing
 * API, and it asks for a fresh BLE status on each resume. Each reported status is mapped by
 * GSPairingUtils to an icon state. Help clicks are forwarded to an OnHelpButtonClickCallback host
 * found on attach, the same way the base class finds its listeners.
 */
package com.zensavo.modpairing.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modpairing.R;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.beans.GSPairingConnectionStatus;
import com.zensavo.modpairing.api.beans.subview.GSPairingProgressSubview;
import com.zensavo.modpairing.api.beans.subview.GSPairingSubview;
import com.zensavo.modpairing.interfaces.GSPairingConnectionStatusListener;
import com.zensavo.modpairing.tools.GSPairingUtils;
import com.zensavo.modpairing.ui.widgets.GSConnectionView;

public class GSPairingInProgressFragment extends GSPairingFragment implements GSPairingConnectionStatusListener {
    public static final String FRAGMENT_TAG = GSPairingInProgressFragment.class.getSimpleName();
    private static final String TAG = GSPairingInProgressFragment.class.getSimpleName();
    private GSConnectionView mConnectionView;
    private GSPairingSubview<GSConnectionView> mSubview;
    /**
     * Null unless the activity or parent fragment implements the callback; cleared in onDetach so
     * help clicks after detach do nothing.
     */
    private OnHelpButtonClickCallback mOnHelpButtonClickCallback;

    public static GSPairingInProgressFragment newInstance() {
        final GSPairingInProgressFragment fragment = new GSPairingInProgressFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolved here because initViews, run from onCreateView, needs the subview to build the
        // icon.
        mSubview = getPairingUiParams().getProgressStepSubview();

        // Uses default view if unspecified
        if (mSubview == null) {
            mSubview = new GSPairingProgressSubview();
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        if (activity instanceof OnHelpButtonClickCallback) {
            mOnHelpButtonClickCallback = (OnHelpButtonClickCallback)activity;
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof OnHelpButtonClickCallback) {
                mOnHelpButtonClickCallback = (OnHelpButtonClickCallback)getParentFragment();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnHelpButtonClickCallback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pairing_in_progress, container, false);
        initViews(view);
        // This screen shows no arrow, so any arrow left by a previous step is hidden.
        notifyHideArrow();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration comes before the refresh so that any status change the refresh reports can
        // reach onConnectionStatusChanged.
        getPairingApi().addConnectionStateListener(this);
        getPairingApi().refreshBleConnectionStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so status updates stop while the fragment is
        // not in the foreground.
        getPairingApi().removeConnectionStateListener(this);
    }

    protected void updateConnectionIcon(GSConnectionView.STATE state) {
        if (mConnectionView != null) {
            mConnectionView.setState(state);
        }
    }

    protected void showHelpConfirmationScreen() {
        if (mOnHelpButtonClickCallback != null) {
            mOnHelpButtonClickCallback.onHelpButtonClick();
        }
    }

    @Override
    public void onClick(View view) {
        // super handles OK and cancel with the one-second guard; a help click is also seen there,
        // which sets the click timestamp, so for example an OK click within one second after help
        // is dropped.
        super.onClick(view);

        int id = view.getId();
        if (id == R.id.help_confirmation_button) {
            showHelpConfirmationScreen();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        final FrameLayout iconContainer = (FrameLayout)view.findViewById(R.id.fl_connection_view_container);
        mConnectionView = mSubview.getView(LayoutInflater.from(getActivity()), iconContainer);
        iconContainer.addView(mConnectionView);

        Button helpButton = (Button) view.findViewById(R.id.help_confirmation_button);

        // Only the horizontal padding is replaced by the dimension resource; top and bottom
        // padding keep the layout's values.
        int padding = getResources().getDimensionPixelOffset(R.dimen.button_help_horizontal_padding);
        helpButton.setPadding(padding, helpButton.getPaddingTop(), padding, helpButton.getPaddingBottom());

        helpButton.setOnClickListener(this);
    }

    @Override
    public void onConnectionStatusChanged(GSPairingConnectionStatus status) {
        // Safe to call before the views exist because updateConnectionIcon checks for a null icon.
        updateConnectionIcon(GSPairingUtils.connectionStateToViewState(status));
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // Page-load event for the "Pairing_Waiting_For" page, tagged with the appliance id and
        // name.
        return new GSPageLoadEvent("PAIRING", "Pairing_Waiting_For", GSPairingApi.getInstance().getApplianceID(), GSPairingApi.getInstance().getApplianceName());
    }

    /**
     * Package-private, so only hosts in this package can implement it.
     */
    interface OnHelpButtonClickCallback {
        void onHelpButtonClick();
    }
}
