/*
 * Shows a cookie consent alert that cannot be cancelled, with an OK button and a "more" button.
 * With default behaviour, OK turns on all trackers, and "more" opens
 * LegalCookieDetailDialogFragment in the display mode stored in the arguments. Both buttons then
 * forward to the callbacks held by LegalApi. showIfNecessary shows the alert only while cookies
 * are available and no choice has been saved yet.
 */
package com.zensavo.mod_android_legal.presenter.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zensavo.mod_android_legal.R;
import com.zensavo.mod_android_legal.api.LegalApi;
import com.zensavo.mod_android_legal.interfaces.LegalDialogCallback;
import com.zensavo.mod_android_legal.interfaces.LegalDialogDismissCallback;

public class LegalCookieDialogFragment extends DialogFragment {

    public static final String TAG = LegalCookieDialogFragment.class.getSimpleName();
    private static final String KEY_DETAIL_DISPLAY_MODE = "DETAIL_DISPLAY_MODE";
    private static final String KEY_DEFAULT_BEHAVIOR = "DEFAULT_BEHAVIOR";
    private boolean mDefaultBehavior;

    /**
     * Sets no arguments, so mDefaultBehavior stays false and both buttons only forward to the
     * callbacks.
     */
    public static LegalCookieDialogFragment newInstance() {
        return new LegalCookieDialogFragment();
    }

    public static LegalCookieDialogFragment newInstanceDefaultBehavior(int cookieDetailDisplayMode) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(KEY_DEFAULT_BEHAVIOR, true);
        arguments.putInt(KEY_DETAIL_DISPLAY_MODE, cookieDetailDisplayMode);
        LegalCookieDialogFragment fragment = new LegalCookieDialogFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    public static void showIfNecessary(FragmentManager fragmentManager, int cookieDetailDisplayMode) {
        final LegalApi legalApi = getLegalApi();

        // Both conditions must hold: cookies are available and no cookie state has been saved yet.
        if (legalApi.isCookiesAvailable() && !legalApi.isSavedCookies()) {
            newInstanceDefaultBehavior(cookieDetailDisplayMode).show(fragmentManager, TAG);
        }
    }

    public static void show(FragmentManager fragmentManager, int cookieDetailDisplayMode) {
        newInstanceDefaultBehavior(cookieDetailDisplayMode).show(fragmentManager, TAG);
    }

    private static LegalApi getLegalApi() {
        return LegalApi.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = getArguments();
        if (arguments != null) {
            mDefaultBehavior = arguments.getBoolean(KEY_DEFAULT_BEHAVIOR);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //not cancelable
        setCancelable(false);

        final LegalApi legalApi = getLegalApi();
        // The accept callback is read once, when the dialog is built, while the dismiss callback
        // is read at click time, so only the latter sees later changes in LegalApi.
        final LegalDialogCallback legalDialogCallback = legalApi.getLegalDialogCallback();
        final FragmentActivity activity = getActivity();

        return new AlertDialog.Builder(activity, R.style.LegalDialogTheme)
                .setTitle(R.string.legal_cookies_accept_title)
                .setMessage(R.string.legal_cookies_accept_msg)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {

                    if (mDefaultBehavior) {
                        //activate all trackers
                        legalApi.enableAllCookiesTrackers();
                        //close dialog with default behavior
                        dismiss();
                    }

                    //callback
                    if (legalDialogCallback != null) {
                        legalDialogCallback.onUserAccept(activity);
                    }

                    LegalDialogDismissCallback legalDialogDismissCallback = legalApi.getLegalDialogDismissCallback();

                    if (legalDialogDismissCallback != null) {
                        legalDialogDismissCallback.onUserDismissDialog();
                    }

                })
                .setNegativeButton(R.string.legal_cookies_more, (dialogInterface, i) -> {
                    if (mDefaultBehavior) {
                        //show default details
                        Bundle arguments = getArguments();
                        // A missing display mode reads as 0, which equals DISPLAY_NORMAL_MODE.
                        int displayMode = arguments != null ? arguments.getInt(KEY_DETAIL_DISPLAY_MODE) : LegalCookieDetailDialogFragment.DISPLAY_NORMAL_MODE;
                        LegalCookieDetailDialogFragment.show(getFragmentManager(), displayMode);
                    }

                    //callback
                    if (legalDialogCallback != null) {
                        legalDialogCallback.onUserNeedsToReadMore();
                    }

                })
                .create();
    }
}
