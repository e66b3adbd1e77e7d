/*
 * Shows a plain alert telling the user there is no network, with a title, a message and one button
 * that closes it. Instances come from newInstance, and LanguageSelectionFragment shows them under
 * TRANSACTION_TAG when it is asked to report missing connectivity.
 */
package com.zensavo.modlanguageselector.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zensavo.modlanguageselector.ui.R;

/**
 * DialogFragment displayed to the Android user when he has no Internet connectivity
 */
public class LanguageDialogNoConnectivity extends DialogFragment {

    /**
     * Fragment tag used when this dialog is shown, so the fragment manager can find it again.
     */
    public static final String TRANSACTION_TAG = "LANGUAGE_DIALOG_NO_CONNECTIVITY";

    public static LanguageDialogNoConnectivity newInstance() {
        // An empty arguments bundle is attached so the fragment always has non-null arguments.
        LanguageDialogNoConnectivity languageDialogNoConnectivity = new LanguageDialogNoConnectivity();
        languageDialogNoConnectivity.setArguments(new Bundle());
        return languageDialogNoConnectivity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.languageselector_alert_no_network_title)
                .setMessage(R.string.languageselector_alert_no_network_text)
                .setPositiveButton(R.string.languageselector_alert_no_network_ok, (dialogInterface, i) -> dismiss())
                .create();
        return dialog;
    }
}
