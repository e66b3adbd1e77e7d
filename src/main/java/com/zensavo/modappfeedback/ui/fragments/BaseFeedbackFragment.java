package com.zensavo.modappfeedback.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the feedback screens. They show as a dialog, or inside a container of the activity; in
 * both cases the back key runs {@link #backBehavior()}, and an exit listener, when set, takes over
 * the closing of the screen.
 */
public abstract class BaseFeedbackFragment extends DialogFragment {

    /**
     * Told when the user leaves the feedback screens.
     */
    public interface OnExitFeedbackListener {
        void onExitFeedbackEvent();
    }

    protected AppCompatImageView mCloseButton;
    protected OnExitFeedbackListener mOnExitFeedbackListener;

    public void setOnExitFeedbackListener(OnExitFeedbackListener onExitFeedbackListener) {
        mOnExitFeedbackListener = onExitFeedbackListener;
    }

    /**
     * What the back key does on this screen.
     */
    protected abstract void backBehavior();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is done in onCreate, before the dialog is built. getTheme() keeps the fragment's
        // theme while the title bar is dropped.
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Overriding onBackPressed replaces the dialog's default dismiss, so back closes the
        // dialog only if backBehavior() does it.
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                backBehavior();
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shown inside a container, the back key reaches the activity, not a dialog.
        if (!getShowsDialog()) {
            // Tied to the view lifecycle, the callback is removed with the view. While the view
            // exists the callback is enabled and stops the activity's own back handling.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                    new OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                            backBehavior();
                        }
                    });
        }
    }
}
