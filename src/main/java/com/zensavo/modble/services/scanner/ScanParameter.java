/*
 * Holds the settings that GSBleScanner.startScan copies into its own fields: the scan duration,
 * the legacy-mode flag, the maximum retry count and the service UUID filter. The constructor sets
 * only the duration and the UUIDs. The legacy flag therefore stays false and the retry count stays
 * 0 unless their setters are called.
 */
package com.zensavo.modble.services.scanner;

import java.util.UUID;

/**
 * BLE scan params wrapper class
 */
public class ScanParameter {

    private int scanDurationInSecond;
    private boolean mForcedLegacyScan;
    private int mMaxScanRetry;
    private UUID[] mUUIDs;

    public ScanParameter(int scanDurationInSecond, UUID[] searchedUuids) {
        this.scanDurationInSecond = scanDurationInSecond;
        setUUIDs(searchedUuids);
    }

    public int getScanDurationInSecond() {
        return scanDurationInSecond;
    }

    public void setScanDurationInSecond(int scanDurationInSecond) {
        this.scanDurationInSecond = scanDurationInSecond;
    }

    public boolean isForcedLegacyScan() {
        return mForcedLegacyScan;
    }

    public void setForcedLegacyScan(boolean forcedLegacyScan) {
        this.mForcedLegacyScan = forcedLegacyScan;
    }

    public int getMaxScanRetry() {
        return mMaxScanRetry;
    }

    public void setMaxScanRetry(int mMaxScanRetry) {
        this.mMaxScanRetry = mMaxScanRetry;
    }

    public UUID[] getUUIDs() {
        return mUUIDs;
    }

    public void setUUIDs(UUID[] mUUIDs) {
        this.mUUIDs = mUUIDs;
        // A null array becomes an empty one, so the scanner can read length without a null check.
        // An empty array means no UUID filtering.
        if (this.mUUIDs == null) {
            this.mUUIDs = new UUID[0];
        }
    }
}
