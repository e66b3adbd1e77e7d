/*
 * Runs the sign-in form. The typed email and password are held in a SignInRequest, which survives
 * recreation through saved state. The email is checked as the user types, and the submit and
 * reset-password buttons are enabled from that state. Actions are passed to the presenter. The
 * presenter calls back through SignInContract.View to show a blocking progress dialog, error
 * snackbars, or success, which is passed on to the host through SignInEventCallback. onAttach
 * requires the activity or parent fragment to implement that callback. setPresenter must be called
 * before any action, because mPresenter is used without a null check. Page loads are tracked with
 * the user manager's event collector.
 */
package com.zensavo.moduser.ui.view.legacy.signin;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.helpers.FormUtils;
import com.zensavo.mod.user.helpers.InputMethodUtils;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.view.WidgetUtils;

public class SignInFragment extends GSTrackablePageLoadFragment implements SignInContract.View {

    private static final String CURRENT_SIGN_IN_REQUEST_KEY = "SIGN_IN_REQUEST_KEY";

    public static final String FRAGMENT_TAG = SignInFragment.class.getSimpleName();

    private SignInContract.Presenter mPresenter;

    private View mRootView;

    private TextInputLayout mTilEmail;
    private EditText mEtEmail;
    private TextInputLayout mTilPassword;
    private EditText mEtPassword;

    private Button mBtnSignInSubmit;
    private Button mBtnResetPassword;

    private ProgressDialog mProgressDialogLogIn;

    /**
     * Holds the current contents of the form: the text watchers write into it, and onResume writes
     * it back into the fields.
     */
    private SignInRequest mSignInRequest;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while attached.
     */
    private SignInEventCallback mSignInEventCallback;

