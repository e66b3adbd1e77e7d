/*
 * Shows a dialog where the user picks one quantity from a fixed set using a NumberPicker.
 * newInstance stores the quantities and the current one in the fragment arguments. onCreate reads
 * them back and sorts the array. onCreateDialog shows the sorted values as picker positions. On
 * the positive button it passes the chosen quantity to the listener, then dismisses. The listener
 * lives only in a field, so after the fragment is recreated it stays null until
 * setOnQuantitySelectedListener is called again.
 */
package com.zensavo.moduser.ui.view.legacy.info;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.zensavo.moduser.ui.R;

import java.util.Arrays;

/**
 * Variants Picker Dialog.
 */

public class VariantPickerDialog extends DialogFragment {
    private static final String EXTRA_QUANTITIES = "QUANTITIES";
    private static final String EXTRA_CURRENT_QUANTITY = "CURRENT_QUANTITY";

    /**
     * Sorted in onCreate; picker position i always stands for mQuantities[i].
     */
    private int[] mQuantities;
    private int mCurrentQuantity;

    public static final String FRAGMENT_TAG = VariantPickerDialog.class.getSimpleName();

    private OnQuantitySelectedListener mOnQuantitySelectedListener;

    interface OnQuantitySelectedListener {
        void onQuantitySelected(int quantity);
    }

    public static VariantPickerDialog newInstance(int[] quantities, int currentQuantity) {
        Bundle args = new Bundle();
        args.putIntArray(EXTRA_QUANTITIES, quantities);
        args.putInt(EXTRA_CURRENT_QUANTITY, currentQuantity);

        VariantPickerDialog dialog = new VariantPickerDialog();
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Without a listener the positive button only dismisses the dialog.
     */
    public void setOnQuantitySelectedListener(OnQuantitySelectedListener listener) {
        this.mOnQuantitySelectedListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mQuantities = getArguments().getIntArray(EXTRA_QUANTITIES);
        // Sorting is needed both for binarySearch below and so the picker lists values in
        // ascending order.
        Arrays.sort(mQuantities);
        mCurrentQuantity = getArguments().getInt(EXTRA_CURRENT_QUANTITY);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.view_user_info_profile_cooking_quantity_picker, null, false);

        final NumberPicker numberPicker = (NumberPicker) dialogView.findViewById(R.id.np_cooking_quantity);
        // Turns the numbers into display labels; for [2, 4, 6] Arrays.toString gives "[2, 4, 6]",
        // splitting on brackets leaves "2, 4, 6" at index 1, and splitting on ", " yields "2",
        // "4", "6"; this needs at least one quantity.
        String[] values = Arrays.toString(mQuantities).split("[\\[\\]]")[1].split(", ");
        numberPicker.setDisplayedValues(values);
        numberPicker.setMinValue(0);
        // Picker values are indices 0..length-1, shown through the labels above.
        numberPicker.setMaxValue(mQuantities.length - 1);
        // Keeps the picker's inner text field from taking focus, so the value is chosen by
        // scrolling rather than typing.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Preselects the current quantity by its index; e.g. current 4 in [2, 4, 6] selects
        // position 1.
        numberPicker.setValue(Arrays.binarySearch(mQuantities, mCurrentQuantity));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.user_account_variant_dialog_title_android);

        builder.setView(dialogView);

        builder.setPositiveButton(R.string.user_account_variant_dialog_button_android, (dialog, which) -> {
            if (mOnQuantitySelectedListener != null) {
                // Maps the chosen position back to its quantity, e.g. position 2 in [2, 4, 6]
                // reports 6.
                mOnQuantitySelectedListener.onQuantitySelected(mQuantities[numberPicker.getValue()]);
            }
            dismiss();
        });

        return builder.create();
    }
}
