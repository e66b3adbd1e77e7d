/*
 * Acts as the app-side facade for a Bluetooth Low Energy background service, reached as one shared
 * instance after initialize has stored the application context, module config and router in static
 * fields. Commands such as scan, connect, read and write are sent to the service through a new
 * GSBleServiceControl or GSBleRequest on each call. Results come back as broadcast intents to the
 * receiver set up by registerBleReceiver, and onReceiveBleData unpacks their extras and passes
 * them to the registered listener lists and to per-request callbacks keyed by request id. The list
 * of known appliances is guarded by synchronizing on the list itself. An appliance leaves that
 * list only when the service broadcasts device state 87600, not when removal is first requested.
 */
package com.zensavo.modble.managers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;

import androidx.collection.LongSparseArray;

import com.zensavo.modble.GSBleConstants;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.GSBleUtils;
import com.zensavo.modble.components.GSPermissionUtils;
import com.zensavo.modble.components.MalformedBleRequestException;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.parsers.AbsGSFrameParser;
import com.zensavo.modble.requests.GSBleRequest;
import com.zensavo.modble.services.GSBleService;
import com.zensavo.modble.services.controls.GSBleServiceControl;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The manager used to interact with the {@link com.zensavo.modble.services.GSBleService}.
 */
public final class GSBleManager extends AbsGSBleManager {

    /** Singleton instance */
    private static GSBleManager         instance;
    /** @see {@link GSBleModuleConfig} */
    private static GSBleModuleConfig    sModuleConfig;
    /** @see {@link GSBleManagerRouter} */
    private static GSBleManagerRouter   sBleManagerRouter;
    /** The used service class  */
    private static Class<? extends GSBleService> sServiceClass;

    /** Frame parsers registered into the manager */
    private List<AbsGSFrameParser> mFrameParsers;
    /** Listener dedicated for all the listeners which use the state of the manager */
    private List<OnBleServiceEventListener> mBleServiceEventListener;
    /** Listener dedicated for all the listeners which use appliance broadcast */
    private List<OnBleApplianceEventListener> mBleApplianceEventListener;
    /** Listener dedicated for all the listeners which use the Bluetooth hardware state */
    private List<OnBleHardwareEventListener> mBleHardwareEventListener;
    /**
     * Listeners told of each location state passed to dispatchLocationState; like the other
     * listener lists it is created on first add and stays null until then.
     */
    private List<OnLocationHardwareEventListener> mLocationHardwareEventListener;
    /** Used to define a {@link GSRequestCallback} for a {@link GSBleRequest}*/
    private LongSparseArray<GSRequestCallback> mRequestCallbacks;
    /** All the appliance known by the manager. Note that they may be connected or not depending
     * on the needs. */
    private final ArrayList<GSBleAppliance> mBleAppliances = new ArrayList<>();

    /**
     * Private so that getInstance is the only way to create the manager.
     */
    private GSBleManager() {/* do nothing */}

    /**
     * This method must be called before the use of the {@link #getInstance()} method.
     * */
    public static void initialize(GSBleModuleConfig moduleConfig) {
        // The application context is kept rather than the caller's context, so the static field
        // does not hold on to an Activity; all later service commands and receiver calls use it.
        sContext = moduleConfig.getContext().getApplicationContext();
        sServiceClass = moduleConfig.getServiceClass();
        sModuleConfig = moduleConfig;
        // Calling initialize again replaces the context, config and router, but an instance
        // created earlier by getInstance is kept and reused.
        sBleManagerRouter = new GSBleManagerRouter(sServiceClass);
    }

    public static boolean hasBeenInitialized() {
        // Also checks the service class, which getInstance does not, so getInstance can succeed
        // while this still returns false.
        return sContext != null && sServiceClass != null;
    }

    public static synchronized GSBleManager getInstance() {

        // getInstance throws IllegalArgumentException until initialize has set the context, so
        // initialize must run first.
        if (sContext != null) {
            if (instance == null) {
                instance = new GSBleManager();
            }

            return instance;
        }

        throw new IllegalArgumentException("Impossible to get the instance. This class must be initialized before");
    }

    public static GSBleManagerRouter getBleManagerRouter() {
        return sBleManagerRouter;
    }

