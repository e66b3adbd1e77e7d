/*
 * Drives a BLE pairing tutorial as one process-wide state machine over GSPairingStepState, and
 * tracks a separate connection status and an appliance-detected flag alongside it. Callers
 * initialize the singleton and load a configuration, which registers it with the shared
 * GSBleManager. They then call refreshActualStepState to pick the first step and requestNextStep
 * to advance; unloadConfiguration or release undo the registration. Every step change goes through
 * goToStep, which stores and notifies the step, then runs startStepProcess to start scans or
 * connections and set the connection status. BLE and location callbacks feed back into the same
 * path, moving to PREREQUISITE, PAIRING_SUCCEED or PAIRING_FAILED, and exit listeners hear when
 * the flow ends.
 */
package com.zensavo.modpairing.api;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.zensavo.modble.GSBleConstants;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.GSBleUtils;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.AbsGSBleManager;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modpairing.GSPairingConstant;
import com.zensavo.modpairing.api.beans.GSPairingConfig;
import com.zensavo.modpairing.api.beans.GSPairingConnectionStatus;
import com.zensavo.modpairing.api.beans.GSPairingStepState;
import com.zensavo.modpairing.interfaces.GSPairingApplianceDetectionListener;
import com.zensavo.modpairing.interfaces.GSPairingConnectionStatusListener;
import com.zensavo.modpairing.interfaces.GSPairingExitTutorialListener;
import com.zensavo.modpairing.interfaces.GSPairingPrerequisiteActivationListener;
import com.zensavo.modpairing.interfaces.GSPairingStepChangeListener;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Receives location, Bluetooth, service and appliance events from the BLE manager through the four
 * implemented interfaces. Only the location, Bluetooth, detection, not-found, ready, disconnect,
 * removal and error callbacks act; the service-state, progress, frame, request, connecting,
 * bonding and connected callbacks are empty.
 */
@SuppressWarnings("unused")
public class GSPairingApi implements AbsGSBleManager.OnLocationHardwareEventListener, AbsGSBleManager.OnBleHardwareEventListener, AbsGSBleManager.OnBleServiceEventListener, AbsGSBleManager.OnBleApplianceEventListener {
    private static final String TAG             = GSPairingApi.class.getSimpleName();
    /**
     * Single instance for the whole process. It is null before initialize and after release, and
     * getInstance turns that into an IllegalStateException instead of creating one.
     */
    private static GSPairingApi sApi            = null;

    /**
     * Current step of the flow. It is UNKNOWN before the first refreshActualStepState and again
     * after any exit, so the next refresh chooses an entry step anew.
     */
    private GSPairingStepState          mActualStep                         = GSPairingStepState.UNKNOWN;
    /**
     * Last connection status sent to listeners; updateConnectionStatusAndNotify only notifies when
     * the value actually changes.
     */
    private GSPairingConnectionStatus   mConnectionStatus                   = GSPairingConnectionStatus.UNKNOWN;
    /**
     * Set by onDeviceDetected and cleared when a normal DISCOVER scan starts. While it is true, a
     * not-found event during DISCOVER no longer fails the pairing.
     */
    private boolean                     mApplianceDetected                  = false;  //detected state of the appliance
    /**
     * Set only by startConnectingEarly, when Bluetooth or location comes back on during
     * PREREQUISITE of a resumed flow. While set, later steps skip starting another scan and
     * failure events are judged by checkIsNotBlockingStepForEarlyConnect. Cleared by
     * stopConnecting and resetConfiguration.
     */
    private boolean                     mEarlyConnect                       = false;  //connect done at wrong step : too early or too late
    /**
     * Holds the target appliance's auto-scan-on-disconnect flag (first) and auto-connect-on-scan
     * flag (second) as they were when the configuration was set, so an exit can put them back
     * after the pairing scans changed them.
     */
    private Pair<Boolean, Boolean>      mApplianceScanningState;
    /**
     * Null while no configuration is loaded. It doubles as the loaded flag checked by
     * loadConfiguration and unloadConfiguration, and most getters dereference it without a check.
     */
    private GSPairingConfig             mPairingConfig;
    private GSBleAppliance              mBleAppliance;
    private GSEventCollector            mEventCollector;
    /**
     * Kept for the life of the singleton; used for the package-manager BLE feature check, BLE
     * readiness and the Marshmallow check.
     */
    private final Context               mContext;

