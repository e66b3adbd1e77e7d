/*
 * Renders and edits the signed-in user's account: alias, names, email, gender, brand opt-in and a
 * new password. Text watchers and listeners copy each edit straight into one UserUpdateRequest,
 * which is also the object the save button sends. The presenter replaces that request with one
 * built from the loaded profile on every resume. Field rules are checked here only to set errors
 * and enable buttons, while all service work goes to the presenter, which answers through the show
 * methods. Logout, whether the user asked for it or a failed load forced it, is passed up to
 * whichever host implements UserInfoEventCallback.
 */
package com.zensavo.moduser.ui.view.legacy.info;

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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.zensavo.mod.user.UserConstants;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.beans.User;
import com.zensavo.mod.user.helpers.FormUtils;
import com.zensavo.mod.user.helpers.InputMethodUtils;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.view.WidgetUtils;

/**
 * Fragment which provides ui and logic to manage user account info.
 */
public class UserInfoFragment extends GSTrackablePageLoadFragment implements UserInfoContract.View {

    public static final String FRAGMENT_TAG = UserInfoFragment.class.getSimpleName();

    private EditText mEtAlias;
    private RadioGroup mRgProfileGender;
    private RadioButton mRbGenderFemale;
    private RadioButton mRbGenderMale;
    private SwitchCompat mSwBrandOptIn;
    private Button mBtnUserInfoSaving;

    private EditText mEtPasswordEdition;
    private Button mBtnPasswordEdition;

    private EditText mEtEmail;
    private EditText mEtLastName;
    private EditText mEtFirstName;

    private TextInputLayout mTilAlias;
    private TextInputLayout mTilPasswordEdition;

    /**
     * Set by the host before onResume; every user action and each resume go through it.
     */
    private UserInfoContract.Presenter mPresenter;

    // Required interface needed to notify logout to the parent activity
    private UserInfoEventCallback mUserInfoEventCallback;

    /**
     * Created lazily by showLoadingIndicator and reused across calls; dropped in onDestroyView.
     */
    private ProgressDialog mProgressDialogLoadingInfo;

    // Flow variables
    private UserUpdateRequest mUserUpdateRequest;

    private View mRootView;

