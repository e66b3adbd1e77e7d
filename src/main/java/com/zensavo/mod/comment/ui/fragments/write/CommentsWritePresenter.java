/*
 * Coordinates the write screen: on start it checks authentication through the user-information
 * listener, then loads the user's stored rating and pseudo into mRemoteCommentWriteRequest, which
 * acts as the server-side baseline. isReadyToSend and prepareAndSendRatingComment compare the
 * view's local request with that baseline, so a rate is sent only when it differs and a comment
 * only when it is non-empty. When no pseudo is known, saving the typed pseudo comes first and
 * sending follows on success. Rate and comment requests run independently, each tracked by a
 * RequestStatus, and notifyViewWhenEverythingSubmitted reports once to the view after all started
 * requests finish. Most callbacks stop early when the view is no longer active.
 */
package com.zensavo.mod.comment.ui.fragments.write;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.zensavo.mod.comment.analytics.events.AddCommentEvent;
import com.zensavo.mod.comment.api.CommentsApi;
import com.zensavo.mod.comment.data.CommentsDataSource;
import com.zensavo.mod.comment.datatracker.CommentDataTracker;
import com.zensavo.mod.comment.ui.fragments.RequestStatus;
import androidx.core.util.Preconditions;

/**
 * Listens to user actions from the UI, retrieves the data and updates the
 * UI as required.
 *
 * Relies on {@link OnUserInformationListener} to write comments:
 * - isUserAuthenticated, method which return the status of user.
 * - showAuthenticationScreen, method which shows authentication screen if user is not connected.
 * - getUserPseudo
 * - saveUserPseudo
 */
public class CommentsWritePresenter implements CommentsWriteContract.Presenter {
    private final CommentsWriteContract.View mView;
    private final OnUserInformationListener mUserInformationListener;
    private final CommentDataTracker mCommentDataTracker;

    /**
     * Baseline of values known on the server: stored rate and pseudo, updated after successful
     * sends.
     */
    CommentsWriteRequest mRemoteCommentWriteRequest;
    /**
     * Lets a second unauthenticated start, after the authentication screen was already shown,
     * close the screen instead of showing it again.
     */
    private boolean mAuthenticationDialogAlreadyShown = false;

    private CommentsDataSource mCommentsDataSource;
    private OnRateSentWithSuccessListener mOnRateSentWithSuccessListener;

    /**
     * One status per request type, so completion is judged separately for comment and rate.
     */
    private RequestStatus mRequestCommentSending = new RequestStatus();
    private RequestStatus mRequestRateSending = new RequestStatus();

    private String mVariantId;

    /**
     * Functional ID of the comment created by the current submit, passed to showSubmitSuccess;
     * stays null when no comment was created or its ID could not be read.
     */
    private String mLastCreatedCommentId;

    public CommentsWritePresenter(@NonNull CommentsWriteContract.View productWriteCommentView, @NonNull String productVariantId,
                                  @NonNull CommentsDataSource commentsDataSource,
                                  @NonNull OnRateSentWithSuccessListener onRateSentWithSuccessListener,
                                  @Nullable OnUserInformationListener userInformationListener, @NonNull CommentDataTracker commentDataTracker)
    {
        mView = Preconditions.checkNotNull(productWriteCommentView, "view cannot be null!");
        mVariantId = Preconditions.checkNotNull(productVariantId, "mVariantId cannot be null!");
        mOnRateSentWithSuccessListener = Preconditions.checkNotNull(onRateSentWithSuccessListener, "OnRateSentWithSuccessListener cannot be null!");
        mCommentsDataSource = Preconditions.checkNotNull(commentsDataSource, "CommentsRemoteDataSource cannot be null!");
        mUserInformationListener = userInformationListener;
        mCommentDataTracker = Preconditions.checkNotNull(commentDataTracker);

        mRemoteCommentWriteRequest = new CommentsWriteRequest();

        // Registers itself with the view, which is how the fragment gets its presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Asks user to authenticate itself if needed otherwise get user rating.
        if (!mUserInformationListener.isUserAuthenticated()) {
            // Trace: first start while signed out shows authentication and sets the flag; if the
            // user returns still signed out, the next start clears the flag and exits.
            if (!mAuthenticationDialogAlreadyShown) {
                mAuthenticationDialogAlreadyShown = true;

                mView.showAuthentication();

            } else {
                mAuthenticationDialogAlreadyShown = false;
                mView.exitCommentWrite();
            }
        } else {
            // Reset so a later sign-out is handled again from the first step.
            mAuthenticationDialogAlreadyShown = false;

            // Gets current user rating.
            getUserRating(mVariantId);

            managePseudoCreation();
        }
    }

