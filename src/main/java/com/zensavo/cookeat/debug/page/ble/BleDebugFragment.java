/*
 * Debug page for BLE appliances. It sends a typed frame to the first appliance held by
 * GSBleManager, clears all pairings, and opens the debug screen for each appliance type through
 * NavigationManager. The send path reads the text box at click time, takes the appliance's write
 * characteristic from its protocol, and shows the asynchronous result in mTvBleResult. The reset
 * path clears the manager and the stored appliance preferences together.
 */
package com.zensavo.cookeat.debug.page.ble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.appliance.AppliancePrefHelper;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.managers.GSRequestCallback;
import com.zensavo.modnavigation.service.NavigationManager;

import java.util.UUID;

public class BleDebugFragment extends Fragment {

    /**
     * Kept as a field, not a local, so the write callback can update it after the click handler
     * has returned.
     */
    TextView mTvBleResult;

    public static BleDebugFragment newInstance() {
        return new BleDebugFragment();
    }

    public BleDebugFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_debug_ble, container, false);

        final EditText etBleFrame = (EditText) rootView.findViewById(R.id.et_debug_ble_frame);
        mTvBleResult = (TextView) rootView.findViewById(R.id.tv_debug_ble_send_frame_result);
        Button btBleSend = (Button) rootView.findViewById(R.id.bt_debug_ble_send);
        btBleSend.setOnClickListener(v -> {
            // Read on each click, so the frame sent is whatever is typed at that moment.
            String messageToSend = etBleFrame.getText().toString();

            // When no appliance is known the write is skipped and the failure text is shown at
            // once.
            if (!GSBleManager.getInstance().getBleAppliances().isEmpty()) {
                // Only index 0 is used, so with several appliances the others cannot be reached
                // from this page.
                GSBleAppliance appliance = (GSBleAppliance) GSBleManager.getInstance().getBleAppliances().get(0);
                // The frame goes to whatever write characteristic this appliance's protocol
                // declares.
                UUID uuid = appliance.getBleProtocol().getWriteCharacteristicUuid();

                GSBleManager.getInstance().write(appliance, uuid, messageToSend, true, new GSRequestCallback() {
                    @Override
                    public void onSuccess(GSBleAppliance appliance, long requestId, UUID uuid, int rssi) {
                        // The requestId, uuid and rssi values are ignored; only success or failure
                        // is shown.
                        mTvBleResult.setText("Result : SUCCESS");
                    }

                    @Override
                    public void onFail(GSBleAppliance appliance, long requestId, UUID uuid) {
                        mTvBleResult.setText("Result : FAIL");
                    }
                });
            } else {
                mTvBleResult.setText("Result : FAIL --> No BLE appliance found from GSBleManager");
            }
        });

        Button btBleResetPairing = (Button) rootView.findViewById(R.id.bt_debug_ble_reset_pairing);
        btBleResetPairing.setOnClickListener(v -> {
            // Both calls run together, since clearing only the manager would leave the saved
            // appliance preferences behind.
            GSBleManager.getInstance().removeAllBleAppliances();
            AppliancePrefHelper.clearAllPrefs();
        });

        // Each of these buttons opens a debug screen by its tag from CookeatNavigationDictionary,
        // starting from the hosting activity.
        rootView.findViewById(R.id.bt_debug_ble_companion).setOnClickListener(v -> NavigationManager.getInstance().goTo(getActivity(), CookeatNavigationDictionary.DebugCompanionPath.TAG));
        rootView.findViewById(R.id.bt_debug_ble_kitchen_scale).setOnClickListener(v -> NavigationManager.getInstance().goTo(getActivity(), CookeatNavigationDictionary.DebugKitchenScalePath.TAG));
        rootView.findViewById(R.id.bt_debug_ble_actifry).setOnClickListener(v -> NavigationManager.getInstance().goTo(getActivity(), CookeatNavigationDictionary.DebugActifryPath.TAG));
        rootView.findViewById(R.id.bt_debug_ble_optigrill).setOnClickListener(v -> NavigationManager.getInstance().goTo(getActivity(), CookeatNavigationDictionary.DebugOptigrillPath.TAG));

        return rootView;
    }
}
