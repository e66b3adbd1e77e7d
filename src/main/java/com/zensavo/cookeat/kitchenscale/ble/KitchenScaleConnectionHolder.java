/*
 * Drives the BLE link to the kitchen scale. It connects or scans for the scale, and opens the
 * pairing flow when the scale is unpaired, not found, disconnected or Bluetooth is not ready. It
 * also sends operation frames for unit changes, tare and power-off. Connection state arrives as
 * sticky BleEvent posts on EventBus: onBleEvent caches the latest state, and notifyBleEventState
 * turns it into connected, connecting or disconnected callbacks on a single
 * OnApplianceConnectionListener. Unit changes go through a Handler delay, so only the newest
 * request inside that window is sent. Pairing can only open after connectToKitchenScale sets the
 * flag that startPairingActivity checks and disconnect clears.
 */
package com.zensavo.cookeat.kitchenscale.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.analytics.AnalyticsUtils;
import com.zensavo.cookeat.appliance.AppliancePrefHelper;
import com.zensavo.cookeat.kitchenscale.ble.mapper.UnitCodeMapper;
import com.zensavo.cookeat.kitchenscale.ble.parser.KitchenScaleFrameParser;
import com.zensavo.cookeat.kitchenscale.ble.request.KitchenScaleBleOperationRequest;
import com.zensavo.cookeat.kitchenscale.ble.request.KitchenScaleBleRequest;
import com.zensavo.cookeat.kitchenscale.data.IngredientUnit;
import com.zensavo.cookeat.kitchenscale.data.WeighingIngredient;
import com.zensavo.cookeat.pairing.kitchenscale.KitchenScaleDiscoverSubview;
import com.zensavo.cookeat.pairing.kitchenscale.KitchenScaleProgressSubview;
import com.zensavo.cookeat.recipe.AbsBleConnectionHolder;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.AbsGSBleManager;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.GSPairingUiParams;
import com.zensavo.modrecipes.api.beans.get.RecipesBinary;
import com.zensavo.modrecipes.api.events.BleEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.zensavo.cookeat.kitchenscale.ble.KitchenScaleFrameConstants.BYTE_10_BUTTON_RETURN_OFF;
import static com.zensavo.cookeat.kitchenscale.ble.KitchenScaleFrameConstants.BYTE_10_BUTTON_RETURN_ON;
import static com.zensavo.cookeat.kitchenscale.ble.KitchenScaleFrameConstants.BYTE_10_BUTTON_STANDALONE;
import static com.zensavo.cookeat.kitchenscale.ble.KitchenScaleFrameConstants.BYTE_4_WEIGHT_TARA_NO_COMMAND;
import static com.zensavo.cookeat.kitchenscale.ble.KitchenScaleFrameConstants.BYTE_4_WEIGHT_TARA_RESET;
import static com.zensavo.cookeat.kitchenscale.ble.KitchenScaleFrameConstants.BYTE_5_WORKING_UNIT_NO_CHANGE;
import static com.zensavo.cookeat.kitchenscale.ble.KitchenScaleFrameConstants.BYTE_8_ENERGY_SAVING_MODE_FULL_POWER;
import static com.zensavo.cookeat.kitchenscale.ble.KitchenScaleFrameConstants.BYTE_8_ENERGY_SAVING_MODE_IGNORE_COMMAND;
import static com.zensavo.cookeat.kitchenscale.ble.KitchenScaleFrameConstants.BYTE_8_ENERGY_SAVING_MODE_KITCHEN_SCALE_OFF;
import static com.zensavo.cookeat.kitchenscale.ble.KitchenScaleFrameConstants.KEY_IGNORE_TARGET_WEIGHT;

/**
 * Kitchen-scale variant of AbsBleConnectionHolder. It fills the inherited mBleAppliance,
 * mFrameParser and mConnectionApplianceListener fields, and stubs out the cooking and transfer
 * hooks at the end.
 */
public class KitchenScaleConnectionHolder extends AbsBleConnectionHolder<KitchenScale> {

    //region CONSTANTS
    private static final String KEY_PAIRING = "APPLIANCE_KS";
    /**
     * The same mode is passed to connectToAppliance and to every startPairingActivity call, so
     * connecting and pairing agree on it.
     */
    private static final int PAIRING_MODE = 0;
    /**
     * Delay in milliseconds, as Handler.postDelayed expects, before a unit operation is sent.
     * Another setWeighingIngredient call inside this window replaces the pending one.
     */
    private static final int SENDING_OPERATION_DELAY = 500;
    //endregion