    /**
     * The listener sets are copy-on-write, so adding the same listener twice has no effect. A
     * listener may also add or remove listeners from inside a callback, because each notify loop
     * iterates over a snapshot.
     */
    private CopyOnWriteArraySet<GSPairingStepChangeListener>            mStepChangeListeners                = new CopyOnWriteArraySet<>();
    private CopyOnWriteArraySet<GSPairingConnectionStatusListener>      mConnectionStateListeners           = new CopyOnWriteArraySet<>();
    private CopyOnWriteArraySet<GSPairingExitTutorialListener>          mExitTutorialListeners              = new CopyOnWriteArraySet<>();
    private CopyOnWriteArraySet<GSPairingPrerequisiteActivationListener>mPrerequisiteActivationListeners    = new CopyOnWriteArraySet<>();
    private CopyOnWriteArraySet<GSPairingApplianceDetectionListener>    mApplianceDetectionListeners        = new CopyOnWriteArraySet<>();

    /**
     * Constructor for the api
     * @param context The application or activity context.
     */
    private GSPairingApi(@NonNull Context context) {
        mContext        = context;
    }

    /**
     * This method MUST be called from the application in order to call GSPairingApi during the application's lifetime.
     *
     * @param context The application or activity context.
     */
    public static void initialize(@NonNull Context context) {
        // Only the first call creates the instance. Later calls keep the existing instance and its
        // original context and only log a warning.
        if (sApi == null) {
            SLog.v(TAG + " - initialize(): API is initializing.");
            sApi = new GSPairingApi(context);
        } else {
            SLog.w(TAG + " - initialize(): API is already initialized.");
        }
    }

    /**
     * Unloads first so the instance is removed from the BLE manager's listener lists before the
     * reference is dropped. Called without initialize it only clears the already-null reference.
     */
    public static void release() {
        if (sApi != null)
            sApi.unloadConfiguration();
        sApi = null;
    }

    public static GSPairingApi getInstance() {
        if (sApi == null) {
            throw new IllegalStateException(TAG + " has not been initialized or was released.");
        }
        return sApi;
    }

    /**
     * Requires a loaded configuration, since mPairingConfig is null before loadConfiguration and
     * after unloadConfiguration; the same holds for the other getters that read it.
     */
    public String getApplianceName() {
        return mPairingConfig.getApplianceName();
    }

    public String getApplianceID() {
        return mPairingConfig.getApplianceID();
    }

    public GSPairingUiParams getUiParams() {
        return mPairingConfig.getUiParams();
    }

    /**
     * Load pairing configuration and start receiving BLE events.
     * @param config Modules configuration.
     */
    public void loadConfiguration(GSPairingConfig config) {
        // A second load while one is active is ignored, so listeners are never registered twice.
        // unloadConfiguration must run before a different configuration can be loaded.
        if (mPairingConfig != null) {
            SLog.w(TAG + " - loadConfiguration(): configuration already loaded. If you want to change the configuration, you must unload current configuration first.");
            return;
        }

        //set the new config in api object.
        setConfiguration(config);

        // setConfiguration runs before any registration, so a null configuration or one without an
        // appliance throws from checkValidConfig and leaves the instance unregistered and
        // unloaded. Registration is with the GSBleManager singleton, so events for every managed
        // appliance arrive here and are filtered by isTargetAppliance.
        getBleManager().addOnBleServiceEventListener(this);
        getBleManager().addOnBleHardwareEventListener(this);
        // Location state is only tracked when the app is Marshmallow ready.
        if (GSBleUtils.isAppMarshmallowReady(mContext)) {
            getBleManager().addOnLocationHardwareEventListener(this);
        }
        getBleManager().addOnBleApplianceEventListener(this);
        SLog.v(TAG + " - loadConfiguration(): configuration loaded!");
    }

    /**
     * Un-Load pairing configuration and stop receiving BLE events.
     */
    public void unloadConfiguration() {
        // Returns early when nothing is loaded, which lets release call it unconditionally.
        if (mPairingConfig == null) {
            SLog.w(TAG + " - unloadConfiguration(): configuration already unloaded.");
            return;
        }

        // The removals mirror loadConfiguration, including the same Marshmallow check, so every
        // listener added there is removed here.
        getBleManager().removeOnBleServiceEventListener(this);
        getBleManager().removeOnBleHardwareEventListener(this);
        // Location state is only tracked when the app is Marshmallow ready.
        if (GSBleUtils.isAppMarshmallowReady(mContext)) {
            getBleManager().removeOnLocationHardwareEventListener(this);
        }
        getBleManager().removeOnBleApplianceEventListener(this);
        // Resetting also puts the step and connection status back to UNKNOWN without notifying any
        // listener.
        resetConfiguration(); // free references: appliance, event collector...
        SLog.w(TAG + " - unloadConfiguration(): configuration unloaded!");
    }

    public GSPairingConfig getPairingConfiguration() {
        return mPairingConfig;
    }

    public int getPairingMode() {
        return mPairingConfig.getPairingMode();
    }

    public int getMaxStepNumber() {
        // Auto pairing mode has no APPLIANCE_ACTION step (see goToAlternativeStep), so it counts 3
        // steps instead of 4. resumeToStep matches this by refusing index 3 in auto mode.
        return (GSPairingConstant.isAutoPairingMode(mPairingConfig.getPairingMode()))   ? 3 : 4;
    }

