package com.zensavo.modble.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.zensavo.modble.GSBleConstants;
import com.zensavo.modble.R;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.GSBleUtils;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.services.callbacks.AbsGSBleServiceCallback;
import com.zensavo.modble.services.scanner.GSBleScanner;
import com.zensavo.modble.services.scanner.ScanParameter;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public class GSBleService extends Service {
    private static final String TAG = GSBleService.class.getSimpleName();

    /**
     * Milliseconds addToGattQueue waits on the queue monitor before dispatching a command that
     * arrived while the queue was idle.
     */
    public static final int FRAME_MIN_DELAY = 10;
    /**
     * Milliseconds between an error-triggered STATE_OFF and the call that turns the adapter back
     * on.
     */
    public static final int BT_REBOOT_DELAY = 5000;
    /**
     * Milliseconds killService waits before quitting the command thread and stopping, which leaves
     * a window in which a new command calls abortKillService.
     */
    public static final int KILL_DELAY = 1000;
    /**
     * Milliseconds connectDevice waits, after stopping the scan and refreshing the bond state,
     * before calling connectGatt.
     */
    public static final int CONNECT_GATT_DELAY = 250;
    /**
     * Foreground notification id used when GSBleManager has no module config.
     */
    public static final int DEFAULT_NOTIFICATION_ID = 1;
    /**
     * Encoding used to turn the appliance PIN string into the bytes passed to setPin.
     */
    private static final String CHARSET_NAME = "UTF-8";

    /**
     * Both looked up by initBluetooth; reset clears mBtAdapter, so it is only valid after a later
     * initBluetooth.
     */
    protected BluetoothManager mBtManager;
    protected BluetoothAdapter mBtAdapter;
    /**
     * Exists only between startLeScan and finishScanAction; its presence alone makes
     * isServiceBeingUsed return true.
     */
    protected GSBleScanner mGSBleScanner;
    /**
     * One callback per appliance. Being a CopyOnWriteArrayList, the loops here iterate a snapshot,
     * so callbacks can be added or removed meanwhile without a ConcurrentModificationException.
     */
    protected CopyOnWriteArrayList<AbsGSBleServiceCallback> mBleServiceCallbacks;
    /**
     * Set by initBluetoothStateChangeCallback; reset and close unregister it and set it back to
     * null.
     */
    protected BroadcastReceiver mBtAdapterReceiver;
    /**
     * Last value passed to setServiceState; -1 until initService sets it, and
     * broadcastServiceUpdate never sends -1.
     */
    protected int mServiceState;
    /**
     * Adapter state as last read or received; Integer.MIN_VALUE means it has not been read yet.
     */
    protected int mBluetoothState;
    protected int mLocationState;
    /**
     * True only after initService found an enabled adapter. While it is false
     * broadcastDeviceUpdate sends nothing and actionForMainCommand calls initService first.
     */
    protected boolean mIsStarted;
    /**
     * Upper bound on registered callbacks; onCreate replaces 1 with the max_devices_connected
     * resource before any start command is handled.
     */
    protected int mMaxDevicesConnectedAllowed = 1;

    /**
     * Runs the start commands one at a time, in arrival order, on the background HandlerThread
     * created in onCreate.
     */
    protected ServiceHandler mServiceHandler;

    /**
     * Seconds; used when a scan command gives a negative duration and by reconnectAppliances.
     * reset reloads it from resources.
     */
    private int mDefaultScanDuration = 30;
    private int mMaxScanRetry = 2;
    /**
     * Copied into each ScanParameter; reset reloads it from the force_jellybean_scan resource.
     */
    private boolean mForceLegacyLeScan;
    /**
     * Command currently being executed, or null once nextToQueue finds the queue empty; failures
     * are reported against it.
     */
    protected GSServiceCommand mProcessingGattCommand;
    /**
     * Pending GATT commands in FIFO order. The queue is also the monitor that every queue
     * operation synchronizes on, so calls from the handler thread and the main thread do not
     * interleave.
     */
    protected final Queue<GSServiceCommand> mGattQueue = new LinkedBlockingQueue<>();

    /**
     * Set while a delayed kill is pending so the body of killService runs once; reset and
     * abortKillService clear it.
     */
    private boolean mBeingKilled;
    /**
     * True from disableBluetoothOnError until reset runs inside initService. While it is set,
     * setServiceState does not broadcast and scan, stop-scan, connect and disconnect commands are
     * ignored.
     */
    protected boolean mBtOffForError;
    /**
     * Main-looper handlers; each method that uses one creates a fresh instance when it schedules
     * work.
     */
    protected Handler mBleRestartHandler;
    protected Handler mConnectGattHandler;
    private Handler mKillHandler;
    /**
     * Count of nonzero errors passed to broadcastStatusError, logged with each error.
     */
    protected int mErrorCounter;
    /**
     * Set when the adapter is turned off after a critical error, so the next successful
     * initService rescans for the known appliances.
     */
    protected boolean mIsScanRequiredOnReboot;

    private static final String CLASS_NAME = "BleService";

    /**
     * Initial sentinels before onCreate: no callbacks, service state -1, unknown adapter state,
     * and location state 86000 until reset recomputes it.
     */
    public GSBleService() {
        mBleServiceCallbacks = new CopyOnWriteArrayList<>();
        mServiceState = -1;
        mBluetoothState = Integer.MIN_VALUE;
        mLocationState = 86000;
    }

    /**
     * Receives events from the scan started in startLeScan. It turns them into broadcasts, binds
     * detected devices to waiting callbacks, and decides at scan end whether the service keeps
     * running.
     */
    private final GSBleScanner.ScannerCallback mScannerCallback = new GSBleScanner.ScannerCallback() {

        @Override
        public void onScanStart() {
            // The location receiver compares mServiceState with this value to tell whether a scan
            // is running.
            setServiceState(87452);
        }

        @Override
        public void onScanStop() {
            finishScanAction();
        }

        @Override
        public void onScanError(String errorMessage) {
            // Clients get the error text before finishScanAction changes the service state.
            broadcastServiceUpdate(88100, errorMessage);
            SLog.ble("GSBleService : ERROR scan failed " + errorMessage);

            finishScanAction();
        }

        @Override
        public void onDeviceDetected(BluetoothDevice device, int rssi, byte[] scanRecord, UUID serviceUuid) {
            // Each detection is broadcast, whether or not any callback claims the device.
            broadcastDetectedDevice(device, rssi, scanRecord, serviceUuid);
            // Each callback whose onDeviceFoundCb accepts the device goes through the checks
            // below, so more than one callback can accept the same detection.
            for (AbsGSBleServiceCallback serviceCb : mBleServiceCallbacks) {
                if (serviceCb.onDeviceFoundCb(device, rssi, scanRecord, serviceUuid)) {
                    // After locking client with onDeviceFoundCb, we check if this is THE good device.
                    if (serviceCb.getBleAppliance() != null) {
                        // When some registered callback already holds this address, only that
                        // callback goes on. For example, with A bound to the address and B still
                        // without a device, a detection of that address reaches the connect step
                        // for A only.
                        if (isBluetoothDeviceAlreadyInUse(device)) {
                            if (!serviceCb.getAddress().equals(device.getAddress())) {
                                continue;
                            }
                        } else {
                            // A free address is bound to the first accepting callback whose
                            // appliance has no device yet; a callback already bound to another
                            // device skips it.
                            if (serviceCb.getBleAppliance().getDevice() == null) {
                                serviceCb.getBleAppliance().setDevice(device);
                            } else {
                                continue;
                            }
                        }

                        // The bond state is refreshed before connecting so the callback already
                        // knows about an existing pairing.
                        if (serviceCb.getBleAppliance().isAutoConnectOnScan()) {
                            updateBondState(serviceCb);
                            SLog.ble(CLASS_NAME + " : connect on scan " + device.getAddress());
                            connectDevice(serviceCb);
                        }
                    }
                }
            }
        }

        @Override
        public void onServiceUuidNotFound(UUID serviceUuid) {
            // Reports the missing service UUID to each appliance whose protocol uses that UUID,
            // but only while its callback's connection state is 0 or -1.
            for (AbsGSBleServiceCallback serviceCb : mBleServiceCallbacks) {
                int currentState = serviceCb.getConnectionState();
                GSBleAppliance appliance = serviceCb.getBleAppliance();
                UUID applianceUuid = appliance.getBleProtocol().getApplianceServiceUuid();
                if (applianceUuid != null && applianceUuid.equals(serviceUuid)) {
                    if (currentState == 0
                            || currentState == -1) {
                        broadcastDeviceUpdate(appliance, 87453);
                    }
                }
            }
        }

        // End of the scan process, stop service if appliances does not need it. Otherwise reset
        // service state to IDLE.
        private void finishScanAction() {
            broadcastServiceUpdate(87455, null);
            // The scanner reference must be cleared before isServiceBeingUsed runs, because a
            // non-null scanner alone counts as use and would keep the service alive.
            mGSBleScanner.reset();
            mGSBleScanner = null;
            // If a callback is connecting, or holds a device in a state other than -1 and 0, the
            // service returns to state 220; otherwise it is stopped.
            if (isServiceBeingUsed()) {
                setServiceState(220);
            } else {
                killService();
            }
        }
    };

    // Stop service if none of the following cases apply:
    // 1- mGSBleScanner is not null;
    // 2- Already connected device;
    // 3- Connecting in progress device;
    private boolean isServiceBeingUsed() {
        // Returns true on the first of these it finds: an existing scanner, a callback that is
        // connecting, or a callback whose state is neither -1 nor 0 and whose appliance has a
        // device. A callback in state -1 or 0, or one without a device, does not keep the service
        // alive.
        if (mGSBleScanner != null) {
            return true;
        } else if (!mBleServiceCallbacks.isEmpty()) {
            for (int i = 0; i < mBleServiceCallbacks.size(); i++) {
                AbsGSBleServiceCallback serviceCb = mBleServiceCallbacks.get(i);
                if (serviceCb.isConnecting()) {
                    return true;
                } else if (serviceCb.getConnectionState() != -1
                        && serviceCb.getConnectionState() != 0) {
                    if (serviceCb.getBleAppliance().getDevice() != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        // Reads the connection cap before the handler can process any command.
        setConfParameters();
        // Commands run on this background thread, so the scanning, connecting and queue work they
        // start stays off the main thread; killService later quits its looper.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        Looper serviceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(serviceLooper);

        Notification notification = null;
        int notificationId = DEFAULT_NOTIFICATION_ID;
        // A notification and id supplied through GSBleManager's module config take precedence; a
        // config without a notification still supplies the id.
        if (GSBleManager.getModuleConfig() != null) {
            notification = GSBleManager.getModuleConfig().getNotification();
            notificationId = GSBleManager.getModuleConfig().getNotificationId();
        }

        if (notification == null) {
            notification = createDefaultNotification();
        }

        // Called from onCreate, so the service is already in the foreground when the first command
        // arrives.
        startForeground(notificationId, notification);
    }

    private Notification createDefaultNotification() {
        String description = getString(R.string.ble_notification_bluetooth_connection_active);
        String title = getString(R.string.ble_notification_bluetooth_connection_title);

        NotificationCompat.Builder builder;
        // From Android O a notification needs a channel, so one channel per package is created
        // with an id derived from the package name; creating it again with the same id does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = getPackageName() + ".channel.bluetooth";
            String name = getString(R.string.ble_notification_bluetooth_connection_channel_name);
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
            builder = new NotificationCompat.Builder(this, id);
        } else {
            //noinspection deprecation
            builder = new NotificationCompat.Builder(this);
        }

        return builder.setContentTitle(title)
                .setContentText(description)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which a START_STICKY restart can deliver, produces no message. Otherwise
        // the int extra ibletype, defaulting to -1, becomes arg1 and the intent travels in obj;
        // what stays 0, which is the value suspendService removes.
        if (intent != null) {
            int bleType = intent.getIntExtra("ibletype", -1);
            Message msg = mServiceHandler.obtainMessage();
            msg.arg1 = bleType;
            msg.obj = intent;
            mServiceHandler.sendMessage(msg);
        }
        // If we get killed, after returning from here, restart.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Do nothing, and this service should not be bound
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregisters the adapter receiver if it is still registered.
        close();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task stops the service through the same delayed path as a stop
        // command.
        killService();
    }

    private void setConfParameters() {
        mMaxDevicesConnectedAllowed = getResources().getInteger(R.integer.max_devices_connected);
    }

    /**
     * Reset the service, initialize Bluetooth and start the service. The service stops itself
     * when BLE is not available or Bluetooth is disabled.
     */
    public void initService() {
        // Each call starts from reset, so a second call, as made on STATE_ON, drops queued
        // commands, unregisters the receiver and reloads configuration before Bluetooth is looked
        // up again.
        SLog.ble(CLASS_NAME + " : initService()");
        reset();
        // Each callback receives only a weak reference, so holding it does not keep the service
        // from being collected.
        for (AbsGSBleServiceCallback serviceCallback : mBleServiceCallbacks) {
            serviceCallback.onInitServiceCb(new WeakReference<>(this));
        }
        // initBluetooth must run first because isBleAvailable tests the fields it sets; the
        // receiver is registered only when both pass.
        if (initBluetooth() && isBleAvailable()) {
            initBluetoothStateChangeCallback();
            if (isBtEnabled()) {
                mIsStarted = true;
                setServiceState(220);
                // The flag is consumed here, so only the first successful start after an adapter
                // reboot triggers the rescan.
                if (mIsScanRequiredOnReboot) {
                    mIsScanRequiredOnReboot = false;
                    reconnectAppliances();
                }
            } else {
                // When service fails to run (no bluetooth), remove the notification
                stopForeground(true);
                stopSelf();
            }
        } else {
            // Without an adapter or BLE support, state 211 is given to the adapter state, the
            // service state and every callback before the service stops itself.
            setBleState(211);
            setServiceState(211);
            //noinspection Convert2streamapi
            for (AbsGSBleServiceCallback serviceCallback : mBleServiceCallbacks) {
                serviceCallback.setConnectionState(211, true);
            }
            // When service fails to run (no bluetooth), remove the notification
            stopForeground(true);
            stopSelf();
        }
    }

    private void reconnectAppliances() {
        // Collects the service UUID of each appliance that already has a device bound, so the scan
        // looks only for known appliances; with none, no scan starts.
        List<UUID> uuids = new ArrayList<>();
        for (AbsGSBleServiceCallback serviceCallback : mBleServiceCallbacks) {
            if (serviceCallback.getBleAppliance() != null && serviceCallback.getBleAppliance().getDevice() != null) {
                uuids.add(serviceCallback.getBleAppliance().getBleProtocol().getApplianceServiceUuid());
            }
        }

        if (!uuids.isEmpty()) {
            // Scans for the default duration, in seconds.
            startLeScan(mDefaultScanDuration, uuids.toArray(new UUID[uuids.size()]));
        }
    }

    public boolean initBluetooth() {
        SLog.ble(CLASS_NAME + " : initBluetooth()");
        // mBtAdapter stays null when the manager is missing, because reset cleared it before this
        // runs from initService.
        mBtManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBtManager != null) {
            mBtAdapter = mBtManager.getAdapter();
        }
        if (mBtAdapter != null) {
            // The adapter state is stored without a broadcast; setBleState is the path that
            // broadcasts.
            mBluetoothState = mBtAdapter.getState();
        }

        return mBtManager != null && mBtAdapter != null;
    }

    /**
     * Check that hardware and BT API are available
     *
     * @return true if BLE is available
     */
    public boolean isBleAvailable() {
        // The error is logged only when the hardware exists but initBluetooth got no manager or
        // adapter; a device without BLE returns false without a log.
        boolean isBleHardware = GSBleUtils.isBleHardwareAvailable(this);
        if (isBleHardware && mBtManager != null && mBtAdapter != null) {
            return true;
        } else {
            if (isBleHardware) {
                SLog.ble("ERROR " + CLASS_NAME + " : NOT INIT!");
            }

            return false;
        }
    }

    /**
     * Check that BT is enabled
     *
     * @return true if BT is enabled
     */
    public boolean isBtEnabled() {
        // With an adapter present but disabled, adapter state 10 is stored and broadcast before
        // returning false; with no adapter nothing is broadcast.
        if (mBtAdapter != null && mBtAdapter.isEnabled()) {
            return true;
        } else {
            if (mBtAdapter != null) {
                SLog.ble(CLASS_NAME + " : BT is disabled. Use Setting to enable it and then come " +
                        "back to this app");
                setBleState(10);
            }
            return false;
        }
    }

    /**
     * Initialize the Bluetooth adapter state callback
     *
     * The receiver also listens to location provider changes to broadcast updates of location
     * to the application layer.
     */
    public void initBluetoothStateChangeCallback() {
        // A receiver registered without a handler runs on the main thread, so initService and
        // killService can also be reached from there, not only from the command thread.
        mBtAdapterReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null) return;

                // Read for every action, but only the bond and pairing branches use it.
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                switch (action) { // change according to the action
                    case BluetoothAdapter.ACTION_STATE_CHANGED:
                        onBluetoothHardwareStateChanged(intent);
                        break;
                    case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                        onBluetoothBondingStateChanged(intent, device);
                        break;
                    case BluetoothDevice.ACTION_PAIRING_REQUEST:
                        onBluetoothPairingStateChanged(device);
                        break;
                    case LocationManager.PROVIDERS_CHANGED_ACTION:
                        // Whether a scan is running is inferred from the state onScanStart sets,
                        // and passed to computeLocationState.
                        boolean isScanning = mServiceState == 87452;
                        setLocationState(GSBleUtils.isLocationEnabled(GSBleService.this), isScanning);
                        break;
                    default:
                        break;
                }
            }
        };

        // One receiver covers adapter state, bond state, pairing requests and location provider
        // changes.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        // A failed registration is logged rather than thrown, so initService carries on without
        // adapter events.
        try {
            registerReceiver(mBtAdapterReceiver, filter);
        } catch (IllegalArgumentException ex) {
            SLog.e(CLASS_NAME + " : registerReceiver has failed : " + ex.getMessage());
        }
    }

    /**
     * Automatically set the pin code of the appliance when a pairing request is received and,
     * below Android N, accept the pairing request if the appliance allows it.
     *
     * @param device {@link BluetoothDevice}
     *               <br>Before KITKAT, <b>.setPairingConfirmation(boolean)</b> is called through
     *               reflexion.
     **/
    public void onBluetoothPairingStateChanged(BluetoothDevice device) {
        SLog.ble(CLASS_NAME + " : ###### Pairing request received.");

        if (device != null) {
            // Pairing is automated only for devices whose address matches a registered callback.
            AbsGSBleServiceCallback bleServiceCb = getBleServiceCbForDevice(device);

            if (bleServiceCb == null) {
                SLog.ble(CLASS_NAME + " : ###### Auto pairing aborted because no " +
                        "AbsGSBleServiceCallback found for BluetoothDevice " + device.getName() +
                        " in the server list");
                return;
            }

            String pinCode = bleServiceCb.getBleAppliance().getPinCode();

            // On KitKat and later the PIN is set when the appliance has one, as UTF-8 bytes; an
            // unsupported charset is logged and the method continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && pinCode != null) {
                try {
                    device.setPin(pinCode.getBytes(CHARSET_NAME));
                    SLog.ble(CLASS_NAME + " : ###### Auto pairing setting PIN code for " + device.getName());
                } catch (UnsupportedEncodingException ex) {
                    SLog.e(TAG + " " + ex.getMessage());
                }
            }
            //noinspection ConstantConditions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    || !bleServiceCb.getBleAppliance().isAutoAcceptPairingRequest()) {
                return;
            }
            // Reached only below Android N and when the appliance allows auto-accept. Confirmation
            // is set directly from KitKat on and through reflection before it, then
            // cancelPairingUserInput is looked up and invoked through reflection. Reflection
            // failures and any other exception are logged and swallowed.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    device.setPairingConfirmation(true);
                } else {
                    //previously of KitKat we need to set pairing confirmation via reflexion.
                    Method setPairingConfirmation = device.getClass().getMethod("setPairingConfirmation", boolean.class);
                    setPairingConfirmation.invoke(device, true);
                }
                Method cancelPairingUserInput = device.getClass().getMethod("cancelPairingUserInput", boolean.class);
                cancelPairingUserInput.invoke(device);
            } catch (IllegalAccessException |
                    InvocationTargetException |
                    NoSuchMethodException ex) {
                SLog.e("# BLE # Auto pairing reflexion failed : " + ex.toString());
            } catch (Exception ex) {
                SLog.e("# BLE # Auto pairing failed : " + ex.toString());
            }
        } else {
            SLog.e("# BLE # Auto pairing aborted because device is null");
        }
    }

    /**
     * Broadcast state of bonding action to UI thread. Provide information to client when service
     * is bonding or unbonding a device.
     *
     * @param intent {@link Intent}
     * @param device {@link BluetoothDevice}
     */
    public void onBluetoothBondingStateChanged(Intent intent, BluetoothDevice device) {
        // Bond events for devices that no callback holds are ignored.
        AbsGSBleServiceCallback serviceCb = getBleServiceCbForDevice(device);

        if (serviceCb == null) return;

        // A missing extra reads as Integer.MIN_VALUE, which matches none of the branches below.
        int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Integer.MIN_VALUE);

        // Give a change to the server to update state.
        int resultState = serviceCb.onBondStateChangedCb(state);
        // The branches test the value returned by the callback, which may differ from the system's
        // new state, against the raw previous state from the intent.
        int prevState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
                Integer.MIN_VALUE);
        String address = device.getAddress();
        SLog.ble(CLASS_NAME + " : ###### BOND " + address + " state = " + resultState + " " +
                "prev State " + prevState);
        // Only the bonding state is broadcast. A bonded-from-bonding or none-from-bonded change is
        // only logged, and any other pair does nothing.
        if (resultState == BluetoothDevice.BOND_BONDING) {
            broadcastDeviceUpdate(serviceCb.getBleAppliance(), 11);
        } else if (resultState == BluetoothDevice.BOND_BONDED
                && prevState == BluetoothDevice.BOND_BONDING) {
            // Paired, continue...
            SLog.ble(CLASS_NAME + " : ###### " + address + " Paired with device ");
        } else if (resultState == BluetoothDevice.BOND_NONE
                && prevState == BluetoothDevice.BOND_BONDED) {
            SLog.ble(CLASS_NAME + " : ###### " + address + " Unpaired");
        }
    }

    /**
     * Detect when BT state change from hardware and broadcast BLE API level state to UI thread.
     *
     * @param intent Api level states updates.
     */
    public void onBluetoothHardwareStateChanged(final Intent intent) {
        // ERROR is the default when the extra is missing; every state is stored and broadcast
        // before the switch.
        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        setBleState(state);
        SLog.ble(CLASS_NAME + " : onBluetoothHardwareStateChanged "
                + GSBleConstants.bleStateToString(state));
        switch (state) {
            case BluetoothAdapter.STATE_ON:
                // Every STATE_ON, including the one after an error reboot, runs the full
                // initService.
                initService();
                break;
            case BluetoothAdapter.STATE_OFF:
                // An adapter turned off by disableBluetoothOnError only suspends the service and
                // is turned back on after BT_REBOOT_DELAY; an adapter turned off any other way
                // stops the service.
                if (mBtOffForError) {
                    suspendService();
                    // Bluetooth is enabled again after a delay, STATE_ON then restarts the
                    // service.
                    mBleRestartHandler = new Handler(getMainLooper());
                    mBleRestartHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SLog.ble(CLASS_NAME + " : Restarting bluetooth because of error.");
                            mBtAdapter.enable();
                        }
                    }, BT_REBOOT_DELAY);
                } else {
                    killService();
                }
                break;
            // Transitional states are only broadcast.
            default:
                break;
        }
    }

    /**
     * Check if a BLE device is getting used by a GSBleService client.
     *
     * @param device {@link BluetoothDevice}
     * @return boolean - true if client is using this device otherwise false.
     */
    public boolean isBluetoothDeviceAlreadyInUse(BluetoothDevice device) {
        // Compares against every registered callback and skips empty addresses; the scanner
        // callback uses it to keep an address bound to one callback.
        for (int i = 0; i < mBleServiceCallbacks.size(); i++) {
            String refId = mBleServiceCallbacks.get(i).getAddress();
            if (!refId.isEmpty() && refId.equals(device.getAddress())) return true;
        }
        return false;
    }

    /**
     * Open a BLE of a given client.
     *
     * @param serviceCb Callback from client implementation of {@link AbsGSBleServiceCallback}
     */
    public void connectDevice(AbsGSBleServiceCallback serviceCb) {
        final GSBleAppliance appliance = serviceCb.getBleAppliance();
        // Connecting is refused without a bound device and while the callback is ready or already
        // connecting, so repeated connect commands are ignored.
        if (appliance.getDevice() == null || serviceCb.isReady() || serviceCb.isConnecting()) {
            SLog.ble(CLASS_NAME + " : connectDevice() ABORTED : appliance is either already " +
                    "connected or lacking a BluetoothDevice.");
            return;
        }

        // Set before the delay, so isServiceBeingUsed keeps the service alive and a second
        // connectDevice returns early during the CONNECT_GATT_DELAY window.
        serviceCb.setIsConnecting(true);

        // State 1 is broadcast with progress -10 and the callback's last RSSI.
        broadcastDeviceUpdate(serviceCb.getBleAppliance(), 1, null, null, -10, serviceCb.getRssi());
        // Any running scan is stopped before the GATT connection starts.
        stopLeScan();

        updateBondState(serviceCb);
        // Posted on the main looper; reset removes the pending runnables of the handler held in
        // this field.
        mConnectGattHandler = new Handler(getMainLooper());
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (serviceCb != null) {
                    if (appliance != null && appliance.getDevice() != null) {
                        SLog.ble(CLASS_NAME + " : Connecting to the device NAME: "
                                + appliance.getDevice().getName()
                                + " HWADDR: " + serviceCb.getAddress());
                    }
                    serviceCb.connectGatt(false);
                }
            }
        };

        // Connect to GATT after a short delay
        mConnectGattHandler.postDelayed(runnable, CONNECT_GATT_DELAY);
    }

    /**
     * Stop the current BLE scanner.
     *
     * @return boolean true if scan is stopped otherwise false.
     */
    private boolean stopLeScan() {
        // Only asks the scanner to stop; the scanner reference is cleared only in
        // finishScanAction.
        if (mGSBleScanner != null) {
            mGSBleScanner.stopLeScan();
            return true;
        }
        return false;
    }

    /**
     * Broadcast BLE notification to UI thread. Using this intent, application layer will read data
     * send by module.
     *
     * @param appliance {@link GSBleAppliance}
     * @param uuid      {@link UUID}
     * @param data      byte[]
     */
    public void distributeFrame(GSBleAppliance appliance, UUID uuid, byte[] data) {
        // The stored last frame is the hex text from ByteUtils, and that same text is broadcast.
        appliance.setLastFrame(ByteUtils.convertByteToHex(data));
        SLog.ble(CLASS_NAME + " : frame received from " + appliance.getDevice().getAddress() +
                " = " + appliance.getLastFrame());
        // Reuses the appliance's current state and progress, so this broadcast leaves its stored
        // state unchanged; RSSI goes out as -1.
        broadcastDeviceUpdate(appliance,
                appliance.getBleState(),
                uuid,
                appliance.getLastFrame(),
                appliance.getBleProgress(),
                -1);
    }

    /**
     * Write into a characteristic of a given client.
     *
     * @param clientCb       Callback from client implementation of {@link AbsGSBleServiceCallback}
     * @param characteristic {@link BluetoothGattCharacteristic}
     * @param frame          String
     */
    public void writeDataToCharacteristic(AbsGSBleServiceCallback clientCb, BluetoothGattCharacteristic characteristic, String frame) {
        // The frame is a hex string, converted to bytes here. A successful submit leaves
        // mProcessingGattCommand in place and does not advance the queue. A missing adapter or
        // GATT, or a refused write, goes to the failure path below.
        boolean writeStatus = false;
        BluetoothGatt gatt = clientCb.getBluetoothGatt();

        if (mBtAdapter != null && characteristic != null && gatt != null) {
            characteristic.setValue(ByteUtils.hexStringToByteArray(frame));
            writeStatus = gatt.writeCharacteristic(characteristic);
            SLog.ble(CLASS_NAME + " : Written : " + frame + " status = " + writeStatus + " to "
                    + characteristic.getUuid());
        } else {
            SLog.ble(CLASS_NAME + " : ERROR at writeDataToCharacteristic " +
                    "BluetoothGattCharacteristic IS NULL.");
        }

        // A failure is reported against the command in progress, and nextToQueue is called so one
        // failed write does not hold up the queued commands.
        if (!writeStatus) {
            SLog.ble(CLASS_NAME + " : ERROR at writeDataToCharacteristic write FAIL " + frame);
            broadcastGattCommandState(clientCb.getBleAppliance().getSeqNum(),
                    getProcessingGattCommand(), characteristic.getUuid(), false);
            nextToQueue();
        }
    }

    /**
     * Read a characteristic of a given client.
     *
     * @param clientCb       Callback from client implementation of {@link AbsGSBleServiceCallback}
     * @param characteristic {@link BluetoothGattCharacteristic}
     */
    public void readDataFromCharacteristic(AbsGSBleServiceCallback clientCb, BluetoothGattCharacteristic characteristic) {
        boolean readStatus = false;
        BluetoothGatt gatt = clientCb.getBluetoothGatt();

        if (mBtAdapter != null || characteristic != null) {
            if (gatt != null) {
                readStatus = gatt.readCharacteristic(characteristic);
                SLog.ble(CLASS_NAME + " : Read :" + "  status = " + readStatus + " to "
                        + characteristic.getUuid());
            }
        }

        // As with writes, a successful submit leaves the queue waiting, while a refused read or a
        // missing GATT reports false and advances the queue.
        if (!readStatus) {
            SLog.ble(CLASS_NAME + " : ERROR at readDataFromCharacteristic " +
                    "BluetoothGattCharacteristic IS NULL.");
            broadcastGattCommandState(clientCb.getBleAppliance().getSeqNum(),
                    getProcessingGattCommand(), characteristic.getUuid(), false);
            nextToQueue();
        }
    }

    /**
     * Reset service state
     */
    public void reset() {
        // Order: pending commands are reported and dropped first, then the scanner, delayed
        // connect, adapter and receiver are released, flags are cleared and configuration is
        // reloaded from resources.
        SLog.ble(CLASS_NAME + " : reset()");
        clearGattQueue();
        if (mGSBleScanner != null) mGSBleScanner.reset();
        if (mConnectGattHandler != null) {
            mConnectGattHandler.removeCallbacksAndMessages(null);
        }
        mConnectGattHandler = null;
        // Cleared here and looked up again by initBluetooth.
        mBtAdapter = null;
        if (mBtAdapterReceiver != null) {
            unregisterReceiver(mBtAdapterReceiver);
            mBtAdapterReceiver = null;
        }
        mBeingKilled = false;
        mServiceState = -1;
        mBluetoothState = Integer.MIN_VALUE;
        mIsStarted = false;
        mBtOffForError = false;
        // The location state is recomputed assuming no scan is running.
        setLocationState(GSBleUtils.isLocationEnabled(this), false);
        mDefaultScanDuration = getResources().getInteger(R.integer.default_scan_duration_sec);
        mForceLegacyLeScan = getResources().getBoolean(R.bool.force_jellybean_scan);
        mMaxScanRetry = getResources().getInteger(R.integer.max_scan_attempt);
    }

    /**
     * Clear GATT Queue used for handling all BLE message received/sent
     */
    public void clearGattQueue() {
        // Each pending command is reported as failed with the appliance id from its intent before
        // the queue is emptied. The command already polled into mProcessingGattCommand is no
        // longer in the queue and gets no report here.
        synchronized (mGattQueue) {
            int restored = 0;
            for (GSServiceCommand command : mGattQueue) {
                broadcastGattCommandState(command.getIntent().getLongExtra("ibleextraapplianceid",
                        -1L), command, null, false);
                restored++;
            }
            SLog.ble(CLASS_NAME + " : clearGattQueue() cleared : " + mGattQueue.size()
                    + " aborted : " + restored);
            mGattQueue.clear();
            // With the queue empty, nextToQueue only sets mProcessingGattCommand to null, so the
            // next addToGattQueue finds the queue idle.
            nextToQueue();
        }
    }

    /**
     * To be used when a critical error (129, 133, 257) occurs during the connection process. To
     * fix it the bluetooth of the phone is disabled, then enabled again and a scan is started.
     */
    public void disableBluetoothOnError() {
        // The guard makes a burst of critical errors cycle the adapter only once.
        if (!mBtOffForError && mBtAdapter != null) {
            SLog.ble(CLASS_NAME + " : disableBluetoothOnError() total error " + mErrorCounter);
            mBtOffForError = true;
            // 88500 is neither 129, 133 nor 257, so this nested broadcastStatusError does not call
            // back here, though it still increments mErrorCounter.
            broadcastStatusError(null, mServiceState,
                    88500, "disableBluetoothOnError");
            // Scan again for the appliances once bluetooth is back on.
            mIsScanRequiredOnReboot = true;
            // The receiver sees the resulting STATE_OFF with mBtOffForError set and schedules the
            // re-enable.
            mBtAdapter.disable();
        } else {
            SLog.ble(CLASS_NAME + " : disableBluetoothOnError() already rebooting BLE hardware");
        }
    }

    /**
     * Suspend a running service
     */
    public void suspendService() {
        // Stops scanning, fails queued commands, tells each callback the service stopped, drops
        // pending start commands and sets state 221; the adapter receiver stays registered.
        stopLeScan();
        SLog.ble(CLASS_NAME + " : Suspend service.");
        clearGattQueue();
        //noinspection Convert2streamapi
        for (AbsGSBleServiceCallback serviceCallback : mBleServiceCallbacks) {
            serviceCallback.onServiceStopCb();
        }
        // Start commands are posted with what 0, so this drops any not yet handled.
        mServiceHandler.removeMessages(0);
        setServiceState(221);
    }

    public boolean isBeingKilled() {
        return mBeingKilled;
    }

    /**
     * Kill the service with a delay.
     */
    public void killService() {
        // Runs once until abortKillService or reset clears mBeingKilled. Suspension and state 222
        // happen at once; the stop follows after KILL_DELAY.
        if (!mBeingKilled) {
            mBeingKilled = true;
            suspendService();
            SLog.ble(CLASS_NAME + " : killService called.");
            setServiceState(222);
            mKillHandler = new Handler(getMainLooper());
            final Runnable killRunnable = new Runnable() {
                @Override
                public void run() {
                    // Quitting the looper ends the command thread, so no further start command is
                    // handled by this instance.
                    mServiceHandler.getLooper().quit();
                    stopForeground(true);
                    stopSelf();
                }
            };
            mKillHandler.postDelayed(killRunnable, KILL_DELAY);
        }
    }

    /**
     * Abort previously killService call. Usually when a new scan or connect event occur a new
     * command is receive.
     */
    public void abortKillService() {
        // Acts only while a kill is pending: drops what-0 messages from the kill handler and
        // clears the flag. ServiceHandler calls it before each command.
        if (mBeingKilled) {
            if (mKillHandler != null) mKillHandler.removeMessages(0);
            mBeingKilled = false;
        }
    }

    /**
     * Ask the client callback to disconnect its BLE device.
     *
     * @param serviceCb client implementation of {@link AbsGSBleServiceCallback}
     * @param forced    boolean passed to the client disconnection callback.
     */
    public void disconnectDevice(AbsGSBleServiceCallback serviceCb, boolean forced) {
        // Only appliances with a bound device are disconnected; the callback receives the forced
        // flag and true.
        if (serviceCb.getBleAppliance() != null && serviceCb.getBleAppliance().getDevice() != null) {
            SLog.ble(CLASS_NAME + " : Disconnecting from device " + serviceCb.getAddress());
            serviceCb.onDisconnectDeviceCb(forced, true);
        }
    }

    /**
     * Remove a device having a mapping with a {@link AbsGSBleServiceCallback}.
     *
     * @param serviceCb Callback from client implementation of {@link AbsGSBleServiceCallback}
     */
    public void removeDevice(AbsGSBleServiceCallback serviceCb) {
        // The callback is destroyed before it leaves the list; a later command for the same
        // appliance makes getBleServiceCb create a new one if the cap allows.
        serviceCb.destroy();
        mBleServiceCallbacks.remove(serviceCb);
    }

    /**
     * After service is being suspend or kill, destroy BT state change callback.
     */
    public void close() {
        // Unregisters only when the field is set, so a second call, or a call after reset, does
        // not unregister twice.
        if (mBtAdapterReceiver != null) {
            unregisterReceiver(mBtAdapterReceiver);
            mBtAdapterReceiver = null;
        }
    }

    /**
     * Action intent for management commands
     *
     * @param intent {@link Intent}
     */
    private void actionForStateCommand(Intent intent) {
        // The callback is resolved before the command is read, so any command with a known
        // appliance id can create and register a callback through getBleServiceCb, even a command
        // that does not use it.
        long applianceId = intent.getLongExtra("ibleextraapplianceid", -1L);
        AbsGSBleServiceCallback serviceCb = getBleServiceCb(GSBleManager.getInstance().getBleAppliance(applianceId));
        String command = intent.getStringExtra("ibleextracommand");
        SLog.ble(CLASS_NAME + " : handleMessage state = " + command);
        // An intent without a command does nothing.
        if (command == null) {
            return;
        }
        switch (command) {
            case "ibledisable":
                suspendService();
                break;
            case "iblestop":
                killService();
                break;
            case "ibleserverdevice":
                if (serviceCb != null) {
                    broadcastDeviceUpdate(serviceCb.getBleAppliance(), serviceCb.getConnectionState(), null,
                            null, serviceCb.getLargeDataProgress(), serviceCb.getRssi());
                }
                break;
            case "iblestateservice":
                // Sends the current adapter, location and service states again for a client that
                // asks for them.
                broadcastHardwareBtState(mBluetoothState, null);
                broadcastHardwareLocationState(mLocationState, null);
                broadcastServiceUpdate(mServiceState, null);
                break;
            case "iblescan":
                // Scan, stop-scan, connect and disconnect are ignored while the adapter is
                // rebooting after an error.
                if (!mBtOffForError) {
                    int duration = intent.getIntExtra("iblescanduration", mDefaultScanDuration);
                    // The UUID extra arrives as a serialized Object array and is copied into a
                    // UUID array.
                    UUID[] uuidServices = Arrays.copyOf(
                            (Object[]) intent.getSerializableExtra("iblescanuuids"),
                            ((Object[]) intent.getSerializableExtra("iblescanuuids")).length,
                            UUID[].class);
                    // A negative duration falls back to the default: for example, -1 becomes
                    // mDefaultScanDuration seconds, while 0 is passed on as it is.
                    int finalDuration = duration < 0 ? mDefaultScanDuration : duration;
                    startLeScan(finalDuration, uuidServices);
                }
                break;
            case "iblescanstop":
                if (!mBtOffForError) {
                    stopLeScan();
                }
                break;
            case "ibleconnect":
                if (serviceCb != null && !mBtOffForError) {
                    connectDevice(serviceCb);
                } else {
                    SLog.ble("ERROR cannot connect with a NULL serviceCb !");
                }
                break;
            case "ibledisconnect":
                if (serviceCb != null && !mBtOffForError) {
                    // Scanning stops before the forced disconnect.
                    stopLeScan();
                    disconnectDevice(serviceCb, true);
                }
                break;
            case "iblelistdevices":
                // Used here for the broadcast it sends for each connected appliance.
                listConnectedDevices();
                break;
            case "ibleremoveappliance":
                if (serviceCb != null) {
                    removeDevice(serviceCb);
                }
                break;
            case "iblestart":
                initService();
                break;
            default:
                break;
        }
    }

    /**
     * Start scan of BLE
     *
     * @param durationInSec int
     * @param serviceUuid   UUID
     */
    private void startLeScan(int durationInSec, UUID[] serviceUuid) {
        // An existing scanner is reused with the new parameters.
        if (mGSBleScanner == null) {
            mGSBleScanner = new GSBleScanner(this, mBtAdapter);
        }

        // Duration is in seconds; the legacy flag and retry limit are the values reset loaded.
        ScanParameter param = new ScanParameter(durationInSec, serviceUuid);
        param.setForcedLegacyScan(mForceLegacyLeScan);
        param.setMaxScanRetry(mMaxScanRetry);
        mGSBleScanner.startScan(param, mScannerCallback);
    }

    /**
     * Broadcast discovering device info to UI thread.
     *
     * @param device     {@link BluetoothDevice}
     * @param rssi       int
     * @param scanRecord byte[]
     * @param serviceId  UUID
     */
    public void broadcastDetectedDevice(BluetoothDevice device, int rssi, byte[] scanRecord, UUID serviceId) {
        // Device detections carry the device, state 87454, RSSI and raw scan record; the
        // advertised UUID is added as a string only when known.
        Intent responseIntent = new Intent();
        responseIntent.setAction(GSBleConstants.getActionBleResponse(this));
        responseIntent.addCategory(Intent.CATEGORY_DEFAULT);
        responseIntent.putExtra("obledevice", device);
        responseIntent.putExtra("obledevicestate", 87454);
        responseIntent.putExtra("oblerssi", rssi);
        responseIntent.putExtra("oblescanrecord", scanRecord);
        if (serviceId != null) {
            responseIntent.putExtra("obleadvertiseuuid", serviceId.toString());
        }
        sendBroadcast(responseIntent);
    }

    /**
     * Broadcast service global state update to UI thread, except for the none state (-1).
     *
     * @param state   int
     * @param message String
     */
    public void broadcastServiceUpdate(int state, String message) {
        // Avoid broadcasting none status of service which may be meaningless for clients.
        if (state != -1) {
            Intent responseIntent = new Intent();
            responseIntent.setAction(GSBleConstants.getActionBleResponse(this));
            responseIntent.addCategory(Intent.CATEGORY_DEFAULT);
            responseIntent.putExtra("oblemsg", message);
            responseIntent.putExtra("obleservicestate", state);
            sendBroadcast(responseIntent);
        }
    }

    /**
     * Broadcast appliance BLE state to UI thread.
     *
     * @param appliance              {@link GSBleAppliance}
     * @param deviceState            int
     * @param charUuid               UUID
     * @param message                String
     * @param appliancePercentageDone int
     * @param rssi                   int
     */
    public void broadcastDeviceUpdate(GSBleAppliance appliance, int deviceState, UUID charUuid,
                                      String message, int appliancePercentageDone, int rssi) {
        // Nothing goes out before initService has succeeded or after reset. The appliance's stored
        // state is updated only when a broadcast is sent.
        if (!mIsStarted) {
            return;
        }
        // The stored state follows the broadcast value, and distributeFrame reads it back later.
        if (appliance.getBleState() != deviceState) {
            appliance.setBleState(deviceState);
        }

        SLog.ble(CLASS_NAME + " : mBleServiceCallbacks size = " + mBleServiceCallbacks.size());

        Intent responseIntent = new Intent();
        responseIntent.setAction(GSBleConstants.getActionBleResponse(this));
        responseIntent.addCategory(Intent.CATEGORY_DEFAULT);
        responseIntent.putExtra("obleapplianceid", appliance.getSeqNum());
        responseIntent.putExtra("oblemsg", message);
        responseIntent.putExtra("characteristic_uuid", charUuid);
        responseIntent.putExtra("obledevicestate", deviceState);
        responseIntent.putExtra("obleprogress", appliancePercentageDone);
        responseIntent.putExtra("oblerssi", rssi);
        sendBroadcast(responseIntent);
    }

    /**
     * Broadcast appliance BLE state to UI thread.
     *
     * @param appliance   {@link GSBleAppliance}
     * @param deviceState int
     */
    private void broadcastDeviceUpdate(GSBleAppliance appliance, int deviceState) {
        // Defaults: no characteristic or message, progress -10 and RSSI -1.
        broadcastDeviceUpdate(appliance, deviceState, null, null,
                -10, -1);
    }

    /**
     * Broadcast error status for any device or global service issues.
     *
     * @param appliance   {@link GSBleAppliance}
     * @param deviceState int
     * @param errorState  int
     * @param message     String
     */
    public void broadcastStatusError(GSBleAppliance appliance, int deviceState, int errorState, String message) {
        // Error 0 is ignored entirely: it is neither counted nor broadcast.
        if (errorState != 0) {

            // Keep track of error for bluetooth reboot
            mErrorCounter += 1;

            SLog.e("# BLE # broadcastStatusError " + GSBleConstants.statusErrorToString(errorState)
                    + " at " + message + " total error : " + mErrorCounter);

            Intent responseIntent = new Intent();
            responseIntent.setAction(GSBleConstants.getActionBleResponse(this));
            responseIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // Appliance id and device state are sent only for appliance errors; service-wide
            // errors carry the service state alone.
            if (appliance != null) {
                responseIntent.putExtra("obleapplianceid", appliance.getSeqNum());
                responseIntent.putExtra("obledevicestate", deviceState);
            }
            responseIntent.putExtra("obleservicestate", mServiceState);
            responseIntent.putExtra("obleerror", errorState);
            responseIntent.putExtra("obleerrormethod", message);
            sendBroadcast(responseIntent);
            // Critical GATT errors require a reboot of the bluetooth adapter
            if (errorState == 133
                    || errorState == 129
                    || errorState == 257) {
                // Only these three codes trigger the adapter reboot; other errors are only
                // reported and counted.
                disableBluetoothOnError();
            }
        }
    }

    /**
     * Broadcast the state of the received command. For any command type the state
     * {@link GSServiceCommand} must be return to UI thread.
     *
     * @param applianceId long
     * @param command     {@link GSServiceCommand}
     * @param uuid        UUID
     * @param state       boolean
     */
    public void broadcastGattCommandState(long applianceId, GSServiceCommand command, UUID uuid, boolean state) {
        // Nothing is sent without a command, which is the case when a failure arrives while no
        // command is in progress.
        if (command == null) {
            return;
        }
        Intent responseIntent = new Intent();
        responseIntent.setAction(GSBleConstants.getActionBleResponse(this));
        responseIntent.addCategory(Intent.CATEGORY_DEFAULT);
        responseIntent.putExtra("obleapplianceid", applianceId);
        responseIntent.putExtra("obleservicestate", mServiceState);
        responseIntent.putExtra("characteristic_uuid", uuid);
        responseIntent.putExtra("oblegattstate", state);
        // Request id and type let a client match the result to the command it queued.
        responseIntent.putExtra("oblerequestid", command.getRequestId());
        responseIntent.putExtra("oblerequesttype", command.getType());
        sendBroadcast(responseIntent);
    }

    /**
     * Broadcast Bluetooth adapter state to UI thread.
     *
     * @param state   int
     * @param message String
     */
    protected void broadcastHardwareBtState(int state, String message) {
        Intent responseIntent = new Intent();
        responseIntent.setAction(GSBleConstants.getActionBleResponse(this));
        responseIntent.addCategory(Intent.CATEGORY_DEFAULT);
        responseIntent.putExtra("oblemsg", message);
        responseIntent.putExtra("ostatehardwareble", state);
        sendBroadcast(responseIntent);
    }

    /**
     * Broadcast location hardware state to UI thread.
     *
     * @param state   int
     * @param message String
     */
    protected void broadcastHardwareLocationState(int state, String message) {
        Intent responseIntent = new Intent();
        responseIntent.setAction(GSBleConstants.getActionBleResponse(this));
        responseIntent.addCategory(Intent.CATEGORY_DEFAULT);
        responseIntent.putExtra("oblemsg", message);
        responseIntent.putExtra("ostatehardwarelocation", state);
        sendBroadcast(responseIntent);
    }

    /**
     * Dispatches one start command on the handler thread. initService runs first when the service
     * is not started, and the switch still runs even if initService stopped the service. Type 30
     * is a management command; 10, 20 and 70 are queued as GATT commands with the
     * ibleextrarequestid extra; 40 cancels a transfer without going through the queue; 80 clears
     * the queue. Other types do nothing.
     */
    public void actionForMainCommand(int command, Intent intent) {
        SLog.ble(CLASS_NAME + " : actionForMainCommand = " + command);

        if (!mIsStarted) initService();

        switch (command) {
            case 30:
                actionForStateCommand(intent);
                break;
            case 10:
            case 20:
            case 70:
                long commandId = intent.getLongExtra("ibleextrarequestid", -1L);
                addToGattQueue(new GSServiceCommand(commandId, command, intent));
                break;
            case 40:
                long applianceId = intent.getLongExtra("ibleextraapplianceid", -1L);
                final AbsGSBleServiceCallback serviceCbStop = getBleServiceCb(GSBleManager.getInstance().getBleAppliance(applianceId));
                if (serviceCbStop != null) {
                    serviceCbStop.cancelTransfer();
                } else {
                    // With no callback for the appliance, the queue moves to its next command
                    // instead.
                    nextToQueue();
                }
                break;
            case 80:
                clearGattQueue();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the command nextToQueue has just polled, while the queue monitor is held. The
     * characteristic is looked up only when both a UUID and a callback exist. Each missing input
     * reports false for the current command and calls nextToQueue, which can run the following
     * commands recursively within the same call.
     */
    public void actionForGattCommand(int commandType, Intent command) {
        long applianceId = command.getLongExtra("ibleextraapplianceid", -1L);
        GSBleAppliance appliance = GSBleManager.getInstance().getBleAppliance(applianceId);
        UUID uuid = (UUID) command.getSerializableExtra("ibleextracharacteristic");
        AbsGSBleServiceCallback serviceCb = getBleServiceCb(appliance);
        BluetoothGattCharacteristic characteristic = uuid != null && serviceCb != null ?
                serviceCb.getCharacteristic(uuid) : null;
        switch (commandType) {
            case 10:
                // Execute Gatt command can only be called through queue
                String frame = command.getStringExtra("ibleextraframe");
                // A single write needs the hex frame string, the callback and the characteristic.
                // For example, a queued write whose intent lacks ibleextraframe fails at once and
                // the next command runs.
                if (frame == null || serviceCb == null || characteristic == null) {
                    broadcastGattCommandState(applianceId, getProcessingGattCommand(), uuid, false);
                    nextToQueue();
                } else {
                    writeDataToCharacteristic(serviceCb, characteristic, frame);
                }
                break;
            case 20:
                ArrayList<String> listFrame = command.getStringArrayListExtra("ibleextraframe");
                if (listFrame == null || serviceCb == null || characteristic == null) {
                    broadcastGattCommandState(applianceId, getProcessingGattCommand(), uuid, false);
                    nextToQueue();
                } else {
                    // The frame list goes to the callback, and this path does not advance the
                    // queue.
                    serviceCb.writeLargeDataToCharacteristic(characteristic, listFrame, true);
                }
                break;
            case 40:
                if (serviceCb != null) {
                    serviceCb.cancelTransfer();
                } else {
                    nextToQueue();
                }
                break;
            case 80:
                clearGattQueue();
                break;
            case 70:
                // A read needs only the callback and the characteristic.
                if (serviceCb == null || characteristic == null) {
                    broadcastGattCommandState(applianceId, getProcessingGattCommand(), uuid, false);
                    nextToQueue();
                } else {
                    readDataFromCharacteristic(serviceCb, characteristic);
                }
                break;
            default:
                SLog.ble(CLASS_NAME + " : command type unknown : " + commandType);
                break;
        }
    }

    /**
     * Enqueues the command. If the queue was idle, meaning this is its only entry and nothing is
     * in progress, it waits up to FRAME_MIN_DELAY ms on the monitor and then dispatches. wait
     * releases the monitor, so commands added during that window queue behind this one. For
     * example, a first command waits 10 ms and runs, while a second one added during its execution
     * only joins the queue.
     */
    public void addToGattQueue(GSServiceCommand command) {
        synchronized (mGattQueue) {
            mGattQueue.offer(command);
            SLog.ble(CLASS_NAME + " : addToGattQueue size = " + mGattQueue.size()
                    + " command : " + command.getSeqNum());

            if (mGattQueue.size() == 1 && mProcessingGattCommand == null) {
                try {
                    mGattQueue.wait(FRAME_MIN_DELAY);
                } catch (InterruptedException ex) {
                    // An interrupt only shortens the wait; the command is still dispatched.
                    SLog.ble(CLASS_NAME + " : ERROR at addToGattQueue InterruptedException " +
                            "see StackTrace : " + ex.toString());
                }
                nextToQueue();
            }
        }
    }

    /**
     * Polls the head into mProcessingGattCommand, which becomes null on an empty queue, and runs
     * it. Java monitors are reentrant, so failure paths that call back here from inside
     * actionForGattCommand can take the lock again while it is held.
     */
    public void nextToQueue() {
        synchronized (mGattQueue) {
            mProcessingGattCommand = mGattQueue.poll();
            if (mProcessingGattCommand != null) {
                actionForGattCommand(mProcessingGattCommand.getType(), mProcessingGattCommand.getIntent());
            }
        }
    }

    public void setServiceState(int state) {
        mServiceState = state;
        // While the adapter reboots after an error, the state is recorded but not broadcast.
        if (!mBtOffForError) {
            broadcastServiceUpdate(mServiceState, null);
        }
    }

    public void setBleState(int state) {
        mBluetoothState = state;
        broadcastHardwareBtState(mBluetoothState, null);
    }

    public void setLocationState(boolean isEnabled, boolean isScanning) {
        // Computed by GSBleUtils from the enabled and scanning flags, then stored and broadcast.
        mLocationState = GSBleUtils.computeLocationState(this, isEnabled, isScanning);
        broadcastHardwareLocationState(mLocationState, null);
    }

    public GSServiceCommand getProcessingGattCommand() {
        return mProcessingGattCommand;
    }

    /**
     * Finds the callback for an appliance by sequence number. Failing that, it asks the
     * appliance's protocol to create one and registers it only while fewer than
     * mMaxDevicesConnectedAllowed are registered. With a cap of 1 and one callback registered, a
     * second appliance gets null and its commands are rejected. A null appliance, or one without a
     * protocol, also gets null.
     */
    protected AbsGSBleServiceCallback getBleServiceCb(GSBleAppliance appliance) {
        AbsGSBleServiceCallback serviceCb = null;
        if (appliance != null && appliance.getBleProtocol() != null) {
            serviceCb = getBleServiceCbForApplianceId(appliance.getSeqNum());
            if (serviceCb == null) {
                serviceCb = appliance.getBleProtocol().getBleServiceCallback(this, appliance);
                // A new callback is created and registered only while under
                // mMaxDevicesConnectedAllowed. Past the limit, no callback is returned to the
                // caller.
                if (serviceCb != null && mBleServiceCallbacks.size() < mMaxDevicesConnectedAllowed) {

                    // The listener stops the service when a callback reports state 0 and nothing
                    // else keeps the service in use. It turns a callback's scan request into a
                    // scan 500 ms later on the main looper, cancelling any pending kill first.
                    serviceCb.setApplianceConnectionStateListener(new AbsGSBleServiceCallback.ApplianceConnectionStateListener() {
                        @Override
                        public void onStateChange(int connectionState) {
                            if (connectionState == 0
                                    && !isServiceBeingUsed()) {

                                killService();
                            }
                        }

                        @Override
                        public void onScanRequest(final int durationInSec, final UUID[] uuids) {
                            SLog.ble("GSBleService : onScanRequest durationInSec= " + durationInSec);
                            new Handler(getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    abortKillService();
                                    startLeScan(durationInSec, uuids);
                                }
                            }, 500);
                        }
                    });

                    mBleServiceCallbacks.add(serviceCb);
                } else {
                    SLog.e("# BLE # GSBleService : no more devices allowed "
                            + mBleServiceCallbacks.size() + " max = " + mMaxDevicesConnectedAllowed);
                    serviceCb = null;
                }
            }
        }
        return serviceCb;
    }

    /**
     * Returns the first callback whose appliance has this sequence number, or null after logging
     * an error.
     */
    private AbsGSBleServiceCallback getBleServiceCbForApplianceId(long applianceId) {
        AbsGSBleServiceCallback serviceCb = null;
        if (!mBleServiceCallbacks.isEmpty()) {
            for (AbsGSBleServiceCallback clientCb : mBleServiceCallbacks) {
                GSBleAppliance appliance = clientCb.getBleAppliance();
                if (appliance != null) {
                    SLog.ble("getBleServiceCbForDevice serviceCb with applianceId = "
                            + appliance);
                    if (appliance.getSeqNum() == applianceId) {
                        serviceCb = clientCb;
                        break;
                    }
                }
            }
        }
        if (serviceCb == null) {
            SLog.ble("ERROR appliance " + applianceId + " is NOT linked to any ServiceCallbacks.");
        }
        return serviceCb;
    }

    public void updateBondState(AbsGSBleServiceCallback serviceCb) {
        if (serviceCb.getBleAppliance() != null) {
            // Requires mBtAdapter from initBluetooth. A bonded device with the callback's address
            // makes the callback see BOND_BONDED; unbonded states are not reported from here.
            Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();
            if (!pairedDevices.isEmpty()) {
                for (BluetoothDevice device : pairedDevices) {
                    if (device.getAddress().equals(serviceCb.getAddress())) {
                        SLog.ble(CLASS_NAME + " : Device " + device.getAddress() + " is already paired.");
                        serviceCb.onBondStateChangedCb(BluetoothDevice.BOND_BONDED);
                    }
                }
            } else {
                SLog.ble(CLASS_NAME + " : No bluetooth device paired.");
            }
        }
    }

    /**
     * Matches by address among callbacks that have an appliance and returns the first match, or
     * null after logging an error; device must be non-null.
     */
    public AbsGSBleServiceCallback getBleServiceCbForDevice(BluetoothDevice device) {
        AbsGSBleServiceCallback serviceCb = null;
        if (!mBleServiceCallbacks.isEmpty()) {
            for (AbsGSBleServiceCallback clientCb : mBleServiceCallbacks) {
                if (clientCb.getBleAppliance() != null) {
                    SLog.ble("getBleServiceCbForDevice serviceCb with device = "
                            + clientCb.getAddress());
                } else {
                    SLog.ble("getBleServiceCbForDevice serviceCb without device "
                            + clientCb);
                }

                if (clientCb.getBleAppliance() != null
                        && clientCb.getAddress().equals(device.getAddress())) {
                    serviceCb = clientCb;
                    break;
                }
            }
        }
        if (serviceCb == null) {
            SLog.ble("ERROR device " + device.getAddress() + " is NOT linked to any ServiceCallbacks.");
        }
        return serviceCb;
    }

    /**
     * Collects the appliances whose callback is in state 5532 and broadcasts each one's state
     * again on the way.
     */
    public List<GSBleAppliance> listConnectedDevices() {
        List<GSBleAppliance> list = new ArrayList<>();
        for (AbsGSBleServiceCallback clientCb : mBleServiceCallbacks) {
            GSBleAppliance appliance = clientCb.getBleAppliance();
            if (appliance != null
                    && clientCb.getConnectionState() == 5532) {
                list.add(appliance);
                SLog.ble(CLASS_NAME + " : listConnectedDevices " + appliance.getDevice().getAddress());
                broadcastDeviceUpdate(appliance, clientCb.getConnectionState());
            }
        }
        return list;
    }

    @Override
    public String toString() {
        // Lists the connection and error-recovery fields for logging.
        return "GSBleService{" +
                ", mMaxDevicesConnectedAllowed=" + mMaxDevicesConnectedAllowed +
                ", mBtManager=" + mBtManager +
                ", mBtAdapter=" + mBtAdapter +
                ", mBleServiceCallbacks size=" + mBleServiceCallbacks.size() +
                ", mBtAdapterReceiver=" + mBtAdapterReceiver +
                ", mServiceState=" + mServiceState +
                ", mIsStarted=" + mIsStarted +
                ", mProcessingGattCommand=" + mProcessingGattCommand +
                ", mBtOffForError=" + mBtOffForError +
                ", mBleRestartHandler=" + mBleRestartHandler +
                ", mConnectGattHandler=" + mConnectGattHandler +
                ", mErrorCounter=" + mErrorCounter +
                ", mIsScanRequiredOnReboot=" + mIsScanRequiredOnReboot +
                '}';
    }

    /**
     * Handler for service commands send by UI thread. GATT commands are put into the queue
     * @see GSServiceCommand
     */
    private final class ServiceHandler extends Handler {
        /**
         * Bound to the HandlerThread looper from onCreate, so messages are handled one at a time
         * in arrival order.
         */
        ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // BLE support is checked for every command. Without it, state 211 is broadcast for
            // adapter and service and the service stops before the command is read.
            PackageManager packageManager = getPackageManager();
            if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                setBleState(211);
                setServiceState(211);
                stopForeground(true);
                stopSelf();
                return;
            } else {
                // Need to abort the kill of service when a new command is being received and if
                // the service is in the middle of being killed.
                abortKillService();
            }

            // arg1 carries the ibletype extra set by onStartCommand, and obj carries the original
            // intent.
            int bleType = msg.arg1;
            Intent intent = (Intent) msg.obj;
            actionForMainCommand(bleType, intent);

            // After each command the service stops unless a scanner, a connecting callback or a
            // connected device keeps it in use.
            if (!isServiceBeingUsed()) {
                killService();
            }
        }
    }


}
