/*
 * Debug fragment that builds operation commands for the kitchen scale and shows the state the
 * scale reports. Its host context supplies both the log sink and the scale, and onAttach picks
 * them up through interface checks, so the host must implement both interfaces for the later calls
 * to work. Spinners pair labels with byte codes through RequestByte. On send, the selected codes
 * and the parsed integer fields go to KitchenScaleBleOperationRequest.sendOperation, and a summary
 * line is then logged. While the fragment is resumed, a property change listener on the scale
 * refreshes the read-only views on "STATE" and logs on "error", and each update skips a value
 * equal to the last one shown.
 */
package com.zensavo.cookeat.debug.page.ble.kitchenscale;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.debug.page.ble.GetDebugApplianceCallback;
import com.zensavo.cookeat.debug.page.ble.LogAddedListener;
import com.zensavo.cookeat.debug.page.ble.kitchenscale.bean.RequestByte;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScale.KsActiveUnit;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScale.KsBatteryLevel;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScale.KsError;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScale.KsHmiKey;
import com.zensavo.cookeat.kitchenscale.ble.request.KitchenScaleBleOperationRequest;
import com.zensavo.cookeat.utils.CLog;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

public class DebugKitchenScaleOperationFragment extends Fragment implements View.OnClickListener {
  private static final String TAG = DebugKitchenScaleOperationFragment.class.getSimpleName();
  /**
   * Assigned in onAttach only when the host implements the interface, and cleared in onDetach;
   * every log line of this fragment goes through it.
   */
  private LogAddedListener mLogAddedListener;
  /**
   * Assigned in onAttach only when the host implements the interface; getKitchenScale dereferences
   * it on every call.
   */
  private GetDebugApplianceCallback<KitchenScale> mDebugApplianceCallback;

  private Spinner mSpinnerWeightMode;
  private Spinner mSpinnerWeightUnit;
  private Spinner mSpinnerEnergySavingMode;
  private Spinner mSpinnerBackLightMode;
  private Spinner mSpinnerHmi;

  private EditText mRemDisp5;
  private EditText mRemDisp4;
  private EditText mRemDisp3;
  private EditText mRemDisp2;
  private EditText mRemDisp1;
  private EditText mRemDispPicto;

  private EditText mTargetWeight;
  private EditText mLcdBackLightLevel;
  private TextView mTvReadWeight;
  private TextView mTvReadHmiKeyStatus;
  private TextView mTvReadBatteryLevel;
  private TextView mTvReadOperatingMode;
  private TextView mTvReadEnergySavingTimeout;

  /**
   * Toggled before each press of the sensor button; it starts false, so the first press sends the
   * enable request.
   */
  private boolean mValidDisableSensor = false;

