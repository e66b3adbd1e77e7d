/*
 * Defines the view and presenter pair for sign-in. The presenter receives the login and
 * reset-password actions. It drives the view through loading, success and error states.
 */
package com.zensavo.moduser.ui.view.legacy.signin;

import com.zensavo.moduser.ui.view.legacy.base.BaseView;

public interface SignInContract {

    interface View extends BaseView<Presenter> {

        void resetDisplayedError();

        void showLoadingIndicator(boolean active);

        void showSignInSuccess();

        void showSignInError();

        void showResetPasswordSuccess();

        void showResetPasswordError();

        /**
         * id is the error code reported by the user manager; it is shown inside a generic error
         * message.
         */
        void showUnexpectedError(int id);

    }

    interface Presenter {

        void logIn(SignInRequest signInRequest);

        void resetPassword(String email);

    }

}
