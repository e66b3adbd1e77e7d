package com.zensavo.modcore.callback;

/**
 * Generic callback to use when we get Entries from sync API then insert/update/delete them into DB.
 */
public interface GSSyncCallback {

    /**
     * After entries have been inserted or updated or deleted in DB.
     */
    void onSyncFinish();

    /**
     * If an error occurred during sync.
     */
    void onSyncFail();
}
