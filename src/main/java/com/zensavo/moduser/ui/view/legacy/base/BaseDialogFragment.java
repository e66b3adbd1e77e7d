/*
 * Base dialog fragment that removes the title bar, keeps the keyboard hidden, offers a toolbar
 * with a close icon that dismisses the dialog, and forwards dismissal to the host activity or
 * parent fragment when either implements OnDismissListener.
 */
package com.zensavo.moduser.ui.view.legacy.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.R;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (dialog.getWindow() != null) {
            // Window features must be requested before content is added; onCreateDialog runs
            // before the fragment's view is placed in the dialog, so this is the point to do it.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            dialog.setCanceledOnTouchOutside(false);
        }
        return dialog;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        notifyOnDismiss(dialog);
    }

    protected void setupToolbar(final Toolbar toolbar) {
        setToolbarCloseButton(toolbar);
        // Clicks go through the overridable onNavigationButtonClick, which by default dismisses
        // the dialog.
        toolbar.setNavigationOnClickListener((view) -> onNavigationButtonClick());
    }

    protected void resetToolbarBackButton(final Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
    }

    protected void setToolbarCloseButton(final Toolbar toolbar) {
        toolbar.setNavigationIcon(com.zensavo.moduser.ui.R.drawable.ic_clear_white_24dp);
    }

    protected void onNavigationButtonClick() {
        dismiss();
    }

    protected void notifyOnDismiss(final DialogInterface dialog) {
        // The activity wins when both it and the parent fragment implement the listener; if
        // neither does, nobody is notified.
        if (getActivity() instanceof OnDismissListener) {
            ((OnDismissListener) getActivity()).onDismiss(dialog);
        } else {
            if (getParentFragment() instanceof OnDismissListener) {
                ((OnDismissListener) getParentFragment()).onDismiss(dialog);
            }
        }
    }
}
