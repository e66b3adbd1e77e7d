package com.zensavo.mod_android_legal.interfaces;

import android.app.Activity;

import java.util.Map;

/**
 * Interface for accept callback
 *
 */
public interface LegalDialogCallback {

    /**
     * User accepts or closes the dialog
     *
     * @param activity application activity
     */
    void onUserAccept(Activity activity);

    /**
     * User asks to read more
     */
    void onUserNeedsToReadMore();

    /**
     * Receives the cookie id to state map; callers pass either the full set of states or a single
     * changed entry.
     */
    void onUserChangeCookiesStates(Activity activity, Map<String, Boolean> cookiesUpdate);
}