    /**
     * The presenter ends in showLogoutComplete whether logout succeeds or fails, so a tap always
     * closes the screen once the host is attached.
     */
    private final View.OnClickListener mOnLogoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPresenter.logoutUser();
        }
    };

    /**
     * The check() and clearCheck() calls in updateProfileUI also land here, so the model and icons
     * are refreshed on load as well as on taps.
     */
    private final RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = (radioGroup, checkedId) -> updateRadioButtonCheck(checkedId);

    private final View.OnClickListener mOnPasswordEditionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The value is validated again on click, not only in the watcher. A failing value
            // shows the error and sends nothing.
            String password = mEtPasswordEdition.getText().toString();
            if (!FormUtils.isValidPassword(password)) {
                showPasswordLengthError();
            } else {
                resetDisplayedError();
                InputMethodUtils.hideSoftKeyboard(UserInfoFragment.this);

                mPresenter.updatePassword(password);
            }
        }
    };

    private final TextWatcher mPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // do nothing
        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // do nothing
        }
        @Override
        public void afterTextChanged(Editable editable) {
            String password = editable.toString();
            boolean isValidFormat = FormUtils.isValidPassword(password);
            // An empty field is not flagged, so no error appears before typing or after a
            // successful change clears the field. The button still stays disabled until the value
            // passes FormUtils.
            if (!isValidFormat && !password.isEmpty()) {
                showPasswordLengthError();
            } else {
                resetPasswordError();
            }
            mBtnPasswordEdition.setEnabled(isValidFormat);
        }
    };

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    /**
     * Saving needs both nickname and email. The email field has no watcher, so the email only ever
     * comes from the loaded profile.
     */
    private static boolean isMandatoryFieldsCompleted(UserUpdateRequest request) {
        return FormUtils.isMandatoryFieldsCompleted(request.getNickname(), request.getEmail());
    }

    // region Overridden Fragment methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Use the container activity, or else the parent fragment, as callback
        // when it implements the callback interface
        if (context instanceof UserInfoEventCallback) {
            mUserInfoEventCallback = (UserInfoEventCallback) context;
        } else if (getParentFragment() != null) {
            // If neither the activity nor a parent fragment implements the callback, it stays null
            // and showLogoutComplete does nothing.
            if (getParentFragment() instanceof UserInfoEventCallback) {
                mUserInfoEventCallback = (UserInfoEventCallback) getParentFragment();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A blank request gives the listeners a target before the presenter delivers the loaded
        // one. showUserInfo later replaces this object.
        mUserUpdateRequest = new UserUpdateRequest();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is kept because every snackbar is anchored to it.
        mRootView = inflater.inflate(R.layout.fragment_user_info, container, false);

        mTilAlias = (TextInputLayout) mRootView.findViewById(R.id.til_alias);
        mEtAlias = (EditText) mRootView.findViewById(R.id.et_alias);
        // Alias, last name and first name share one watcher class, which picks the request field
        // by view id.
        mEtAlias.addTextChangedListener(new GenericTextWatcher(mEtAlias));

        mEtLastName = (EditText) mRootView.findViewById(R.id.et_lastname);
        mEtLastName.addTextChangedListener(new GenericTextWatcher(mEtLastName));

        mEtFirstName = (EditText) mRootView.findViewById(R.id.et_firstname);
        mEtFirstName.addTextChangedListener(new GenericTextWatcher(mEtFirstName));

        TextInputLayout tilEmail = (TextInputLayout) mRootView.findViewById(R.id.til_email);
        // The email field gets no watcher, so typing in it never reaches the request.
        mEtEmail = (EditText) mRootView.findViewById(R.id.et_email);

        mRgProfileGender = (RadioGroup) mRootView.findViewById(R.id.rg_profile_gender);
        mRgProfileGender.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mRbGenderFemale = (RadioButton) mRootView.findViewById(R.id.rb_profile_gender_female);
        mRbGenderMale = (RadioButton) mRootView.findViewById(R.id.rb_profile_gender_male);

        mTilPasswordEdition = (TextInputLayout) mRootView.findViewById(R.id.til_password_new);
        mEtPasswordEdition = (EditText) mRootView.findViewById(R.id.et_password_new);
        mEtPasswordEdition.addTextChangedListener(mPasswordTextWatcher);
        mBtnPasswordEdition = (Button) mRootView.findViewById(R.id.bt_password_edition);
        mBtnPasswordEdition.setOnClickListener(mOnPasswordEditionClickListener);
        // The button starts disabled and is enabled only by the password watcher once the value
        // passes the password rule.
        mBtnPasswordEdition.setEnabled(false);

        TextView tvBrandOptIn = (TextView) mRootView.findViewById(R.id.tv_brand_optin);
        // The label is formatted with the brand label supplied by the user manager.
        tvBrandOptIn.setText(getString(
                R.string.user_account_brand_optin_label,
                GSUserManager.getInstance().getBrandLabel())
        );

        mSwBrandOptIn = (SwitchCompat) mRootView.findViewById(R.id.sw_brand_optin);
        // This changes only the opt-in flag of the current request. updatePreferencesUI's
        // setChecked fires it too whenever the loaded value differs from the switch state.
        mSwBrandOptIn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mUserUpdateRequest.setBrandOptIn(isChecked);
        });

        Button btnLogout = (Button) mRootView.findViewById(R.id.bt_user_disconnection);
        btnLogout.setOnClickListener(mOnLogoutClickListener);

        mBtnUserInfoSaving = (Button) mRootView.findViewById(R.id.bt_user_info_saving);
        mBtnUserInfoSaving.setOnClickListener(view -> {
            // Mandatory fields are rechecked at click time. A miss shows the alias error and sends
            // nothing; otherwise errors are cleared, the keyboard is hidden and the live request
            // is handed to the presenter.
            if (!isMandatoryFieldsCompleted(mUserUpdateRequest)) {
                showAliasLengthError();
            } else {
                resetDisplayedError();
                InputMethodUtils.hideSoftKeyboard(UserInfoFragment.this);
                mPresenter.saveUserInfo(mUserUpdateRequest);
            }
        });

        return mRootView;
    }



    @Override
    public void onDestroyView() {
        // The dialog is dismissed and dropped before the view goes away so its window does not
        // outlive it. The next showLoadingIndicator(true) builds a new one.
        if (mProgressDialogLoadingInfo != null) {
            mProgressDialogLoadingInfo.dismiss();
            mProgressDialogLoadingInfo = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The callback is dropped so a late logout result cannot reach a detached host.
        mUserInfoEventCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The profile is reloaded on every resume, so returning to the screen replaces unsaved
        // edits with the stored profile.
        mPresenter.loadUserInfo();
    }
    // endregion

    private void showCookingDialog(boolean show) {
        if (show) {
            final VariantPickerDialog dialog = VariantPickerDialog.newInstance(
                    UserConstants.AVAILABLE_YIELD_VALUES,
                    mUserUpdateRequest.getYieldValue());
            dialog.setOnQuantitySelectedListener(quantity -> {
                mUserUpdateRequest.setYieldValue(quantity);
                updateProfileUI();
            });
            dialog.show(getFragmentManager(), VariantPickerDialog.FRAGMENT_TAG);
        }
    }

    /**
     * Keeps the request's gender and both icons in step with the group. Any id other than the two
     * buttons, such as -1 from clearCheck, maps to UNDEFINED.
     */
    private void updateRadioButtonCheck(int checkedId) {
        if (checkedId == R.id.rb_profile_gender_female) {
            mUserUpdateRequest.setGender(User.GENDER.FEMALE);
            WidgetUtils.setRadioButtonChecked(mRbGenderFemale, R.drawable.ic_female, true);
            WidgetUtils.setRadioButtonChecked(mRbGenderMale, R.drawable.ic_male, false);
        } else if (checkedId == R.id.rb_profile_gender_male) {
            mUserUpdateRequest.setGender(User.GENDER.MALE);
            WidgetUtils.setRadioButtonChecked(mRbGenderFemale, R.drawable.ic_female, false);
            WidgetUtils.setRadioButtonChecked(mRbGenderMale, R.drawable.ic_male, true);
        } else {
            mUserUpdateRequest.setGender(User.GENDER.UNDEFINED);
            WidgetUtils.setRadioButtonChecked(mRbGenderFemale, R.drawable.ic_female, false);
            WidgetUtils.setRadioButtonChecked(mRbGenderMale, R.drawable.ic_male, false);
        }
    }

    /**
     * Each setText fires the matching watcher, which writes the same value back into the request
     * and refreshes the save button; the email field has no watcher.
     */
    private void updateInformationUI() {
        //Email
        mEtEmail.setText(mUserUpdateRequest.getEmail());

        //Nickname
        mEtAlias.setText(mUserUpdateRequest.getNickname());

        //Last name and First Name
        mEtLastName.setText(mUserUpdateRequest.getLastName());
        mEtFirstName.setText(mUserUpdateRequest.getFirstName());
    }

    private void updateProfileUI() {
        // This only drives the radio group. Its change listener then sets the request's gender and
        // swaps the icons.
        switch (mUserUpdateRequest.getGender()) {
        case FEMALE:
            mRgProfileGender.check(R.id.rb_profile_gender_female);
            break;

        case MALE:
            mRgProfileGender.check(R.id.rb_profile_gender_male);
            break;

        case UNDEFINED:
            mRgProfileGender.clearCheck();
            break;

        default:
            break;
        }
    }

    private void updatePreferencesUI() {
        mSwBrandOptIn.setChecked(mUserUpdateRequest.hasBrandOptIn());
    }

    private void showAliasLengthError() {
        mTilAlias.setErrorEnabled(true);
        mTilAlias.setError(getString(R.string.user_account_alias_error));
    }

    private void resetAliasError() {
        mTilAlias.setErrorEnabled(false);
        mTilAlias.setError(null);
    }

    private void showPasswordLengthError() {
        mTilPasswordEdition.setErrorEnabled(true);
        mTilPasswordEdition.setError(getString(R.string.user_account_password_error));
    }

    private void resetPasswordError() {
        mTilPasswordEdition.setErrorEnabled(false);
        mTilPasswordEdition.setError(null);
    }

    /**
     * Called before any request is sent, so stale errors from either form disappear.
     */
    private void resetDisplayedError() {
        resetAliasError();
        resetPasswordError();
    }

    @Override
    public void setPresenter(UserInfoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingIndicator(boolean showLoadingIndicator) {
        if (showLoadingIndicator) {
            // The dialog is built once and reused; it cannot be dismissed by the user, only by
            // showLoadingIndicator(false) or when the view is destroyed.
            if (mProgressDialogLoadingInfo == null) {
                mProgressDialogLoadingInfo = new ProgressDialog(getContext());
                mProgressDialogLoadingInfo.setMessage(getString(R.string.user_account_loading_in_progress_android));
                mProgressDialogLoadingInfo.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialogLoadingInfo.setCancelable(false);
                mProgressDialogLoadingInfo.setCanceledOnTouchOutside(false);
            }

            mProgressDialogLoadingInfo.show();
        } else {
            // Hiding before the dialog was ever created does nothing.
            if (mProgressDialogLoadingInfo != null) {
                mProgressDialogLoadingInfo.dismiss();
            }
        }
    }

    @Override
    public void showUserInfo(UserUpdateRequest request) {
        // The presenter's request becomes the live model, so later edits go into the object it
        // built. The three refreshes then push its values into the widgets, firing the listeners
        // above.
        mUserUpdateRequest = request;
        // Update UI with containing model datas
        updateInformationUI();
        updateProfileUI();
        updatePreferencesUI();
    }

    /**
     * Nothing is shown on success; the presenter has already hidden the loading dialog.
     */
    @Override
    public void showUserUpdateSuccess() {
    }

    @Override
    public void showUserUpdateError(int errorCode) {
        // The service error code is formatted into the generic error text.
        WidgetUtils.createSnackbar(
                mRootView,
                getString(R.string.user_error_generic, errorCode),
                BaseTransientBottomBar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showPasswordUpdateSuccess() {
        // Clearing the field fires the password watcher. Because the field is now empty, the
        // watcher removes any error and disables the button.
        mEtPasswordEdition.setText("");
        WidgetUtils.createSnackbar(mRootView, R.string.user_account_password_modified, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showPasswordUpdateError(int errorCode) {
        WidgetUtils.createSnackbar(
                mRootView,
                getString(R.string.user_error_generic, errorCode),
                BaseTransientBottomBar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showPasswordUpdateBusinessRuleViolation() {
        // A rule violation gets a dedicated message with no error code.
        WidgetUtils.createSnackbar(
                mRootView,
                getString(R.string.user_signup_business_rule_violation_error),
                BaseTransientBottomBar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showLogoutComplete() {
        // Does nothing when no host implements the callback.
        if (mUserInfoEventCallback != null) {
            mUserInfoEventCallback.onLogoutSucceed();
        }
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before acting on any result, so results that arrive after the
        // fragment is removed are ignored.
        return isAdded();
    }

    // region MOD Collect overrides
    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // This page load event is reported through the collector that getEventCollector returns.
        return new GSPageLoadEvent("ACCOUNT", "Account_Home");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return GSUserManager.getInstance().getEventCollector();
    }
    // endregion

    /**
     * This is a required interface needed to call logout action from the parent activity
     */
    public interface UserInfoEventCallback {
        void onLogoutSucceed();
    }

    /**
     * The stored view's id decides which request field an edit updates: alias, last name or first
     * name.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // ignore
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // ignore
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String editableString = editable.toString();

            int viewId = view.getId();
            if (viewId == R.id.et_alias) {
                mUserUpdateRequest.setNickname(editableString);
                // An empty alias shows the error at once, while the save button's state below uses
                // the full FormUtils check.
                if (TextUtils.isEmpty(editableString)) {
                    showAliasLengthError();
                } else {
                    resetAliasError();
                }
            } else if (viewId == R.id.et_lastname) {
                mUserUpdateRequest.setLastName(editableString);
            } else if (viewId == R.id.et_firstname) {
                mUserUpdateRequest.setFirstName(editableString);
            }

            // Runs after every edit to any of the three fields, so the save button follows the
            // nickname and the unchanged email.
            mBtnUserInfoSaving.setEnabled(isMandatoryFieldsCompleted(mUserUpdateRequest));
        }
    }
}
