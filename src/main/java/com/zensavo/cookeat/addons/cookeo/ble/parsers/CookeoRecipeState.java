package com.zensavo.cookeat.addons.cookeo.ble.parsers;

/**
 * This class is containing all needed information to parse recipes data.
 * Just create an instance and assign the desired value
 *
 */
public class CookeoRecipeState {
    /**
     * Null fields mean the value was not set for this frame.
     */
    public Integer totalNbFrames;
    public Integer frameNb;
    public String idRecipeToRemove;
    public Integer bleSyncState;
    public Integer contentEvent;
    public Boolean isTransferring;

    @Override
    public String toString() {
        String info = "CookeoRecipeState # ";
        info += "\n isTransferring : " + isTransferring;
        info += "\n contentEvent : " + contentEvent;
        return info;
    }
}
