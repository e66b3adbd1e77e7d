/*
 * Shows the pairing-failure screen. It has a retry button, a close button, an optional
 * customer-service button, a connection icon fixed to DISCONNECTED, and a description with the
 * appliance name filled in. onCreate reads the customer-service flag from the arguments and
 * resolves the name, description and icon subview from the shared UI params. initViews then builds
 * the views, and once layout gives the icon's position the host is asked to point its arrow at it.
 * Close, back and customer service go to the OnPairingFailedCloseEventCallback host, while retry
 * falls through to the base class, which reports step success.
 */
package com.zensavo.modpairing.ui.fragments;

import android.content.Context;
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
import com.zensavo.modpairing.tools.GSPairingUtils;
import com.zensavo.modpairing.tools.StringUtils;
import com.zensavo.modpairing.ui.widgets.GSConnectionView;

import java.util.HashMap;
import java.util.Map;

public class GSPairingFailFragment extends GSPairingFragment {
    public static final String FRAGMENT_TAG = GSPairingFailFragment.class.getSimpleName();
    /**
     * Argument key under which newInstance stores the customer-service flag and onCreate reads it
     * back.
     */
    private static final String KEY_CUSTOMER_SERVICE = "CUSTOMER_SERVICE";
    private static final String TAG = GSPairingFailFragment.class.getSimpleName();
    private String mApplianceName;
    private boolean mCustomerServiceMode = false;
    private String mDescription;
    private GSPairingSubview<GSConnectionView> mSubview;
    private GSConnectionView mConnectionView;
    /**
     * Set in onAttach from the activity or parent fragment and cleared in onDetach; while null,
     * close events are silently dropped.
     */
    protected OnPairingFailedCloseEventCallback mOnPairingFailedCloseEventCallback;

