/*
 * Shows a one-button error alert whose title, message and button label come in through the
 * fragment arguments set by newInstance. Because they are arguments, the dialog is rebuilt with
 * the same text when the system recreates the fragment. The listener lives only in the instance,
 * so after recreation it is null until set again.
 */
package com.zensavo.moduser.ui.view.rcu.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog telling the user about an error: a title, a message and one button that closes it.
 */
public class ErrorDialogFragment extends DialogFragment {

    /**
     * These keys are shared by newInstance, which writes the arguments, and onCreateDialog, which
     * reads them back.
     */
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    private static final String EXTRA_BUTTON = "EXTRA_BUTTON";

    private OnValidateListener mOnValidateListener;

    /**
     * Called when the user presses the dialog's button.
     */
    public interface OnValidateListener {
        void onValidate();
    }

    public static ErrorDialogFragment newInstance(String title, String message, String button) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_MESSAGE, message);
        args.putString(EXTRA_BUTTON, button);

        ErrorDialogFragment fragment = new ErrorDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnValidateListener(OnValidateListener listener) {
        mOnValidateListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onCreateDialog expects the fragment to come from newInstance, since getArguments returns
        // null when no arguments were set.
        Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(EXTRA_TITLE))
                .setMessage(args.getString(EXTRA_MESSAGE))
                .setPositiveButton(args.getString(EXTRA_BUTTON), (dialog, which) -> {
                    // The dialog is dismissed before the listener runs. Without a listener,
                    // pressing the button only closes the dialog.
                    dismiss();
                    if (mOnValidateListener != null) {
                        mOnValidateListener.onValidate();
                    }
                })
                .create();
    }
}
