/*
 * Implements the sign-up form view. A single SignUpRequest holds the form state: text watchers and
 * switch listeners write each edit into it, onResume copies it back into the widgets, and the
 * saved instance state parcels it so it survives recreation. After every change, the submit button
 * is enabled only when FormUtils finds the nickname, email and terms-of-use switch complete and
 * the password valid. On submit it checks email and then password inline, hides the keyboard and
 * passes the request to the presenter. The presenter then drives the progress dialog, field errors
 * and snackbars through the View methods, and host events go to whichever of the context or the
 * parent fragment implements SignUpEventCallback.
 */
package com.zensavo.moduser.ui.view.legacy.signup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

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

@SuppressWarnings("SameParameterValue")
public class SignUpFragment extends GSTrackablePageLoadFragment implements SignUpContract.View {

    /**
     * The bundle key under which onSaveInstanceState stores the request and onCreate reads it
     * back.
     */
    private final static String CURRENT_SIGN_UP_REQUEST_KEY = "SIGN_UP_REQUEST_KEY";
    public final static String FRAGMENT_TAG = SignUpFragment.class.getSimpleName();

    private EditText mEdTxtAlias;
    private EditText mEdTxtMail;
    private TextInputLayout mTilMail;
    private EditText mEdTxtPassword;
    private TextInputLayout mTilPassword;
    private SwitchCompat mSwitchBrandInfo;
    private SwitchCompat mSwitchToU;
    private Button mBtnSignUpSubmit;

    /**
     * Set in onAttach and cleared in onDetach, so code that runs late, such as the snackbar
     * callback, must check that the fragment is still attached before using it.
     */
    private SignUpEventCallback mSignUpEventCallback;

    /**
     * The host injects this through setPresenter after creating the fragment, and the submit click
     * calls it; both hosts set it when they build the form.
     */
    private SignUpContract.Presenter mPresenter;

    private View mRootView;

    private ProgressDialog mProgressDialogSubmit;

    /**
     * This object, not the widgets, is what the submit click validates and sends.
     */
    private SignUpRequest mSignUpRequest;

    public interface SignUpEventCallback {
        void onSignUpSucceed();

        void onUserAlreadyExistsError();

        void onTermsOfUseRequested();
    }

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("ACCOUNT", "Account_New_Form_Account");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return GSUserManager.getInstance().getEventCollector();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The context is checked first, for an activity host; a dialog host such as
        // SignUpDialogFragment is found as the parent fragment. If neither implements the
        // callback, attaching throws at once.
        if (context instanceof SignUpEventCallback) {
            mSignUpEventCallback = (SignUpEventCallback) context;
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof SignUpEventCallback) {
                mSignUpEventCallback = (SignUpEventCallback) getParentFragment();
            } else {
                throw new ClassCastException("SignUpFragment must be used in a activity or fragment that implements SignUpEventCallback");
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mProgressDialogSubmit != null) {
            // Dismissed with the view so the dialog window does not outlive it; nulling it makes
            // the next showLoadingIndicator(true) build a new dialog for the current context.
            mProgressDialogSubmit.dismiss();
            mProgressDialogSubmit = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mSignUpEventCallback = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            // The restored value may still be null, and then the blank request below is used.
            mSignUpRequest = savedInstanceState.getParcelable(CURRENT_SIGN_UP_REQUEST_KEY);
        }