    /**
     * Creates a new instance of {@link GSPairingFailFragment}
     *
     * @param customerServiceMode If true, displays a button to contact customer service
     */
    public static GSPairingFailFragment newInstance(boolean customerServiceMode) {
        final Bundle args = new Bundle();
        final GSPairingFailFragment fragment = new GSPairingFailFragment();
        args.putBoolean(KEY_CUSTOMER_SERVICE, customerServiceMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity wins when both the activity and the parent fragment implement the callback;
        // if neither does, the field stays null.
        if (context instanceof OnPairingFailedCloseEventCallback) {
            mOnPairingFailedCloseEventCallback = (OnPairingFailedCloseEventCallback) context;
        } else if (getParentFragment() instanceof OnPairingFailedCloseEventCallback) {
            mOnPairingFailedCloseEventCallback = (OnPairingFailedCloseEventCallback) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOnPairingFailedCloseEventCallback = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on newInstance having set the arguments bundle; a missing key falls back to
        // false, hiding the customer-service button.
        mCustomerServiceMode = getArguments().getBoolean(KEY_CUSTOMER_SERVICE, false);

        // Gets the appliance name to display
        if (getPairingUiParams().getApplianceNameResId() != 0) {
            // A nonzero resource id takes precedence over the plain-string name, since 0 means no
            // resource was configured; the name may still end up null.
            mApplianceName = getString(getPairingUiParams().getApplianceNameResId());
        } else {
            mApplianceName = getPairingUiParams().getApplianceName();
        }

        // Gets the description to display
        if (getPairingUiParams().getFailStepMessageResId() != 0) {
            // Precedence is resource id, then literal message, then the built-in error text, so
            // mDescription is always set.
            mDescription = getString(getPairingUiParams().getFailStepMessageResId());
        } else if (getPairingUiParams().getFailStepMessage() != null) {
            mDescription = getPairingUiParams().getFailStepMessage();
        } else {
            mDescription = getString(R.string.pairing_confirmation_error_description);
        }

        // Gets connection view
        mSubview = getPairingUiParams().getProgressStepSubview();

        // Uses default view if unspecified
        if (mSubview == null) {
            mSubview = new GSPairingProgressSubview();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_pairing_fail, container, false);
        // initViews must run before the layout listener below is registered so that
        // mConnectionView is already created when its position is measured.
        initViews(view);

        // Retrieves connection bluetooth relative position of parent to display the arrow accordingly
        GSPairingUtils.getOnGlobalLayoutRectRelative(mConnectionView, rect -> {
            // In right-to-left layouts the arrow aims at the icon's left edge, otherwise at its
            // right edge, always at its vertical centre; a rect of (40,100)-(120,180) gives
            // (120,140) left-to-right and (40,140) right-to-left.
            if (GSPairingUtils.isRightToLeftMode(getContext())) {
                notifyShowArrow(rect.left, rect.centerY());
            } else {
                notifyShowArrow(rect.right, rect.centerY());
            }
        });
        return view;
    }

    /**
     * The null check covers calls made before initViews has created the icon.
     */
    protected void updateConnectionIcon(GSConnectionView.STATE state) {
        if (mConnectionView != null) {
            mConnectionView.setState(state);
        }
    }

    /**
     * Does nothing when no host implemented the callback or after the fragment has been detached.
     */
    protected void notifyOnFailedCloseEvent(boolean contactCustomerService) {
        if (mOnPairingFailedCloseEventCallback != null) {
            mOnPairingFailedCloseEventCallback.onFailedCloseEvent(contactCustomerService);
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // Clicks on this button reach this fragment's onClick, which reports a close with customer
        // service; GONE hides it without leaving empty space.
        Button customerServiceButton = (Button)view.findViewById(R.id.customer_service_button);
        customerServiceButton.setOnClickListener(this);
        customerServiceButton.setVisibility(mCustomerServiceMode ? View.VISIBLE : View.GONE);

        // Retry is forced clickable here regardless of the enabled state declared in the layout.
        mOkButton.setEnabled(true);

        // The OK and cancel buttons keep their ids, so they still route as retry and close through
        // onClick despite the new labels.
        mOkButton.setText(getString(R.string.pairing_mainview_button_retry));
        mCancelButton.setText(getString(R.string.pairing_mainview_button_close));

        final FrameLayout iconContainer = (FrameLayout)view.findViewById(R.id.fl_connection_view_container);
        // The icon comes from the configured subview, is added to the container explicitly and
        // then shown as disconnected.
        mConnectionView = mSubview.getView(LayoutInflater.from(getActivity()), iconContainer);
        iconContainer.addView(mConnectionView);
        updateConnectionIcon(GSConnectionView.STATE.DISCONNECTED);

        TextView failText = (TextView)view.findViewById(R.id.pairing_fail_text);
        // With a name, StringUtils.format substitutes the "appliance_name" variable into the
        // description; without one the description is shown unformatted.
        if (mApplianceName != null) {
            Map<String, Object> vars = new HashMap<>();
            vars.put("appliance_name", mApplianceName);
            failText.setText(StringUtils.format(mDescription, vars));
        } else {
            failText.setText(mDescription);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel and customer-service clicks are handled here directly and so bypass the base
        // class's one-second double-click guard; every other id, including retry, goes to super.
        int id = v.getId();
        if (id == R.id.pairing_cancel) {
            notifyOnFailedCloseEvent(false);
        } else if (id == R.id.customer_service_button) {
            notifyOnFailedCloseEvent(true);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public boolean dispatchOnBackPressed() {
        // Back acts like close without customer service instead of the base class's cancel
        // notification, and returning true consumes the event.
        notifyOnFailedCloseEvent(false);
        return true;
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // Page-load event for the "Pairing_Failed" page in the "PAIRING" section, tagged with the
        // appliance id and name from the pairing API singleton.
        return new GSPageLoadEvent("PAIRING", "Pairing_Failed", GSPairingApi.getInstance().getApplianceID(), GSPairingApi.getInstance().getApplianceName());
    }

    /**
     * Package-private, so only hosts in this package can implement it and receive close events.
     */
    interface OnPairingFailedCloseEventCallback {

        /**
         * Callback called when the failed pairing screen is closed
         *
         * @param contactCustomerService If you must trigger customer service call
         */
        void onFailedCloseEvent(boolean contactCustomerService);
    }
}
