/*
 * Connects the comment module's write presenter to the user module. Authentication checks and the
 * login screen go through the GSUserManager and NavigationManager singletons. Reading and saving
 * the pseudo are asynchronous: each first fetches the authenticated profile, then answers through
 * the caller's callback. Saving makes a second updateProfile call only after that fetch succeeds.
 * The class holds no state of its own.
 */
package com.zensavo.cookeat.comments;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavo.mod.comment.ui.fragments.write.CommentsWritePresenter;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.moduser.ui.navigation.UserNavigationDictionary;

/**
 * Cookeat extends of {@link CommentsWritePresenter.OnUserInformationListener} from the module
 * "Comment". Allows Cookeat to provide comment UI with user information.
 */
public class CookeatCommentUserInformationListener implements CommentsWritePresenter.OnUserInformationListener {

    @Override
    public boolean isUserAuthenticated() {
        return GSUserManager.getInstance().isUserAuthenticated();

    }

    @Override
    public void showAuthenticationScreen(AppCompatActivity activity) {
        NavigationManager.getInstance().goTo(activity, UserNavigationDictionary.LogIncitementPath.TAG);
    }

    @Override
    public void getUserPseudo(final CommentsWritePresenter.GetUserPseudoInformationCallback callback) {
        GSUserManager.getInstance().getAuthenticatedProfile(new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(final Profile profile) {
                // A null or empty nickname is reported as a failure, so the presenter only gets
                // onSuccess with a non-empty pseudo.
                if (profile.getNickname() == null || profile.getNickname().isEmpty()) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(profile.getNickname());
                }
            }

            @Override
            public void onProfileLoadedError(final UserError error, int errorCode) {
                // The error and code are dropped here, because the read callback's onFailure takes
                // no arguments.
                callback.onFailure();
            }
        });
    }

    @Override
    public void saveUserPseudo(final String pseudo, final CommentsWritePresenter.OnSaveUserPseudoInformationCallback callback) {
        GSUserManager.getInstance().getAuthenticatedProfile(new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(final Profile profile) {
                // The nickname is set on the fetched profile, and that whole profile is sent to
                // updateProfile, so its other fields are resubmitted as they were loaded.
                profile.setNickname(pseudo);
                GSUserManager.getInstance().updateProfile(profile, new UserDataSource.GetProfileCallback() {
                    @Override
                    public void onProfileLoaded(final Profile updatedProfile) {
                        // The updated profile is not passed on; the caller only learns that the
                        // save succeeded.
                        callback.onSuccess();
                    }

                    @Override
                    public void onProfileLoadedError(final UserError error, int errorCode) {
                        callback.onFailure(error.toString(), errorCode);
                    }
                });
            }

            @Override
            public void onProfileLoadedError(final UserError error, int errorCode) {
                // A failed fetch and a failed update both reach the same onFailure with the error
                // text and code, so the caller cannot tell which step failed.
                callback.onFailure(error.toString(), errorCode);
            }
        });
    }
}