        if (mSignUpRequest == null) {
            // Starting from a blank request means the watchers, listeners and getters never run
            // against a null object.
            mSignUpRequest = new SignUpRequest(null, null, null, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_sign_up, container, false);

        mEdTxtAlias = mRootView.findViewById(R.id.et_alias);
        // Each watcher keeps its own EditText, so afterTextChanged can tell by the view id which
        // request field to update.
        mEdTxtAlias.addTextChangedListener(new GenericTextWatcher(mEdTxtAlias));

        mEdTxtMail = mRootView.findViewById(R.id.et_mail);
        mEdTxtMail.addTextChangedListener(new GenericTextWatcher(mEdTxtMail));
        mTilMail = mRootView.findViewById(R.id.til_mail);

        mEdTxtPassword = mRootView.findViewById(R.id.et_password);
        mEdTxtPassword.addTextChangedListener(new GenericTextWatcher(mEdTxtPassword));
        mTilPassword = mRootView.findViewById(R.id.til_password);

        TextView tvBrandInfo = mRootView.findViewById(R.id.tv_brand_optin);
        tvBrandInfo.setText(getString(R.string.user_signup_brand_optin_label, GSUserManager.getInstance().getBrandLabel()));

        mSwitchBrandInfo = mRootView.findViewById(R.id.sw_brand_optin);
        mSwitchBrandInfo.setOnCheckedChangeListener(new GenericOnCheckedChangedListener());

        TextView tvTermsOfUse = mRootView.findViewById(R.id.tv_terms_of_use_optin);
        setupTermsOfUseTextView(tvTermsOfUse);

        mSwitchToU = mRootView.findViewById(R.id.sw_terms_of_use_optin);
        mSwitchToU.setOnCheckedChangeListener(new GenericOnCheckedChangedListener());

        mBtnSignUpSubmit = mRootView.findViewById(R.id.bt_sign_up_submit);
        // The click checks email and then password, stops at the first failure and shows that
        // field's error, so the presenter only receives requests that pass both checks.
        mBtnSignUpSubmit.setOnClickListener(view -> {
            if (!FormUtils.isValidEmail(mSignUpRequest.getEmail())) {
                showEmailError();
                return;
            }
            hideEmailError();

            if (!FormUtils.isValidPassword(mSignUpRequest.getPassword())) {
                showPasswordError();
                return;
            }
            hidePasswordError();

            InputMethodUtils.hideSoftKeyboard(this);

            mPresenter.submitSignUpRequest(mSignUpRequest);
        });

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fields are written before the button is updated. Calling setText fires the watchers,
        // which store the same values again and re-run the inline email and password checks.
        updateFieldsUI();
        updateSignUpButtonUI();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before super so the request is in the bundle that onCreate receives after
        // recreation.
        outState.putParcelable(CURRENT_SIGN_UP_REQUEST_KEY, mSignUpRequest);
        super.onSaveInstanceState(outState);
    }

    private static boolean isMandatoryFieldsCompleted(SignUpRequest request) {
        // The password counts only when it is valid, so a typed but invalid password keeps the
        // button disabled. The brand opt-in is not part of this check.
        return FormUtils.isMandatoryFieldsCompleted(request.getNickname(), request.getEmail(), request.isEnableTermsOfUsePref()) &&
                FormUtils.isValidPassword(request.getPassword());
    }

    @Override
    public void showLoadingIndicator(boolean active) {
        if (active) {
            // The progress dialog is created once and reused; it cannot be cancelled, so it stays
            // until the result arrives or the view is destroyed.
            if (mProgressDialogSubmit == null) {
                mProgressDialogSubmit = new ProgressDialog(getContext());
                mProgressDialogSubmit.setMessage(getString(R.string.user_signup_submit_in_progress_android));
                mProgressDialogSubmit.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialogSubmit.setCancelable(false);
                mProgressDialogSubmit.setCanceledOnTouchOutside(false);
            }

            mProgressDialogSubmit.show();
        } else {
            if (mProgressDialogSubmit != null) {
                // The dialog is kept rather than nulled, so the next submit shows the same
                // instance again.
                mProgressDialogSubmit.dismiss();
            }
        }
    }

    @Override
    public void enableSubmitButton(boolean active) {
        mBtnSignUpSubmit.setEnabled(active);
    }

    private class GenericTextWatcher implements TextWatcher {
        /**
         * Only its id is used, to choose which request field this watcher updates.
         */
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            final String textToLoad = editable.toString();
            int viewID = view.getId();