    //region MEMBERS
    private boolean mShouldStartPairing = false;
    /**
     * Keeps the last scheduled unit operation so setWeighingIngredient can cancel it before
     * scheduling the next. It is null until the first call.
     */
    private WeighingIngredientOperationSender mIngredientOperationSender;
    /**
     * The only receiver of the state callbacks. Setting it to null or non-null also decides
     * whether this holder stays registered on EventBus.
     */
    private OnApplianceConnectionListener mApplianceConnectionListener;
    /**
     * Starts as DISCONNECTED, so refreshBleState called before any event reports a disconnection.
     */
    private BleEvent.BleState mLastBleState = BleEvent.BleState.DISCONNECTED;
    //Prevents notifying the READY state more than once
    private boolean mApplianceReadyNotNotified = true;
    //endregion

    public KitchenScaleConnectionHolder(Context context) {
        super();

        // The holder creates its own KitchenScale, so the reference checks (==) in the scan
        // listener below compare against this exact instance.
        mBleAppliance = new KitchenScale();
        // The parser gets the application context rather than the caller's context, so anything it
        // keeps refers to the application context.
        mFrameParser = new KitchenScaleFrameParser(context.getApplicationContext(),
                KitchenScale.class);
    }

    //region ABSTRACT METHODS IMPLEMENTATION
    @Override
    public void connect(boolean runFromSleepMode) {
        //Register to ble Event bus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws if the same subscriber registers twice, so the isRegistered guard
            // lets connect be called repeatedly.
            EventBus.getDefault().register(this);
        }

