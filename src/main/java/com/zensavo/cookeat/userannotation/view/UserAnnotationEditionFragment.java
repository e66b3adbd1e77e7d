/*
 * Dialog fragment where the user types a personal note for a recipe and submits it. Tapping a
 * validate control shows a blocking spinner, hands the text to the presenter and asks it to send;
 * the presenter answers through the show methods, which all end in one toast helper that hides the
 * spinner and, on success, notifies the registered listener with the trimmed text and closes the
 * screen. Each onResume starts the presenter, which runs the sign-in check and refills the text
 * field. The presenter must be set through setPresenter before the fragment resumes.
 */
package com.zensavo.cookeat.userannotation.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.analytics.CookeatEventCollector;
import com.zensavo.cookeat.userannotation.UserAnnotationEditionContract;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadDialogFragment;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.moduser.ui.navigation.UserNavigationDictionary;

import java.net.HttpURLConnection;

public class UserAnnotationEditionFragment extends GSTrackablePageLoadDialogFragment implements UserAnnotationEditionContract.View {

    public final static String TAG = UserAnnotationEditionFragment.class.getSimpleName();

    /**
     * Set by the presenter's constructor via setPresenter; onResume and sendAnnotation use it
     * without a null check.
     */
    private UserAnnotationEditionContract.Presenter mPresenter;
    private EditText mEditTextAnnotation;
    /**
     * Created on the first send and reused for later sends.
     */
    private ProgressDialog mLoadingProgressDialog;
    /**
     * Optional listener told about successful saves; may stay null.
     */
    private OnUserAnnotationChange mOnUserAnnotationChange;

    public static UserAnnotationEditionFragment newInstance() {
        return new UserAnnotationEditionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return initView(inflater.inflate(R.layout.fragment_annotation_edition, container, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    /**
     * The no-title feature is requested while building the view because Android requires
     * requestFeature before the dialog's content is set; getDialog is null when the fragment is
     * not shown as a dialog.
     */
    protected View initView(View root) {
        if (getDialog() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        mEditTextAnnotation = root.findViewById(R.id.et_annotation_edition);
        Button validateButton = root.findViewById(R.id.bt_annotation_validate);
        validateButton.setBackground(CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_done_white_24dp, R.attr.gs_background_color_main));
        // The button and the ll_annotation_validate container both submit the same way.
        validateButton.setOnClickListener(view -> sendAnnotation());
        root.findViewById(R.id.ll_annotation_validate).setOnClickListener((view) -> sendAnnotation());

        setupToolbar(root.findViewById(R.id.tb_annotation_edition));
        return root;
    }

    /**
     * The close icon dismisses the dialog and pops the back stack, the same exit as
     * exitAnnotationEdition.
     */
    private void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.common_annotations_title_android);
        toolbar.setNavigationContentDescription(R.string.recipes_generic_close_button_accessibility);
        toolbar.setNavigationIcon(CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_clear_white, R.attr.gs_content_color_reverse));
        toolbar.setNavigationOnClickListener(view -> {
            dismiss();
            getActivity().getSupportFragmentManager().popBackStack();
        });
    }

    @Override
    public void setPresenter(UserAnnotationEditionContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showCreationSuccessDialog() {
        // Creation success closes the screen and reports the note as new (true).
        showGenericDialog(getString(R.string.common_annotations_creation_success_toast_android), true, true);
    }

    @Override
    public void showCreationErrorDialog(boolean isEmptyContentCreation) {
        // Example: empty content shows "<creation error text> : <empty content text>"; otherwise
        // only the creation error text.
        String emptyContentError = "";
        if (isEmptyContentCreation) {
            emptyContentError = " : " + getString(R.string.common_annotations_creation_error_empty_content_toast_android);
        }
        showGenericDialog(getString(R.string.common_annotations_creation_error_toast_android) + emptyContentError, false, true);
    }

    @Override
    public void showUpdateSuccessDialog() {
        showGenericDialog(getString(R.string.common_annotations_update_success_toast_android), true, false);
    }

    @Override
    public void showUpdateErrorDialog(int errorCode) {
        String badRequestError = "";
        // Only HTTP 400 adds the bad-content detail; other codes and the presenter's -1 show the
        // plain update error.
        if (errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            badRequestError = " : " + getString(R.string.common_annotations_update_error_bad_content_toast_android);
        }
        showGenericDialog(getString(R.string.common_annotations_update_error_toast_android) + badRequestError, false, false);
    }

    @Override
    public void showDeleteSuccessDialog() {
        showGenericDialog(getString(R.string.common_annotations_deletion_success_toast_android), true, false);
    }

    @Override
    public void showDeleteErrorDialog() {
        showGenericDialog(getString(R.string.common_annotations_deletion_error_toast_android), false, false);
    }

    @Override
    public void showUserAuthentication() {
        // Opens the sign-in incitement page; on return, onResume restarts the presenter, which
        // exits if the user is still signed out.
        NavigationManager.getInstance()
                .goTo(getActivity(), UserNavigationDictionary.LogIncitementPath.TAG);
    }

    @Override
    public void exitAnnotationEdition() {
        dismiss();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showUserAnnotationContent(String userAnnotationContent) {
        mEditTextAnnotation.setText(userAnnotationContent);
    }

    /**
     * Every presenter outcome ends here: the toast is always shown and the spinner hidden; only
     * success (dismissScreen) notifies the listener and closes. isUserAnnotationNew is true only
     * for creation.
     */
    private void showGenericDialog(String message, boolean dismissScreen, boolean isUserAnnotationNew) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        dismissLoadingDialog();
        if (dismissScreen) {
            if (getOnUserAnnotationChange() != null) {
                // Reads the field again and trims it, so a deletion reports an empty string.
                getOnUserAnnotationChange().userAnnotationChange(isUserAnnotationNew, mEditTextAnnotation.getText().toString().trim());
            }
            dismiss();
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Order matters: the text is handed over before sendAnnotation, which trims and dispatches the
     * stored text.
     */
    private void sendAnnotation() {
        showLoadingDialog();
        mPresenter.addOrEditPersonalNote(mEditTextAnnotation.getText().toString());
        mPresenter.sendAnnotation();
    }

    public OnUserAnnotationChange getOnUserAnnotationChange() {
        return mOnUserAnnotationChange;
    }

    public void setOnUserAnnotationChange(OnUserAnnotationChange onUserAnnotationChange) {
        this.mOnUserAnnotationChange = onUserAnnotationChange;
    }

    private void showLoadingDialog() {
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = new ProgressDialog(getContext());
            mLoadingProgressDialog.setMessage(getString(R.string.common_annotations_saving_in_progress_android));
            mLoadingProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mLoadingProgressDialog.setIndeterminate(false);
            // Not cancelable by back or outside touch, so the spinner stays until a presenter
            // result hides it through showGenericDialog.
            mLoadingProgressDialog.setCancelable(false);
            mLoadingProgressDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingProgressDialog.show();
    }

    private void dismissLoadingDialog() {
        if (mLoadingProgressDialog != null) {
            mLoadingProgressDialog.dismiss();
        }
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("RECIPE", "Recipe_Personal_Note");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return CookeatEventCollector.getInstance();
    }

    /**
     * Lets a host learn the saved note; isUserAnnotationNew is true for a creation and false for
     * an update or deletion.
     */
    public interface OnUserAnnotationChange {
        void userAnnotationChange(boolean isUserAnnotationNew, String userAnnotationContent);
    }

}