            // The nickname has no inline error; it only affects whether the button is enabled.
            if (viewID == R.id.et_alias) {
                mSignUpRequest.setNickname(textToLoad);
            } else if (viewID == R.id.et_mail) {
                mSignUpRequest.setEmail(textToLoad);

                if (FormUtils.isValidEmail(mSignUpRequest.getEmail())) {
                    hideEmailError();
                }
                // If the input is not a valid email but has already been edited
                else if (!TextUtils.isEmpty(textToLoad)) {
                    // The error appears as soon as a non-empty value is invalid. Clearing the
                    // field afterwards falls into neither branch, so an error that is already
                    // shown stays visible.
                    showEmailError();
                }
            } else if (viewID == R.id.et_password) {
                mSignUpRequest.setPassword(textToLoad);

                if (FormUtils.isValidPassword(mSignUpRequest.getPassword())) {
                    hidePasswordError();
                }
                // If the input is not a valid password but has already been edited
                else if (!TextUtils.isEmpty(textToLoad)) {
                    showPasswordError();
                }
            }
            // This runs for every field, including the alias, so the button reflects the request
            // after each keystroke.
            updateSignUpButtonUI();
        }
    }

    @Override
    public void resetDisplayedError() {
        hideEmailError();
        hidePasswordError();
    }

    @Override
    public void showEmailError() {
        // Because of this guard, repeated calls keep the first message. The business-rule error
        // shares mTilPassword, so whichever error is shown first stays until hidePasswordError
        // clears it, which resetDisplayedError does before each submit.
        if (mTilMail.isErrorEnabled()) {
            return;
        }

        mTilMail.setErrorEnabled(true);
        mTilMail.setError(getString(R.string.user_signup_email_error));
    }

    @Override
    public void showPasswordError() {
        if (mTilPassword.isErrorEnabled()) {
            return;
        }

        mTilPassword.setErrorEnabled(true);
        mTilPassword.setError(getString(R.string.user_signup_password_error));
    }

    @Override
    public void showBusinessRuleViolationError() {
        if (mTilPassword.isErrorEnabled()) {
            return;
        }

        mTilPassword.setErrorEnabled(true);
        // This is shown in the password field's layout because the presenter maps this server
        // error to the password rules.
        mTilPassword.setError(getString(R.string.user_signup_business_rule_violation_error));
    }

    @Override
    public void showSuccessfulSignUp() {
        // The host decides what success does: the activity finishes and the dialog dismisses
        // itself.
        mSignUpEventCallback.onSignUpSucceed();
    }

    @Override
    public void showUnexpectedError(int httpException) {
        // The status code from the presenter is formatted into the generic error message.
        WidgetUtils.createSnackbar(mRootView, getString(R.string.user_error_generic, httpException), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showAccountAlreadyExistsError() {
        final Snackbar snackbar = WidgetUtils.createSnackbar(mRootView, R.string.user_signup_submit_error, Snackbar.LENGTH_LONG);
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar dismissedSnackbar, int event) {
                super.onDismissed(dismissedSnackbar, event);
                // The callback is removed so it runs once for this snackbar.
                snackbar.removeCallback(this);

                // A null activity means the fragment is detached and onDetach has cleared
                // mSignUpEventCallback, so the host is not notified.
                if (getActivity() == null) {
                    return;
                }

                // Navigation to sign-in waits until the snackbar is dismissed for any reason, so
                // the message is seen first.
                mSignUpEventCallback.onUserAlreadyExistsError();
            }
        });
        snackbar.show();
    }

    @Override
    public void setPresenter(SignUpContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter uses this to drop results that arrive after the fragment has left its
        // host.
        return isAdded();
    }

    private void setupTermsOfUseTextView(TextView textView) {
        WidgetUtils.colorizeText(textView, getString(R.string.user_signup_terms_of_use_label), getString(R.string.user_signup_terms_of_use_label_link));
        // The fragment only reports the click; the host decides how to show the terms page.
        textView.setOnClickListener((v) -> mSignUpEventCallback.onTermsOfUseRequested());
    }

    private void updateSignUpButtonUI() {
        enableSubmitButton(isMandatoryFieldsCompleted(mSignUpRequest));
    }

    private void updateFieldsUI() {
        // Each setText fires the field's watcher, which writes the same value back into the
        // request.
        mEdTxtAlias.setText(mSignUpRequest.getNickname());
        mEdTxtMail.setText(mSignUpRequest.getEmail());
        mEdTxtPassword.setText(mSignUpRequest.getPassword());

        mSwitchBrandInfo.setChecked(mSignUpRequest.isEnableBrandInfoPref());
        mSwitchToU.setChecked(mSignUpRequest.isEnableTermsOfUsePref());
    }

    private void hideEmailError() {
        // The guard makes the call a no-op when no error is shown, so the watchers can call it on
        // every keystroke.
        if (!mTilMail.isErrorEnabled()) {
            return;
        }

        mTilMail.setErrorEnabled(false);
        mTilMail.setError(null);
    }

    private void hidePasswordError() {
        if (!mTilPassword.isErrorEnabled()) {
            return;
        }

        mTilPassword.setErrorEnabled(false);
        mTilPassword.setError(null);
    }

    private class GenericOnCheckedChangedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // The terms-of-use switch feeds the mandatory-field check; the brand switch is only
            // stored, yet the button is refreshed for both.
            int viewID = compoundButton.getId();

            if (viewID == R.id.sw_brand_optin) {
                mSignUpRequest.setEnableBrandInfoPref(b);
            } else if (viewID == R.id.sw_terms_of_use_optin) {
                mSignUpRequest.setEnableTermsOfUsePref(b);
            }
            updateSignUpButtonUI();
        }
    }
}