    public static GSBleModuleConfig getModuleConfig() {
        return sModuleConfig;
    }

    @Override
    public void registerBleReceiver() {
        // Only one receiver is registered at a time; a second call does nothing until
        // unregisterBleReceiver clears the field.
        if (mBleBroadcastReceiver == null) {
            mBleBroadcastReceiver = new BleBroadcastReceiver();
            // One filter takes the module's own response action as well as the system Bluetooth
            // adapter and location provider broadcasts, so every kind of event ends up in
            // onReceiveBleData.
            IntentFilter eventFilter = new IntentFilter(GSBleConstants.getActionBleResponse(sContext));
            eventFilter.addCategory(Intent.CATEGORY_DEFAULT);
            eventFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            eventFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            // On Android 13 and later a receiver that is not for system broadcasts only must
            // declare whether it is exported; RECEIVER_NOT_EXPORTED keeps other apps from sending
            // to it, and system broadcasts still arrive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                sContext.registerReceiver(mBleBroadcastReceiver, eventFilter,
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                sContext.registerReceiver(mBleBroadcastReceiver, eventFilter);
            }
        }
    }

    @Override
    public void unregisterBleReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, including a null one, so calling this twice only logs an error.
            sContext.unregisterReceiver(mBleBroadcastReceiver);
        } catch (IllegalArgumentException e) {
            SLog.e("GSBleService was not registered ! " + e.toString());
        }
        // Clearing the field lets a later registerBleReceiver create and register a fresh
        // receiver.
        mBleBroadcastReceiver = null;
    }

    @Override
    protected void onReceiveBleData(Intent intent) {
        // One intent can carry several of these extras, so each block is checked on its own rather
        // than as an else chain.
        if (intent.hasExtra("obleservicestate")) {
            setBleServiceState(intent.getIntExtra("obleservicestate", -1));
            // The service state is stored first so that the started flag is updated before service
            // listeners are called.
            onBleServiceStateChange(mBleServiceState);
        }

        if (intent.hasExtra("ostatehardwareble")) {
            dispatchHardwareState(intent.getIntExtra("ostatehardwareble", -1));
        }

        if (intent.hasExtra("ostatehardwarelocation")) {
            dispatchLocationState(intent.getIntExtra("ostatehardwarelocation", -1));
        }

        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            final boolean isLocationEnabled = GSBleUtils.isLocationEnabled(sContext);
            // True only when the last service state reported is 87452; this value is passed to
            // computeLocationState together with the system location setting.
            final boolean retrievedServiceBleEnabled = mBleServiceState == 87452;
            final int newLocationState = GSBleUtils.computeLocationState(sContext,
                    isLocationEnabled, retrievedServiceBleEnabled);
            dispatchLocationState(newLocationState);
        }

        // The system adapter broadcast is used only while the service is not started; once it
        // runs, hardware state comes through the service's own extra instead.
        if (!mIsBleServiceStarted && intent.hasExtra(BluetoothAdapter.EXTRA_STATE)) {
            mBleHardwareState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
            dispatchHardwareState(mBleHardwareState);
        }

        // With no id extra the lookup runs with -1 and returns null unless some appliance has a
        // sequence number of -1.
        long applianceId = intent.getLongExtra("obleapplianceid",-1);
        GSBleAppliance appliance = getInstance().getBleAppliance(applianceId);

        // This runs for every intent; -10 is the default for a missing error extra, and onBleError
        // calls no listener for it.
        onBleError(intent.getIntExtra("obleerror",
                -10),
                intent.getStringExtra("obleerrormethod"), appliance);

        // Notify all listeners
        onBleApplianceStateChange(intent);
    }

    @Override
    public void addOnBleServiceEventListener(OnBleServiceEventListener listener) {
        if (null == mBleServiceEventListener) {
            mBleServiceEventListener = new ArrayList<>();
        }

        mBleServiceEventListener.add(listener);
    }

    @Override
    public void removeOnBleServiceEventListener(OnBleServiceEventListener listener) {
        if (null != mBleServiceEventListener) {
            mBleServiceEventListener.remove(listener);
        }
    }

    @Override
    public void addOnBleApplianceEventListener(OnBleApplianceEventListener listener) {
        if (null == mBleApplianceEventListener) {
            mBleApplianceEventListener = new ArrayList<>();
        }

        mBleApplianceEventListener.add(listener);
    }

    @Override
    public void removeOnBleApplianceEventListener(OnBleApplianceEventListener listener) {
        if (null != mBleApplianceEventListener) {
            mBleApplianceEventListener.remove(listener);
        }
    }

    @Override
    public void addOnBleHardwareEventListener(OnBleHardwareEventListener listener) {
        if (null == mBleHardwareEventListener) {
            mBleHardwareEventListener = new ArrayList<>();
        }

        mBleHardwareEventListener.add(listener);
    }

    @Override
    public void removeOnBleHardwareEventListener(OnBleHardwareEventListener listener) {
        if (null != mBleHardwareEventListener) {
            mBleHardwareEventListener.remove(listener);
        }
    }

    @Override
    public void addOnLocationHardwareEventListener(OnLocationHardwareEventListener listener) {
        if (null == mLocationHardwareEventListener) {
            mLocationHardwareEventListener = new ArrayList<>();
        }

        mLocationHardwareEventListener.add(listener);
    }

    @Override
    public void removeOnLocationHardwareEventListener(OnLocationHardwareEventListener listener) {
        if (null != mLocationHardwareEventListener) {
            mLocationHardwareEventListener.remove(listener);
        }
    }

    @Override
    public void addFrameParser(AbsGSFrameParser parser) {
        if (mFrameParsers == null) {
            mFrameParsers = new ArrayList<>();
        }

        mFrameParsers.add(parser);
    }

    @Override
    public void removeFrameParser(AbsGSFrameParser parser) {
        if (mFrameParsers != null) {
            parser.unregisterReceiver();
            mFrameParsers.remove(parser);
        }
    }

    @Override
    public List<GSBleAppliance> getBleAppliances() {
        synchronized (mBleAppliances) {
            // Returns the manager's own list, not a copy, so the lock covers only the return
            // itself and not the caller's later use.
            return mBleAppliances;
        }
    }

    @Override
    public GSBleAppliance getBleAppliance(int position) {
        synchronized (mBleAppliances) {
            // Returns null when the position is at or past the end of the list.
            return (mBleAppliances.size() > position) ? mBleAppliances.get(position) : null;
        }
    }

    @Override
    public GSBleAppliance getBleAppliance(long seqNum) {
        synchronized(mBleAppliances) {
            for(GSBleAppliance appliance : mBleAppliances) {
                // Linear search that returns the first appliance with a matching sequence number,
                // or null.
                if (appliance.getSeqNum() == seqNum) {
                    return appliance;
                }
            }
            return null;
        }
    }

    @Override
    public GSBleAppliance getBleAppliance(GSBleAppliance appliance) {
        synchronized (mBleAppliances)  {
            // indexOf compares with equals, so the stored instance is returned, which may be a
            // different object from the argument.
            int position = mBleAppliances.indexOf(appliance);
            return (position != -1) ? mBleAppliances.get(position) : null ;
        }
    }

    @Override
    @Deprecated
    public synchronized void addBleAppliance(GSBleAppliance appliance) {
        synchronized (mBleAppliances) {
            // Duplicates are found with equals; the connect command is sent only when the
            // appliance is newly added.
            if (!mBleAppliances.contains(appliance)) {
                mBleAppliances.add(appliance);
                new GSBleServiceControl(sContext).controlDevice("ibleconnect", appliance);
            }
        }
    }

    @Override
    @Deprecated
    public synchronized void removeBleAppliance(GSBleAppliance appliance) {
        synchronized (mBleAppliances) {
            if (mBleAppliances.contains(appliance)) {
                // The auto-scan flag is cleared before the removal command is sent; the appliance
                // stays in the list until the service answers with state 87600.
                appliance.setIsAutoScanOnDisconnect(false);
                new GSBleServiceControl(sContext).controlDevice("ibleremoveappliance", appliance);
            }
        }
    }

    @Override
    public synchronized void removeAllBleAppliances() {
        // removeBleAppliance only sends commands and does not shrink the list, so this loop runs
        // over an unchanged list.
        if (!mBleAppliances.isEmpty()) {
            for(GSBleAppliance appliance : mBleAppliances) {
                removeBleAppliance(appliance);
            }
        }
    }

    @Override
    public void scan() {
        // A timeout of 0 and an empty UUID array are passed on as they are; how they are read is
        // decided by the service side.
        new GSBleServiceControl(sContext).controlScan(0, new UUID[0]);
    }

    @Override
    public void scan(int timeOut) {
        new GSBleServiceControl(sContext).controlScan(timeOut, new UUID[0]);
    }

    @Override
    public void scan(int timeOut, UUID... serviceUUID) {
        new GSBleServiceControl(sContext).controlScan(timeOut, serviceUUID);
    }

    @Override
    public void scan(int timeOut, GSBleAppliance appliance) {
        synchronized (mBleAppliances)  {
            // The appliance is recorded before scanning so that later broadcasts carrying its id
            // can be matched by getBleAppliance.
            if (!mBleAppliances.contains(appliance)) {
                mBleAppliances.add(appliance);
            }

            new GSBleServiceControl(sContext).controlScan(timeOut, appliance);
        }
    }

    @Override
    public void scanStop() {
        new GSBleServiceControl(sContext).controlService("iblescanstop");
    }

    @Override
    @Deprecated
    public long write(GSBleAppliance appliance, UUID characteristicUUID, String frame,
                      boolean sendToHistory) throws MalformedBleRequestException {

        // Check frame length and unknown appliance.
        if ((mBleAppliances.contains(appliance)) && (0 == (frame.length() % 2))) {
            // Requires a known appliance and a frame with an even number of characters; for
            // example a 3-character frame is rejected with MalformedBleRequestException before any
            // request is built.
            GSBleRequest request = new GSBleRequest(sContext);
            return request.writeFrameToAppliance(appliance, characteristicUUID, frame, sendToHistory);
        } else {
            throw new MalformedBleRequestException("Unknown appliance OR " +
                    "incorrect frame length, request won't be executed.");
        }
    }

    @Override
    @Deprecated
    public long write(GSBleAppliance appliance, UUID characteristicUUID, List<String> frame)
            throws MalformedBleRequestException {

        // Check null or empty frame and unknown appliance.
        if ((mBleAppliances.contains(appliance)) && (null != frame) && !frame.isEmpty()) {
            // The list must be non-null and non-empty; each entry is handed to
            // writeLargeFrameToAppliance as part of one large transfer.
            GSBleRequest request = new GSBleRequest(sContext);
            return request.writeLargeFrameToAppliance(appliance, characteristicUUID, frame);
        } else {
            throw new MalformedBleRequestException("Unknown appliance OR " +
                    "empty frame, request won't be executed.");
        }
    }

    @Override
    public long write(GSBleAppliance appliance, UUID characteristicUUID, String frame,
                      boolean sendToHistory, GSRequestCallback callback) {
        // -1 is returned when the request is rejected, and the callback then gets onFail with a
        // request id of -1.
        long requestId = -1;
        boolean isOk = true;

        // Check frame length and unknown appliance
        if ((mBleAppliances.contains(appliance)) && (0 == (frame.length() % 2))) {
            GSBleRequest request = new GSBleRequest(sContext);
            requestId = request.writeFrameToAppliance(appliance, characteristicUUID, frame, sendToHistory);

            if (callback != null) {
                // The callback is stored under the id returned by the request, so
                // dispatchRequestState can find it when the service broadcasts that id.
                addRequestCallback(callback, requestId);
                }
        } else {
            isOk = false;
            }
        if(!isOk) {
            if (callback != null) {
                callback.onFail(appliance, -1, characteristicUUID);
                }
            }
        return requestId;
        }

    @Override
    public long write(GSBleAppliance appliance, UUID characteristicUUID, List<String> frame,
                      GSRequestCallback callback) {
        long requestId = -1;
        boolean isOk = true;

        // Same checks as the deprecated list write, but a failure goes to the callback instead of
        // an exception.
        if ((mBleAppliances.contains(appliance)) && (null != frame) && !frame.isEmpty()) {
            GSBleRequest request = new GSBleRequest(sContext);
            requestId = request.writeLargeFrameToAppliance(appliance, characteristicUUID, frame);

            if (callback != null) {
                addRequestCallback(callback, requestId);
                }
        } else {
            isOk = false;
            }
        if(!isOk) {
            if (callback != null) {
                // A rejected request never reaches the callback map; it fails at once on the
                // calling thread.
                callback.onFail(appliance, -1, characteristicUUID);
                }
            }
        return requestId;
    }

    @Override
    @Deprecated
    public long read(GSBleAppliance appliance, UUID characteristicUUID)
            throws MalformedBleRequestException {

        // Only membership of the appliance is checked here; the characteristic UUID is passed to
        // the request unchecked.
        if ((mBleAppliances.contains(appliance))) {
            GSBleRequest request = new GSBleRequest(sContext);
            return request.readFrameFromAppliance(appliance, characteristicUUID);
        } else {
            throw new MalformedBleRequestException("Unknown appliance OR " +
                    "null UUID, frame won't be sent.");
        }
    }

    @Override
    public long read(GSBleAppliance appliance, UUID characteristicUUID, GSRequestCallback callback) {
        long requestId = -1;
        boolean isOk = true;

        // Check unknown appliance
        if ((mBleAppliances.contains(appliance))) {
            GSBleRequest request = new GSBleRequest(sContext);
            // The returned id is stored with the callback, and the value read arrives later
            // through the service broadcast.
            requestId = request.readFrameFromAppliance(appliance, characteristicUUID);

            if (callback != null) {
                addRequestCallback(callback, requestId);
            }
        } else {
            isOk = false;
        }
        if(!isOk) {
            if (callback != null) {
                callback.onFail(appliance, -1, characteristicUUID);
            }
        }
        return requestId;
    }

    @Override
    public void refreshState() {
        // With the service running and the receiver in place, the service is asked to rebroadcast
        // its own state and each appliance's state; the answers come back through
        // onReceiveBleData.
        if (mBleBroadcastReceiver != null && mIsBleServiceStarted) {
            new GSBleServiceControl(sContext).controlService("iblestateservice");
            for (GSBleAppliance appliance : mBleAppliances) {
                new GSBleServiceControl(sContext).controlDevice("ibleserverdevice", appliance);
            }
        } else {
            // manually retrieve Bluetooth adapter state (the service is not running)
            mBleHardwareState = GSBleUtils.isBluetoothEnabled() ?
                    BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF;
            dispatchHardwareState(mBleHardwareState);

            // the service is not running, so consider BLE as enabled by default
            final boolean retrievedServiceBleEnabled = true;
            // Because the service flag is forced true, the result depends only on the context and
            // the system location setting.
            mLocationHardwareState = GSBleUtils.computeLocationState(sContext,
                    GSBleUtils.isLocationEnabled(sContext), retrievedServiceBleEnabled);

        // The location state is dispatched only on this branch; in the service branch it arrives
        // later by broadcast.
        dispatchLocationState(mLocationHardwareState);
        }
    }

    @Override
    public void stop() {
        // Stops the service directly; unlike reset, the appliances, parsers, stored states and the
        // receiver are all kept.
        final Intent bleServiceIntent = new Intent(sContext, getBleManagerRouter().getBleServiceClass());
        sContext.stopService(bleServiceIntent);
        mIsBleServiceStarted = false;
    }

    @Override
    public void reset() {
        // Removal commands are queued before the stop command so the service handles them first.
        removeAllBleAppliances();

        // Unregister all frame parsers (backwards, as removal shrinks the list)
        if (mFrameParsers != null) {
            for(int i = mFrameParsers.size() - 1 ; i >= 0; --i) {
                removeFrameParser(mFrameParsers.get(i));
            }
        }

        // The stop command goes through the service control rather than stopService as in stop.
        new GSBleServiceControl(sContext).controlService("iblestop");

        // Reset all internal state.
        mIsBleServiceStarted = false;
        // -1 is the value the dispatch methods and onBleServiceStateChange skip, so listeners hear
        // nothing until a new state arrives.
        mBleServiceState = -1;
        mBleHardwareState = -1;
        mLocationHardwareState = -1;
    }

    @Override
    public void cancelCurrentLargeTransfer(GSBleAppliance appliance) {
        // Passes the appliance to the service control; the outcome, if any, returns through the
        // usual broadcasts.
        new GSBleServiceControl(sContext).cancelLargeTransfer(appliance);
    }

    @Override
    public void clearQueue() {
        // Asks the service to drop its queued work; callbacks already stored in mRequestCallbacks
        // are left in place.
        new GSBleServiceControl(sContext).clearServiceQueue();
    }

    @Override
    public void connect(GSBleAppliance appliance, BluetoothDevice device) {
        synchronized (mBleAppliances) {
            if  (!mBleAppliances.contains(appliance)) {
                mBleAppliances.add(appliance);
            }

            // The device is set on every call, even for an appliance already in the list, before
            // the connect command goes out.
            appliance.setDevice(device);
            new GSBleServiceControl(sContext).controlDevice("ibleconnect", appliance);
        }
    }

    @Override
    public void disconnect(GSBleAppliance appliance) {
        if (mBleAppliances.contains(appliance)) {
            // Unlike removeBleAppliance, the auto-scan flag is left unchanged; the list entry is
            // dropped only when state 87600 comes back.
            new GSBleServiceControl(sContext).controlDevice("ibleremoveappliance",
                    appliance);
        } else {
            SLog.ble("Unknown appliance, can't disconnect.");
        }
    }

    @Override
    public boolean isBleReady(Context context) {
        // Both location permission and enabled hardware are needed; either one missing gives
        // false.
        return GSPermissionUtils.isLocationPermissionGranted(context) && isHardwareEnabled();
    }

    @Override
    public boolean isHardwareEnabled() {
        // On Marshmallow or newer with location off this flag is false, so Bluetooth alone is not
        // enough; on older versions the location setting is ignored.
        final boolean shouldActivateLocationIfPossible = !(GSBleUtils.isMarshmallowOrNewer() &&
                !GSBleUtils.isLocationEnabled(sContext));
        return GSBleUtils.isBluetoothEnabled() && shouldActivateLocationIfPossible;
    }

    @Override
    public List<GSBleAppliance> getBleAppliances(UUID serviceUUID) {
        List<GSBleAppliance> appliances = new ArrayList<>();
        synchronized (mBleAppliances) {
            for(GSBleAppliance appliance : mBleAppliances) {
                // Matching uses equals on each appliance's protocol service UUID, so a null
                // argument matches only if a protocol returns a UUID whose equals accepts null.
                if (appliance.getBleProtocol().getApplianceServiceUuid().equals(serviceUUID)) {
                    appliances.add(appliance);
                }
            }
        }
        return appliances;
    }

    private void dispatchRequestState(Intent intentExtra, GSBleAppliance appliance, long requestId,
                                      UUID characteristicUUID, boolean gattState) {
        // Acts only when the intent carries a request id that still has a stored callback; other
        // intents pass through untouched.
        if (requestId != -1 && mRequestCallbacks != null && mRequestCallbacks.size() > 0
                && mRequestCallbacks.get(requestId) != null) {

            /*
             * An "obleprogress" extra will be present if transfer is a large frame.
             * getIntExtra return the associated value or -10 if not found
             */
            int progress = intentExtra.getIntExtra("obleprogress", -10);
            // The GATT state picks success or failure, and success also carries the progress
            // value, which is -10 when there is no progress extra.
            if (gattState) {
                mRequestCallbacks.get(requestId).onSuccess(appliance, requestId, characteristicUUID,
                        progress);
            } else {
                mRequestCallbacks.get(requestId).onFail(appliance, requestId, characteristicUUID);
            }

            // The callback is kept only while a large transfer is still in progress: for example
            // progress 40 keeps it, while 100, a failure, or a plain write with no progress
            // removes it.
            if (!gattState || progress == 100 || progress == -10) {
                mRequestCallbacks.remove(requestId);
            }
            SLog.ble("dispatchRequestState mRequestCallbacks size = " + mRequestCallbacks.size());
        }
    }

    private void dispatchApplianceState(Intent intentExtra, int deviceState, BluetoothDevice device,
                                        GSBleAppliance appliance, long requestId,
                                        UUID characteristicUUID, boolean gattState) {
        if (mBleApplianceEventListener != null && !mBleApplianceEventListener.isEmpty()) {
            // Each listener in turn receives every event found in this intent, in the order of the
            // checks below.
            for (int i = 0; i < mBleApplianceEventListener.size(); i++) {
                // Request completion reaches appliance listeners too, whether or not a callback
                // was stored for the id.
                if (requestId != -1) {
                    mBleApplianceEventListener.get(i).onRequestCompleted(appliance, characteristicUUID,
                            requestId, gattState);
                }

                // device detected during scan
                if (deviceState == 87454) {
                    // This case sits outside the appliance null check, so it is reported for
                    // devices that are not in the known list; a missing RSSI is reported as -1.
                    final int deviceRSSI = intentExtra.getIntExtra("oblerssi", -1);
                    final byte[] scanRecord = intentExtra.getByteArrayExtra("oblescanrecord");
                    UUID advertisingUuid = null;

                    if (intentExtra.hasExtra("obleadvertiseuuid")) {
                        // UUID.fromString throws IllegalArgumentException if the advertised string
                        // is not a valid UUID.
                        advertisingUuid = UUID.fromString(intentExtra.getStringExtra("obleadvertiseuuid"));
                    }

                    mBleApplianceEventListener.get(i).onDeviceDetected(device, deviceRSSI, scanRecord,
                            advertisingUuid);
                }

                // The remaining states need an appliance known by id; an unknown or missing id
                // gives null and they are skipped.
                if (appliance != null) {
                    if (deviceState == 11) {
                        mBleApplianceEventListener.get(i).onDeviceBonding(appliance);

                    } else if (deviceState == 1) {
                        mBleApplianceEventListener.get(i).onDeviceConnecting(appliance);

                    } else if (deviceState == 2) {
                        mBleApplianceEventListener.get(i).onDeviceConnected(appliance);

                    } else if (deviceState == 0) {
                        mBleApplianceEventListener.get(i).onDeviceDisconnected(appliance);

                    } else if (deviceState == 87453) {
                        mBleApplianceEventListener.get(i).onDeviceNotFound(appliance);

                    } else if (deviceState == 5532) {
                        /* An "obleprogress" extra will be present if transfer is a large frame.
                         * getIntExtra return the associated value or -10 if not found */
                        int progress = intentExtra.getIntExtra("obleprogress", -10);
                        // -10 means no progress extra, so progress is reported only for large
                        // transfers.
                        if (progress != -10) {
                            mBleApplianceEventListener.get(i).onProgressChanged(appliance,
                                    characteristicUUID, progress);
                        }

                        String parsedFrame = intentExtra.getStringExtra("oblemsg");
                        if (parsedFrame != null) {
                            mBleApplianceEventListener.get(i).onFrameReceived(appliance,
                                    characteristicUUID, parsedFrame);
                        }

                        // onDeviceReady is called for every 5532 intent, after any progress and
                        // frame have been delivered.
                        mBleApplianceEventListener.get(i).onDeviceReady(appliance);

                    } else if (deviceState == 87600) {
                        // The appliance was already removed from mBleAppliances in
                        // onBleApplianceStateChange, but the same object is still passed here.
                        mBleApplianceEventListener.get(i).onDeviceRemoved(appliance);
                    }
                }
            }
        }
    }

    private void setBleServiceState(int serviceState) {
        // Values other than 220 and 222 are stored without changing the started flag.
        mBleServiceState = serviceState;

        // 222: service stopped, 220: service started
        if (222 == mBleServiceState) {
            mIsBleServiceStarted = false;

        } else if (220 == mBleServiceState) {
            mIsBleServiceStarted = true;
        }
    }

    private void dispatchLocationState(int locationState) {
        // The state is stored even when it is -1 or when no listener exists; only the notification
        // is skipped.
        mLocationHardwareState = locationState;

        if (mLocationHardwareEventListener != null && !mLocationHardwareEventListener.isEmpty()
                && mLocationHardwareState != -1) {
            for (int i = 0; i < mLocationHardwareEventListener.size(); i++) {
                mLocationHardwareEventListener.get(i).onLocationHardwareStateChanged(mLocationHardwareState);
            }
        }
    }

    private void dispatchHardwareState(int hardwareState) {
        // Stored first, so a later refreshState or reset sees the latest value whether or not
        // anyone was told.
        mBleHardwareState = hardwareState;

        if (mBleHardwareEventListener != null && !mBleHardwareEventListener.isEmpty()
                && mBleHardwareState != -1) {
            for (int i = 0; i < mBleHardwareEventListener.size(); i++) {
                mBleHardwareEventListener.get(i).onBluetoothHardwareStateChanged(mBleHardwareState);
            }
        }
    }

    private void onBleServiceStateChange(int state) {
        if (mBleServiceEventListener != null && !mBleServiceEventListener.isEmpty()) {
            for (int i = 0; i < mBleServiceEventListener.size(); i++) {
                    // The -1 check gives the same answer for every listener, so with state -1 no
                    // listener is called.
                    if (state != -1) {
                        mBleServiceEventListener.get(i).onBleServiceStateChanged(state);
                    }
                }
            }
        }

    private void onBleError(int error, String method, GSBleAppliance appliance) {
        if (mBleServiceEventListener != null && !mBleServiceEventListener.isEmpty()) {
            for (int i = 0; i < mBleServiceEventListener.size(); i++) {
                // -10 is the default for a missing error extra, so ordinary intents do not reach
                // onBleError listeners.
                if (error != -10) {
                    mBleServiceEventListener.get(i).onBleError(error, method, appliance);
                }
            }
        }
    }

    /**
     * Handle all appliance request callbacks, and dispatch calls to all appliance listeners.
     * @param intent broadcasted from the BLE service, containing all retrieved informations
     */
    private void onBleApplianceStateChange(Intent intent) {
        int deviceState = intent.getIntExtra("obledevicestate", -1);
        BluetoothDevice device = intent.getParcelableExtra("obledevice");

        long applianceId = intent.getLongExtra("obleapplianceid", -1);
        // getInstance returns this same object here, since the receiver exists only after the
        // manager has been created.
        GSBleAppliance appliance = GSBleManager.getInstance().getBleAppliance(applianceId);

        // Removal happens before dispatch, so listeners called with onDeviceRemoved already see a
        // list without this appliance.
        if (deviceState == 87600 && appliance != null) {
            synchronized (mBleAppliances) {
                // When a remote appliance is removed, we unregister it from
                // mBleAppliances collection.
                mBleAppliances.remove(appliance);
                }
            }

        long requestId = intent.getLongExtra("oblerequestid", -1);
        UUID characteristicUUID = null;
        // A missing GATT extra counts as false, which dispatchRequestState treats as a failure and
        // which drops the callback.
        boolean gattState = intent.getBooleanExtra("oblegattstate", false);

        if (intent.hasExtra("characteristic_uuid")) {
            // The extra is read as Serializable and cast, which assumes the service put a UUID
            // under this key.
            characteristicUUID  = (UUID) intent.getSerializableExtra("characteristic_uuid");
        }

        // Request dispatching
        dispatchRequestState(intent, appliance, requestId, characteristicUUID, gattState);

        // Appliance dispatching
        dispatchApplianceState(intent, deviceState, device, appliance, requestId, characteristicUUID,
                gattState);
        }

    /**
     * @throws CloneNotSupportedException always, cloning is not allowed.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Blocking clone keeps getInstance the only source of the manager.
        throw new CloneNotSupportedException("Clone is not allowed.");
    }

    public boolean isBleServiceListener(OnBleServiceEventListener listener) {
        // False when no service listener was ever added, since the list is still null.
        return (null != mBleServiceEventListener && mBleServiceEventListener.contains(listener));
    }

    public boolean isBleApplianceListener(OnBleApplianceEventListener listener) {
        return (null != mBleApplianceEventListener && mBleApplianceEventListener.contains(listener));
    }

    private void addRequestCallback(GSRequestCallback callback, long requestId) {
        // The map is created lazily; putting a second callback under the same id replaces the
        // first.
        if (mRequestCallbacks == null) {
            mRequestCallbacks = new LongSparseArray<>();
            }

        mRequestCallbacks.put(requestId, callback);
        }

}
