/*
 * Stores two version strings exactly as given. Both are null until their setters run, and nothing
 * here parses or compares them.
 */
package com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans;

public class OptiGrillVersion {

    private String mSoftwareVersion;
    private String mBleFirmwareVersion;

    public String getSoftwareVersion() {
        return mSoftwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        mSoftwareVersion = softwareVersion;
    }

    public String getBleFirmwareVersion() {
        return mBleFirmwareVersion;
    }

    public void setBleFirmwareVersion(String bleFirmwareVersion) {
        mBleFirmwareVersion = bleFirmwareVersion;
    }
}