    public interface SignInEventCallback {
        void onSignInSucceed();
    }

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("ACCOUNT", "Account_Form");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return GSUserManager.getInstance().getEventCollector();
    }

    @Override
    public void setPresenter(SignInContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The presenter checks this before each callback, so results that arrive after the fragment is
     * removed are dropped.
     */
    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is checked first; if both the activity and a parent fragment implement the
        // callback, only the activity is notified.
        if (context instanceof SignInEventCallback) {
            this.mSignInEventCallback = (SignInEventCallback) context;
        } else if (getParentFragment() != null
                && getParentFragment() instanceof SignInEventCallback) {
            this.mSignInEventCallback = (SignInEventCallback) getParentFragment();
        } else {
            throw new ClassCastException("SignInFragment must be used in a " +
                    "activity or fragment that implements SignInEventCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores what the user had typed before recreation.
        if (savedInstanceState != null) {
            mSignInRequest = savedInstanceState.getParcelable(CURRENT_SIGN_IN_REQUEST_KEY);
        }
        // No sign-in request in saved instance state: start with an empty one
        if (mSignInRequest == null) {
            // Both fields start null, so the validity checks must accept null input.
            mSignInRequest = new SignInRequest(null, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_sign_in, container, false);

        //Email register
        mTilEmail = (TextInputLayout) mRootView.findViewById(R.id.til_email);
        mEtEmail = (EditText) mRootView.findViewById(R.id.et_email);
        mEtEmail.addTextChangedListener(new GenericTextWatcher(mEtEmail));

        //Password register
        mTilPassword = (TextInputLayout) mRootView.findViewById(R.id.til_password);
        mEtPassword = (EditText) mRootView.findViewById(R.id.et_password);
        mEtPassword.addTextChangedListener(new GenericTextWatcher(mEtPassword));
        // The keyboard's Done action on the password field submits like the button does; returning
        // true consumes the action.
        mEtPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
                return true;
            }
            return false;
        });

        //Submit button
        mBtnSignInSubmit = (Button) mRootView.findViewById(R.id.bt_sign_in_submit);
        mBtnSignInSubmit.setOnClickListener(v -> login());

        //Reset password button
        mBtnResetPassword = (Button) mRootView.findViewById(R.id.bt_reset_password);
        mBtnResetPassword.setOnClickListener((view) -> {
            // The button is normally disabled for an invalid email, but this check still blocks a
            // reset request and shows the email error instead.
            if (!FormUtils.isValidEmail(mSignInRequest.getEmail())) {
                setEmailError();
                return;
            }
            InputMethodUtils.hideSoftKeyboard(SignInFragment.this);
            mPresenter.resetPassword(mSignInRequest.getEmail());
        });

        return mRootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so typed values survive rotation or process death and are read back in onCreate.
        outState.putParcelable(CURRENT_SIGN_IN_REQUEST_KEY, mSignInRequest);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Dismissed and cleared so no dialog outlives this view; a new one is built against the
        // current context next time.
        if (mProgressDialogLogIn != null) {
            mProgressDialogLogIn.dismiss();
            mProgressDialogLogIn = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mSignInEventCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setText fires the text watchers, which write the same values back and re-run email
        // validation, before both buttons are refreshed.
        updateFieldsUI();
        updateSignInButtonUI();
        updateResetPasswordButtonUI();
    }

    /**
     * One watcher class serves both fields and picks which request field to update by the watched
     * view's id.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            int viewId = view.getId();
            if (viewId == R.id.et_email) {
                mSignInRequest.setEmail(text);
                // Addition validation - enable error if field is not empty and contain invalid data after change
                if (FormUtils.isValidEmail(mSignInRequest.getEmail())) {
                    resetEmailError();
                } else if (!TextUtils.isEmpty(mSignInRequest.getEmail())) {
                    setEmailError();
                }
                updateResetPasswordButtonUI();
            } else if (viewId == R.id.et_password) {
                mSignInRequest.setPassword(text);
            }
            // Runs after either field changes, because sign-in depends on both.
            updateSignInButtonUI();
        }
    }

    private static void setTextInputLayoutError(TextInputLayout textInputLayout, String errorMessage) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(errorMessage);
    }

    private static void resetTextInputLayoutError(TextInputLayout textInputLayout) {
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setError(null);
    }

    /**
     * Skipped when the error is already shown, so the same message is not set again.
     */
    private void setEmailError() {
        if (mTilEmail.isErrorEnabled()) {
            return;
        }

        setTextInputLayoutError(mTilEmail, getString(R.string.user_login_email_error));
    }

    /**
     * Skipped when no error is shown.
     */
    private void resetEmailError() {
        if (!mTilEmail.isErrorEnabled()) {
            return;
        }

        resetTextInputLayoutError(mTilEmail);
    }

    private void updateSignInButtonUI() {
        boolean isEmailValid = FormUtils.isValidEmail(mSignInRequest.getEmail());

        // Enabled or disabled by FormUtils.isMandatoryFieldsCompleted from the email's validity
        // and the password.
        mBtnSignInSubmit.setEnabled(FormUtils.isMandatoryFieldsCompleted(isEmailValid, mSignInRequest.getPassword()));
    }

    private void updateResetPasswordButtonUI() {
        boolean isEmailValid = FormUtils.isValidEmail(mSignInRequest.getEmail());
        // Reset needs only a valid email, so the password plays no part here.
        mBtnResetPassword.setEnabled(isEmailValid);
    }

    private void updateFieldsUI() {
        mEtEmail.setText(mSignInRequest.getEmail());
        mEtPassword.setText(mSignInRequest.getPassword());
    }

    /**
     * Validate form and sign user in, if form is valid - start sign in API call
     * and show error messages if needed.
     */
    private void login() {
        // Check  email validation
        if (!FormUtils.isValidEmail(mSignInRequest.getEmail())) {
            // An invalid email stops here: the error is shown and the presenter is not called.
            setEmailError();
            return;
        }
        // Clears any earlier email error once the address passes.
        resetEmailError();

        // The keyboard is hidden before the presenter shows its loading dialog.
        InputMethodUtils.hideSoftKeyboard(this);

        mPresenter.logIn(mSignInRequest);
    }

    @Override
    public void showLoadingIndicator(boolean active) {
        if (active) {
            // Created lazily once and reused; it cannot be cancelled, so only the presenter's
            // result callbacks or the destruction of the view dismiss it.
            if (mProgressDialogLogIn == null) {
                mProgressDialogLogIn = new ProgressDialog(getContext());
                mProgressDialogLogIn.setMessage(getString(R.string.user_login_submit_in_progress_android));
                mProgressDialogLogIn.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialogLogIn.setCancelable(false);
                mProgressDialogLogIn.setCanceledOnTouchOutside(false);
            }
            mProgressDialogLogIn.show();
        } else if (mProgressDialogLogIn != null) {
            // Hiding keeps the instance for reuse the next time loading starts.
            mProgressDialogLogIn.dismiss();
        }
    }

    @Override
    public void showSignInSuccess() {
        // The presenter calls this only while isActive, and the callback is set throughout that
        // time.
        mSignInEventCallback.onSignInSucceed();
    }

    @Override
    public void showSignInError() {
        WidgetUtils.createSnackbar(mRootView, R.string.user_login_submit_error, 5000).show();
    }

    @Override
    public void showResetPasswordSuccess() {
        WidgetUtils.createSnackbar(mRootView, R.string.user_login_email_sent, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showResetPasswordError() {
        WidgetUtils.createSnackbar(mRootView, R.string.user_login_forgotten_password_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void resetDisplayedError() {
        // The presenter calls this at the start of each request, so errors from an earlier attempt
        // do not linger.
        resetTextInputLayoutError(mTilEmail);
        resetTextInputLayoutError(mTilPassword);
    }

    @Override
    public void showUnexpectedError(int code) {
        // The code is formatted into the generic message string.
        String message = getString(R.string.user_error_generic, code);
        WidgetUtils.createSnackbar(mRootView, message, Snackbar.LENGTH_SHORT).show();
    }
}
