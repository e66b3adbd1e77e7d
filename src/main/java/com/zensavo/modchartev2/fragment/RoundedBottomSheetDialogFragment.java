/*
 * Shows a bottom-sheet dialog styled by GS_Widget_AppBottomSheetDialogTheme. It keeps the context
 * received in onAttach and uses it when the dialog is created.
 */
package com.zensavo.modchartev2.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zensavo.modchartev2.R;

public class RoundedBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved here because onCreateDialog runs after attachment and needs a context to build the
        // dialog.
        this.mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The theme style passed here is what gives the sheet its look, in place of the default
        // bottom-sheet theme.
        return new BottomSheetDialog(mContext, R.style.GS_Widget_AppBottomSheetDialogTheme);
    }

}
