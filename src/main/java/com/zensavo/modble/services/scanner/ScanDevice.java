/*
 * Wraps one detected BLE device for the scanner. It is built either from a raw device plus RSSI on
 * the legacy path, or from a framework ScanResult. The scan-record setters also fill in the
 * advertised UUID: the byte-array setter keeps the first UUID that GSBleUtils parses from the raw
 * advertisement, and the ScanRecord setter keeps the first service UUID the framework reports. The
 * MAC address is taken once in the constructor and serves as the scanner's key for skipping repeat
 * sightings.
 */
package com.zensavo.modble.services.scanner;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import com.zensavo.modble.components.GSBleUtils;

import java.util.List;
import java.util.UUID;

/**
 * Utility class gaining access to the detected BLE device parameters like
 * Scan Record, advertised UUID and so on
 */
public class ScanDevice {

    private BluetoothDevice mBluetoothDevice;
    private UUID mAdvertisedUuid;
    private int mRssi;
    private byte[] mScanRecordLegacy;
    private String mMacAddress;
    private ScanRecord mScanRecord;

    ScanDevice(BluetoothDevice device, int rssi) {
        this.mBluetoothDevice = device;
        this.mRssi = rssi;
        // The address is read here only, so a later setBluetoothDevice call leaves mMacAddress
        // pointing at the original device.
        this.mMacAddress = device.getAddress();
    }

    ScanDevice(ScanResult result) {
        this.mBluetoothDevice = result.getDevice();
        this.mRssi = result.getRssi();
        this.mMacAddress = mBluetoothDevice.getAddress();
        // A result without a scan record leaves the raw bytes, the ScanRecord and the advertised
        // UUID all null.
        if (result.getScanRecord() != null) {
            mScanRecordLegacy = result.getScanRecord().getBytes();
            setScanRecord(result.getScanRecord());
        }
    }

    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.mBluetoothDevice = bluetoothDevice;
    }

    public UUID getAdvertisedUuid() {
        return mAdvertisedUuid;
    }

    public void setAdvertisedUuid(UUID advertisedUuid) {
        this.mAdvertisedUuid = advertisedUuid;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        this.mRssi = rssi;
    }

    public byte[] getScanRecordLegacy() {
        return mScanRecordLegacy;
    }

    public void setScanRecordLegacy(byte[] scanRecordLegacy) {
        this.mScanRecordLegacy = scanRecordLegacy;
        // Try to set the ID from scan record
        List<UUID> parsedUuids = GSBleUtils.parseUUIDs(mScanRecordLegacy);
        // When nothing parses, mAdvertisedUuid keeps whatever it held before, which is null for a
        // new instance. When several UUIDs are advertised, only the first is kept.
        if (!parsedUuids.isEmpty()) {
            this.mAdvertisedUuid = parsedUuids.get(0);
        }
    }

    public String getMacAddress() {
        return mMacAddress;
    }

    public void setMacAddress(String macAddress) {
        this.mMacAddress = macAddress;
    }

    public ScanRecord getScanRecord() {
        return mScanRecord;
    }

    public void setScanRecord(ScanRecord scanRecord) {
        this.mScanRecord = scanRecord;
        // The raw bytes are overwritten so both views describe the same record. A null or empty
        // service UUID list leaves the previous advertised UUID in place.
        mScanRecordLegacy = scanRecord.getBytes();
        List<ParcelUuid> parcelUuidList = scanRecord.getServiceUuids();
        if (parcelUuidList != null && !parcelUuidList.isEmpty()) {
            this.mAdvertisedUuid = parcelUuidList.get(0).getUuid();
        }
    }
}
