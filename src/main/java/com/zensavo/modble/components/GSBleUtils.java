package com.zensavo.modble.components;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import com.zensavo.modble.GSBleConstants;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Checks of the Bluetooth and location hardware, Android versions, and the parsing of BLE
 * advertisements.
 */
public final class GSBleUtils {

    /** The Bluetooth base UUID that 16 and 32-bit service UUIDs are short forms of. */
    private static final long BASE_UUID_LSB = 0x800000805F9B34FBL;
    private static final long BASE_UUID_MSB = 0x0000000000001000L;

    /** Advertising data types that hold service UUID lists (Bluetooth core specification). */
    private static final int AD_UUID_16_PARTIAL = 0x02;
    private static final int AD_UUID_16_COMPLETE = 0x03;
    private static final int AD_UUID_32_PARTIAL = 0x04;
    private static final int AD_UUID_32_COMPLETE = 0x05;
    private static final int AD_UUID_128_PARTIAL = 0x06;
    private static final int AD_UUID_128_COMPLETE = 0x07;

    private GSBleUtils() {
    }

    public static boolean isBleHardwareAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * @return true when a location provider (GPS or network) is on
     */
    public static boolean isLocationEnabled(Context context) {
        // A null system service gives false, as if location were off.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isLollipopReady() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshmallowOrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * @return true when the device runs Marshmallow or newer and the app targets it, so BLE scans
     * need location on and the location permission granted
     */
    public static boolean isAppMarshmallowReady(Context context) {
        return isMarshmallowOrNewer()
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M;
    }

    /**
     * Location state as broadcast to the clients ({@link GSBleConstants.STATE.HARDWARE}). Location
     * is optional when the app does not need it for BLE (before Marshmallow) or when BLE is not in
     * use; when it is needed and on, the permission decides.
     *
     * @param isLocationEnabled whether a location provider is on
     * @param isBleInUse        whether BLE is scanning or in use, so that location matters now
     */
    public static int computeLocationState(Context context, boolean isLocationEnabled, boolean isBleInUse) {
        // Location is needed only when the app targets Marshmallow or newer on such a device and
        // BLE is in use. Otherwise the result is one of the optional states.
        boolean isOptional = !isAppMarshmallowReady(context) || !isBleInUse;
        if (!isLocationEnabled) {
            return isOptional ? GSBleConstants.STATE.HARDWARE.LOCATION_OFF_OPTIONAL
                    : GSBleConstants.STATE.HARDWARE.LOCATION_OFF;
        }
        if (isOptional) {
            return GSBleConstants.STATE.HARDWARE.LOCATION_ON_OPTIONAL;
        }
        // This is reached only when location is on and needed, so the permission alone decides.
        return GSPermissionUtils.isLocationPermissionGranted(context)
                ? GSBleConstants.STATE.HARDWARE.LOCATION_HARDWARE_AND_PERMISSION_ON
                : GSBleConstants.STATE.HARDWARE.LOCATION_PERMISSION_OFF;
    }

    /**
     * Reads the service UUIDs that an advertisement (a legacy scan record) lists: its data is a run
     * of [length][type][data] structures, UUIDs being little-endian.
     *
     * @return the UUIDs, empty for a null record or one without a UUID list
     */
    public static List<UUID> parseUUIDs(byte[] advertisedData) {
        List<UUID> uuids = new ArrayList<>();
        if (advertisedData == null) {
            return uuids;
        }
        ByteBuffer buffer = ByteBuffer.wrap(advertisedData).order(ByteOrder.LITTLE_ENDIAN);
        // Fewer than 3 bytes cannot hold a length byte, a type byte and any data, so parsing ends.
        while (buffer.remaining() > 2) {
            int length = buffer.get() & 0xFF;
            // A zero length marks the zero padding after the last structure. A length past the end
            // means a cut record; parsing stops and the UUIDs read so far are kept.
            if (length == 0 || length > buffer.remaining()) {
                break;
            }
            int type = buffer.get() & 0xFF;
            // The length byte counts the type byte too.
            int dataLength = length - 1;
            switch (type) {
                case AD_UUID_16_PARTIAL:
                case AD_UUID_16_COMPLETE:
                    while (dataLength >= 2) {
                        // The mask reads the 16 bits as unsigned, so 0xFEAA stays 0xFEAA instead
                        // of turning negative.
                        uuids.add(fromShortUuid(buffer.getShort() & 0xFFFFL));
                        dataLength -= 2;
                    }
                    break;
                case AD_UUID_32_PARTIAL:
                case AD_UUID_32_COMPLETE:
                    while (dataLength >= 4) {
                        uuids.add(fromShortUuid(buffer.getInt() & 0xFFFFFFFFL));
                        dataLength -= 4;
                    }
                    break;
                case AD_UUID_128_PARTIAL:
                case AD_UUID_128_COMPLETE:
                    while (dataLength >= 16) {
                        // 128-bit UUIDs are sent fully little-endian, so the first 8 bytes read
                        // are the low half.
                        long lsb = buffer.getLong();
                        long msb = buffer.getLong();
                        uuids.add(new UUID(msb, lsb));
                        dataLength -= 16;
                    }
                    break;
                default:
                    break;
            }
            // This skips what the loops above did not read: a partial UUID or the data of any
            // other type. It stays in bounds because length was checked against remaining.
            buffer.position(buffer.position() + dataLength);
        }
        return uuids;
    }

    private static UUID fromShortUuid(long shortUuid) {
        // The short value fills the top 32 bits of the UUID, so 0x180D becomes
        // 0000180D-0000-1000-8000-00805F9B34FB.
        return new UUID(BASE_UUID_MSB | (shortUuid << 32), BASE_UUID_LSB);
    }
}
