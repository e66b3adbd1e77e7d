package com.zensavo.cookeat.addons.cookeo.ble.parsers;

/**
 * This class is containing all needed information to parse pack data.
 * Just create an instance and assign the desired value
 *
 */
public class CookeoPackState {
    /**
     * Null fields mean the value was not present in the parsed frame.
     */
    public Integer action;
    public Integer totalNbFrames;
    public Integer frameNb;
    public Integer bleSyncState;
    public String idPackToRemove;
    public Integer contentEvent;
    public Boolean isTransferring;
}
