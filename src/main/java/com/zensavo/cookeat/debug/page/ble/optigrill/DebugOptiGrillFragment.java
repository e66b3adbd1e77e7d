/*
 * Renders the OptiGrill debug buttons and a scrolling text console. Each button click is forwarded
 * to exactly one presenter handler, while replies from the appliance arrive through the BLE
 * manager's event listener and are appended to the console with a timestamp. The listener is
 * registered only between onResume and onPause. The presenter must be injected through
 * setPresenter before the fragment resumes, because onResume calls its start, which may show the
 * blocking dialog or ask a holder to connect.
 */
package com.zensavo.cookeat.debug.page.ble.optigrill;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.recipe.AbsBleConnectionHolder;
import com.zensavo.cookeat.utils.Utils;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.AbsGSBleManager;
import com.zensavo.modble.managers.GSBleManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class DebugOptiGrillFragment extends Fragment implements DebugOptiGrillContract.View, View.OnClickListener, View.OnLongClickListener, AbsGSBleManager.OnBleApplianceEventListener {
    /**
     * The activity uses this tag to find an existing instance in the fragment manager.
     */
    public static final String TAG = DebugOptiGrillFragment.class.getSimpleName();

    private DebugOptiGrillContract.Presenter mPresenter;

    private TextView mTvConsole;

    /**
     * Built on the first showDialog(true) and reused on later calls.
     */
    private AlertDialog mAlertDialog;

    public static DebugOptiGrillFragment newInstance() {
        return new DebugOptiGrillFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_debug_optigrill, container, false);

        initButton(view, R.id.btn_raz_prog);
        // Unlike the other buttons, the frozen-mode button starts disabled.
        initButton(view, R.id.btn_frozen_mode, false);
        initButton(view, R.id.btn_sensors_info);
        initButton(view, R.id.btn_expert_sensors_info);
        initButton(view, R.id.btn_params_connect);
        initButton(view, R.id.btn_memory_frame);
        initButton(view, R.id.btn_software_version);
        initButton(view, R.id.btn_appliance_type);
        initButton(view, R.id.btn_send_manual_operation);
        initButton(view, R.id.btn_state);
        initButton(view, R.id.btn_write_memory);
        initButton(view, R.id.btn_send_stop);
        initButton(view, R.id.btn_reset_memory);

        mTvConsole = (TextView) view.findViewById(R.id.tv_console);
        // ScrollingMovementMethod lets the console scroll within the TextView itself as lines
        // accumulate.
        mTvConsole.setMovementMethod(new ScrollingMovementMethod());
        // A long press clears the console and a plain click adds a blank line; both are handled
        // below.
        mTvConsole.setOnLongClickListener(this);
        mTvConsole.setOnClickListener(this);
        mTvConsole.setText("");

        return view;
    }

    private void initButton(View view, int id) {
        initButton(view, id, true);
    }

    /**
     * Each id must exist in the inflated layout; otherwise findViewById returns null and setting
     * the listener throws.
     */
    private void initButton(View view, int id, boolean enabled) {
        View btn = view.findViewById(id);
        btn.setOnClickListener(this);
        btn.setEnabled(enabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, so the appliance lookup is repeated each time the screen
        // returns; mPresenter must already be set at this point or this line throws.
        mPresenter.start();
        // Registered after start, so received frames are logged only while the fragment is
        // resumed.
        GSBleManager.getInstance().addOnBleApplianceEventListener(this);
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, so the manager stops calling into the fragment once
        // it leaves the foreground.
        GSBleManager.getInstance().removeOnBleApplianceEventListener(this);
        super.onPause();
    }

    @Override
    public void setPresenter(DebugOptiGrillContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Active only while attached to an activity; the presenter checks this before touching the
        // dialog or the connection.
        return isAdded();
    }

    @Override
    public void showDialog(boolean display) {
        if (display) {
            // The OK button finishes the host activity, so dismissing the notice also leaves the
            // debug screen.
            if (mAlertDialog == null) {
                mAlertDialog = new AlertDialog.Builder(getContext())
                        .setMessage("OptiGrill must be init in connection holder and must be ready before debugging!")
                        .setPositiveButton("OK", (dialog, which) -> {
                            getActivity().finish();
                        })
                        .create();
            }
            mAlertDialog.show();
        } else {
            // Checking for null and for isShowing lets hide requests arrive safely before the
            // dialog was ever built.
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
    }

    @Override
    public void launchTutorialPairingActivity(AbsBleConnectionHolder connectionHolder) {
        // Only asks the holder to connect; no activity is started here.
        connectionHolder.connect(false);
    }

    @Override
    public boolean onLongClick(View v) {
        mTvConsole.setText("");
        // Returning false leaves the long press unconsumed, so Android may also deliver a click on
        // release, which then appends a newline to the just-cleared console.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Each id maps to one presenter call, and an id not listed here does nothing.
        switch (v.getId()) {
            case R.id.btn_raz_prog:
                mPresenter.onRazClicked();
                break;
            case R.id.btn_frozen_mode:
                mPresenter.onToggleFrozenModeClicked();
                break;
            case R.id.btn_sensors_info:
                mPresenter.onAskSensorsInfoClicked();
                break;
            case R.id.btn_expert_sensors_info:
                mPresenter.onAskExpertSensorsInfoClicked();
                break;
            case R.id.btn_params_connect:
                mPresenter.onAskParamsConnectClicked();
                break;
            case R.id.btn_memory_frame:
                mPresenter.onAskMemoryFrameClicked();
                break;
            case R.id.btn_software_version:
                mPresenter.onAskSoftwareVersionClicked();
                break;
            case R.id.btn_appliance_type:
                mPresenter.onAskApplianceTypeClicked();
                break;
            case R.id.btn_send_manual_operation:
                mPresenter.onSendManualOperationClicked();
                break;
            case R.id.btn_state:
                mPresenter.onAskStateClicked();
                break;
            case R.id.btn_write_memory:
                mPresenter.onWriteMemoryClicked();
                break;
            case R.id.btn_send_stop:
                mPresenter.onSendStopInMemoryClicked();
                break;
            case R.id.btn_reset_memory:
                mPresenter.onResetMemoryClicked();
                break;
            case R.id.tv_console:
                // Adds a blank line after the current console text without a timestamp.
                mTvConsole.setText(String.format("%s\n", mTvConsole.getText().toString()));
                break;
        }
    }

    private void addLineToConsole(String line) {
        // A new formatter is created for each line, giving a 24-hour time with millisecond
        // precision.
        String now = new SimpleDateFormat("HH:mm:ss.SSS", Locale.FRANCE).format(new Date());
        String input = mTvConsole.getText().toString();
        // Once the text exceeds 15000 characters, only the last 13000 are kept before appending;
        // for example, 15200 characters shrink to 13000 and the oldest 2200 are dropped, and the
        // cut can fall in the middle of a line.
        if (input.length() > 15000) {
            input = input.substring(input.length() - 13000);
        }
        // Every entry begins with a newline, so the first entry after a clear is preceded by an
        // empty line.
        String output = String.format("%s\n%s : %s", input, now, line);
        mTvConsole.setText(output);
    }

    @Override
    public void onFrameReceived(GSBleAppliance sbsBleAppliance, UUID charUuid, String data) {
        // Frames from any appliance the manager reports are logged with that device's address; no
        // filtering by device happens here, and the data is passed through
        // Utils.helpHumanUnderstandBleFrame before it is shown.
        addLineToConsole(String.format("%s: RECEIVED %s", sbsBleAppliance.getDevice().getAddress(), Utils.helpHumanUnderstandBleFrame(data)));
    }

    /**** Unused events ****/
    @Override public void onDeviceConnecting(GSBleAppliance sbsBleAppliance) {}
    @Override public void onDeviceConnected(GSBleAppliance sbsBleAppliance) {}
    @Override public void onDeviceDetected(BluetoothDevice bluetoothDevice, int i, byte[] bytes, UUID uuid) {}
    @Override public void onDeviceBonding(GSBleAppliance sbsBleAppliance) {}
    @Override public void onDeviceReady(GSBleAppliance sbsBleAppliance) {}
    @Override public void onDeviceDisconnected(GSBleAppliance sbsBleAppliance) {}
    @Override public void onDeviceNotFound(GSBleAppliance sbsBleAppliance) {}
    @Override public void onDeviceRemoved(GSBleAppliance sbsBleAppliance) {}
    @Override public void onProgressChanged(GSBleAppliance sbsBleAppliance, UUID uuid, int i) {}
    @Override public void onRequestCompleted(GSBleAppliance sbsBleAppliance, UUID uuid, long l, boolean b) {}
}