    void managePseudoCreation() {
        mUserInformationListener.getUserPseudo(new GetUserPseudoInformationCallback() {
            @Override
            public void onSuccess(String userPseudo) {
                if (!mView.isActive()) {
                    return;
                }

                mView.showPseudoCreationView(false);
                // A found pseudo becomes the baseline, which satisfies the pseudo part of
                // isReadyToSend.
                mRemoteCommentWriteRequest.setPseudo(userPseudo);
            }

            @Override
            public void onFailure() {
                if (!mView.isActive()) {
                    return;
                }

                // Displays Pseudo creation associated views.
                mView.showPseudoCreationView(true);
            }
        });
    }

    @Override
    public void sendRatingComment(String productVariantId, CommentsWriteRequest localCommentWriteRequest) {
        // Does nothing when signed out or when the view is gone, without any message.
        if (mUserInformationListener.isUserAuthenticated() && mView.isActive()) {
            // Hides keyboard.
            mView.hideSoftKeyboard();

            mView.showCommentSendingIndicator(true);

            // An empty baseline pseudo means none was loaded, so the one typed in the view is
            // saved before anything else is sent.
            if (mRemoteCommentWriteRequest.getPseudo().isEmpty()) {
                // First add pseudo and send rate and/or comment
                mUserInformationListener.saveUserPseudo(localCommentWriteRequest.getPseudo(),
                        new OnSaveUserPseudoInformationCallback() {
                            @Override
                            public void onSuccess() {
                                // Runs without a view check; the send callbacks check the view
                                // themselves.
                                prepareAndSendRatingComment(productVariantId, localCommentWriteRequest);
                            }

                            @Override
                            public void onFailure(String reason, int code) {
                                if (!mView.isActive()) {
                                    return;
                                }

                                // Displays error.
                                mView.showCommentSendingIndicator(false);
                                mView.showSaveUserPseudoError();
                            }
                        });
            } else {
                prepareAndSendRatingComment(productVariantId, localCommentWriteRequest);
            }
        }
    }

    private void prepareAndSendRatingComment(String productVariantId, CommentsWriteRequest localCommentWriteRequest) {
        // Default functional id.
        mLastCreatedCommentId = null;

        // Allows to check if any request needs to be sent and prepares for it.
        if (localCommentWriteRequest.getRate() != mRemoteCommentWriteRequest.getRate()) {
            // Preparation for rate request.
            mRequestRateSending.startSending();
        }
        // Both statuses are marked before either request is sent, so a callback that returns at
        // once cannot report completion while the other request is still unstarted.
        if (!localCommentWriteRequest.getComment().isEmpty()) {
            // Preparation for comment request.
            mRequestCommentSending.startSending();
        }

        // Sends only requests where it is needed.
        if (mRequestRateSending.isSending()) {
            sendUserRating(productVariantId, localCommentWriteRequest.getRate());
        }

        if (mRequestCommentSending.isSending()) {
            sendComment(productVariantId, localCommentWriteRequest.getComment());
        }
    }