        // The no-op lambda adds no extra step to the base class's completion callback.
        connectToAppliance(KEY_PAIRING, PAIRING_MODE, () -> {}, runFromSleepMode);
    }

    @Override
    public void sendDataTrackingEvent(GSBleAppliance bleAppliance, boolean connected) {
        if (connected) {
            AnalyticsUtils.sendKitchenwareConnectedEvent(bleAppliance);
        } else {
            AnalyticsUtils.sendKitchenwareDisconnectedEvent(bleAppliance);
        }
    }
    //endregion

    //region IMPLEMENTED METHODS
    public void connectToKitchenScale() {
        // Uses the same guarded registration as connect, so state events reach notifyBleEventState
        // while the scan runs.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initBLE();

        // A ready scale needs no scan. Returning here leaves mShouldStartPairing untouched, so a
        // later failure opens pairing only if an earlier call set the flag.
        if (mBleAppliance.isReady()) return;
        // From here on, failures may open the pairing flow. disconnect resets this flag.
        mShouldStartPairing = true;
        if (!AppliancePrefHelper.isBleApplianceAlreadyPaired(KEY_PAIRING)) {
            // Nothing is paired under KEY_PAIRING, so pairing opens with code -1 and no scan
            // starts.
            startPairingActivity(-1);
            return;
        }
        // Check bluetooth before launch pairing activity
        if (!GSPairingApi.getInstance().isBluetoothPrerequisiteValid()) {
            // The scale is paired but the Bluetooth prerequisite check fails, so pairing opens
            // with code 0 instead of scanning.
            startPairingActivity(0);
            return;
        }

        // A listener left over from an earlier call is still following a scan. Returning avoids a
        // second scan and a second listener.
        if (mConnectionApplianceListener != null) return;

        // The scan starts before the listener below is added, and that listener then handles the
        // outcome for this appliance.
        GSBleManager.getInstance().scan(15, mBleAppliance);

        // Each handler compares by reference with mBleAppliance and ignores events for any other
        // appliance. Every handled outcome clears the listener, so a later connectToKitchenScale
        // call can scan again.
        mConnectionApplianceListener = new AbsGSBleManager.OnBleApplianceEventListener() {
            @Override
            public void onDeviceNotFound(GSBleAppliance bleAppliance) {
                // The scan ended without finding the scale. The listener is dropped first, then
                // pairing opens with code 1.
                if (bleAppliance == mBleAppliance) {
                    clearConnectionApplianceListener();
                    startPairingActivity(1);
                }
            }

            @Override
            public void onDeviceDetected(BluetoothDevice device, int rssi, byte[] scanRecord, UUID serviceUUID) { /*Nothing to do*/}

            @Override
            public void onDeviceConnecting(GSBleAppliance bleAppliance) {/*Nothing to do*/}

            @Override
            public void onDeviceConnected(GSBleAppliance bleAppliance) {/*Nothing to do*/}

            @Override
            public void onDeviceReady(GSBleAppliance bleAppliance) {
                // Ready means the attempt succeeded, so the listener is removed and pairing is not
                // opened.
                if (bleAppliance == mBleAppliance) {
                    clearConnectionApplianceListener();
                }
            }

            @Override
            public void onDeviceDisconnected(GSBleAppliance bleAppliance) {
                // A disconnect during this attempt opens pairing with code 2, unless disconnect()
                // already cleared mShouldStartPairing.
                if (bleAppliance == mBleAppliance) {
                    clearConnectionApplianceListener();
                    startPairingActivity(2);
                }
            }

            @Override
            public void onDeviceRemoved(GSBleAppliance bleAppliance) {
                if (bleAppliance == mBleAppliance) {
                    clearConnectionApplianceListener();
                }
            }

            @Override
            public void onRequestCompleted(GSBleAppliance bleAppliance, UUID uuid, long frameNumber, boolean success) {/*Nothing to do*/}

            @Override
            public void onFrameReceived(GSBleAppliance bleAppliance, UUID uuid, String frame) {/*Nothing to do*/}

            @Override
            public void onDeviceBonding(GSBleAppliance bleAppliance) {/*Nothing to do*/}

            @Override
            public void onProgressChanged(GSBleAppliance bleAppliance, UUID serviceUUID, int progress) {/*Nothing to do*/}
        };
        GSBleManager.getInstance().addOnBleApplianceEventListener(mConnectionApplianceListener);
    }

    @Override
    public void disconnect() {
        // Cleared before disconnecting, so any later not-found or disconnect handling no longer
        // opens pairing.
        mShouldStartPairing = false;
        GSBleManager.getInstance().disconnect(mBleAppliance);
    }

    @Override
    public UUID getApplianceServiceUUID() {
        return KitchenScale.APPLIANCE_SERVICE_UUID;
    }

    @Override
    public GSPairingUiParams.Builder getPairingUiParamsBuilder() {
        // Returns the builder rather than built params, preset with the kitchen-scale subviews and
        // strings for the discover, progress, complete and fail steps.
        return new GSPairingUiParams.Builder().setDiscoverStepSubview(new KitchenScaleDiscoverSubview())
                .setDiscoverStepMessage(R.string.kitchenscale_pairing_poweron_description)
                .setCompleteStepMessage(R.string.kitchenscale_pairing_confirmation_success_description)
                .setFailStepMessage(R.string.kitchenscale_pairing_confirmation_error_description)
                .setApplianceName(R.string.kitchenscale_appliance_name)
                .setProgressStepSubview(new KitchenScaleProgressSubview());
    }

    /**
     * Because the subscription is sticky, registering delivers the last posted BleEvent at once,
     * so a new registration learns the current state. Events are handled on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent bleEvent) {
        // Only events whose mAddonId is 0 are handled. Any other id leaves mLastBleState
        // unchanged.
        if (bleEvent.mAddonId != 0L) {
            return;
        }

        mLastBleState = bleEvent.bleState;
        notifyBleEventState();
    }
    //endregion

    //region PUBLICS METHODS
    public void setApplianceConnectionListener(OnApplianceConnectionListener applianceListener) {
        mApplianceConnectionListener = applianceListener;
        // Passing null detaches the holder: it unregisters from EventBus and returns, so no state
        // events arrive until a listener is set again or a connect method runs.
        if (applianceListener == null && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            return;
        }

        // A non-null listener registers the holder once, so the sticky event immediately delivers
        // the current state to it.
        if (applianceListener != null && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void refreshBleState() {
        // Replays the cached state to the listener. The READY branch still sends nothing if READY
        // was already reported.
        notifyBleEventState();
        // The manager refresh is requested only when the scale is ready.
        if (isApplianceReady()) {
            GSBleManager.getInstance().refreshState();
        }
    }

    /**
     * Cancels any pending unit operation and sends the new one after a short delay
     */
    public void setWeighingIngredient(
            WeighingIngredient weighingIngredient,
            boolean needsTare,
            boolean isCancelEnabled
    ) {
        // Cancelling removes only a send still waiting in the Handler, and a send that already ran
        // is not undone. Example: calls at 0 ms and 200 ms leave only the second one, sent at
        // about 700 ms.
        if (mIngredientOperationSender != null) {
            mIngredientOperationSender.cancel();
        }

        // weighingIngredient must be non-null. A null unit passes through here and is dropped
        // later in sendUnitOperation.
        mIngredientOperationSender =
                new WeighingIngredientOperationSender(weighingIngredient.getUnit(), needsTare, isCancelEnabled);
        mIngredientOperationSender.send(SENDING_OPERATION_DELAY);
    }

    public boolean isApplianceReady() {
        return mBleAppliance.isReady();
    }

    public void sendTare() {
        sendTaraOperation();
    }

    public void sendPowerOff(OnApplianceFrameReceivedListener applianceFrameReceivedListener) {
        sendPowerOffOperation(applianceFrameReceivedListener);
    }

    public void registerBluetoothListeners() {
        setBluetoothHardwareStateChangedListeners();
        setBluetoothApplianceEventListener();
    }

    public void unregisterBluetoothListeners() {
        clearBluetoothHardwareStateChangedListeners();
        clearBleApplianceListener();
    }
    //endregion

    //region PRIVATE METHODS
    private void notifyBleEventState() {
        switch (mLastBleState) {
            case READY:
                // READY is reported at most once, until a DISCONNECTED, NOT_FOUND or unlisted
                // state re-arms the flag.
                if (!mApplianceReadyNotNotified) {
                    return;
                }

                // With no listener, or an appliance that is not ready yet, the flag stays true, so
                // refreshBleState or a later READY event can still report it.
                if (mApplianceConnectionListener != null && mBleAppliance.isReady()) {
                    mApplianceConnectionListener.onApplianceConnected();
                    mApplianceReadyNotNotified = false;
                }
                break;
            case DISCONNECTED:
            case NOT_FOUND:
                // Re-arms the READY notification for the next connection even when no listener is
                // set.
                mApplianceReadyNotNotified = true;
                if (mApplianceConnectionListener != null) {
                    mApplianceConnectionListener.onApplianceDisconnected();
                }
                break;
            case SCANNING:
            case CONNECTING:
            case BONDING:
                if (mApplianceConnectionListener != null) {
                    mApplianceConnectionListener.onApplianceConnecting();
                }
                break;
            default:
                //Allow notification for ready state
                mApplianceReadyNotNotified = true;
                break;
        }
    }

    private void sendUnitOperation(IngredientUnit unit, boolean needsTare, boolean isCancelEnabled) {

        // Unit must be valid
        if (unit == null) {
            return;
        }

        // Send order to appliance
        int kitchenScaleUnit = UnitCodeMapper.transformIngredientUnitToKitchenScaleUnit(unit);
        // A new request object is made for each operation, bound to this holder's appliance.
        KitchenScaleBleOperationRequest request = new KitchenScaleBleOperationRequest(mBleAppliance);
        // needsTare picks tare reset or no command, and isCancelEnabled picks return-button on or
        // off. The energy-saving slot is FULL_POWER, the third argument is
        // KEY_IGNORE_TARGET_WEIGHT and the seven trailing arguments are all 0.
        request.sendOperation(needsTare ? BYTE_4_WEIGHT_TARA_RESET : BYTE_4_WEIGHT_TARA_NO_COMMAND,
                kitchenScaleUnit,
                KEY_IGNORE_TARGET_WEIGHT, BYTE_8_ENERGY_SAVING_MODE_FULL_POWER,
                BYTE_5_WORKING_UNIT_NO_CHANGE, isCancelEnabled ? BYTE_10_BUTTON_RETURN_ON : BYTE_10_BUTTON_RETURN_OFF,
                0, 0, 0, 0, 0, 0, 0);
    }

    private void sendTaraOperation() {
        KitchenScaleBleOperationRequest request = new KitchenScaleBleOperationRequest(mBleAppliance);
        // Differs from a unit change: it always sends the reset value, keeps the unit unchanged,
        // puts IGNORE_COMMAND in the energy-saving slot instead of FULL_POWER, and uses the
        // standalone button value.
        request.sendOperation(BYTE_4_WEIGHT_TARA_RESET, BYTE_5_WORKING_UNIT_NO_CHANGE,
                KEY_IGNORE_TARGET_WEIGHT, BYTE_8_ENERGY_SAVING_MODE_IGNORE_COMMAND,
                BYTE_5_WORKING_UNIT_NO_CHANGE, BYTE_10_BUTTON_STANDALONE,
                0, 0, 0, 0, 0,
                0, 0);
    }

    private void sendPowerOffOperation(OnApplianceFrameReceivedListener applianceFrameReceivedListener) {
        KitchenScaleBleOperationRequest request = new KitchenScaleBleOperationRequest(mBleAppliance);
        // Only this operation passes an OnFrameSentListener. Its onSuccess and onFail become true
        // and false for the caller's listener, which may be null.
        long requestId = request.sendOperation(BYTE_4_WEIGHT_TARA_NO_COMMAND, BYTE_5_WORKING_UNIT_NO_CHANGE,
                KEY_IGNORE_TARGET_WEIGHT, BYTE_8_ENERGY_SAVING_MODE_KITCHEN_SCALE_OFF,
                BYTE_5_WORKING_UNIT_NO_CHANGE, BYTE_10_BUTTON_STANDALONE,
                0, 0, 0, 0, 0,
                0, 0, new KitchenScaleBleRequest.OnFrameSentListener() {
                    @Override
                    public void onSuccess(long requestId) {

                        if (applianceFrameReceivedListener != null) {
                            applianceFrameReceivedListener.onApplianceFrameReceived(true);
                        }
                    }

                    @Override
                    public void onFail(long requestId) {
                        if (applianceFrameReceivedListener != null) {
                            applianceFrameReceivedListener.onApplianceFrameReceived(false);
                        }
                    }
                });
        // A requestId of -1 from sendOperation counts as a send that did not go out, and the
        // caller hears false right away.
        if (requestId == -1) {
            if (applianceFrameReceivedListener != null) {
                applianceFrameReceivedListener.onApplianceFrameReceived(false);
            }
        }
    }

    private void startPairingActivity(int pairingError) {
        // Pairing UI opens only after connectToKitchenScale set the flag and before disconnect
        // cleared it. connect() alone never sets it.
        if (!mShouldStartPairing) {
            return;
        }
        // Delegates to the base class with this scale's key, appliance and mode. The error code is
        // the -1, 0, 1 or 2 chosen by the caller in connectToKitchenScale.
        startPairingActivity(KEY_PAIRING, mBleAppliance, PAIRING_MODE, pairingError, () -> {});
    }
    //endregion

    //region UNSUPPORTED ACTIONS IN THIS CLASS
    @Override
    public void transferPackBinary(RecipesBinary recipesBinary, String ingredientJson, String stepsJson,
            String recipeName, ConnectionHolder.OnTransferBinaryStateChanged onTransferBinaryStateChanged) { }

    @Override
    public boolean isApplianceTransferring() {
        // Always false: this holder supports neither recipe transfer nor cooking.
        return false;
    }

    @Override
    public boolean isApplianceCooking() {
        return false;
    }
    //endregion

    //region INTERFACES
    public interface OnApplianceConnectionListener {
        /**
         * When the kitchen scale is connected and ready to send and receive data
         */
        void onApplianceConnected();

        /**
         * When we start to connect to the kitchen scale
         */
        void onApplianceConnecting();

        /**
         * When the kitchen scale is disconnected, powered off, not found
         */
        void onApplianceDisconnected();
    }

    public interface OnApplianceFrameReceivedListener {
        /**
         * isSuccess is false when sendOperation returns -1 or the frame listener reports failure,
         * and true on its success callback.
         */
        void onApplianceFrameReceived(boolean isSuccess);
    }
    //endregion

    //region INNER CLASS
    private class WeighingIngredientOperationSender implements Runnable {

        /**
         * The no-argument Handler binds to the Looper of the thread that creates it.
         * setWeighingIngredient must therefore run on a Looper thread, and the delayed send runs
         * on that thread too.
         */
        private final Handler handler = new Handler();
        private final IngredientUnit unit;
        private boolean tare, highlightCancel;

        WeighingIngredientOperationSender(IngredientUnit unit, boolean tare, boolean highlightCancel) {
            this.unit = unit;
            this.tare = tare;
            this.highlightCancel = highlightCancel;
        }

        @Override
        public void run() {
            // Runs after the delay and calls the outer holder's sendUnitOperation with the values
            // captured at construction.
            sendUnitOperation(unit, tare, highlightCancel);
        }

        public void send(int delay) {
            // Posts this Runnable itself, so cancel can remove it by identity.
            handler.postDelayed(this, delay);
        }

        public void cancel() {
            // Each sender owns its own Handler, so this removes only this sender's pending post.
            handler.removeCallbacks(this);
        }
    }
    //endregion
}
