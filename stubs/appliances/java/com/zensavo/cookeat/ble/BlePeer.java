// Stand-in for a BLE appliance, for the tests: the device the app's GSBleService talks to on
// Robolectric's Bluetooth shadows.
package com.zensavo.cookeat.ble;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modble.components.CRC16Utils;
import com.zensavo.modble.managers.GSBleManager;
import com.zensavo.modble.managers.GSBleModuleConfig;
import com.zensavo.modble.services.GSBleProtocol;
import com.zensavo.modble.services.GSBleService;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.robolectric.Robolectric;

/**
 * Stand-in for a BLE appliance, on Robolectric's Bluetooth shadows. It is the GATT server the
 * app's GSBleService connects to: it offers the appliance's service (read, write and access
 * characteristics), checks the CRC of each frame written to the write characteristic and answers
 * through notifications of the read characteristic, as its {@link Answerer} decides. It plays the
 * system's part too: it hands the app's commands to the service, and to a new one once a service
 * has stopped itself; it answers each new connection of the app. The app side runs unchanged:
 * GSBleManager, GSBleService and its GATT callback, the frame parsers.
 */
public class BlePeer extends BluetoothGattCallback {

    /** The appliance's side of the protocol: the frames (hex, CRC included) it sends back. */
    public interface Answerer {
        List<String> answer(String frame);
    }

    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Application mApp;
    private GSBleService mService;
    private Looper mServiceLooper;
    private final BluetoothDevice mDevice;
    private final BluetoothGattCharacteristic mRead;
    private final BluetoothGattCharacteristic mWrite;
    private final BluetoothGattService mGattService;
    private final List<String> mWritten = Collections.synchronizedList(new ArrayList<>());
    private final Answerer mAnswerer;
    private BluetoothGatt mGatt;
    private BluetoothGattCallback mAppCallback;
    private int mStartId;
    /** The appliance answers (write results, notifications) after the request, as a real one does. */
    private final Handler mAnswers = new Handler(Looper.getMainLooper());
    /** A write is acknowledged at the link's next connection event (ms), as the radio paces it. */
    private static final long CONNECTION_INTERVAL = 10;
    /** Set when the appliance acknowledges a write at once, while the app is still writing. */
    private boolean mAcksAtOnce;

    public BlePeer(Application app, GSBleProtocol protocol, String address, Answerer answerer) {
        mApp = app;
        mAnswerer = answerer;
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        mDevice = adapter.getRemoteDevice(address);
        shadowOf(mDevice).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(mDevice));