    @Override
    public void getUserRating(String productVariantId) {
        mCommentsDataSource.getRate(productVariantId, new CommentsApi.RateCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject jsonObject, boolean isTrusted, int nbRatings) {
                // Updates member with user rate on this product.
                if (!isTrusted || jsonObject == null || jsonObject.get("rating") == null) {
                    // An untrusted response or one without a rating field is handled as an error
                    // and leaves the baseline unchanged.
                    if (!mView.isActive()) {
                        return;
                    }

                    // Displays error.
                    mView.showUserRatingError();
                    return;
                }

                if (!mView.isActive()) {
                    return;
                }

                // The stored rating becomes the baseline that isReadyToSend compares against.
                mRemoteCommentWriteRequest.setRate(jsonObject.get("rating").getAsFloat());

                // Updates UI.
                mView.showUserRating(mRemoteCommentWriteRequest.getRate());
            }

            @Override
            public void onFailure(Throwable error) {
                if (!mView.isActive()) {
                    return;
                }

                // Displays error.
                mView.showUserRatingError();
            }
        });
    }

    @Override
    public boolean isReadyToSend(CommentsWriteRequest localCommentWriteRequest) {
        // True only when there is something to send and some pseudo exists. For example, with
        // stored rate 3, local rate 3 and an empty comment it is false; local rate 4 with both
        // pseudos empty is also false.
        return (mRemoteCommentWriteRequest.getRate() != localCommentWriteRequest.getRate() ||
                !localCommentWriteRequest.getComment().isEmpty()) &&
                (!mRemoteCommentWriteRequest.getPseudo().isEmpty() ||
                        !localCommentWriteRequest.getPseudo().isEmpty());
    }

    private void sendComment(String productVariantId, String comment) {
        // Saves comment.
        mCommentsDataSource.createComment(productVariantId, comment, CommentsApi.Status.PENDING, new CommentsApi.CommentCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject jsonObject, boolean isTrusted, int nbRatings) {
                if (!mView.isActive()) {
                    return;
                }

                try {
                    // Any failure reading the ID, including a null response or missing fields,
                    // falls back to null.
                    mLastCreatedCommentId = jsonObject.getAsJsonObject("identifier").get("functionalId").getAsString();
                } catch (Exception e) {
                    mLastCreatedCommentId = null;
                }

                // Default comment.
                mRemoteCommentWriteRequest.setComment(null);

                // Marks the comment finished before the check so notifyViewWhenEverythingSubmitted
                // sees the updated status.
                mRequestCommentSending.finishSending(true);

                notifyViewWhenEverythingSubmitted();

                // Tracking runs after the view was notified and uses the comment text that was
                // sent.
                mCommentDataTracker.sendCommentUpdated(productVariantId, mLastCreatedCommentId, comment, AddCommentEvent.CommentType.COMMENT);
            }

            @Override
            public void onFailure(Throwable error) {
                if (!mView.isActive()) {
                    return;
                }

                mRequestCommentSending.finishSending(false);

                notifyViewWhenEverythingSubmitted();
            }
        });
    }

    private void sendUserRating(String productVariantId, final float rate) {
        // Saves rating.
        mCommentsDataSource.sendRate(productVariantId, rate, new CommentsApi.RateCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject jsonObject, boolean isTrusted, int nbRatings) {

                if (isTrusted) {
                    // Called before the view check, so the listener learns of a saved rate even
                    // after the screen has gone.
                    mOnRateSentWithSuccessListener.onRateSentWithSuccess(rate);

                    if (!mView.isActive()) {
                        return;
                    }

                    // Updating the baseline stops the same rate from being seen as new again.
                    mRemoteCommentWriteRequest.setRate(rate);

                    mRequestRateSending.finishSending(true);

                    notifyViewWhenEverythingSubmitted();

                    mCommentDataTracker.sendRatingUpdated(productVariantId, String.valueOf(rate));
                } else {
                    if (!mView.isActive()) {
                        return;
                    }

                    mRequestRateSending.finishSending(false);

                    notifyViewWhenEverythingSubmitted();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (!mView.isActive()) {
                    return;
                }

                mRequestRateSending.finishSending(false);

                notifyViewWhenEverythingSubmitted();
            }
        });
    }

    private void notifyViewWhenEverythingSubmitted() {
        // Some requests were sent, display success or error.
        // If all start requests are sending do nothing.
        if (mRequestCommentSending.isRequested() && mRequestRateSending.isRequested()) {
            if (!mRequestCommentSending.isSending() && !mRequestRateSending.isSending()) {
                notifyViewRequestFinished(mRequestCommentSending.hasRespondedWithSuccess() &&
                         mRequestRateSending.hasRespondedWithSuccess());
            }
            return;
        }

        // Otherwise only one request type is pending, and its own outcome decides the result.
        if (mRequestCommentSending.isRequested() && !mRequestCommentSending.isSending()) {
            notifyViewRequestFinished(mRequestCommentSending.hasRespondedWithSuccess());
            return;
        }

        if (mRequestRateSending.isRequested() && !mRequestRateSending.isSending()) {
            notifyViewRequestFinished(mRequestRateSending.hasRespondedWithSuccess());
        }
    }

    private void notifyViewRequestFinished(boolean requestSuccess) {
        if (requestSuccess) {
            // On the fragment, success shows a toast, clears the comment and pops the screen.
            mView.showSubmitSuccess(mLastCreatedCommentId);
        } else {
            mView.showSubmitRateAndCommentError();
        }

        // The indicator is hidden after the result is shown, in both cases.
        mView.showCommentSendingIndicator(false);
    }

    /**
     * Callback used when trying to get user pseudo data
     */
    public interface GetUserPseudoInformationCallback {
        void onSuccess(String pseudo);
        void onFailure();
    }

    /**
     * Callback used when creating an user pseudo
     */
    public interface OnSaveUserPseudoInformationCallback {
        void onSuccess();
        void onFailure(String error, int code);
    }

    /**
     * Listener used to get user information, show the authentication screen, get and/or update user pseudo information
     */
    public interface OnUserInformationListener {
        /**
         * Checked by start and again before every send.
         */
        boolean isUserAuthenticated();
        void showAuthenticationScreen(AppCompatActivity activity);
        /**
         * onFailure is taken as "no pseudo yet" and shows the pseudo input views.
         */
        void getUserPseudo(GetUserPseudoInformationCallback callback);
        /**
         * Success is the only path on which the rate and comment are then sent.
         */
        void saveUserPseudo(String userPseudo, OnSaveUserPseudoInformationCallback callback);
    }

    /**
     * Request listener
     */
    public interface OnRateSentWithSuccessListener {
        /**
         * Receives the rate sent, called on every trusted rate response.
         */
        void onRateSentWithSuccess(float rate);
    }
}
