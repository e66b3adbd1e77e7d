/*
 * Declares the two sides of the account screen. The view renders profile data, progress, outcomes
 * and logout. The presenter loads, saves, changes the password and logs out. The view's methods
 * are the presenter's only way back to the screen.
 */
package com.zensavo.moduser.ui.view.legacy.info;

import com.zensavo.moduser.ui.view.legacy.base.BaseView;

/**
 * Contract between the account view and presenter.
 */
public interface UserInfoContract {

    interface View extends BaseView<Presenter> {
        void showLoadingIndicator(boolean showLoadingIndicator);

        void showUserInfo(UserUpdateRequest userUpdateRequest);

        void showUserUpdateError(int errorCode);
        void showUserUpdateSuccess();

        void showPasswordUpdateSuccess();

        void showPasswordUpdateError(int errorCode);

        void showPasswordUpdateBusinessRuleViolation();

        void showLogoutComplete();
    }

    interface Presenter {
        void loadUserInfo();

        void saveUserInfo(UserUpdateRequest userUpdateRequest);

        void updatePassword(String newPassword);

        void logoutUser();
    }
}
