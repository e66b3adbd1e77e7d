package com.zensavo.modble.services.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.ParcelUuid;

import com.zensavo.modble.components.GSBleUtils;
import com.zensavo.modble.components.GSPermissionUtils;
import com.zensavo.modble.components.SLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A BLE Scanner with multiple configurations available in {@link ScanParameter}
 */
public class GSBleScanner {

    /**
     * Fallback duration for negative timeouts, and the upper bound in seconds for using low
     * latency mode in Lollipop scans.
     */
    private static final int SHORT_SCAN_DURATION = 30;

    private final BluetoothAdapter mBtAdapter;
    private boolean mForceLegacyScan = false;
    /**
     * Only the starting value; startScan replaces it with the retry count from ScanParameter,
     * which defaults to 0 there.
     */
    private int mMaxScanAttempts = 2;
    private int mScanDurationInSecond = SHORT_SCAN_DURATION;
    // Attempts accounting
    private int mScanAttemptLeft = mMaxScanAttempts;
    private BluetoothAdapter.LeScanCallback mLegacyScanCb = null;
    private ScanCallback mLollipopScanCb;
    /**
     * Keyed by MAC address so a device advertising repeatedly is reported once per scan session.
     */
    private HashMap<String, ScanDevice> mDetectedDevices = new HashMap<>();
    // Used to monitor discovery success of UUID requested
    private List<UUID> mFoundUuids = new ArrayList<>();

    private Handler mSearchHandler = null;
    private Context mContext;

    private BluetoothLeScanner mLeScanner;
    /**
     * Never null: ScanParameter turns a null array into an empty one, and an empty array means no
     * filtering.
     */
    private UUID[] mFilteredUuids = new UUID[0];
    private ScannerCallback mScanClient;
    /**
     * Current scanner state
     */
    private SCAN_STATE mState = SCAN_STATE.READY;

    /**
     * Event listener used to monitor the Scanner events
     */
    public interface ScannerCallback {

        /**
         * Triggered when a scan starts
         */
        void onScanStart();

        /**
         * Triggered when a BLE device is detected
         *
         * @param device     the found appliance
         * @param rssi       its signal power in dBm
         * @param scanRecord this device advertisement data
         * @param advertised the advertised advertisedUuid for this device
         */
        void onDeviceDetected(BluetoothDevice device,
                              int rssi,
                              byte[] scanRecord,
                              UUID advertised);

        /**
         * Triggered when a specific service UUID is not found after the idle scan period
         *
         * @param uuid the {@link java.util.UUID} not found
         */
        void onServiceUuidNotFound(UUID uuid);

        /**
         * Triggered when the scanner stops (be it Over or after Error)
         */
        void onScanStop();

        /**
         * Triggered when an error occurs
         *
         * @param error the error message
         */
        void onScanError(String error);

    }

    public GSBleScanner(Context context, BluetoothAdapter btAdapter) {
        this.mContext = context;
        this.mBtAdapter = btAdapter;
    }

    public SCAN_STATE getState() {
        return mState;
    }

