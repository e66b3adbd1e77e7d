package com.zensavo.modpairing.tools;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.zensavo.modble.components.GSBleUtils;
import com.zensavo.modble.components.SLog;
import com.zensavo.modchartev2.OrientationIssueWorkaround;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modpairing.R;
import com.zensavo.modpairing.api.beans.GSPairingConnectionStatus;
import com.zensavo.modpairing.interfaces.GSPairingOnLayoutListener;
import com.zensavo.modpairing.ui.widgets.GSConnectionView;

public class GSPairingUtils {

  /**
   * Helper to enable bluetooth and to open location settings activity if needed.
   *
   * @param context Context of the lib. Can be an activity or an application context.
   */
  public static void enableBluetoothAndLocationIfNeeded(Context context) {
    // Null on devices without Bluetooth, so enabling is skipped there.
    final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    if (bluetoothAdapter != null) {
      // Asks to turn Bluetooth on without user confirmation; it does not wait for the adapter to
      // be on.
      bluetoothAdapter.enable();
    }

    if (GSBleUtils.isMarshmallowOrNewer() && !GSBleUtils.isLocationEnabled(context)) {
      // Location must be enabled on Android API >= 23
      Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
      // Starting an activity from an application context can fail unless the intent carries a
      // new-task flag.
      if (!(context instanceof Activity)) {
        locationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(locationIntent);
    }
  }

  /**
   * UNKNOWN and DISCONNECTED both become DISCONNECTED; a null status throws NullPointerException
   * from the switch.
   */
  public static GSConnectionView.STATE connectionStateToViewState(final GSPairingConnectionStatus pConnectionState) {
    GSConnectionView.STATE viewState;
    switch (pConnectionState) {
      case OFF:
        viewState = GSConnectionView.STATE.OFF;
        break;
      case CONNECTING:
        viewState = GSConnectionView.STATE.CONNECTING;
        break;
      case READY:
        viewState = GSConnectionView.STATE.READY;
        break;
      default:
        viewState = GSConnectionView.STATE.DISCONNECTED;
        break;
    }

    return viewState;
  }

  /**
   * The rectangle arrives asynchronously after the next global layout pass, not on return.
   */
  public static void getOnGlobalLayoutRectRelative(final View pView,
      final GSPairingOnLayoutListener pCallback) throws IllegalStateException {
    pView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

          @Override
          public void onGlobalLayout() {
            // Removed first so the callback runs once per call and later layouts do not fire it
            // again.
            pView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            int lParentElementLeft = 0;
            int lParentElementTop = 0;

            // We sum the offsets of the view parents up to the guideline layout container
            View lElementParent = (View) pView.getParent();
            // Tag comparison is by reference, so the tag must be that same string constant object,
            // not an equal string built elsewhere.
            while (lElementParent != null && lElementParent.getTag() != "GUIDELINE_LAYOUT_TAG") {
              // Throws when the walk reaches a direct child of the root without meeting the tagged
              // container; it is thrown inside the layout callback, not from this method.
              if (lElementParent.getParent() == lElementParent.getRootView()) {
                throw new IllegalStateException(
                    "GSPairingUtils - getOnGlobalLayoutRectRelative(): "
                        + "GUIDELINE_LAYOUT"
                        + " container not found. "
                        + "Missing to declare tag on target view parent container.");
              }

              // Offsets of the tagged container itself are not added, so the result is relative to
              // its inside. Example: parents at left 10 and 20, view left 5, gives rect left 35.
              lParentElementLeft += lElementParent.getLeft();
              lParentElementTop += lElementParent.getTop();
              lElementParent = (View) lElementParent.getParent();
            }

            SLog.d("Utils - onGlobalLayout(): parent offset left="
                + String.valueOf(lParentElementLeft)
                + ", parent offset top="
                + String.valueOf(lParentElementTop));

            // Position of the target view relative to the guideline layout container
            // relative position = target view position in its parent + parents offsets
            Rect lConstraintRect = new Rect();
            lConstraintRect.left = lParentElementLeft + pView.getLeft();
            lConstraintRect.top = lParentElementTop + pView.getTop();
            lConstraintRect.right = lParentElementLeft + pView.getRight();
            lConstraintRect.bottom = lParentElementTop + pView.getBottom();

            pCallback.onLayout(lConstraintRect);
          }
        });
  }

  /**
   * Sets the requested orientation, if requesting an orientation is allowed:
   * sensor landscape on tablets, portrait otherwise.
   *
   * @param activity the activity to initialize the orientation to.
   */
  public static void initRequestedOrientation(Activity activity) {
    // Orientation is left untouched when requesting one is not allowed.
    if (OrientationIssueWorkaround.requestingOrientationIsAllowed()) {
      if (CompatibilityUtil.isTablet(activity)) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
      } else {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
    }
  }

  /**
   * Checks if right to left ({@code RTL}) mode is enable or not.
   * looking at the resources {@code is_right_to_left} bool resource.
   *
   * @return true if right to left mode is enable or false otherwise. This means that UIs will be reversed to fit RTL mode.
   */
  @SuppressWarnings("WeakerAccess")
  public static boolean isRightToLeftMode(Context context) {
    return context.getResources().getBoolean(R.bool.is_right_to_left);
  }

  /**
   * Set the current activity layout direction to right to left ({@code RTL}) if the Right to Left
   * mode is enabled and the current layout direction is left to right ({@code LTR}).
   *
   * @param activity the current activity.
   * @see GSPairingUtils#isRightToLeftMode(Context)
   */
  public static void setLeftToRightModeIfNecessary(Activity activity) {
    // Only switches from LTR to RTL; an existing RTL direction is kept and RTL is never switched
    // back.
    if (isRightToLeftMode(activity)) {
      Window window = activity.getWindow();
      if (window.getDecorView().getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
        window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
      }
    }
  }

  public static boolean shouldForceDisplayOrientation(Context context) {
    return context.getResources().getBoolean(R.bool.pairing_should_force_display_orientation);
  }
}
