package com.zensavo.moduser.ui.view.legacy.signup;

import com.zensavo.moduser.ui.view.legacy.base.BaseView;

/**
 * Defines the contract between SignUp View and Presenter layers.
 */
public interface SignUpContract {

    /**
     * Results from the presenter; implementations are called only while isActive() is true.
     */
    interface View extends BaseView<SignUpContract.Presenter> {

        /**
         * Show a loading indicator (eg. ProgressBar).
         * @param active Should the indicator be shown (true) or not (false).
         */
        void showLoadingIndicator(boolean active);

        /**
         * Enable given submit button.
         * @param enabled Should the button be enabled (true) or not (false).
         */
        void enableSubmitButton(boolean enabled);

        /**
         * Reset to default state displayed error.
         */
        void resetDisplayedError();

        /**
         * Display error on Email field.
         */
        void showEmailError();

        /**
         * Display error on Password field.
         */
        void showPasswordError();

        /**
         * Display error on Password field.
         */
        void showBusinessRuleViolationError();

        /**
         * Display successful SignUp.
         */
        void showSuccessfulSignUp();

        /**
         * Display unexpected error.
         * @param httpException HTTP code.
         */
        void showUnexpectedError(int httpException);

        /**
         * Display user feedback informing that an account already exists for the given account.
         */
        void showAccountAlreadyExistsError();
    }

    /**
     * Presenter for fragment with implementation of actions.
     */
    interface Presenter {

        /**
         * Submit sign up request.
         *
         * @param signUpRequest SignUp request.
         */
        void submitSignUpRequest(SignUpRequest signUpRequest);
    }
}
