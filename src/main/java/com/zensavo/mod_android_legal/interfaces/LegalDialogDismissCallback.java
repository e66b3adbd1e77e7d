package com.zensavo.mod_android_legal.interfaces;

/**
 * Interface which we can catch when dialog is dismissed.
 *
 */
@SuppressWarnings("WeakerAccess")
public interface LegalDialogDismissCallback {

    /**
     * Fired after accept or validate, once the user's choice is final.
     */
    void onUserDismissDialog();

}
