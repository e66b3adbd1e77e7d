package com.zensavo.modpairing.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zensavo.modble.components.GSBleUtils;
import com.zensavo.modble.components.GSPermissionUtils;
import com.zensavo.modble.components.SLog;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modpairing.R;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.interfaces.GSPairingPrerequisiteActivationListener;
import com.zensavo.modpairing.tools.GSPairingUtils;
import com.zensavo.modpairing.ui.activities.GSPairingDetailsActivity;
import com.zensavo.modpairing.ui.activities.GSPairingTutorialActivity;

/**
 * Prerequisite step of the pairing process. Purpose of this fragement is to check if Bluetooth and Location activation are enabled.
 */
public class GSPairingPrerequisiteFragment extends GSPairingFragment implements GSPairingPrerequisiteActivationListener {
    private static final String TAG = GSPairingPrerequisiteFragment.class.getSimpleName();
    public static final String FRAGMENT_TAG = GSPairingPrerequisiteFragment.class.getSimpleName();

    private ImageView mBluetoothPic;
    private ImageView mLocationPic;
    private Button mBtnMoreInfo;
    private TextView mPairingInstruction;
    private TextView mBluetoothSettingTxt;
    private TextView mLocationSettingTxt;

    /**
     * Factory method to build the "PrerequisiteFragment" fragment.
     *
     * @return The prerequisite fragment.
     */
    public static GSPairingPrerequisiteFragment newInstance() {
        Bundle args = new Bundle();
        GSPairingPrerequisiteFragment fragment = new GSPairingPrerequisiteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pairing_prerequisite, container, false);
        initViews(view);
        notifyHideArrow();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while resumed and removed in onPause, so activation
        // callbacks never reach this fragment while it is paused.
        GSPairingApi.getInstance().addPrerequisiteActivationListener(this);
        // Settings may have changed while the user was away, so the state is re-read on every
        // resume instead of relying on the callbacks.
        refreshBluetoothUI(GSBleUtils.isBluetoothEnabled());
        if (GSBleUtils.isAppMarshmallowReady(getActivity())) {
            // Location counts as active only when the system service is on and the runtime
            // permission is granted; either one missing shows the disabled state.
            boolean locationActivationState = GSBleUtils.isLocationEnabled(getActivity()) && isLocationPermissionGranted();
            refreshLocationUI(locationActivationState);
        }
        // The button label and instructions follow the API's overall prerequisite check, not the
        // two local icons.
        refreshUI(isBleReady());
    }

    @Override
    public void onPause() {
        super.onPause();
        GSPairingApi.getInstance().removePrerequisiteActivationListener(this);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        View locationSettingsContainer = view.findViewById(R.id.location_settings);
        mBluetoothPic = (ImageView) view.findViewById(R.id.bluetooth_pic);
        mLocationPic = (ImageView) view.findViewById(R.id.location_pic);
        mBtnMoreInfo = (Button) view.findViewById(R.id.btn_more_information);
        mPairingInstruction = (TextView) view.findViewById(R.id.pairing_instructions);
        mBluetoothSettingTxt = (TextView) view.findViewById(R.id.pairing_ble_instructions);
        mLocationSettingTxt = (TextView) view.findViewById(R.id.pairing_location_instructions);

        // The button stays enabled even when prerequisites are not met; onClick then starts the
        // activation requests instead of advancing.
        mOkButton.setEnabled(true);

        //More informations
        mBtnMoreInfo.setOnClickListener(this);

        // Bluetooth UI
        refreshBluetoothUI(GSBleUtils.isBluetoothEnabled());

        if (GSBleUtils.isAppMarshmallowReady(getActivity())) {
            // Marshmallow and above
            // Add location activation
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) locationSettingsContainer.getLayoutParams();
            // A weight of 1 lets the location block share the row with the Bluetooth block once it
            // is made visible.
            layoutParams.horizontalWeight = 1;
            locationSettingsContainer.setLayoutParams(layoutParams);
            locationSettingsContainer.setVisibility(View.VISIBLE);
            mBtnMoreInfo.setVisibility(View.VISIBLE);
            // This text is overwritten by refreshUI below, so the instruction the user sees is
            // always the one chosen there.
            mPairingInstruction.setText(getString(R.string.pairing_prerequisites_instructions_android));
            // Location UI
            boolean locationActivationState = GSBleUtils.isLocationEnabled(getActivity()) && isLocationPermissionGranted();
            refreshLocationUI(locationActivationState);
        }

        refreshUI(isBleReady());
    }

    /**
     * Method called when user click on views.
     *
     * @param v view clicked.
     */
    @Override
    public void onClick(final View v) {
        int i = v.getId();
        if (i == R.id.pairing_ok) {
            // Advances only when every prerequisite is valid; otherwise the press asks for
            // permission and activation, and the flow stays on this step.
            if (isBleReady()) {
                // Request next step
                notifyStepSuccess();
            } else {
                // Force request location permission
                if (!isLocationPermissionGranted()) {
                    // The permission request comes before enabling Bluetooth and location.
                    GSPermissionUtils.forceRequestLocationPermission(getActivity(), true);
                }
                GSPairingUtils.enableBluetoothAndLocationIfNeeded(v.getContext());
            }
        } else if (i == R.id.btn_more_information) {
            startDetailsActivity();
        } else {
            super.onClick(v);
        }
    }

    private void startDetailsActivity() {
        try {
            // Use custom hosting activity if possible to perform navigation
            GSPairingTutorialActivity activity = (GSPairingTutorialActivity) getActivity();
            startActivity(new Intent(getActivity(), activity.getPairingDetailsActivityClass()));
        } catch (ClassCastException e) {
            SLog.e("## GSPairingTutorialFragment ## - Hosting activity is not instance of GSPairingTutorialActivity !");
            startActivity(new Intent(getActivity(), GSPairingDetailsActivity.class));
        }
    }

    private boolean isBleReady() {
        return GSPairingApi.getInstance().isBluetoothPrerequisiteValid();
    }


    /**
     * Update the UI in function of Bluetooth state.
     *
     * @param activation True if bluetooth is enabled, false otherwise.
     */
    private void refreshBluetoothUI(boolean activation) {
        // Show picture
        mBluetoothPic.setEnabled(activation);

        // Show proper text
        if (activation) {
            mBluetoothSettingTxt.setText(getString(R.string.pairing_prerequisites_bluetooth_enabled_title));
        } else {
            mBluetoothSettingTxt.setText(getString(R.string.pairing_prerequisites_bluetooth_disabled_title));
        }
    }

    /**
     * Update the UI in function of Location state.
     *
     * @param activation True if location is enabled, false otherwise.
     */
    private void refreshLocationUI(boolean activation) {
        // Show picture
        mLocationPic.setEnabled(activation);

        // Show proper text
        if (activation) {
            mLocationSettingTxt.setText(getString(R.string.pairing_prerequisites_location_enabled_android));
        } else {
            mLocationSettingTxt.setText(getString(R.string.pairing_prerequisites_location_disabled_android));
        }
    }

    /**
     * Update the UI in function of Bluetooth, location and permission state.
     *
     * @param activation True if all bluetooth has been enabled (Bluetooth + location + permission on Android),  False otherwise.
     */
    private void refreshUI(boolean activation) {
        if (activation) {
            mOkButton.setText(R.string.pairing_mainview_button_next);
            mPairingInstruction.setText(R.string.pairing_prerequisites_bluetooth_enabled_instructions);
        } else {
            mOkButton.setText(R.string.pairing_prerequisites_everything_enabled_android);
            mPairingInstruction.setText(R.string.pairing_prerequisites_instructions_bluetooth_android);
        }
    }

    /**
     * Check if location permission is granted.
     *
     * @return True if location permission is granted, false otherwise.
     */
    private boolean isLocationPermissionGranted() {
        return (GSPermissionUtils.isLocationPermissionGranted(getActivity()));
    }

    @Override
    public void onBluetoothActivationChanged(boolean state) {
        // Callbacks can arrive before the views exist or after detachment; both cases are ignored
        // to avoid touching null views or calling getString without a context.
        if (mBluetoothPic != null && getActivity() != null) {
            SLog.d(TAG + " - onBluetoothActivationChanged: " + state);
            if (state) {
                // Refresh Bluetooth UI
                refreshBluetoothUI(true);
                // Enabling Bluetooth alone does not switch the button to "next"; location and
                // permission must also hold.
                if (isBleReady()) {
                    // Update overview Ok button
                    refreshUI(true);
                }
            } else {
                // Refresh Bluetooth UI
                refreshBluetoothUI(false);
                // Disable overview Ok button
                refreshUI(false);
            }
        }
    }

    @Override
    public void onLocationActivationChanged(boolean state) {
        // Unlike the Bluetooth callback, this one has no view or activity guard, so it relies on
        // arriving only while the listener is registered between onResume and onPause.
        SLog.d(TAG + " - onLocationActivationChanged: " + state);
        if (state) {
            // Refresh Location UI
            refreshLocationUI(isLocationPermissionGranted());
            if (isBleReady()) {
                // Update overview Ok button
                refreshUI(true);
            }
        } else {
            // Refresh Location UI
            refreshLocationUI(false);
            // Disable overview Ok button
            refreshUI(false);
        }
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("PAIRING", "Pairing_Prerequisite_Device");
    }
}