    /**
     * Refresh the actual step data by sending it to the step listeners.
     */
    public void refreshActualStepState() {
        SLog.v(TAG + " - refreshActualStepState()");
        // Only an UNKNOWN step triggers a choice of entry step. A device or configuration without
        // BLE goes to INCOMPATIBLE, a configuration with a resuming step jumps there, and anything
        // else starts at PREREQUISITE. Any other current step is simply re-sent to the step
        // listeners.
        if (!isActualStep(GSPairingStepState.UNKNOWN)) {
            notifyOnStepChanged(mActualStep);
        } else {
            if (!isBleCompatible()) {
                goToStep(GSPairingStepState.INCOMPATIBLE);
            } else {
                if (!isConfigInResumingMode()) {
                    goToStep(GSPairingStepState.PREREQUISITE);
                } else {
                    resumeToStep(mPairingConfig.getResumingStep());
                }
            }
        }
    }

    public GSPairingStepState getActualState() {
        return mActualStep;
    }

    /**
     * Refresh the actual connection status data by sending it to connection status listeners.
     */
    public void refreshBleConnectionStatus() {
        SLog.v(TAG + " - refreshBleConnectionStatus()");
        // Sends the stored status even when it has not changed, unlike
        // updateConnectionStatusAndNotify.
        notifyOnConnectionStateChanged(mConnectionStatus);
    }
    /**
     * Refresh the actual appliance detection status data by sending it to appliance detection listeners.
     */
    public void refreshApplianceDetectionStatus() {
        SLog.v(TAG + " - refreshApplianceDetectionStatus()");
        notifyOnApplianceDetectedState(mApplianceDetected);
    }

    /**
     * Request to api for the next step.
     * The previous step is considered valid and the api can change step.
     */
    public void requestNextStep() {
        SLog.v(TAG + " - requestNextStep()");
        // In PAIRING_IN_PROGRESS this does nothing; leaving that step depends on onDeviceReady or
        // a failure event.
        goToNextStep();
    }

    /**
     * Request to api cancel current pairing.
     * The api changes step to canceled and notify listeners on exit.
     */
    public void requestCancelPairing() {
        SLog.v(TAG + " - requestCancelPairing()");
        // Ignored once the flow is in PAIRING_SUCCEED (see goToStep). Otherwise startStepProcess
        // stops scanning and disconnects, and exit listeners are told on the next requestNextStep.
        goToStep(GSPairingStepState.PAIRING_CANCELED);
    }

    /**
     * Request to api for the next step but in a failed state.
     * The api can clean some object at this step,
     * and notify listeners on exit
     * @param retryAvailable passed to the exit listeners on failure.
     */
    public void requestNextToFailedStep(boolean retryAvailable) {
        SLog.v(TAG + " - requestNextToFailedStep()");
        // Resets the step to UNKNOWN and restores the appliance scan flags before notifying, so a
        // refreshActualStepState called from within onExitFail chooses an entry step again.
        startExitStepProcess();
        notifyOnExitFail(retryAvailable);
    }

    /**
     * Request prerequisite state to api.
     * @return true if all the prerequisite are correct.
     */
    public boolean isBluetoothPrerequisiteValid() {
        return checkBlePrerequisite();
    }

    /*****************************************
     *               Private
     ****************************************/

    private static void checkValidConfig(GSPairingConfig config) {
        // Both checks throw before any field is assigned, so a rejected configuration leaves the
        // previous state untouched.
        if (config == null) {
            throw new IllegalStateException(TAG + " initialized without a pairing configuration.");
        } else if(config.getBleAppliance() == null) {
            throw new IllegalStateException(TAG + " initialized without a valid configuration (appliance not set).");
        }
    }

    @NonNull
    private static GSBleManager getBleManager() {
        // Looked up on every call rather than cached in a field.
        return GSBleManager.getInstance();
    }

    /**
     * Set new pairing configuration in api.
     * @param config Modules configuration.
     */
    private void setConfiguration(GSPairingConfig config) {
        checkValidConfig(config);
        mPairingConfig          = config;
        mBleAppliance           = mPairingConfig.getBleAppliance();
        mEventCollector         = mPairingConfig.getEventCollector();
        // The snapshot is taken here, before any scan changes the flags.
        // prepareAppliancesForEndingScan restores it once and nulls it, so later exits leave the
        // flags as they are until a configuration is set again.
        mApplianceScanningState = new Pair<>(mBleAppliance.isAutoScanOnDisconnect(),mBleAppliance.isAutoConnectOnScan());
    }

