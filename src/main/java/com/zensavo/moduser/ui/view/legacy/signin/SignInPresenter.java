/*
 * Connects the sign-in view to GSUserManager. Each action first clears displayed errors and shows
 * the loading indicator, then calls the manager with a callback. If the view is no longer active
 * when a callback arrives, it returns at once and touches nothing; SignInFragment already
 * dismisses its dialog in onDestroyView. Otherwise the callback hides the indicator. It then shows
 * success, the message for the one known error of that action, or the generic error with its code.
 */
package com.zensavo.moduser.ui.view.legacy.signin;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.beans.LoginBody;
import com.zensavo.mod.user.beans.ResetPasswordBody;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.model.Profile;

public class SignInPresenter implements SignInContract.Presenter {

    /**
     * The view is whatever the host passed in; it is consulted through isActive before every
     * result is shown.
     */
    private final SignInContract.View mView;
    private final GSUserManager mUserManager;

    public SignInPresenter(SignInContract.View view, GSUserManager userManager) {
        mView = view;
        mUserManager = userManager;
    }

    @Override
    public void logIn(SignInRequest signInRequest) {
        // Errors are cleared before loading starts, so a failed earlier attempt shows no stale
        // message during the new request.
        mView.resetDisplayedError();
        mView.showLoadingIndicator(true);

        // Email and password are passed unchanged; SignInFragment validates the email before
        // calling logIn.
        LoginBody loginBody = new LoginBody(
                signInRequest.getEmail(),
                signInRequest.getPassword());
        mUserManager.login(loginBody, new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                // Without this guard, a result arriving after the fragment was removed would
                // update views that are gone.
                if (!mView.isActive()) {
                    return;
                }
                mView.showLoadingIndicator(false);
                mView.showSignInSuccess();
            }

            @Override
            public void onProfileLoadedError(UserError error, int code) {
                if (!mView.isActive()) {
                    return;
                }
                mView.showLoadingIndicator(false);

                // Only a wrong login or password gets the specific sign-in message; every other
                // error shows the generic message with its code.
                switch (error) {
                    case SIGN_IN_INCORRECT_FIELD_LOGIN_OR_PASSWORD:
                        mView.showSignInError();
                        break;
                    default:
                        mView.showUnexpectedError(code);
                        break;
                }
            }
        });
    }

    @Override
    public void resetPassword(String email) {
        // Uses the same sequence as logIn: clear errors, show loading, then call the manager.
        mView.resetDisplayedError();
        mView.showLoadingIndicator(true);

        ResetPasswordBody resetPasswordBody = new ResetPasswordBody(email);
        mUserManager.resetPassword(resetPasswordBody, new GSUserManager.UserCallback() {
            @Override
            public void onSuccess() {
                if (!mView.isActive()) {
                    return;
                }
                mView.showLoadingIndicator(false);
                mView.showResetPasswordSuccess();
            }

            @Override
            public void onError(UserError error, int code) {
                if (!mView.isActive()) {
                    return;
                }
                mView.showLoadingIndicator(false);

                // An invalid login gets the reset-password error message; any other error falls
                // back to the generic message with its code.
                switch (error) {
                    case RESET_PASSWORD_INVALID_LOGIN:
                        mView.showResetPasswordError();
                        break;
                    default:
                        mView.showUnexpectedError(code);
                        break;
                }
            }
        });
    }

}
