/*
 * Base connection holder that ties one BLE appliance of type T to a recipe addon, through the
 * shared GSBleManager singleton and the pairing module. A connection attempt runs
 * connectToAppliance, then initBLE; it then either reports ready at once, opens the pairing flow,
 * or starts a scan watched by a one-shot listener. Separately, onBecameStartup registers
 * long-lived service, hardware and appliance listeners, which publish sticky BleEvent states
 * tagged with mAddonId, and onRemoved removes them all. Subclasses own mBleAppliance, mFrameParser
 * and mAddonId, and must set them before any of these calls, since the methods here read them
 * directly.
 */
package com.zensavo.cookeat.recipe;

import android.bluetooth.BluetoothDevice;

import com.zensavo.cookeat.analytics.AnalyticsUtils;
import com.zensavo.cookeat.appliance.AppliancePrefHelper;
import com.zensavo.cookeat.pairing.CktDiscoveringSubview;
import com.zensavo.cookeat.pairing.CktPairingProgressSubview;
import com.zensavo.cookeat.utils.CLog;
import com.zensavo.cookeat.utils.RecipeUtils;
import com.zensavo.cookeat.utils.module.GSModulesHelper;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceConnectionType;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.modble.GSBleConstants;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.managers.AbsGSBleManager;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.parsers.AbsGSFrameParser;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.GSPairingUiParams;
import com.zensavo.modpairing.api.beans.GSPairingConfig;
import com.zensavo.modpairing.interfaces.GSPairingExitTutorialListener;
import com.zensavo.modrecipes.api.events.BleEvent;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.AppliancePairingState;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;