    /**
     * Setting the state also notifies the client for ERROR, SCANNING and OVER; READY is silent.
     * The error message passed is always null.
     */
    private void setState(SCAN_STATE state) {
        this.mState = state;
        if (mScanClient != null){
            switch (state) {
                case ERROR:
                    mScanClient.onScanError(null);
                    break;
                case SCANNING:
                    mScanClient.onScanStart();
                    break;
                case OVER:
                    mScanClient.onScanStop();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Start a scan normally given the scan parameters. If a scan was already running when this
     * method is called, it will just broadcasts again the found devices but WILL NOT EXTEND the
     * scan duration or reset the maximum retry number
     *
     * @param scanParams scan parameters
     * @param client     the scanner callback
     */
    public void startScan(ScanParameter scanParams, ScannerCallback client) {
        // A running scan is not restarted: the client passed here is ignored and known devices are
        // replayed to the current client.
        if (isScanRunning()) {
            // Just broadcast again the found devices and keep going
            broadcastDetectedDevices(mDetectedDevices.values());
        } else {
            // Reset runs before the new parameters are stored because it refills the attempt
            // counter from the previous mMaxScanAttempts and clears the client.
            reset();
            mScanDurationInSecond = scanParams.getScanDurationInSecond();
            mForceLegacyScan = scanParams.isForcedLegacyScan();
            mMaxScanAttempts = scanParams.getMaxScanRetry();
            mFilteredUuids = scanParams.getUUIDs();
            mScanClient = client;
            startScan(mScanDurationInSecond, mFilteredUuids);
        }
    }

    /**
     * Start a BLE scan in Lollipop or Legacy mode depending on the device and scan parameters
     *
     * @param timeOut           the maximum duration in seconds for this BLE scan
     * @param searchedAdvUuid   the {@link java.util.UUID} to filter
     */
    private void startScan(final int timeOut, UUID[] searchedAdvUuid) {
        // Any failure in this method reports ERROR without a retry; only start failures inside the
        // legacy or Lollipop paths consume attempts.
        if (!mBtAdapter.isEnabled()) {
            SLog.ble("GSBleScanner : ERROR scan BLE is OFF");
            setState(SCAN_STATE.ERROR);
        } else if (!GSBleUtils.isAppMarshmallowReady(mContext)
                || (GSBleUtils.isLocationEnabled(mContext) && GSPermissionUtils.isLocationPermissionGranted(mContext))) {
            // Callbacks are recreated on every start so the mode chosen here matches the one used
            // for stop.
            initLeScanCb();
            // Check parameters :) Default 30 seconds scan if bad parameters were given
            int scanDuration = (timeOut < 0) ?
                    SHORT_SCAN_DURATION : timeOut;
            SLog.ble("GSBleScanner : startScan for " + scanDuration
                    + " s");
            // This condition must stay identical in initLeScanCb and stopLeScan, otherwise stop
            // would target a callback that was never registered.
            if (mForceLegacyScan || !GSBleUtils.isLollipopReady()) {
                startLegacyLeScan(scanDuration, searchedAdvUuid);
            } else {
                startLollipopScan(scanDuration, searchedAdvUuid);
            }
        } else {
            SLog.ble("GSBleScanner : ERROR Check your LOCALISATION permission, scan can't continue !");
            setState(SCAN_STATE.ERROR);
        }
    }

    private void broadcastDetectedDevices(Collection<ScanDevice> scanDeviceList) {
        if (mScanClient != null) {
            // Make a copy to avoid ConcurrentModificationException
            CopyOnWriteArrayList<ScanDevice> mCopy =
                    new CopyOnWriteArrayList<>(scanDeviceList);
            for (ScanDevice device : mCopy) {
                mScanClient.onDeviceDetected(device.getBluetoothDevice(),
                        device.getRssi(),
                        device.getScanRecordLegacy(), device.getAdvertisedUuid());
            }
        }
    }

    /**
     * Stop scan
     */
    public void stopLeScan() {
        stopLeScan(false);
    }

    /**
     * Stop scan
     *
     * @param isRetry set to true to force the stop on scan error and perform a retry
     */
    private void stopLeScan(boolean isRetry) {
        if (!mBtAdapter.isEnabled()) {
            SLog.ble("GSBleScanner : scan ERROR BLE is OFF");
            onLeScanStopped(isRetry);
        } else {
            if (mForceLegacyScan || !GSBleUtils.isLollipopReady()) {
                // Stop uses the same callback instance that was registered at start; reset nulls
                // it, so stopping must happen before reset clears it.
                mBtAdapter.stopLeScan(mLegacyScanCb);
            } else {
                if (mLollipopScanCb != null) {
                    mLeScanner.stopScan(mLollipopScanCb);
                    // Flushing after stop delivers batched results still held by the controller
                    // before the session is cleared.
                    mLeScanner.flushPendingScanResults(mLollipopScanCb);
                }
            }
            mBtAdapter.cancelDiscovery();
            // Stopped handling runs even when the adapter is off, so state always returns to READY
            // and listeners get OVER.
            onLeScanStopped(isRetry);
        }
    }

    /**
     * Callback invoked when a {@link BluetoothDevice} is found while scanning
     *
     * @param device the device found
     */
    private void onLeScanResult(ScanDevice device) {
        // Don't do anything if Bluetooth is turned off
        if (!mBtAdapter.isEnabled()) {
            return;
        }

        // Do not parse device several times from advertisement (could occur in API >= 21)
        if (!mDetectedDevices.containsKey(device.getMacAddress())) {
            mDetectedDevices.put(device.getMacAddress(), device);
            mFoundUuids.add(device.getAdvertisedUuid());
            SLog.ble("GSBleScanner : device detected : " + device.getBluetoothDevice().getName() + " " +
                    device.getMacAddress());
            if (mScanClient != null) {
                mScanClient.onDeviceDetected(device.getBluetoothDevice(),
                        device.getRssi(),
                        device.getScanRecordLegacy(), device.getAdvertisedUuid());
            }
        }
    }

    /**
     * Callback wrapper used to obtain a unified callback for legacy and Lollipop scan API
     */
    private void initLeScanCb() {
        if (mForceLegacyScan || !GSBleUtils.isLollipopReady()) {
            mLegacyScanCb = initLegacyLeScanCb();
        } else {
            // Lollipop scan is performed via another Callback
            mLollipopScanCb = initLollipopScanCb();
        }
    }

    /**
     * Listener used with {@link android.bluetooth.BluetoothAdapter#startLeScan(BluetoothAdapter.LeScanCallback)}
     * API < 21 only (See {@link android.os.Build.VERSION_CODES#LOLLIPOP})
     *
     * @return Legacy LE scan callback implementation
     */
    private BluetoothAdapter.LeScanCallback initLegacyLeScanCb() {
        return new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes) {
                // Results are only handled here in legacy mode (forced or pre-Lollipop devices)
                if (mForceLegacyScan || !GSBleUtils.isLollipopReady()) {
                    ScanDevice result;
                    List<UUID> parsedUuids = GSBleUtils.parseUUIDs(bytes);
                    if (!parsedUuids.isEmpty()) {
                        // With a filter, only report advertised UUIDs matching it
                        // Without a filter, report every advertised UUID
                        for (UUID parsedAdvUuid : parsedUuids) {
                            if (mFilteredUuids.length > 0) {
                                for (UUID filteredUuid : mFilteredUuids) {
                                    if (filteredUuid.equals(parsedAdvUuid)) {
                                        result = new ScanDevice(bluetoothDevice, rssi);
                                        result.setScanRecordLegacy(bytes);
                                        // Parse the device and add it to the device list
                                        GSBleScanner.this.onLeScanResult(result);
                                    }
                                }
                            } else {
                                result = new ScanDevice(bluetoothDevice, rssi);
                                result.setScanRecordLegacy(bytes);
                                // Parse the device and add it to the device list
                                GSBleScanner.this.onLeScanResult(result);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Listener used with {@link BluetoothLeScanner#startScan(List, ScanSettings, ScanCallback)}
     * API >= 21 only (See {@link android.os.Build.VERSION_CODES#LOLLIPOP})
     *
     * @return Lollipop LE scan callback implementation
     */
    private ScanCallback initLollipopScanCb() {
        return new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                final ScanDevice device = new ScanDevice(result);
                GSBleScanner.this.onLeScanResult(device);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                super.onBatchScanResults(results);
                for (ScanResult result : results) {
                    ScanDevice device = new ScanDevice(result);
                    GSBleScanner.this.onLeScanResult(device);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);

                // ERROR is reported before the retry, so a client sees onScanError even when a
                // retry then succeeds.
                setState(SCAN_STATE.ERROR);
                // Passing true keeps the attempt counter from being refilled by the stop, so
                // retries stay bounded.
                stopLeScan(true);

                // If there is some attempts left, decrement counter and perform scan again
                // with same scan params if scan callbacks weren't properly initialized
                if (mScanAttemptLeft > 0) {
                    SLog.ble("GSBleScanner : ERROR scan didn't start properly, retrying... mScanAttemptLeft = "
                            + mScanAttemptLeft);
                    initLeScanCb();
                    // Example: with 2 attempts, the scan starts up to 3 times before the final
                    // ERROR.
                    mScanAttemptLeft--;
                    // The retry reuses the stored session duration and filters rather than the
                    // values adjusted in startScan.
                    startScan(mScanDurationInSecond, mFilteredUuids);
                } else {
                setState(SCAN_STATE.ERROR);
                }
            }
        };
    }

    /**
     * Launch a legacy LE scan. Put it in {@link SCAN_STATE#SCANNING} state and setup
     * the ending handler
     *
     * @param scanDuration    scan duration in seconds
     * @param searchedAdvUuid the UUID to search in the received advertisements
     */
    private void startLegacyLeScan(final int scanDuration, UUID[] searchedAdvUuid) {
        // Start scan without UUID filter, advertisements are filtered in the callback
        if (!mBtAdapter.startLeScan(mLegacyScanCb)) {
            // Stopping with isRetry true emits OVER and READY but keeps the remaining attempts.
            stopLeScan(true);
            // If there is some attempts left, decrement counter and perform scan again
            // with same scan params
            if (mScanAttemptLeft > 0) {
                SLog.ble("GSBleScanner : ERROR legacy scan didn't start properly, retrying... mScanAttemptLeft = "
                        + mScanAttemptLeft);
                initLeScanCb();
                mScanAttemptLeft--;
                startScan(scanDuration, searchedAdvUuid);
            } else {
                setState(SCAN_STATE.ERROR);
            }
        } else {
            setState(SCAN_STATE.SCANNING);
            SLog.ble("GSBleScanner : startLegacyLeScan : Search for devices started for " + scanDuration
                    + " seconds.");

            // Remove any pending handler
            if (mSearchHandler != null) {
                // Clears a timer left by an earlier session so it cannot stop this new scan early.
                mSearchHandler.removeCallbacksAndMessages(null);
            }
            // If duration is <= 0 then it is considered as infinite search
            if (scanDuration > 0) {
                mSearchHandler = new Handler(mContext.getMainLooper());
                mSearchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopLeScan(false);
                    }
                }, TimeUnit.MILLISECONDS.convert(scanDuration, TimeUnit.SECONDS));
            }
        }
    }

    /**
     * Is the scan already running
     *
     * @return boolean indicating if a scan is running
     */
    public boolean isScanRunning() {
        boolean isRunning = false;
        if (mState == SCAN_STATE.SCANNING) {
            isRunning = true;
            SLog.ble("GSBleScanner : Already scanning.");
            // Re-setting SCANNING sends onScanStart again to the current client as a side effect
            // of this query.
            setState(SCAN_STATE.SCANNING);
        }
        return isRunning;
    }

    /**
     * Callback indicating that the LE scan stopped (either because timed out or manually)
     *
     * @param isRetry used to reset the attempts number when
     *                this method is called from system rather than from a retry
     */
    private void onLeScanStopped(boolean isRetry) {
        // Reset the attempt counter if scan stops first time
        // (not when called after an error)
        if (!isRetry) {
            // Manual and timed stops refill attempts so the next session starts with the full
            // retry budget.
            mScanAttemptLeft = mMaxScanAttempts;
        }

        SLog.ble("GSBleScanner : Searching for devices stopped");
        if (mScanClient != null) {
            // Every filtered UUID not seen in this session is reported once; results are compared
            // with the first advertised UUID of each device only.
            if (mFilteredUuids.length > 0) {
                for (UUID searchedAdvUuid : mFilteredUuids) {
                    if (!mFoundUuids.contains(searchedAdvUuid)) {
                        mScanClient.onServiceUuidNotFound(searchedAdvUuid);
                    }
                }
            }
        }
        // Lists are cleared before OVER is reported, so a client restarting a scan from onScanStop
        // begins with empty results.
        mFoundUuids.clear();
        mDetectedDevices.clear();
        setState(SCAN_STATE.OVER);

        if (mSearchHandler != null) {
            mSearchHandler.removeCallbacksAndMessages(null);
        }
        // The state always ends in READY, so isScanRunning is false after any stop.
        setState(SCAN_STATE.READY);
    }

    /**
     * Start a scan using the Lollipop scan API. When Over, switch
     * automatically in {@link SCAN_STATE#OVER} state and setup the ending handler
     *
     * @param scanTimeOutInSeconds scan duration in seconds
     * @param filteredUuids        UUIDs to look for in the received advertisements
     */
    private void startLollipopScan(int scanTimeOutInSeconds, UUID[] filteredUuids) {

        // Short scans use low latency mode
        // Longer or infinite scans use low power mode to save device battery
        int scanMode = ScanSettings.SCAN_MODE_LOW_POWER;
        // Example: 10 s uses low latency; 0 (infinite) or 60 s uses low power.
        if (scanTimeOutInSeconds > 0
                && scanTimeOutInSeconds <= SHORT_SCAN_DURATION) {
            scanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;

            SLog.ble("GSBleScanner : startLollipopScan with SCAN_MODE_LOW_LATENCY & filteredUuids = "
                    + filteredUuids.length);
        }
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(scanMode)
                .build();

        // A null filter list lets the system report every advertiser.
        List<ScanFilter> filters = null;
        if (filteredUuids.length > 0) {
            filters = new ArrayList<>();
            for (UUID filteredUuid : filteredUuids) {
                ScanFilter.Builder filterBuilder = new ScanFilter.Builder();
                filterBuilder
                        .setServiceUuid(new ParcelUuid(filteredUuid))
                        .build();
                filters.add(filterBuilder.build());
            }
            SLog.ble("GSBleScanner : startLollipopScan with UUID filters");
        }
        // Launch scan with a manual timeout to set the scanner state manually
        mLeScanner = mBtAdapter.getBluetoothLeScanner();
        mLeScanner.startScan(filters, scanSettings, mLollipopScanCb);

        // SCANNING is set right after startScan; a start failure arrives later through
        // onScanFailed.
        setState(SCAN_STATE.SCANNING);

        // A 0 sec timeout is considered as an infinite scan
        if (scanTimeOutInSeconds > 0) {
            mSearchHandler = new Handler(mContext.getMainLooper());
            mSearchHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopLeScan(false);
                }
            }, TimeUnit.MILLISECONDS.convert(scanTimeOutInSeconds, TimeUnit.SECONDS));
        }
    }

    /**
     * Reset temporary elements which changes between scan sessions
     */
    public void reset() {
        // Stopping an active scan sends OVER to the old client before it is cleared.
        if (isScanRunning()) {
            stopLeScan();
        }
        // Cancel any pending timer
        if (null != mSearchHandler)
            mSearchHandler.removeCallbacksAndMessages(null);
        mSearchHandler = new Handler(mContext.getMainLooper());

        mLegacyScanCb = null;
        mLollipopScanCb = null;
        mScanClient = null;
        // Uses the previous session's maximum, since startScan sets the new one only after reset.
        mScanAttemptLeft = mMaxScanAttempts;
        mFoundUuids.clear();
        mDetectedDevices.clear();
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    public String toString() {
        return "GSBleScanner{" +
                "mState=" + mState +
                ", mScanDurationInSecond=" + mScanDurationInSecond +
                ", mMaxScanAttempts=" + mMaxScanAttempts +
                ", mScanAttemptLeft=" + mScanAttemptLeft +
                ", mDetectedDevices=" + mDetectedDevices +
                '}';
    }

    protected enum SCAN_STATE {
        SCANNING, ERROR, OVER, READY
    }
}