    /**
     * Set null all objects created in the setConfiguration method.
     */
    private void resetConfiguration() {
        // The listener sets are kept, so listeners registered before an unload still receive
        // events after the next load.
        mPairingConfig      = null;
        mBleAppliance       = null;
        mEventCollector     = null;
        mActualStep         = GSPairingStepState.UNKNOWN;
        mConnectionStatus   = GSPairingConnectionStatus.UNKNOWN;
        mApplianceDetected  = false;
        mEarlyConnect       = false;
    }

    private boolean isBleCompatible() {
        // Both the device feature and the configuration must allow BLE. If either is false,
        // refreshActualStepState goes to INCOMPATIBLE.
        return (mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && mPairingConfig.isBleCompatible());
    }

    private boolean isConfigInResumingMode() {
        // -1 means no resume. Any other value, including out-of-range ones, goes to resumeToStep,
        // which sends unsupported indexes to PREREQUISITE.
        return (mPairingConfig.getResumingStep() != -1);
    }

    private boolean checkIsNotBlockingStepForEarlyConnect(boolean aReturn) {
        // Without early connect, the caller's own condition decides. With early connect, that
        // condition is ignored and only blocking steps, not counting PREREQUISITE, suppress the
        // failure. For example, an early connection in PREREQUISITE that disconnects gives
        // isBlockingStep(false) = false, so the result is true and the flow goes to
        // PAIRING_FAILED; in PAIRING_SUCCEED the result is false.
        return (mEarlyConnect && !isBlockingStep(false)) || (!mEarlyConnect && aReturn);
    }

    /**
     * Jump to a specific step.
     * @param stepIndex Supported values are 0 to 3.
     */
    private void resumeToStep(final int stepIndex) {
        // Index 2 resolves like the step after DISCOVER, through goToAlternativeStep. Index 3 is
        // only valid outside auto pairing mode, and every unsupported case restarts at
        // PREREQUISITE.
        switch (stepIndex) {
            case 0:
                goToStep(GSPairingStepState.PREREQUISITE);
                break;
            case 1:
                goToStep(GSPairingStepState.DISCOVER);
                break;
            case 2:
                goToAlternativeStep();
                break;
            case 3:
                if (GSPairingConstant.isAutoPairingMode(mPairingConfig.getPairingMode())) {
                    SLog.e(TAG + " - resumeToStep(): cannot resume to step index = " + stepIndex + " in AUTO_PAIRING mode.");
                    goToStep(GSPairingStepState.PREREQUISITE); //restart.
                } else {
                    goToStep(GSPairingStepState.APPLIANCE_ACTION);
                }
                break;
            default:
                SLog.e(TAG + " - resumeToStep() resume to step index '" + stepIndex + "' is not supported.");
                goToStep(GSPairingStepState.PREREQUISITE); //restart.
                break;
        }
    }

    /**
     * Go to the next step. Requires that we precisely know the actual flow.
     */
    private void goToNextStep() {
        SLog.v(TAG + " - goToNextStep(): actual step = " + mActualStep);
        // Exit cases first reset the step to UNKNOWN and restore the scan flags, then notify exit
        // listeners, so a later refreshActualStepState starts a new flow.
        switch (mActualStep) {
            case UNKNOWN:
                goToStep(GSPairingStepState.PREREQUISITE);
                break;
            case PREREQUISITE:
                goToStep(GSPairingStepState.DISCOVER);
                break;
            case DISCOVER:
                //condition for APPLIANCE_ACTION step in the flow.
                goToAlternativeStep();
                break;
            case APPLIANCE_ACTION:
                goToStep(GSPairingStepState.PAIRING_IN_PROGRESS);
                break;
            case PAIRING_IN_PROGRESS:
                //condition for PAIRING_SUCCEED step in the flow.
                break;
            case PAIRING_SUCCEED:
                startExitStepProcess();
                notifyOnExitSuccess();
                break;
            case INCOMPATIBLE:
            case PAIRING_CANCELED:
                startExitStepProcess();
                notifyOnExitCancel();
                break;
            // Restarting at PREREQUISITE also sets the connection status to DISCONNECTED through
            // startStepProcess.
            case PAIRING_FAILED:
                //restart the flow from the prerequisites.
                goToStep(GSPairingStepState.PREREQUISITE);
                break;
        }
    }

    private void goToAlternativeStep() {
        // In auto pairing mode, DISCOVER and resume index 2 lead straight to PAIRING_IN_PROGRESS.
        if (GSPairingConstant.isAutoPairingMode(mPairingConfig.getPairingMode())) {
            goToStep(GSPairingStepState.PAIRING_IN_PROGRESS);
        } else {
            goToStep(GSPairingStepState.APPLIANCE_ACTION);
        }
    }

