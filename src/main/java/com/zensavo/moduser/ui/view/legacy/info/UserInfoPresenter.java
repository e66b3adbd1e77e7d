/*
 * Loads the authenticated profile, keeps it, and turns it into a UserUpdateRequest for the view;
 * saving writes the request's fields back into that same Profile before sending it. Password
 * changes use the first account on the profile. Logout ends in showLogoutComplete whether it
 * succeeds or fails. Save and password change do nothing until a load has stored a profile. Each
 * service callback first asks the view whether it is still active and drops the result if not.
 */
package com.zensavo.moduser.ui.view.legacy.info;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.beans.UpdatePasswordBody;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.model.Account;
import com.zensavo.mod.user.data.model.Profile;

/**
 * Account view presenter. User has to be able to see user account data and edit its data.
 */
public class UserInfoPresenter implements UserInfoContract.Presenter {

    private static final String TAG = UserInfoPresenter.class.getSimpleName();

    private final UserInfoContract.View mView;
    private final GSUserManager mUserManager;
    /**
     * Null until the first successful load; save and password change return early while it is
     * null.
     */
    private Profile mProfile;

    public UserInfoPresenter(final UserInfoContract.View view,
                             final GSUserManager userManager) {
        mView = view;
        mUserManager = userManager;
    }

    @Override
    public void loadUserInfo() {
        // The progress dialog is shown only when the manager reports the profile is not up to
        // date, so resumes with a current profile reload silently.
        final boolean activateLoadingUI = !mUserManager.isProfileUpToDate();
        loadUserInfo(activateLoadingUI);
    }

    @Override
    public void updatePassword(String newPassword) {
        if (mProfile == null) {
            return;
        }

        // The indicator goes up before the account check, so the no-account path has to take it
        // down again.
        mView.showLoadingIndicator(true);
        if (mProfile.getAccounts() == null || mProfile.getAccounts().isEmpty()) {
            mView.showLoadingIndicator(false);
            // With no account, no service call is made and the error is reported with code 0.
            mView.showPasswordUpdateError(0);
            return;
        }
        // Only the first account is used: its login and type identify the credentials, and the
        // profile's functional id identifies the user.
        Account account = mProfile.getAccounts().get(0);
        UpdatePasswordBody updatePasswordBody = new UpdatePasswordBody(account.getLogin(), newPassword, account.getType());
        mUserManager.updatePassword(mProfile.getIdentifier().getFunctionalId(), updatePasswordBody, new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(final Profile profile) {
                // TODO: this check can be abstracted in a base presenter
                if (!mView.isActive()) {
                    return;
                }
                mView.showLoadingIndicator(false);
                mView.showPasswordUpdateSuccess();
            }

            @Override
            public void onProfileLoadedError(UserError user3sError,
                                             int userServiceErrorCode) {
                // TODO: this check can be abstracted in a base presenter
                if (!mView.isActive()) {
                    return;
                }

                mView.showLoadingIndicator(false);

                // Missing-field errors and any unlisted error both show the service code; only the
                // business-rule violation gets its own message.
                switch (user3sError) {
                case USER_UPDATE_MISSING_FIELD:
                    mView.showPasswordUpdateError(userServiceErrorCode);
                    break;

                case CREATE_PASSWORD_INVALID_INPUT_BUSINESS_RULE_VIOLATION:
                    mView.showPasswordUpdateBusinessRuleViolation();
                    break;

                default:
                    mView.showPasswordUpdateError(userServiceErrorCode);
                    break;
                }
            }
        });
    }



    @Override
    public void saveUserInfo(UserUpdateRequest userUpdateRequest) {
        if (mProfile == null) {
            return;
        }

        mView.showLoadingIndicator(true);
        // The edits are copied into the cached profile before the call, so from here on it holds
        // the new values whatever the outcome, and the same object is what the next save sends.
        updateLoadedProfile(userUpdateRequest);
        mUserManager.updateProfile(mProfile, new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                // TODO: this check can be abstracted in a base presenter
                if (!mView.isActive()) {
                    return;
                }

                mView.showLoadingIndicator(false);
                mView.showUserUpdateSuccess();
            }

            @Override
            public void onProfileLoadedError(UserError user3sError,
                                             int userServiceErrorCode) {
                // TODO: this check can be abstracted in a base presenter
                if (!mView.isActive()) {
                    return;
                }

                mView.showLoadingIndicator(false);

                // Every error kind, generic or not, shows the service code.
                switch (user3sError) {
                case GENERIC_ERROR:
                default:
                    mView.showUserUpdateError(userServiceErrorCode);
                    break;
                }
            }
        });
    }

    @Override
    public void logoutUser() {
        // Success and error both report logout complete, so the screen closes either way.
        mUserManager.logout(new GSUserManager.UserCallback() {
            @Override
            public void onSuccess() {
                // TODO: this check can be abstracted in a base presenter
                if (!mView.isActive()) {
                    return;
                }

                mView.showLogoutComplete();
            }

            @Override
            public void onError(UserError user3sError, int userServiceErrorCode) {
                // TODO: this check can be abstracted in a base presenter
                if (!mView.isActive()) {
                    return;
                }

                mView.showLogoutComplete();
            }
        });
    }

    /**
     * The callbacks capture showLoadingUI, so they hide the dialog only when this call showed it.
     */
    private void loadUserInfo(final boolean showLoadingUI) {
        if (showLoadingUI) {
            mView.showLoadingIndicator(true);
        }

        mUserManager.getAuthenticatedProfile(new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(final Profile profile) {
                // TODO: this check can be abstracted in a base presenter
                if (!mView.isActive()) {
                    return;
                }

                // The profile is stored before the form is filled, so save and password change
                // work as soon as the form appears.
                mProfile = profile;
                mView.showUserInfo(UserUpdateRequest.createFromProfile(profile, 4));

                if (showLoadingUI) {
                    mView.showLoadingIndicator(false);
                }
            }

            @Override
            public void onProfileLoadedError(UserError user3sError, int userServiceErrorCode) {
                // TODO: this check can be abstracted in a base presenter
                if (!mView.isActive()) {
                    return;
                }

                if (showLoadingUI) {
                    mView.showLoadingIndicator(false);
                }

                // A failed load is handled like a logout and closes the screen through the host
                // callback.
                mView.showLogoutComplete();
            }
        });
    }

    private void updateLoadedProfile(UserUpdateRequest userUpdateRequest) {
        // Convert from Model object with restricted field to API internal In / Out Profile object
        mProfile.setNickname(userUpdateRequest.getNickname());
        mProfile.setLastName(userUpdateRequest.getLastName());
        mProfile.setFirstName(userUpdateRequest.getFirstName());
        mProfile.setGender(userUpdateRequest.getGender().getValue());
        mProfile.setSebOptin(userUpdateRequest.hasBrandOptIn());
    }
}
