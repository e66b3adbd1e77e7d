/*
 * Debug screen that keeps the kitchen scale connected while it is in the foreground and prints
 * timestamped events into a scrollable console. onResume registers this activity for BLE appliance
 * events and asks the shared connection holder to connect; onPause disconnects and unregisters, so
 * events only reach the console while the screen is visible. Fragments hosted here write log lines
 * through LogAddedListener and get the scale through GetDebugApplianceCallback, both answered from
 * the same connection holder. Events for any other appliance are dropped by an identity check
 * against the holder's appliance, and received frames are printed only while the verbose switch is
 * on.
 */
package com.zensavo.cookeat.debug.page.ble.kitchenscale;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.debug.page.ble.GetDebugApplianceCallback;
import com.zensavo.cookeat.debug.page.ble.LogAddedListener;
import com.zensavo.cookeat.kitchenscale.KitchenScaleHelper;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScaleConnectionHolder;
import com.zensavo.cookeat.utils.Utils;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.AbsGSBleManager;
import com.zensavo.modble.managers.GSBleManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class DebugKitchenScaleActivity extends FragmentActivity
    implements View.OnLongClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    LogAddedListener, GetDebugApplianceCallback<KitchenScale>,
    AbsGSBleManager.OnBleApplianceEventListener {
  /**
   * Starts off, and the switch is set from it in onCreate; only onFrameReceived reads it, so it
   * controls just the raw frame lines.
   */
  private boolean mVerboseModeEnabled = false;
  private TextView mTvConsole;
  /**
   * Stops repeated ready events from printing "Device ready" more than once per connection; it is
   * cleared on not found, disconnect, removal and in onPause, so the next ready after reconnecting
   * is logged again.
   */
  private boolean mApplianceIsAlreadyReady = false;
  /**
   * Set in onCreate and used by every lifecycle and event method, so none of them may run before
   * onCreate.
   */
  private KitchenScaleConnectionHolder mConnectionHolder;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_debug_kitchen_scale);
    mTvConsole = (TextView) findViewById(R.id.tv_console);
    mTvConsole.setMovementMethod(new ScrollingMovementMethod());
    mTvConsole.setOnLongClickListener(this);
    mTvConsole.setOnClickListener(this);
    mTvConsole.setText("");

    SwitchCompat switchCompat = (SwitchCompat) findViewById(R.id.sw_verbose_mode);
    switchCompat.setChecked(mVerboseModeEnabled);
    switchCompat.setOnCheckedChangeListener(this);

    mConnectionHolder = KitchenScaleHelper.getConnectionHolder(this);
  }

  @Override protected void onResume() {
    super.onResume();
    GSBleManager.getInstance().addOnBleApplianceEventListener(this);
    // The listener is registered before connecting so that the events produced by this connection
    // attempt reach the console.
    mConnectionHolder.connectToKitchenScale();
  }

  @Override protected void onPause() {
    mConnectionHolder.disconnect();
    // Reset here as well, because after this point the listener is removed and no disconnect event
    // would clear it.
    mApplianceIsAlreadyReady = false;
    GSBleManager.getInstance().removeOnBleApplianceEventListener(this);
    super.onPause();
  }

  /**
   * Helper method for adding new line in console with date/time format HH:mm:ss.SSS
   * @param newLine the message
   */
  private void addLineToConsole(String newLine) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.FRANCE);
    String date = simpleDateFormat.format(new Date());

    String currentValue = mTvConsole.getText().toString();
    // Once the text exceeds 15000 characters only the last 13000 are kept, dropping the oldest
    // output. For example, 15500 characters give startIndex 2500. The 2000-character gap means
    // trimming happens once per batch of lines rather than on every append, and the cut can fall
    // mid-line.
    if (currentValue.length() > 15000) {
      int startIndex = currentValue.length() - 13000;
      currentValue = currentValue.substring(startIndex);
    }
    // Each entry is prefixed by a newline, so the console begins with an empty line and each entry
    // reads "time : message".
    mTvConsole.setText(String.format("%s\n%s : %s", currentValue, date, newLine));
  }

  private boolean isTargetAppliance(GSBleAppliance ble) {
    // Compares references, not equals, so only the exact object held by the connection holder
    // counts as the target.
    return ble == mConnectionHolder.getBleAppliance();
  }

  @Override public void onLogAdded(String log) {
    addLineToConsole(log);
  }

  @Override public KitchenScale getAppliance() {
    return mConnectionHolder.getBleAppliance();
  }

  @Override public void onClick(View v) {
    // A tap appends an empty line, which serves as a visual separator between runs.
    mTvConsole.setText(String.format("%s\n", mTvConsole.getText().toString()));
  }

  @Override public boolean onLongClick(View v) {
    mTvConsole.setText("");
    // Returning false leaves the long press unconsumed, so Android also delivers the click on
    // release, and the cleared console gets the single newline from onClick.
    return false;
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (buttonView.getId()) {
      case R.id.sw_verbose_mode:
        mVerboseModeEnabled = isChecked;
        break;
      default:
        break;
    }
  }

  @Override public void onDeviceDetected(BluetoothDevice bluetoothDevice, int i, byte[] bytes,
      UUID reference) {
    // We do nothing
  }

  @Override public void onDeviceNotFound(GSBleAppliance appliance) {
    if (isTargetAppliance(appliance)) {
      mApplianceIsAlreadyReady = false;
      addLineToConsole("Device not found");
    }
  }

  @Override public void onDeviceBonding(GSBleAppliance appliance) {
    // We do nothing
  }

  @Override public void onDeviceConnecting(GSBleAppliance appliance) {
    // We do nothing
  }

  @Override public void onDeviceConnected(GSBleAppliance appliance) {
    // We do nothing
  }

  @Override public void onDeviceReady(GSBleAppliance appliance) {
    // Only the first ready event after a reset is logged; later ones for the same connection are
    // ignored.
    if (isTargetAppliance(appliance) && !mApplianceIsAlreadyReady) {
      mApplianceIsAlreadyReady = true;
      addLineToConsole("Device ready");
    }
  }

  @Override public void onDeviceDisconnected(GSBleAppliance appliance) {
    if (isTargetAppliance(appliance)) {
      mApplianceIsAlreadyReady = false;
      addLineToConsole("Device disconnected");
    }
  }

  @Override public void onDeviceRemoved(GSBleAppliance appliance) {
    if (isTargetAppliance(appliance)) {
      // Removal resets the ready flag without writing a console line.
      mApplianceIsAlreadyReady = false;
    }
  }

  @Override public void onProgressChanged(GSBleAppliance appliance, UUID resourceId,
      int updatePercent) {
    // We do nothing
  }

  @Override public void onFrameReceived(GSBleAppliance appliance, UUID originUuid,
      String frameReceived) {
    // The frame is rendered through the Utils helper and prefixed with the device's Bluetooth
    // address.
    if (mVerboseModeEnabled && isTargetAppliance(appliance)) {
      addLineToConsole(
          appliance.getDevice().getAddress() + ": RECEIVED " + Utils.helpHumanUnderstandBleFrame(frameReceived));
    }
  }

  @Override public void onRequestCompleted(GSBleAppliance appliance, UUID commandUuid,
      long requestId, boolean success) {
    // We do nothing
  }
}