    private void goToStep(final GSPairingStepState aStep) {
        SLog.v(TAG + " - goToStep(step=" + aStep + ")");

        // updateStepAndNotify skips the notification when the step is unchanged, but
        // startStepProcess still runs. Re-entering a step therefore repeats its side effects, such
        // as starting a scan.
        switch (aStep) {
            case UNKNOWN:
                break;
            case PREREQUISITE:
            case APPLIANCE_ACTION:
            case INCOMPATIBLE:
            case PAIRING_SUCCEED:
            case PAIRING_IN_PROGRESS:
                updateStepAndNotify(aStep);
                startStepProcess(aStep);
                break;
            case DISCOVER:
                // DISCOVER is entered only when the BLE manager reports BLE ready; otherwise the
                // flow falls back to PREREQUISITE and its listeners are updated.
                if (checkBlePrerequisite()) {
                    updateStepAndNotify(aStep);
                    startStepProcess(aStep);
                } else {
                    //return to preconditions and update UI.
                    goToStep(GSPairingStepState.PREREQUISITE);
                }
                break;
            // PAIRING_FAILED is ignored in PREREQUISITE unless an early connection is running. It
            // then falls through to the PAIRING_CANCELED check, so neither failure nor cancel ever
            // replaces PAIRING_SUCCEED.
            case PAIRING_FAILED:
                if (!mEarlyConnect && isActualStep(GSPairingStepState.PREREQUISITE)) {
                    break;
                }
            case PAIRING_CANCELED:
                if (isActualStep(GSPairingStepState.PAIRING_SUCCEED)) {
                    break;
                }
                updateStepAndNotify(aStep);
                startStepProcess(aStep);
                break;
        }
    }

    private void startStepProcess(final GSPairingStepState aStep) {
        SLog.v(TAG + " - startStepProcess(step=" + aStep + ")");

        // Sets the connection status for each step and starts the BLE work it needs. Connection
        // attempts are skipped while an early connection runs, but the status is still set to
        // CONNECTING.
        switch (aStep) {
            case PREREQUISITE:
                updateConnectionStatusAndNotify(GSPairingConnectionStatus.DISCONNECTED);
                break;
            case DISCOVER:
                // An early connection is already scanning toward the appliance, so the detection
                // scan and its reset of mApplianceDetected are skipped.
                if (!mEarlyConnect) {
                    mApplianceDetected = false;
                    startApplianceDetection();
                }
                updateConnectionStatusAndNotify(GSPairingConnectionStatus.CONNECTING);
                break;
            case APPLIANCE_ACTION:
                // Only pairing mode 2 connects at APPLIANCE_ACTION. Other modes leave connecting
                // to PAIRING_IN_PROGRESS, where only modes 0 and 1 start a connection.
                if(!mEarlyConnect && mPairingConfig.getPairingMode() == 2 ) {
                    startConnecting();
                }
                updateConnectionStatusAndNotify(GSPairingConnectionStatus.CONNECTING);
                break;
            case PAIRING_IN_PROGRESS:
                if(!mEarlyConnect && (mPairingConfig.getPairingMode() == 0 || mPairingConfig.getPairingMode() == 1 )) {
                    startConnecting();
                }
                updateConnectionStatusAndNotify(GSPairingConnectionStatus.CONNECTING);
                break;
            case INCOMPATIBLE:
                updateConnectionStatusAndNotify(GSPairingConnectionStatus.OFF);
                break;
            case PAIRING_SUCCEED:
                updateConnectionStatusAndNotify(GSPairingConnectionStatus.READY);
                break;
            case PAIRING_CANCELED:
            case PAIRING_FAILED:
                // stopConnecting clears mEarlyConnect, so a later PAIRING_FAILED arriving in
                // PREREQUISITE is ignored by goToStep.
                stopConnecting();
                updateConnectionStatusAndNotify(GSPairingConnectionStatus.DISCONNECTED);
                break;
            case UNKNOWN:
                break;
        }
    }

    private void startExitStepProcess() {
        // Only the step is reset, and step listeners are not notified; the connection status keeps
        // its last value.
        mActualStep = GSPairingStepState.UNKNOWN;
        prepareAppliancesForEndingScan();
    }

    private void updateStepAndNotify(final GSPairingStepState aStep) {
        if (!isActualStep(aStep)) {
            SLog.d(TAG + " - updateStepAndNotify(step=" + aStep + ")");
            mActualStep = aStep;
            notifyOnStepChanged(mActualStep);
        }
    }

    private boolean isActualStep(GSPairingStepState aStep) {
        return mActualStep.equals(aStep);
    }

    private boolean isBlockingStep() {
        return isBlockingStep(true);
    }

    private boolean isBlockingStep(boolean includePrerequisite) {
        // UNKNOWN and the three end states always block. PREREQUISITE is added for hardware-off
        // handling, so losing Bluetooth or location while already there does not stop connections
        // again. It is left out for early-connect checks, because an early connection runs during
        // PREREQUISITE.
        boolean retBlockingStep = isActualStep(GSPairingStepState.UNKNOWN) ||
                isActualStep(GSPairingStepState.PAIRING_SUCCEED) ||
                isActualStep(GSPairingStepState.PAIRING_FAILED) ||
                isActualStep(GSPairingStepState.PAIRING_CANCELED);
        if (includePrerequisite) {
            retBlockingStep |= isActualStep(GSPairingStepState.PREREQUISITE);
        }
        return retBlockingStep;
    }

