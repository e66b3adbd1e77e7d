package com.zensavo.mod.comment.ui.fragments.write;

import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;

/**
 * Interface definition for write comment screen.
 *
 */
public interface CommentsWriteContract {

    /**
     * Implemented by a fragment; every call made after an asynchronous response is guarded by
     * isActive(), so a detached view is never touched by the presenter.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Indicates that comment sending started or stopped.
         * @param start true when sending started, false when it stopped
         */
        void showCommentSendingIndicator(boolean start);

        /**
         * Removes keyboard from screen.
         */
        void hideSoftKeyboard();

        /**
         * Shows submit success.
         * @param createdCommentId functional ID of the created comment, may be null
         */
        void showSubmitSuccess(String createdCommentId);

        /**
         * Shows error when updating user rate or text comment.
         */
        void showSubmitRateAndCommentError();

        /**
         * Shows error when save user pseudo.
         */
        void showSaveUserPseudoError();

        /**
         * Updates UI with given rate.
         * @param rate user rate
         */
        void showUserRating(float rate);

        /**
         * Shows user rating error.
         */
        void showUserRatingError();

        /**
         * Shows authentication screen.
         */
        void showAuthentication();

        /**
         * Shows or hides views used to set pseudo.
         * @param show indicates what to do (show or hide).
         */
        void showPseudoCreationView(boolean show);

        /**
         * Quit comment write screen.
         */
        void exitCommentWrite();
    }

    /**
     * One presenter per screen; it keeps the last known server-side rate and pseudo and compares
     * local input against them to decide what to send.
     */
    interface Presenter extends BasePresenter {

        /**
         * Sends user rating and/or comment if a pseudo is already registered.
         * Otherwise first registers user pseudo, then sends the requests if success.
         */
        void sendRatingComment(String productVariantId, CommentsWriteRequest commentsWriteRequest);

        /**
         * Sends user rating request fetched from remote service.
         */
        void getUserRating(String productVariantId);

        /**
         * Checks if rate and/or comment can be sent or not.
         * @return true if new user rate and/or comment have been given and a pseudo is available, otherwise returns false.
         */
        boolean isReadyToSend(CommentsWriteRequest commentsWriteRequest);
    }
}
