/*
 * Shows a bottom sheet offering up to three notebook actions, each tied to a row in the inflated
 * layout through ActionViewType. newInstance stores two hide flags in the arguments, and
 * onCreateView reads them back and passes each action through initViews. initViews hides the
 * flagged actions and wires the others to the listener. onCreateDialog makes the sheet open fully
 * expanded, and the host must call setOnNotebookDetailBottomSheetActionListener for clicks to
 * reach it and close the sheet.
 */
package com.zensavo.modrecipes.ui.notebook.detail.actions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zensavo.modrecipes.ui.R;

public class NotebookDetailBottomSheetFragment extends BottomSheetDialogFragment {
    private static final String KEY_WITHOUT_NOTEBOOK_REMOVAL = "KEY_WITHOUT_NOTEBOOK_REMOVAL";
    private static final String KEY_WITHOUT_RECIPES_REMOVAL = "KEY_WITHOUT_RECIPES_REMOVAL";
    private OnNotebookDetailBottomSheetActionListener mOnNotebookDetailBottomSheetActionListener;

    /**
     * Receives the action the user tapped; the sheet dismisses itself right after this call.
     */
    public interface OnNotebookDetailBottomSheetActionListener {
        void onActionClick(ActionViewType type);
    }

    /**
     * Each constant carries the id of its clickable row in fragment_bottom_sheet_dialog, so
     * initViews can find the row from the action alone.
     */
    public enum ActionViewType {
        NOTEBOOK_DELETION(R.id.cl_notebook_bottom_sheet_deletion),
        NOTEBOOK_RENAMING(R.id.cl_notebook_bottom_sheet_renaming),
        RECIPES_DELETION(R.id.cl_notebook_bottom_sheet_recipes_deletion);

        private int mViewId;

        ActionViewType(int viewId) {
            mViewId = viewId;
        }

        int getViewId() {
            return mViewId;
        }
    }

    /**
     * The flags go into the arguments bundle, which the fragment framework keeps when it recreates
     * the fragment. For example, newInstance(true, false) hides notebook deletion and leaves
     * renaming and recipe deletion shown.
     */
    public static NotebookDetailBottomSheetFragment newInstance(final boolean withoutNotebookRemoval, final boolean withoutRecipesRemoval) {
        final NotebookDetailBottomSheetFragment fragment = new NotebookDetailBottomSheetFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_WITHOUT_NOTEBOOK_REMOVAL, withoutNotebookRemoval);
        bundle.putBoolean(KEY_WITHOUT_RECIPES_REMOVAL, withoutRecipesRemoval);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false);
        // Both flags default to false, so a fragment without arguments shows every action.
        boolean withoutNotebookRemoval = false;
        boolean withoutRecipesRemoval = false;

        final Bundle bundle = getArguments();
        if (bundle != null) {
            withoutNotebookRemoval = bundle.getBoolean(KEY_WITHOUT_NOTEBOOK_REMOVAL);
            withoutRecipesRemoval = bundle.getBoolean(KEY_WITHOUT_RECIPES_REMOVAL);
        }

        initViews(view, ActionViewType.NOTEBOOK_DELETION, withoutNotebookRemoval);
        // Renaming has no hide flag and is always shown.
        initViews(view, ActionViewType.NOTEBOOK_RENAMING);
        initViews(view, ActionViewType.RECIPES_DELETION, withoutRecipesRemoval);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Forces the sheet to STATE_EXPANDED once it is shown; design_bottom_sheet is the Material
        // container that wraps the content, and without this the behavior may open it only to its
        // peek height.
        dialog.setOnShowListener(dialogInterface -> {
            final BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            final FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    public void setOnNotebookDetailBottomSheetActionListener(OnNotebookDetailBottomSheetActionListener listener) {
        mOnNotebookDetailBottomSheetActionListener = listener;
    }

    /**
     * Hidden actions get no click listener and are set GONE, so they take no space; visible ones
     * forward their ActionViewType to the listener.
     */
    private void initViews(final View view, final ActionViewType type, boolean isHidden) {
        final View v = view.findViewById(type.getViewId());
        if (!isHidden) {
            v.setOnClickListener(v1 -> {
                // With no listener set, a click does nothing and the sheet stays open.
                if (mOnNotebookDetailBottomSheetActionListener != null) {
                    mOnNotebookDetailBottomSheetActionListener.onActionClick(type);
                    dismiss();
                }
            });
        }
        v.setVisibility(isHidden ? View.GONE : View.VISIBLE);
    }

    private void initViews(final View view, final ActionViewType type) {
        initViews(view, type, false);
    }
}