    private void updateConnectionStatusAndNotify(GSPairingConnectionStatus aStatus) {
        if (!isActualConnectionStep(aStatus)) {
            SLog.v(TAG + " - updateConnectionStatusAndNotify(status=" + aStatus + ")");
            mConnectionStatus = aStatus;
            notifyOnConnectionStateChanged(mConnectionStatus);
        }
    }

    private boolean isActualConnectionStep(GSPairingConnectionStatus aStatus) {
        return mConnectionStatus.equals(aStatus);
    }

    private boolean checkBlePrerequisite() {
        //returns true if the BLE manager reports BLE as ready.
        return getBleManager().isBleReady(mContext);
    }

    private void startApplianceDetection() {
        SLog.v(TAG + " - startApplianceDetection()");
        // Turns off auto-scan and auto-connect on every appliance, the target included, then scans
        // with the target's service UUID; matches arrive through onDeviceDetected.
        prepareAppliancesForStartingScan(false);
        getBleManager().scan(15, mBleAppliance.getBleProtocol().getApplianceServiceUuid());
    }

    private void setAutoConnectAppliance(boolean aValue) {
        setAutoConnectAppliance(mBleAppliance, aValue);
    }

    private static void setAutoConnectAppliance(GSBleAppliance aAppliance, boolean aValue) {
        aAppliance.setIsAutoScanOnDisconnect(aValue);
        aAppliance.setIsAutoConnectOnScan(aValue);
    }

    private void prepareAppliancesForStartingScan(boolean aTargetAutoScan) {
        //prepare all other appliances to not perform a connection
        for (GSBleAppliance appliance : getBleManager().getBleAppliances())
            if (appliance != mBleAppliance)
                setAutoConnectAppliance(appliance, false);
        // The target gets aTargetAutoScan for both flags: false for detection and true when
        // connecting. All other managed appliances are switched off either way.
        setAutoConnectAppliance(aTargetAutoScan);
    }

    private void prepareAppliancesForEndingScan() {
        if (mApplianceScanningState != null) {
            mBleAppliance.setIsAutoScanOnDisconnect(mApplianceScanningState.first);
            mBleAppliance.setIsAutoConnectOnScan(mApplianceScanningState.second);
            mApplianceScanningState = null;
        }
    }

    /**
     * Start scan with a connection toward the appliance.
     */
    private void startConnecting() {
        SLog.v(TAG + " - startConnecting()");
        // Unlike detection, the target's auto flags are turned on and the scan is given the
        // appliance itself.
        prepareAppliancesForStartingScan(true);
        getBleManager().scan(15, mBleAppliance);
    }

    /**
     * Mark the connection as early and start scan with a connection toward the appliance.
     */
    private void startConnectingEarly() {
        // The flag is set before startConnecting, so the DISCOVER, APPLIANCE_ACTION and
        // PAIRING_IN_PROGRESS processes that follow do not start a second scan.
        mEarlyConnect = true;
        updateConnectionStatusAndNotify(GSPairingConnectionStatus.CONNECTING);
        startConnecting();
    }

    private void stopConnecting() {
        SLog.v(TAG + " - stopConnecting()");
        // Stops any scan, disconnects the target and turns its auto flags off. The snapshot in
        // mApplianceScanningState is not restored here.
        getBleManager().scanStop();
        getBleManager().disconnect(mBleAppliance);
        setAutoConnectAppliance(false);
        mEarlyConnect = false;
    }

    private boolean isTargetAppliance(byte[] aScanRecord) {
        // Parses the advertised UUIDs from the raw scan record. A null record or no loaded
        // appliance gives false.
        return (mBleAppliance != null && aScanRecord != null && GSBleUtils.parseUUIDs(aScanRecord).contains(mBleAppliance.getBleProtocol().getApplianceServiceUuid()));
    }

    private boolean isTargetAppliance(GSBleAppliance aAppliance) {
        // Appliances are matched by sequence number, not by object identity. A null argument never
        // matches, and mBleAppliance must be set.
        return (aAppliance != null && (mBleAppliance.getSeqNum() == aAppliance.getSeqNum()));
    }

    private void notifyOnStepChanged(GSPairingStepState aStep) {
        // Listeners are called synchronously on the thread that triggered the change, in set
        // order.
        for (GSPairingStepChangeListener l : mStepChangeListeners) {
            l.onStateChanged(aStep);
        }
    }