        mGattService = new BluetoothGattService(protocol.getApplianceServiceUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mRead = new BluetoothGattCharacteristic(protocol.getReadCharacteristicUuid(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        mRead.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        mWrite = new BluetoothGattCharacteristic(protocol.getWriteCharacteristicUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        mGattService.addCharacteristic(mRead);
        mGattService.addCharacteristic(mWrite);
        mGattService.addCharacteristic(new BluetoothGattCharacteristic(protocol.getAccessCharacteristicUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));

        GSBleManager.initialize(new GSBleModuleConfig.Builder(app, GSBleService.class).build());
        GSBleManager.getInstance().registerBleReceiver();
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    /** Frames the app wrote to the write characteristic, as hex with their CRC. */
    public List<String> getWritten() {
        return mWritten;
    }

    /** Connects the app's appliance to this peer and runs until the app reports it ready. */
    public void connect(GSBleAppliance appliance) {
        GSBleManager.getInstance().connect(appliance, mDevice);
        run(Duration.ofMillis(2500));
    }

    /** Hands the app's service commands over and lets the app and the peer run for the duration. */
    public void run(Duration duration) {
        for (long elapsed = 0; elapsed <= duration.toMillis(); elapsed += 50) {
            Intent command;
            while ((command = shadowOf(mApp).getNextStartedService()) != null) {
                if (GSBleService.class.getName().equals(command.getComponent().getClassName())) {
                    service().onStartCommand(command, 0, ++mStartId);
                }
            }
            if (mService != null && !shadowOf(mService).isStoppedBySelf()) {
                shadowOf(mServiceLooper).idle();
            }
            attachGatt();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** From now on the appliance acknowledges each write at once, within the app's write call. */
    public void ackWritesAtOnce() {
        // Android delivers onCharacteristicWrite after writeCharacteristic has returned; with this
        // set, the peer calls it inside the write instead.
        mAcksAtOnce = true;
    }

    /** The appliance advertises its service: a running scan of the app finds it. */
    public void advertise() {
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(mGattService.getUuid().getLeastSignificantBits()).putLong(mGattService.getUuid().getMostSignificantBits());
        byte[] record = new byte[18];
        // Advertising data is length-prefixed: 17 counts the type byte plus the 16 UUID bytes.
        record[0] = 17;
        record[1] = 0x07; // complete list of 128-bit service UUIDs
        System.arraycopy(uuid.array(), 0, record, 2, 16);
        BluetoothAdapter adapter = ((BluetoothManager) mApp.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        ScanResult result = new ScanResult(mDevice, ScanRecord.parseFromBytes(record), -50, System.nanoTime());
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** An unsolicited frame from the appliance (its CRC is appended). */
    public void send(String frameWithoutCrc) {
        notifyFrame(withCrc(frameWithoutCrc));
    }

    public static String withCrc(String frame) {
        return frame + CRC16Utils.createHexCRC16(frame);
    }

    /**
     * The service that takes the app's commands: as the system does, a new one once the last has
     * stopped itself (GSBleService kills itself a while after its scan ends).
     */
    private GSBleService service() {
        if (mService == null || shadowOf(mService).isStoppedBySelf()) {
            if (mService != null) {
                mService.onDestroy();
            }
            mService = Robolectric.setupService(GSBleService.class);
            mStartId = 0;
            try {
                Field handler = GSBleService.class.getDeclaredField("mServiceHandler");
                handler.setAccessible(true);
                mServiceLooper = ((Handler) handler.get(mService)).getLooper();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return mService;
    }

    /** The appliance answers the app's newest connection (each connectGatt makes one). */
    private void attachGatt() {
        List<BluetoothGatt> gatts = shadowOf(mDevice).getBluetoothGatts();
        if (gatts.isEmpty() || gatts.get(gatts.size() - 1) == mGatt) {
            return;
        }
        mGatt = gatts.get(gatts.size() - 1);
        mAppCallback = shadowOf(mGatt).getGattCallback();
        shadowOf(mGatt).setGattCallback(this);
        shadowOf(mGatt).addDiscoverableService(mGattService);
        shadowOf(mGatt).allowCharacteristicNotification(mRead);
        mAppCallback.onConnectionStateChange(mGatt, BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_CONNECTED);
    }

    private void notifyFrame(String frame) {
        mAnswers.post(() -> {
            mRead.setValue(ByteUtils.hexStringToByteArray(frame));
            mAppCallback.onCharacteristicChanged(mGatt, mRead);
        });
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        mAppCallback.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        mAnswers.post(() -> mAppCallback.onDescriptorWrite(gatt, descriptor, status));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        String frame = ByteUtils.convertByteToHex(characteristic.getValue());
        // A frame whose CRC does not check is dropped, as the appliance would.
        boolean isValidFrame = characteristic == mWrite && "0000".equals(CRC16Utils.createHexCRC16(frame));
        if (isValidFrame) {
            mWritten.add(frame);
        }
        if (mAcksAtOnce) {
            mAppCallback.onCharacteristicWrite(gatt, characteristic, status);
            return;
        }
        mAnswers.postDelayed(() -> {
            mAppCallback.onCharacteristicWrite(gatt, characteristic, status);
            if (isValidFrame) {
                for (String answer : mAnswerer.answer(frame)) {
                    notifyFrame(answer);
                }
            }
        }, CONNECTION_INTERVAL);
    }
}
