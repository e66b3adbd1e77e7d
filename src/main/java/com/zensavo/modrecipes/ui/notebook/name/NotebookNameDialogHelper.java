/*
 * Connects the notebook name dialog to notebook creation and renaming through NotebookApi. Each
 * public entry point opens a new dialog whose validation callback ignores null or empty names. For
 * any other name it calls the API and maps the result onto the caller's OnNotebookNameCallback, as
 * success with the typed name or as failure. The class has only static members and its private
 * constructor prevents instances.
 */
package com.zensavo.modrecipes.ui.notebook.name;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zensavo.modrecipes.api.events.notebook.NotebookButtonEvent;
import com.zensavo.modrecipes.api.notebook.data.NotebookApi;
import com.zensavo.modrecipes.api.notebook.data.repository.NotebookDataSource;
import com.zensavo.modrecipes.ui.analytics.AnalyticsUtils;

public class NotebookNameDialogHelper {

    private NotebookNameDialogHelper() {
        // Empty
    }

    public static void showCreationDialog(FragmentActivity activity, String userId, OnNotebookNameCallback callback) {
        showDialog(activity, notebookName -> {
            if (null != notebookName && !notebookName.isEmpty()) {
                createNotebook(notebookName, userId, callback);
            }
        });
    }

    /**
     * Only a non-empty name counts as a rename touch for analytics, and the event is sent before
     * the API call whatever the outcome.
     */
    public static void showRenamingDialog(FragmentActivity activity, String notebookId, OnNotebookNameCallback callback) {
        showDialog(activity, notebookName -> {
            if (null != notebookName && !notebookName.isEmpty()) {
                AnalyticsUtils.sendNotebookButtonTouchEvent(NotebookButtonEvent.NotebookActions.RENAME);
                renameNotebook(notebookName, notebookId, callback);
            }
        });
    }

    private static void showDialog(FragmentActivity activity, NotebookNameDialogFragment.OnNotebookNameDialogValidationCallback callback) {
        FragmentManager manager = activity.getSupportFragmentManager();
        NotebookNameDialogFragment notebookNameDialogFragment = NotebookNameDialogFragment.newInstance();
        notebookNameDialogFragment.setOnNotebookNameDialogStateListener(callback);
        // The callback is set before show, so it is already in place when the validate button can
        // first be pressed.
        notebookNameDialogFragment.show(manager, NotebookNameDialogFragment.TAG);
    }

    private static void createNotebook(final String notebookName, String id, final OnNotebookNameCallback callback) {
        NotebookApi.getInstance().createNotebook(notebookName, id, new NotebookDataSource.NotebookDefaultCallback() {
            @Override
            public void onSuccess() {
                // Success reports the name the user typed, not a value returned by the API.
                callback.onNotebookNameSuccess(notebookName);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The throwable is not passed on, so callers only learn that the call failed.
                callback.onNotebookNameFailure();
            }
        });
    }

    private static void renameNotebook(final String notebookName, String id, final OnNotebookNameCallback callback) {
        // Unlike in createNotebook, the id comes before the name in this call.
        NotebookApi.getInstance().renameNotebook(id, notebookName, new NotebookDataSource.NotebookDefaultCallback() {
            @Override
            public void onSuccess() {
                callback.onNotebookNameSuccess(notebookName);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onNotebookNameFailure();
            }
        });
    }

    public interface OnNotebookNameCallback {
        void onNotebookNameSuccess(String notebookName);

        void onNotebookNameFailure();
    }
}