    private void notifyOnExitSuccess() {
        for (GSPairingExitTutorialListener l : mExitTutorialListeners) {
            l.onExitSuccess();
        }
    }

    private void notifyOnExitCancel() {
        for (GSPairingExitTutorialListener l : mExitTutorialListeners) {
            l.onExitCancel();
        }
    }

    private void notifyOnExitFail(boolean aParams) {
        for (GSPairingExitTutorialListener l : mExitTutorialListeners) {
            l.onExitFail(aParams);
        }
    }

    private void notifyOnConnectionStateChanged(GSPairingConnectionStatus aStatus) {
        for (GSPairingConnectionStatusListener l : mConnectionStateListeners) {
            l.onConnectionStatusChanged(aStatus);
        }
    }

    private void notifyOnBluetoothActivationChanged(boolean aValue) {
        for (GSPairingPrerequisiteActivationListener l : mPrerequisiteActivationListeners) {
            l.onBluetoothActivationChanged(aValue);
        }
    }

    private void notifyOnLocationActivationChanged(boolean aValue) {
        for (GSPairingPrerequisiteActivationListener l : mPrerequisiteActivationListeners) {
            l.onLocationActivationChanged(aValue);
        }
    }

    private void notifyOnApplianceDetectedState(boolean aValue) {
        for (GSPairingApplianceDetectionListener l : mApplianceDetectionListeners) {
            l.onApplianceDetectedState(aValue);
        }
    }

    /*****************************************
     *           Public Listener
     *****************************************/

    public void addConnectionStateListener(GSPairingConnectionStatusListener aListener) {
        mConnectionStateListeners.add(aListener);
    }

    public void removeConnectionStateListener(GSPairingConnectionStatusListener aListener) {
        mConnectionStateListeners.remove(aListener);
    }

    public void addStateChangeListener(GSPairingStepChangeListener aListener) {
        mStepChangeListeners.add(aListener);
    }

    public void removeStateChangeListener(GSPairingStepChangeListener aListener) {
        mStepChangeListeners.remove(aListener);
    }

    public void addExitTutorialListener(GSPairingExitTutorialListener aListener) {
        mExitTutorialListeners.add(aListener);
    }

    public void removeExitTutorialListener(GSPairingExitTutorialListener aListener) {
        mExitTutorialListeners.remove(aListener);
    }

    public void addPrerequisiteActivationListener(GSPairingPrerequisiteActivationListener aListener) {
        mPrerequisiteActivationListeners.add(aListener);
    }

    public void removePrerequisiteActivationListener(GSPairingPrerequisiteActivationListener aListener) {
        mPrerequisiteActivationListeners.remove(aListener);
    }

    public void addApplianceDetectionListener(GSPairingApplianceDetectionListener aListener) {
        mApplianceDetectionListeners.add(aListener);
    }

    public void removeApplianceDetectionListener(GSPairingApplianceDetectionListener aListener) {
        mApplianceDetectionListeners.remove(aListener);
    }

    /***********************************************
     *          BLE manager listener implementation
     **********************************************/