  /**
   * These fields cache the values last written to the views, so updates are skipped when nothing
   * changed. The initial values are placeholders, and a first reading equal to one of them leaves
   * that view untouched.
   */
  private double mOldWeightValue = Double.MIN_VALUE;
  private KsHmiKey mOldHmiKey = KsHmiKey.NONE;
  private KsBatteryLevel mOldBatteryLevel = KsBatteryLevel.UNKNOWN;
  private int mOldOperatingMode = -1;
  private int mOldEnergySavingMode = -1;
  private KsError mOldError = KsError.NONE;
  /**
   * A callback for listening event of property change on the {@link KitchenScale}.<br/>
   * State changes refresh the displayed values, error changes are logged.<br/>
   */
  private final PropertyChangeListener mPropertyChangeListener = event -> {
    // The property names are matched exactly, "STATE" in upper case and "error" in lower case; any
    // other name is ignored.
    switch (event.getPropertyName()) {
      case "STATE":
        // Every value is read fresh from the scale through the host callback, and each update
        // method decides on its own whether its view changes.
        updateWeight(getKitchenScale().getConvertedWeightValue(),
            getKitchenScale().getWeightUnit());
        updateHmiKeyStatus(getKitchenScale().getHmiKeyStatus());
        updateBatteryLevel(getKitchenScale().getBatteryLevel());
        updateOperatingMode(getKitchenScale().getCurrentOperatingMode());
        updateEnergySavingMode(getKitchenScale().getEnergySavingModeTimeOut());
        break;
      case "error":
        notifyError(getKitchenScale().getError());
        break;
      default:
        break;
    }
  };

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof LogAddedListener) {
      mLogAddedListener = (LogAddedListener) context;
    }

    if (context instanceof GetDebugApplianceCallback) {
      // This is an unchecked cast, because the generic type is not checked at runtime, so the host
      // is relied on to hand out a KitchenScale.
      mDebugApplianceCallback = (GetDebugApplianceCallback<KitchenScale>) context;
    }
  }

  @Override public void onDetach() {
    mLogAddedListener = null;
    super.onDetach();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflated with attachToRoot false because the fragment manager attaches the returned view
    // itself.
    View view = inflater.inflate(R.layout.fragment_debug_kitchen_scale_operation, container, false);

    mSpinnerWeightMode = (Spinner) view.findViewById(R.id.spinner_weight_mode);
    mSpinnerWeightUnit = (Spinner) view.findViewById(R.id.spinner_weight_unit_mode);
    mSpinnerEnergySavingMode = (Spinner) view.findViewById(R.id.spinner_energy_saving_mode);
    mSpinnerBackLightMode = (Spinner) view.findViewById(R.id.spinner_weight_button_backlight_mode);
    mSpinnerHmi = (Spinner) view.findViewById(R.id.spinner_hmi_mode);

    mRemDisp5 = (EditText) view.findViewById(R.id.rem_display_msg_digit_5);
    mRemDisp4 = (EditText) view.findViewById(R.id.rem_display_msg_digit_4);
    mRemDisp3 = (EditText) view.findViewById(R.id.rem_display_msg_digit_3);
    mRemDisp2 = (EditText) view.findViewById(R.id.rem_display_msg_digit_2);
    mRemDisp1 = (EditText) view.findViewById(R.id.rem_display_msg_digit_1);
    mRemDispPicto = (EditText) view.findViewById(R.id.rem_display_msg_digit_picto);

    mTargetWeight = (EditText) view.findViewById(R.id.target_weight);
    mLcdBackLightLevel = (EditText) view.findViewById(R.id.lcd_backlight_level);
    mTvReadWeight = (TextView) view.findViewById(R.id.fragment_debug_weight_read);
    mTvReadHmiKeyStatus = (TextView) view.findViewById(R.id.fragment_debug_hmi_key_status_read);
    mTvReadBatteryLevel = (TextView) view.findViewById(R.id.fragment_debug_battery_level_read);
    mTvReadOperatingMode = (TextView) view.findViewById(R.id.fragment_debug_operating_mode_read);
    mTvReadEnergySavingTimeout =
        (TextView) view.findViewById(R.id.fragment_debug_energy_saving_timeout_mode_read);

    ((Button) view.findViewById(R.id.button_send_request)).setOnClickListener(this);
    ((Button) view.findViewById(R.id.button_valid_disable_sensor)).setOnClickListener(this);
    ((Button) view.findViewById(R.id.button_clear_rem_disp)).setOnClickListener(this);

    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The spinners are filled here, after onCreateView has assigned their fields; running these
    // before the views are found would throw.
    initWeightChoiceForSpinner();
    initWeightUnitChoicesForSpinner();
    initEnergySavingModeChoicesForSpinner();
    initBacklightModeChoicesForSpinner();
    initHmiChoicesForSpinner();
  }

  @Override public void onResume() {
    super.onResume();
    // Notifier register listener for Kitchenscale object only during lifecycle
    getKitchenScale().addChangeListener(mPropertyChangeListener);
  }

  @Override public void onPause() {
    getKitchenScale().removeChangeListener(mPropertyChangeListener);
    super.onPause();
  }

  private void initWeightChoiceForSpinner() {
    List<RequestByte> choices = new ArrayList<>();
    // A Spinner selects position 0 by default, so each list's first entry is what is sent when
    // nothing is chosen; sendOperation reads getByteCode of the selection.
    choices.add(new RequestByte(getString(R.string.debug_weight_mode_value_no_tara), 0x00));
    choices.add(new RequestByte(getString(R.string.debug_weight_mode_value_tara), 0x34));
    choices.add(new RequestByte(getString(R.string.debug_weight_mode_value_start_meas), 0x35));
    choices.add(new RequestByte(getString(R.string.debug_weight_mode_value_stop_meas), 0x36));
    choices.add(
        new RequestByte(getString(R.string.debug_weight_mode_value_tara_start_meas), 0x37));

    ArrayAdapter<RequestByte> adapter =
        new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, choices);
    mSpinnerWeightMode.setAdapter(adapter);
  }

  private void initWeightUnitChoicesForSpinner() {
    List<RequestByte> choices = new ArrayList<>();
    choices.add(new RequestByte(getString(R.string.debug_weight_unit_value_no_change), 0x00));
    choices.add(new RequestByte(getString(R.string.debug_weight_unit_value_kg), 0x36));
    choices.add(new RequestByte(getString(R.string.debug_weight_unit_value_g), 0x39));
    choices.add(new RequestByte(getString(R.string.debug_weight_unit_value_cl), 0x37));
    choices.add(new RequestByte(getString(R.string.debug_weight_unit_value_ml), 0x40));
    choices.add(new RequestByte(getString(R.string.debug_weight_unit_value_lb_oz), 0x41));
    choices.add(new RequestByte(getString(R.string.debug_weight_unit_value_fl_oz), 0x42));

    ArrayAdapter<RequestByte> adapter =
        new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, choices);
    mSpinnerWeightUnit.setAdapter(adapter);
  }

  private void initEnergySavingModeChoicesForSpinner() {
    List<RequestByte> choices = new ArrayList<>();
    choices.add(new RequestByte(getString(R.string.debug_energy_saving_mode_no_change), 0x00));
    choices.add(new RequestByte(getString(R.string.debug_energy_saving_mode_full_power), 0x34));
    choices.add(new RequestByte(getString(R.string.debug_energy_saving_mode_low_sampling), 0x01));
    choices.add(new RequestByte(getString(R.string.debug_energy_saving_mode_no_weight), 0x02));
    choices.add(new RequestByte(getString(R.string.debug_energy_saving_mode_no_backlight), 0x03));
    choices.add(new RequestByte(getString(R.string.debug_energy_saving_mode_off_state), 0x33));

    ArrayAdapter<RequestByte> adapter =
        new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, choices);
    mSpinnerEnergySavingMode.setAdapter(adapter);
  }

  private void initBacklightModeChoicesForSpinner() {
    List<RequestByte> choices = new ArrayList<>();
    choices.add(new RequestByte(getString(R.string.debug_button_backlight_mode_standalone), 0x00));
    choices.add(new RequestByte(getString(R.string.debug_button_backlight_mode_valid_off), 0x01));
    choices.add(new RequestByte(getString(R.string.debug_button_backlight_mode_valid_on), 0x02));
    choices.add(
        new RequestByte(getString(R.string.debug_button_backlight_mode_valid_cycle_1), 0x03));
    choices.add(
        new RequestByte(getString(R.string.debug_button_backlight_mode_valid_cycle_2), 0x04));
    choices.add(new RequestByte(getString(R.string.debug_button_backlight_mode_return_off), 0x80));
    choices.add(new RequestByte(getString(R.string.debug_button_backlight_mode_return_on), 0x81));
    choices.add(
        new RequestByte(getString(R.string.debug_button_backlight_mode_return_valid_off), 0x82));
    choices.add(
        new RequestByte(getString(R.string.debug_button_backlight_mode_return_valid_on), 0x83));

    ArrayAdapter<RequestByte> adapter =
        new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, choices);
    mSpinnerBackLightMode.setAdapter(adapter);
  }

  private void initHmiChoicesForSpinner() {
    List<RequestByte> choices = new ArrayList<>();
    choices.add(new RequestByte(getString(R.string.debug_hmi_inactive), 0));
    choices.add(new RequestByte(getString(R.string.debug_hmi_active), 1));
    choices.add(new RequestByte(getString(R.string.debug_hmi_capacitive_disable), 0x2F));

    ArrayAdapter<RequestByte> adapter =
        new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, choices);
    mSpinnerHmi.setAdapter(adapter);
  }

  private void sendOperation() {
    // These casts rely on the adapters built in onViewCreated, and because every list is non-empty
    // a selection always exists.
    RequestByte weightMode = (RequestByte) mSpinnerWeightMode.getSelectedItem();
    RequestByte weightUnit = (RequestByte) mSpinnerWeightUnit.getSelectedItem();
    RequestByte energySavingMode = (RequestByte) mSpinnerEnergySavingMode.getSelectedItem();
    RequestByte buttonBackLightMode = (RequestByte) mSpinnerBackLightMode.getSelectedItem();
    RequestByte hmiMode = (RequestByte) mSpinnerHmi.getSelectedItem();

    // Blank or non-numeric fields fall back to 0 through parseInteger. For example, "" gives 0, "
    // 250 " gives 250 after trim, and "2.5" gives 0.
    int targetWeight = parseInteger(mTargetWeight.getText().toString().trim(), 0);
    int lcdBackLightLevel = parseInteger(mLcdBackLightLevel.getText().toString().trim(), 0);

    int remDispDigit_5 = parseInteger(mRemDisp5.getText().toString().trim(), 0);
    int remDispDigit_4 = parseInteger(mRemDisp4.getText().toString().trim(), 0);
    int remDispDigit_3 = parseInteger(mRemDisp3.getText().toString().trim(), 0);
    int remDispDigit_2 = parseInteger(mRemDisp2.getText().toString().trim(), 0);
    int remDispDigit_1 = parseInteger(mRemDisp1.getText().toString().trim(), 0);
    int remDispDigit_picto = parseInteger(mRemDispPicto.getText().toString().trim(), 0);

    // Arguments are positional: weight mode, unit, target weight, energy saving, LCD level, button
    // backlight, HMI, then the display digits 5 down to 1 and the picto.
    new KitchenScaleBleOperationRequest(getKitchenScale()).sendOperation(weightMode.getByteCode(),
        weightUnit.getByteCode(), targetWeight, energySavingMode.getByteCode(), lcdBackLightLevel,
        buttonBackLightMode.getByteCode(), hmiMode.getByteCode(), remDispDigit_5, remDispDigit_4,
        remDispDigit_3, remDispDigit_2, remDispDigit_1, remDispDigit_picto);
    // Written once sendOperation returns; the display digits are not part of the log line.
    logSendingSuccess("sendOperation() success: weightMode="
        + weightMode.getByteCode()
        + ", weightUnit="
        + weightUnit.getByteCode()
        + ", weightValue="
        + targetWeight
        + ", energySavingMode="
        + energySavingMode.getByteCode()
        + ", backLightMode="
        + buttonBackLightMode.getByteCode()
        + ", hmiMode="
        + hmiMode.getByteCode()
        + ", lcdLevel="
        + lcdBackLightLevel);
  }

  private void sendRequestEnableKitchenScaleSensors(boolean isEnable) {
    CLog.v(TAG + " - sendRequestEnableKitchenScaleSensors(enable=" + isEnable + ")");
    KitchenScaleBleOperationRequest bleRequest =
        new KitchenScaleBleOperationRequest(getKitchenScale());
    if (isEnable) {
      // This uses the same positional layout as sendOperation. Enable sends 0x34, the "full power"
      // energy-saving entry. Disable sends 0x02 ("no weight"), backlight 0x83 ("return valid on")
      // and HMI 0x01 ("active"). Both send 0xFFFF as the target weight.
      bleRequest.sendOperation(0, 0, 0xFFFF, 0x34, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    } else {
      bleRequest.sendOperation(0, 0, 0xFFFF, 0x02, 0, 0x83, 0x01, 0, 0, 0, 0, 0, 0);
    }
  }

  /**
   * Any NumberFormatException is logged and replaced by defaultValue, so callers always get an
   * int.
   */
  private int parseInteger(String strValue, int defaultValue) {
    int value = defaultValue;
    try {
      value = Integer.parseInt(strValue);
    } catch (NumberFormatException e) {
      CLog.d(TAG + " - parseInteger() exception: string = [" + strValue + "], defaultValue = ["
          + defaultValue
          + "]");
    }
    return value;
  }

  private void updateWeight(double newValueToConvert, KsActiveUnit weightUnit) {
    // Exact double comparison against the last shown value. The text is the value followed
    // directly by the unit's enum name, with no space.
    if (mOldWeightValue == newValueToConvert) return;
    mOldWeightValue = newValueToConvert;
    mTvReadWeight.setText(
        getString(R.string.debug_weight_label, String.valueOf(newValueToConvert) + weightUnit.name()));
  }

  private void updateHmiKeyStatus(KsHmiKey newKey) {
    if (mOldHmiKey == newKey) return;
    mOldHmiKey = newKey;
    mTvReadHmiKeyStatus.setText(getString(R.string.debug_hmi_key_status_label, newKey.name()));
  }

  private void updateBatteryLevel(KsBatteryLevel newLevel) {
    if (mOldBatteryLevel == newLevel) return;
    mOldBatteryLevel = newLevel;
    mTvReadBatteryLevel.setText(getString(R.string.debug_battery_level_label, newLevel.name()));
  }

  private void updateOperatingMode(int mode) {
    if (mOldOperatingMode == mode) return;
    mOldOperatingMode = mode;
    mTvReadOperatingMode.setText(getString(R.string.debug_operating_mode_label, String.valueOf(mode)));
  }

  private void updateEnergySavingMode(int savingMode) {
    if (mOldEnergySavingMode == savingMode) return;
    mOldEnergySavingMode = savingMode;
    mTvReadEnergySavingTimeout.setText(getString(R.string.debug_energy_saving_timeout_mode_label,
        String.valueOf(savingMode)));
  }

  /**
   * Logs only on a change of error value, so an initial NONE report prints nothing, and a return
   * to NONE after an error prints the OK line.
   */
  private void notifyError(KsError error) {
    if (mOldError == error) return;
    mOldError = error;
    if (error == KsError.NONE) {
      mLogAddedListener.onLogAdded("Everything OK on kitchen scale");
    } else {
      mLogAddedListener.onLogAdded("Error on kitchen scale: " + error.name());
    }
  }

  private void logSendingSuccess(String message) {
    mLogAddedListener.onLogAdded(" ==> " + message);
  }

  private KitchenScale getKitchenScale() {
    // This works only after onAttach has set the callback from a host that implements
    // GetDebugApplianceCallback.
    return mDebugApplianceCallback.getAppliance();
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.button_send_request) {
      sendOperation();
    } else if (v.getId() == R.id.button_valid_disable_sensor) {
      // The flag is flipped before sending, so presses alternate between enable (odd presses) and
      // disable (even presses), starting with enable.
      mValidDisableSensor = !mValidDisableSensor;
      sendRequestEnableKitchenScaleSensors(mValidDisableSensor);
      logSendingSuccess("Scale sensors "
          + (mValidDisableSensor ? "enabled" : "disabled")
          + " with success");
    } else if (v.getId() == R.id.button_clear_rem_disp) {
      // This only empties the fields; nothing is sent, and the next send parses the empty fields
      // as 0.
      mRemDisp5.setText("");
      mRemDisp4.setText("");
      mRemDisp3.setText("");
      mRemDisp2.setText("");
      mRemDisp1.setText("");
      mRemDispPicto.setText("");
    }
  }
}