import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public abstract class AbsBleConnectionHolder<T extends GSBleAppliance> implements ConnectionHolder {

    @FunctionalInterface
    public interface OnDeviceReadyListener {
        void onDeviceReady();
    }

    @FunctionalInterface
    public interface StartPairingActivityListener {
        void startPairingActivity(GSPairingConfig.Builder pairingConfig, GSPairingExitTutorialListener exitListener);
    }

    /**
     * Added to the manager by initBLE only when the manager holds no appliance for the service
     * UUID.
     */
    protected AbsGSFrameParser mFrameParser;
    /**
     * initBLE can swap this for the manager's registered instance, so after initBLE it may not be
     * the object the subclass created.
     */
    protected T mBleAppliance;

    /**
     * Tags every BleEvent posted here and is the key for AddonManager lookups of the addon's
     * domain.
     */
    protected long mAddonId;

    public T getBleAppliance() {
        return mBleAppliance;
    }

    private GSModulesHelper mModulesHelper;

    /**
     * Long-lived listener from setBluetoothApplianceEventListener; kept so it can be removed
     * before a replacement is added.
     */
    private AbsGSBleManager.OnBleApplianceEventListener mBleApplianceListener;
    /**
     * Listener for a single scan attempt; it is null whenever no attempt is pending, and
     * clearConnectionApplianceListener relies on that.
     */
    protected AbsGSBleManager.OnBleApplianceEventListener mConnectionApplianceListener;

    private final AbsGSBleManager.OnBleHardwareEventListener mBleHardwareEventListener = state ->
            CLog.logBleDebug("bleState " + GSBleConstants.bleStateToString(state));

    /**
     * Turns service state changes into sticky BleEvents, but only while the appliance is not
     * ready, so a ready appliance's state is not overwritten.
     */
    private final AbsGSBleManager.OnBleServiceEventListener mBleServiceEventListener =
            new AbsGSBleManager.OnBleServiceEventListener() {
                @Override
                public void onBleServiceStateChanged(int i) {
                    if (!getBleAppliance().isReady()) {
                        BleEvent bleEvent = null;
                        switch (i) {
                            case 87455:
                                // For state 87455, no DISCONNECTED event is posted while a
                                // connection attempt is still in progress. For 87452, SCANNING is
                                // posted. Other states post nothing.
                                if (!getBleAppliance().isConnecting()) {
                                    bleEvent = new BleEvent(BleEvent.BleState.DISCONNECTED, mAddonId);
                                }
                                break;
                            case 87452:
                                bleEvent = new BleEvent(BleEvent.BleState.SCANNING, mAddonId);
                                break;
                            default:
                                break;
                        }

                        if (null != bleEvent) {
                            // A sticky post keeps the latest BleEvent, so subscribers that
                            // register later still receive the current state.
                            EventBus.getDefault().postSticky(bleEvent);
                        }
                    }
                }

                @Override
                public void onBleError(int errorCode, String errorInfo, GSBleAppliance appliance) {
                    CLog.logBleError("error : " + errorCode + ", info : " + errorInfo);
                }

            };

    protected StartPairingActivityListener mStartPairingActivityListener;

    /**
     * The helper comes from Koin here, so a GSModulesHelper definition must be registered before
     * any subclass is built.
     */
    public AbsBleConnectionHolder() {
        this.mModulesHelper = KoinJavaComponent.get(GSModulesHelper.class);
    }

    public void setStartPairingActivityListener(StartPairingActivityListener startPairingActivityListener) {
        this.mStartPairingActivityListener = startPairingActivityListener;
    }

    /**
     * Overridable hook; startPairingActivity builds a new params object from it on every call.
     */
    public GSPairingUiParams.Builder getPairingUiParamsBuilder() {
        return new GSPairingUiParams.Builder()
                .setDiscoverStepSubview(new CktDiscoveringSubview())
                .setProgressStepSubview(new CktPairingProgressSubview());
    }

    public abstract UUID getApplianceServiceUUID();

    /**
     * Registers the BLE receiver and reuses the first appliance the manager knows for this service
     * UUID. For example, if the list is empty, the subclass's own appliance is marked to
     * auto-connect when a scan finds it, and its frame parser is registered. If the list has
     * entries, only the first one is adopted, and no parser is added.
     */
    protected void initBLE() {
        GSBleManager bleManager = GSBleManager.getInstance();
        bleManager.registerBleReceiver();
        List<GSBleAppliance> bleAppliances = bleManager.getBleAppliances(getApplianceServiceUUID());

        GSBleAppliance foundAppliance = bleAppliances.isEmpty() ? null : bleAppliances.get(0);

        if (foundAppliance == null) {
            // The subclass's mBleAppliance must already be non-null here.
            mBleAppliance.setIsAutoConnectOnScan(true);
            bleManager.addFrameParser(mFrameParser);
        } else {
            //noinspection unchecked
            this.mBleAppliance = (T) foundAppliance;
        }
    }

    protected void connectToAppliance(String domain, int requestCode, OnDeviceReadyListener listener) {
        connectToAppliance(domain, requestCode, listener, false);
    }

    protected void connectToAppliance(String domain, int requestCode,
                                      OnDeviceReadyListener listener, boolean silent) {
        // With silent false, the method always goes on. With silent true and Bluetooth hardware
        // off, it returns without doing anything.
        if (!silent || GSBleManager.getInstance().isHardwareEnabled()) {
            initBLE();

            // The branch order matters. A ready device calls back at once. Otherwise, a non-silent
            // caller goes to pairing when the domain was never paired (origin -1) or when the
            // Bluetooth prerequisites fail (origin 0). Only after that is a scan started. If a
            // connection is already in progress, nothing is done and no listener is registered.
            if (mBleAppliance.isReady()) {
                listener.onDeviceReady();
            } else if (!silent && !AppliancePrefHelper.isBleApplianceAlreadyPaired(domain)) {
                startPairingActivity(domain, mBleAppliance, requestCode, -1, listener);
            } else if (!silent && !GSPairingApi.getInstance().isBluetoothPrerequisiteValid()) {
                startPairingActivity(domain, mBleAppliance, requestCode, 0, listener);
            } else if (!mBleAppliance.isConnecting()) {
                //Launch a scan, if the device is in range it will connect, if not it will timeout at the end of the scan.
                clearConnectionApplianceListener();
                // Clearing first keeps at most one connection listener registered, so an older
                // attempt cannot also fire the callback.
                createConnectionApplianceListener(domain, requestCode, listener, silent);
                GSBleManager.getInstance().scan(15, mBleAppliance);
            }
        }
    }

    /**
     * Every terminal callback that matches mBleAppliance unregisters this listener before acting,
     * so one attempt yields at most one ready callback or one pairing launch.
     */
    private void createConnectionApplianceListener(String domain, int requestCode, OnDeviceReadyListener listener, boolean silent) {
        mConnectionApplianceListener = new AbsGSBleManager.OnBleApplianceEventListener() {

            @Override
            public void onDeviceDetected(BluetoothDevice bluetoothDevice, int i, byte[] bytes, UUID uuid) {

            }

            @Override
            public void onDeviceConnecting(GSBleAppliance appliance) {
            }

            @Override
            public void onDeviceConnected(GSBleAppliance appliance) {
            }

            @Override
            public void onDeviceBonding(GSBleAppliance appliance) {
            }

            @Override
            public void onDeviceReady(GSBleAppliance appliance) {
                // Events for other appliances pass through, and the listener stays registered for
                // them.
                if (appliance.equals(mBleAppliance)) {
                    clearConnectionApplianceListener();
                    listener.onDeviceReady();
                }
            }

            @Override
            public void onDeviceDisconnected(GSBleAppliance appliance) {
                // After a disconnect, a non-silent caller reopens pairing with origin 2; a silent
                // caller just drops the listener.
                if (appliance.equals(mBleAppliance)) {
                    clearConnectionApplianceListener();
                    if (!silent) {
                        startPairingActivity(domain, mBleAppliance, requestCode,
                                2, listener);
                    }
                }
            }

            @Override
            public void onDeviceNotFound(GSBleAppliance appliance) {
                // When the scan ends without finding the device, a non-silent caller reopens
                // pairing with origin 1.
                if (appliance.equals(mBleAppliance)) {
                    clearConnectionApplianceListener();
                    if (!silent) {
                        startPairingActivity(domain, mBleAppliance, requestCode,
                                1, listener);
                    }
                }
            }

            @Override
            public void onDeviceRemoved(GSBleAppliance appliance) {
                // Unlike the other callbacks, this one clears the listener whichever appliance was
                // removed.
                clearConnectionApplianceListener();
            }

            @Override
            public void onFrameReceived(GSBleAppliance appliance, UUID uuid, String frame) {

            }

            @Override
            public void onProgressChanged(GSBleAppliance appliance, UUID uuid, int progress) {

            }

            @Override
            public void onRequestCompleted(GSBleAppliance appliance, UUID uuid, long requestID, boolean success) {
            }
        };

        GSBleManager.getInstance().addOnBleApplianceEventListener(mConnectionApplianceListener);
    }


    /**
     * Callers pass their domain as groupName; on success it becomes the key recorded as paired.
     * Without a registered StartPairingActivityListener, this only logs and returns, so the
     * OnDeviceReadyListener is never called.
     */
    protected final void startPairingActivity(
            String groupName, GSBleAppliance appliance, int requestCode,
            int origin, OnDeviceReadyListener listener) {
        if (mStartPairingActivityListener == null) {
            Timber.e("No startPairingListener, cannot start PairingActivity without.");
            return;
        }

        GSPairingUiParams params = getPairingUiParamsBuilder().build();

        GSPairingConfig.Builder builder = mModulesHelper
                .getPairingApiConfig(appliance, requestCode, origin, params);
        // Each exit path unregisters the tutorial listener from GSPairingApi, so finished pairing
        // runs do not pile up listeners.
        mStartPairingActivityListener.startPairingActivity(builder, new GSPairingExitTutorialListener() {
            @Override
            public void onExitSuccess() {
                GSPairingApi.getInstance().removeExitTutorialListener(this);
                // Recording the pairing lets later connectToAppliance calls skip the never-paired
                // branch.
                AppliancePrefHelper.setBleApplianceAlreadyPaired(groupName, true);
                listener.onDeviceReady();
            }

            @Override
            public void onExitCancel() {
                GSPairingApi.getInstance().removeExitTutorialListener(this);
            }

            @Override
            public void onExitFail(boolean isCallbackUrl) {
                GSPairingApi.getInstance().removeExitTutorialListener(this);
            }
        });
    }

    /**
     * The previous listener is removed first, so repeated calls do not register duplicate
     * listeners.
     */
    protected void setBluetoothApplianceEventListener() {
        clearBleApplianceListener();
        mBleApplianceListener = new AbsGSBleManager.OnBleApplianceEventListener() {

            //Use to send event only when device disconnect and come back
            private boolean mWasDeviceDisconnected = true;

            @Override
            public void onDeviceDetected(BluetoothDevice bluetoothDevice, int i, byte[] bytes, UUID uuid) {

            }

            @Override
            public void onDeviceNotFound(GSBleAppliance appliance) {
                // Each callback ignores events for appliances other than the current
                // getBleAppliance().
                if (appliance.equals(getBleAppliance())) {
                    CLog.logBleDebug("onDeviceNotFound : " + appliance);
                    BleEvent bleEvent = new BleEvent(BleEvent.BleState.NOT_FOUND, mAddonId);
                    EventBus.getDefault().postSticky(bleEvent);
                    // Not found counts as a disconnect, so the next ready event calls
                    // onApplianceReady again.
                    mWasDeviceDisconnected = true;
                }
            }

            @Override
            public void onDeviceConnecting(GSBleAppliance appliance) {
                if (appliance.equals(getBleAppliance())) {
                    CLog.logBleDebug("onDeviceConnecting : " + appliance);
                    BleEvent bleEvent = new BleEvent(BleEvent.BleState.CONNECTING, mAddonId);
                    EventBus.getDefault().postSticky(bleEvent);
                }
            }

            @Override
            public void onDeviceConnected(GSBleAppliance appliance) {
                if (appliance.equals(getBleAppliance())) {
                    CLog.logBleDebug("onDeviceConnected : " + appliance);
                }
            }

            @Override
            public void onDeviceBonding(GSBleAppliance appliance) {
                if (appliance.equals(getBleAppliance())) {
                    CLog.logBleDebug("onDeviceBonding : " + appliance);
                    BleEvent bleEvent = new BleEvent(BleEvent.BleState.BONDING, mAddonId);
                    EventBus.getDefault().postSticky(bleEvent);
                }
            }

            @Override
            public void onDeviceReady(GSBleAppliance appliance) {
                if (appliance.equals(getBleAppliance())) {
                    CLog.logBleDebug("onDeviceReady : " + appliance);
                    BleEvent bleEvent = new BleEvent(BleEvent.BleState.READY, mAddonId);
                    EventBus.getDefault().postSticky(bleEvent);
                    sendDataTrackingEvent(appliance, true);
                    // For example, the first ready event calls onApplianceReady. A second ready
                    // event with no disconnect, not-found or removal in between posts READY and
                    // sends analytics, but skips the hook.
                    if (mWasDeviceDisconnected) {
                        mWasDeviceDisconnected = false;
                        onApplianceReady(appliance);
                    }
                }
            }

            @Override
            public void onDeviceDisconnected(GSBleAppliance appliance) {
                if (appliance.equals(getBleAppliance())) {
                    CLog.logBleDebug("onDeviceDisconnected : " + appliance);
                    BleEvent bleEvent = new BleEvent(BleEvent.BleState.DISCONNECTED, mAddonId);
                    EventBus.getDefault().postSticky(bleEvent);
                    // Disconnects are tracked in analytics as well as ready events, through
                    // sendDataTrackingEvent.
                    sendDataTrackingEvent(appliance, false);
                    mWasDeviceDisconnected = true;
                }
            }

            @Override
            public void onDeviceRemoved(GSBleAppliance appliance) {
                if (appliance.equals(getBleAppliance())) {
                    CLog.logBleDebug("onDeviceRemoved : " + appliance);
                    mWasDeviceDisconnected = true;
                }
            }

            @Override
            public void onFrameReceived(GSBleAppliance appliance, UUID uuid, String frame) {
                if (appliance.equals(getBleAppliance())) {
                    CLog.logBleDebug("onFrameReceived : " + appliance + " - " + frame);
                }
            }

            @Override
            public void onProgressChanged(GSBleAppliance appliance, UUID uuid, int progress) {
                if (appliance.equals(getBleAppliance())) {
                    CLog.logBleDebug("onProgressChanged : " + appliance + " - " + progress);
                }
            }

            @Override
            public void onRequestCompleted(GSBleAppliance appliance, UUID uuid, long requestID, boolean success) {
                if (appliance.equals(getBleAppliance())) {
                    CLog.logBleDebug("onRequestCompleted : " + appliance + " - " + requestID
                            + " success : " + success);
                }
            }

        };

        GSBleManager.getInstance().addOnBleApplianceEventListener(mBleApplianceListener);
    }

    /**
     * These two listener objects are final fields, so the same instances are added here and
     * removed in clearBluetoothHardwareStateChangedListeners.
     */
    protected void setBluetoothHardwareStateChangedListeners() {
        GSBleManager.getInstance().addOnBleServiceEventListener(mBleServiceEventListener);
        GSBleManager.getInstance().addOnBleHardwareEventListener(mBleHardwareEventListener);
    }

    protected void clearBluetoothHardwareStateChangedListeners() {
        GSBleManager.getInstance().removeOnBleServiceEventListener(mBleServiceEventListener);
        GSBleManager.getInstance().removeOnBleHardwareEventListener(mBleHardwareEventListener);
    }

    /**
     * The sticky BleEvent is removed first, so subscribers registering after removal do not
     * receive this addon's last state. After disconnecting, every listener this class added is
     * unregistered.
     */
    @Override
    public void onRemoved() {
        EventBus.getDefault().removeStickyEvent(BleEvent.class);
        disconnect();
        clearBluetoothHardwareStateChangedListeners();
        clearBleApplianceListener();
        clearConnectionApplianceListener();
    }

    /**
     * DISCONNECTED is posted before the listeners are attached, so subscribers start from a known
     * state until real events arrive.
     */
    @Override
    public void onBecameStartup() {
        BleEvent bleEvent = new BleEvent(BleEvent.BleState.DISCONNECTED, mAddonId);
        EventBus.getDefault().postSticky(bleEvent);
        setBluetoothHardwareStateChangedListeners();
        setBluetoothApplianceEventListener();
    }

    @Override
    public boolean isApplianceConnected() {
        return mBleAppliance.isReady();
    }

    @Override
    public Single<AppliancePairingState> getAppliancePairingState() {
        // The work runs on each subscription and emits exactly once. A missing addon counts as
        // NEVER_PAIRED.
        return Single.create(emitter -> {
            AbsAddon addon = AddonManager.getInstance().getAddonForId(mAddonId);
            boolean isPaired = null != addon && AppliancePrefHelper.isBleApplianceAlreadyPaired(addon.getDomain());

            if (isPaired) {
                emitter.onSuccess(AppliancePairingState.ALREADY_PAIRED);
            } else {
                emitter.onSuccess(AppliancePairingState.NEVER_PAIRED);
            }
        });
    }

    /**
     * Safe to call repeatedly: the null check and the reset make a second call a no-op.
     */
    protected void clearConnectionApplianceListener() {
        if (null != mConnectionApplianceListener) {
            GSBleManager.getInstance().removeOnBleApplianceEventListener(mConnectionApplianceListener);
            mConnectionApplianceListener = null;
        }
    }

    protected void clearBleApplianceListener() {
        if (null != mBleApplianceListener) {
            GSBleManager.getInstance().removeOnBleApplianceEventListener(mBleApplianceListener);
            mBleApplianceListener = null;
        }
    }

    @Override
    public void recoverConnection() {
        // Only appliances whose domain is recorded as paired reconnect, and connect(true) is the
        // only call made.
        if (isAppliancePaired()) {
            connect(true);
        }
    }

    /**
     * Only the first user appliance for the addon's domain is checked. A missing addon, a null
     * list or an empty list all give false.
     */
    protected boolean isApplianceBle() {
        AbsAddon addon = AddonManager.getInstance().getAddonForId(mAddonId);
        if (null != addon) {
            List<UserAppliance> userAppliances =
                    ApplianceApi.getInstance().getUserAppliancesFromDomain(addon.getDomain());
            return null != userAppliances && !userAppliances.isEmpty() &&
                    userAppliances.get(0).getAppliance().getConnectionType() == ApplianceConnectionType.BLE;

        }
        return false;
    }

    protected boolean isAppliancePaired() {
        AbsAddon addon = AddonManager.getInstance().getAddonForId(mAddonId);
        return AppliancePrefHelper.isBleApplianceAlreadyPaired(addon.getDomain());
    }

    /**
     * Empty hook for subclasses; the appliance listener calls it on the first ready event after a
     * disconnect, not-found or removal.
     */
    protected void onApplianceReady(GSBleAppliance appliance) {
        // NOP
    }

    public String getApplianceGroup() {
        return RecipeUtils.getApplianceGroup(mAddonId);
    }

    @Override
    public void refresh() {
        // The manager refreshes only if it currently holds this appliance.
        if (null != GSBleManager.getInstance().getBleAppliance(getBleAppliance())) {
            GSBleManager.getInstance().refreshState();
        }
    }

    /**
     * isReady picks the analytics event: true sends the connected event, false sends the
     * disconnected one.
     */
    public void sendDataTrackingEvent(GSBleAppliance bleAppliance, boolean isReady) {
        if (isReady) {
            AnalyticsUtils.sendApplianceConnectedEvent(bleAppliance);
        } else {
            AnalyticsUtils.sendApplianceDisconnectedEvent(bleAppliance);
        }
    }

    /**
     * Same check as isApplianceConnected, but it reads through getBleAppliance().
     */
    public boolean isConnectionReady() {
        return getBleAppliance().isReady();
    }
}