    @Override
    public void onLocationHardwareStateChanged(int state) {
        // Two state codes are handled as location turned off and two as turned on, mirroring the
        // Bluetooth handling below; any other code is only logged.
        SLog.v(TAG + " - onLocationHardwareStateChanged(state=" + GSBleConstants.bleStateToString(state) + ")");
        switch (state) {
            case 86000:
            case 86001:
                notifyOnLocationActivationChanged(false);
                // Outside blocking steps, losing the prerequisite stops any connection and returns
                // to PREREQUISITE. If the flow is already in PREREQUISITE, only the listeners are
                // told.
                if (!isBlockingStep() ) {
                    stopConnecting();
                    goToStep(GSPairingStepState.PREREQUISITE);
                }
                break;
            case 86010:
            case 86011:
                //start scan where it left
                if (getBleManager().isBleReady(mContext) && isActualStep(GSPairingStepState.PREREQUISITE) && isConfigInResumingMode()) {
                    startConnectingEarly();
                }
                notifyOnLocationActivationChanged(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBluetoothHardwareStateChanged(final int state) {
        SLog.v(TAG + " - onBluetoothHardwareStateChanged(state=" + GSBleConstants.bleStateToString(state) + ")");

        switch (state) {
            case BluetoothAdapter.STATE_TURNING_OFF:
            case BluetoothAdapter.STATE_OFF:
                notifyOnBluetoothActivationChanged(false);
                // Same rule as for location: a blocking step, including PREREQUISITE, keeps its
                // state and only the activation listeners are told.
                if (!isBlockingStep()) {
                    stopConnecting();
                    goToStep(GSPairingStepState.PREREQUISITE);
                }
                break;
            case BluetoothAdapter.STATE_ON:
                //start scan where it left
                if (getBleManager().isBleReady(mContext) && isActualStep(GSPairingStepState.PREREQUISITE) && isConfigInResumingMode()) {
                    startConnectingEarly();
                }
                notifyOnBluetoothActivationChanged(true);
                break;
            // This state code moves straight to INCOMPATIBLE whatever the current step, without
            // the blocking-step check.
            case 211:
                goToStep(GSPairingStepState.INCOMPATIBLE);
                break;
        }
    }

    @Override
    public void onDeviceDetected(BluetoothDevice aDevice, int aRssi, byte[] aScanRecord, UUID aCode) {
        // Only advertisements carrying the target's service UUID count. In a normal DISCOVER scan
        // the scan stops once the appliance is seen, while an early connection's scan is left
        // running. The step is not advanced here.
        if (isTargetAppliance(aScanRecord)) {
            SLog.d(TAG + " - onDeviceDetected()");
            mApplianceDetected = true;
            if (!mEarlyConnect) {
                if (isActualStep(GSPairingStepState.DISCOVER))
                    getBleManager().scanStop();
            }
            notifyOnApplianceDetectedState(true);
        }
    }

    @Override
    public void onDeviceNotFound(GSBleAppliance aAppliance) {
        if (isTargetAppliance(aAppliance)) {
            SLog.d(TAG + " - onDeviceNotFound()");
            // Each clause matches a step that has a scan in progress: DISCOVER before detection,
            // APPLIANCE_ACTION in mode 2, or PAIRING_IN_PROGRESS. With early connect these clauses
            // are replaced by the non-blocking check, so a not-found during PREREQUISITE also
            // fails the pairing.
            if (checkIsNotBlockingStepForEarlyConnect((isActualStep(GSPairingStepState.DISCOVER) && !mApplianceDetected)
                    || (isActualStep(GSPairingStepState.APPLIANCE_ACTION) && getPairingMode() == 2)
                    || (isActualStep(GSPairingStepState.PAIRING_IN_PROGRESS)))) {
                notifyOnApplianceDetectedState(false);
                goToStep(GSPairingStepState.PAIRING_FAILED);
            }
        }
    }

    @Override
    public void onDeviceReady(GSBleAppliance aAppliance) {
        if (isTargetAppliance(aAppliance)) {
            SLog.d(TAG + " - onDeviceReady()");
            // goToStep accepts PAIRING_SUCCEED from any step, so a ready event for the target
            // always ends there; the flow exits on the next requestNextStep.
            goToStep(GSPairingStepState.PAIRING_SUCCEED);
        }
    }

    @Override
    public void onDeviceDisconnected(GSBleAppliance aAppliance) {
        if (isTargetAppliance(aAppliance)) {
            // A disconnect fails the pairing only in a non-blocking step after PREREQUISITE or,
            // with early connect, in PREREQUISITE too. After success, failure or cancel it is
            // ignored.
            if (checkIsNotBlockingStepForEarlyConnect(!isBlockingStep())) {
                SLog.d(TAG + " - onDeviceDisconnected()");
                goToStep(GSPairingStepState.PAIRING_FAILED);
            }
        }
    }

    @Override
    public void onDeviceRemoved(GSBleAppliance aAppliance) {
        if (isTargetAppliance(aAppliance)) {
            // Only the device reference is dropped; the step and connection status do not change.
            SLog.d(TAG + " - onDeviceRemoved()");
            //clear the device reference.
            mBleAppliance.setDevice(null);

        }
    }

    @Override
    public void onBleError(int aErrorCode, String aDeviceMac, GSBleAppliance aAppliance) {
        SLog.d(TAG + " - onBleError(error=" + aErrorCode + ")");
        // Only error 88400 for the target is acted on, under the same conditions as
        // onDeviceDisconnected; other codes are only logged.
        if (aErrorCode == 88400 && isTargetAppliance(aAppliance)) {
            if (checkIsNotBlockingStepForEarlyConnect(!isBlockingStep())) {
                goToStep(GSPairingStepState.PAIRING_FAILED);
            }
        }
    }

    @Override
    public void onProgressChanged(GSBleAppliance aAppliance, UUID aCode, int aRssi) {

    }

    @Override
    public void onFrameReceived(GSBleAppliance aAppliance, UUID aCode, String gModFrame) {

    }

    @Override
    public void onRequestCompleted(GSBleAppliance aAppliance, UUID aCode, long mRequestedItem, boolean aEventStatus) {

    }

    @Override
    public void onBleServiceStateChanged(int aInt) {

    }

    @Override
    public void onDeviceConnecting(GSBleAppliance aAppliance) {

    }

    @Override
    public void onDeviceBonding(GSBleAppliance aAppliance) {

    }

    @Override
    public void onDeviceConnected(GSBleAppliance aAppliance) {

    }

    /**
     * Null while no configuration is loaded.
     */
    public GSEventCollector getEventCollector() {
        return mEventCollector;
    }
}
