/*
 * Shows a dialog that asks for a notebook name and passes the typed text to a registered callback
 * when the validate button is pressed. A caller creates it with newInstance, registers the
 * callback with setOnNotebookNameDialogStateListener, and then shows it. onAttach stores the
 * context that onCreateDialog later uses to build the AlertDialog. Each time the dialog resumes,
 * it reports a fixed page-load event to the event collector, which is injected lazily through
 * Koin.
 */
package com.zensavo.modrecipes.ui.notebook.name;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.GSTrackablePageLoad;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modrecipes.ui.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Implements GSTrackablePageLoad so that onResume can build and send its own page-load event.
 */
public class NotebookNameDialogFragment extends DialogFragment implements GSTrackablePageLoad {
    public static final String TAG = NotebookNameDialogFragment.class.getSimpleName();

    private Context mContext;

    private OnNotebookNameDialogValidationCallback mOnNotebookNameDialogValidationCallback;
    /**
     * Resolved from Koin only on the first getValue call, which happens in getEventCollector.
     */
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    public NotebookNameDialogFragment() {
    }

    public static NotebookNameDialogFragment newInstance() {
        return new NotebookNameDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because onCreateDialog runs after attachment and needs a context for the dialog
        // builder.
        this.mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Create the AlertDialog object and return it
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.recipes_notebook_create_title);
        builder.setMessage(R.string.recipes_notebook_create_message);
        // Without an activity there is no text field and no validate button, so the dialog shows
        // only the title, message and cancel button.
        Activity activity = getActivity();
        if (null != activity) {
            LayoutInflater inflater = activity.getLayoutInflater();
            View v = inflater.inflate(R.layout.alertdialog_notebook_name, null);
            final EditText et = (EditText) v.findViewById(R.id.et_notebook_name);
            builder.setView(v);
            et.requestFocus();
            // The callback receives the raw field text, which may be empty, and the caller filters
            // it. If no callback was registered, pressing validate only closes the dialog.
            builder.setPositiveButton(R.string.recipes_notebook_create_validate_button_android, (dialogInterface, i) -> {
                if (mOnNotebookNameDialogValidationCallback != null) {
                    mOnNotebookNameDialogValidationCallback.onNotebookNameDialogValidate(et.getText().toString());
                }
            });
        }

        builder.setNegativeButton(R.string.recipes_notebook_create_cancel_button_android, (dialogInterface, i) -> {
            if (null != dialogInterface) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog dialog = builder.create();

        // Force soft keyboard appearance
        Window window = dialog.getWindow();
        if (null != window) {
            // Asks for the soft keyboard to open with the dialog window, which goes with the focus
            // request on the text field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }

    public void setOnNotebookNameDialogStateListener(OnNotebookNameDialogValidationCallback callback) {
        this.mOnNotebookNameDialogValidationCallback = callback;
    }

    public interface OnNotebookNameDialogValidationCallback {
        void onNotebookNameDialogValidate(String notebookName);
    }

    @Override
    public void onResume() {
        super.onResume();
        GSPageLoadEvent event = createPageLoadEvent();
        // The same page and event name are reported whether the dialog is used to create or to
        // rename a notebook.
        if (getEventCollector() != null && event != null) {
            getEventCollector().collectPageLoad(event);
        }
    }

    @Nullable
    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("ACCOUNT", "Account_Add_Rename_Notebook");
    }

    @Nullable
    @Override
    public GSEventCollector getEventCollector() {
        return mEventCollector.getValue();
    }
}
