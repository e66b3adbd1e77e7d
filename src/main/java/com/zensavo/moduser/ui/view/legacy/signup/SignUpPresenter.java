/*
 * Turns a submitted SignUpRequest into an account-creation call on GSUserManager and maps the
 * asynchronous result onto View calls. The submit call and both callbacks first check isActive, so
 * nothing reaches a fragment that is no longer added. Before the request it clears old errors and
 * shows progress, and both result paths hide progress before showing success or an error. Known
 * sign-up errors map to the email or password field, or to the already-exists flow; any other
 * error becomes a generic message carrying the HTTP status code.
 */
package com.zensavo.moduser.ui.view.legacy.signup;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.model.Profile;

/**
 * Listens to user actions from the UI ({@link SignUpFragment}).
 */
public class SignUpPresenter implements SignUpContract.Presenter {

    private final GSUserManager mUserManager;
    private final SignUpContract.View mView;

    public SignUpPresenter(SignUpContract.View view, GSUserManager userManager) {
        mView = view;
        mUserManager = userManager;
    }

    @Override
    public void submitSignUpRequest(SignUpRequest signUpRequest) {
        if (!mView.isActive()) {
            return;
        }

        // Old field errors are cleared first; otherwise the show methods' guards would keep an old
        // message instead of the server's.
        mView.resetDisplayedError();
        mView.showLoadingIndicator(true);

        requestProfileCreation(signUpRequest);
    }

    private void requestProfileCreation(SignUpRequest signUpRequest) {
        mUserManager.createAccount(signUpRequest.createProfile(), new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                if (!mView.isActive()) {
                    return;
                }

                mView.showLoadingIndicator(false);
                mView.showSuccessfulSignUp();
            }

            @Override
            public void onProfileLoadedError(UserError userError, int statusCode) {
                // When the view is no longer active, progress is not hidden here; the fragment's
                // onDestroyView dismisses the dialog when its view goes away.
                if (!mView.isActive()) {
                    return;
                }

                mView.showLoadingIndicator(false);

                switch (userError) {
                    case SIGN_UP_ACCOUNT_ALREADY_EXISTS:
                        // The fragment shows a snackbar and, once it is dismissed, tells its host
                        // to switch to sign-in.
                        mView.showAccountAlreadyExistsError();
                        break;

                    case SIGN_UP_MALFORMED_FIELD_LOGIN:
                    case SIGN_UP_MISSING_FIELD_LOGIN:
                        mView.showEmailError();
                        break;

                    case SIGN_UP_MISSING_FIELD_PASSWORD:
                        mView.showPasswordError();
                        break;

                    case CREATE_PASSWORD_INVALID_INPUT_BUSINESS_RULE_VIOLATION:
                        mView.showBusinessRuleViolationError();
                        break;

                    // Any UserError not listed above ends up here, shown with the raw statusCode.
                    default:
                        mView.showUnexpectedError(statusCode);
                }
            }
        });
    }
}
