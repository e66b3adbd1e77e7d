/*
 * Decides whether a submitted personal note becomes a create, update or delete request on the
 * comments data source, and reports the outcome to the view. The fragment first stores the raw
 * text through addOrEditPersonalNote and then calls sendAnnotation; the trimmed text and whether a
 * comment identifier is held choose the request. The held identifier is shared state: it comes
 * from the constructor, is filled from a successful create's response, and is cleared after a
 * successful delete seen by an active view, so the next send picks the matching operation.
 * Successful creates and updates also record an analytics event with the text.
 */
package com.zensavo.cookeat.userannotation.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.zensavo.cookeat.userannotation.UserAnnotationEditionContract;
import com.zensavo.mod.comment.analytics.events.AddCommentEvent;
import com.zensavo.mod.comment.api.CommentsApi;
import com.zensavo.mod.comment.api.CommentsApi.CommentCallback;
import com.zensavo.mod.comment.data.CommentsDataSource;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modrecipes.ui.analytics.events.RecipeDetailButtonEvent;

import static androidx.core.util.Preconditions.checkNotNull;

public class UserAnnotationEditionPresenter implements UserAnnotationEditionContract.Presenter {

    /**
     * Trimmed content equal to this empty string means delete the existing comment, or refuse to
     * create a new one.
     */
    private static final String EMPTY_CONTENT_MEANING_DELETION = "";
    private UserAnnotationEditionContract.View mView;
    /**
     * Recipe id sent with create and update requests and put in analytics events.
     */
    private String mRecipeFunctionalId;
    /**
     * Non-null means a comment already exists on the server, so a send updates or deletes it
     * instead of creating one.
     */
    private String mCommentFunctionalId;
    /**
     * Last text handed over by addOrEditPersonalNote; sendAnnotation trims it in place and
     * requires it to be set first, and start shows it in the view.
     */
    private String mUserAnnotationContent;

    private CommentsDataSource mCommentsDataSource;
    private GSUserManager mUserManager;
    /**
     * Two-step flag for signed-out starts: the first start opens sign-in, the next start while
     * still signed out exits editing.
     */
    private boolean mUserAuthenticationAlreadyShown = false;

    private GSEventCollector mEventCollector;

    /**
     * Registers itself with the view at once, so the view holds a presenter before any lifecycle
     * callback; the three collaborators are checked non-null, while both ids may be null.
     */
    public UserAnnotationEditionPresenter(@NonNull UserAnnotationEditionContract.View view, String recipeFunctionalId,
                                          String commentFunctionalId, @NonNull CommentsDataSource commentsDataSource,
                                          @NonNull GSUserManager userManager, @NonNull GSEventCollector eventCollector) {
        mView = view;
        mView.setPresenter(this);
        mRecipeFunctionalId = recipeFunctionalId;
        setCommentFunctionalId(commentFunctionalId);
        mCommentsDataSource = checkNotNull(commentsDataSource, "CommentsRemoteDataSource cannot be null!");
        mUserManager = checkNotNull(userManager);
        mEventCollector = checkNotNull(eventCollector, "GSEventCollector cannot be null!");
    }

    @Override
    public void sendAnnotation() {
        // Trimming first makes whitespace-only text count as empty, e.g. "  " becomes "" and
        // deletes an existing note.
        mUserAnnotationContent = mUserAnnotationContent.trim();

        // A held identifier means there is a note to update or delete; otherwise a new one is
        // created.
        if (mCommentFunctionalId != null) {
            if (EMPTY_CONTENT_MEANING_DELETION.equals(mUserAnnotationContent)) {
                deleteComment();
            } else {
                updateComment(mUserAnnotationContent);
            }
        } else {
            createComment(mUserAnnotationContent);
        }
    }

    /**
     * Sends the new text for the held comment; on success the dialog is shown only if the view is
     * still attached, but the analytics event is recorded either way.
     */
    private void updateComment(final String userAnnotationContent) {
        mCommentsDataSource.updateComment(mRecipeFunctionalId, mCommentFunctionalId,
                userAnnotationContent, new CommentCallback<JsonObject>() {
                    @Override
                    public void onResponse(@Nullable JsonObject data, boolean success, int errorCode) {
                        if (success) {
                            if (mView.isActive()) {
                                mView.showUpdateSuccessDialog();
                            }
                            sendAnnotationEventToEventCollector(userAnnotationContent);
                        } else {
                            if (mView.isActive()) {
                                mView.showUpdateErrorDialog(errorCode);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        if (mView.isActive()) {
                            // -1 marks a failure with no server error code, so the view shows the
                            // plain update error without the bad-request detail.
                            mView.showUpdateErrorDialog(-1);
                        }
                    }
                });
    }

    /**
     * Creates a private comment on the recipe; empty text is reported to the view as an
     * empty-content error.
     */
    private void createComment(final String userAnnotationContent) {
        if (EMPTY_CONTENT_MEANING_DELETION.equals(userAnnotationContent) && mView.isActive()) {
            mView.showCreationErrorDialog(true);
        } else {
            mCommentsDataSource.createComment(mRecipeFunctionalId, userAnnotationContent,
                    CommentsApi.Status.PRIVATE, new CommentCallback<JsonObject>() {
                        @Override
                        public void onResponse(@Nullable JsonObject data, boolean success, int errorCode) {
                            if (success) {
                                try {
                                    // Keeps the server-assigned id so a later send updates this
                                    // note instead of creating another; null data or a missing
                                    // field throws and leaves the id null.
                                    mCommentFunctionalId = data.getAsJsonObject("identifier")
                                            .get("functionalId").getAsString();
                                } catch (Exception e) {
                                    mCommentFunctionalId = null;
                                }
                                if (mView.isActive()) {
                                    mView.showCreationSuccessDialog();
                                }
                                // Sent after the id is stored, so the event carries the new
                                // comment's id.
                                sendAnnotationEventToEventCollector(userAnnotationContent);
                            } else {
                                if (mView.isActive()) {
                                    mView.showCreationErrorDialog(false);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            if (mView.isActive()) {
                                mView.showCreationErrorDialog(false);
                            }
                        }
                    });
        }

    }

    /**
     * Deletes the held comment; sendAnnotation calls this only when the trimmed text is empty.
     */
    private void deleteComment() {
        mCommentsDataSource.deleteComment(mCommentFunctionalId, new CommentCallback<JsonObject>() {
            @Override
            public void onResponse(@Nullable JsonObject data, boolean success, int errorCode) {
                if (success) {
                    if (mView.isActive()) {
                        mView.showDeleteSuccessDialog();
                        // With the id cleared, the next non-empty send creates a new note.
                        mCommentFunctionalId = null;
                    }
                } else {
                    if (mView.isActive()) {
                        mView.showDeleteErrorDialog();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (mView.isActive()) {
                    mView.showDeleteErrorDialog();
                }
            }
        });
    }

    /**
     * Called from the fragment's onResume. Signed out: the first call opens sign-in and sets the
     * flag; when the view resumes after sign-in while still signed out, the second call exits
     * editing and resets the flag. Signed in resets the flag. In every case the stored text is
     * pushed to the view.
     */
    @Override
    public void start() {
        if (!mUserManager.isUserAuthenticated()) {
            if (!mUserAuthenticationAlreadyShown) {
                mView.showUserAuthentication();
                mUserAuthenticationAlreadyShown = true;
            } else {
                mView.exitAnnotationEdition();
                mUserAuthenticationAlreadyShown = false;
            }
        } else {
            mUserAuthenticationAlreadyShown = false;
        }
        mView.showUserAnnotationContent(mUserAnnotationContent);
    }


    /**
     * Replaces the comment id that decides between create and update/delete on the next send.
     */
    public void setCommentFunctionalId(String commentFunctionalId) {
        this.mCommentFunctionalId = commentFunctionalId;
    }

    public void setRecipeFunctionalId(String recipeFunctionalId) {
        this.mRecipeFunctionalId = recipeFunctionalId;
    }

    /**
     * Records an annotation-type add-comment event with comment id, recipe id and text; empty text
     * records nothing.
     */
    private void sendAnnotationEventToEventCollector(String userAnnotationContent) {
        if (userAnnotationContent.isEmpty()) {
            return;
        }
        AddCommentEvent addCommentEvent = new AddCommentEvent();
        addCommentEvent.setCommentId(mCommentFunctionalId);
        addCommentEvent.setRecipeId(mRecipeFunctionalId);
        addCommentEvent.setCommentText(userAnnotationContent);
        addCommentEvent.setCommentType(AddCommentEvent.CommentType.ANNOTATION);
        mEventCollector.collectEvent(addCommentEvent);
    }

    /**
     * Logs the add-a-personal-note button action each time text is submitted.
     */
    private void sendButtonTouchEventToEventCollector() {
        RecipeDetailButtonEvent addAPersonalNoteEvent = new RecipeDetailButtonEvent(RecipeDetailButtonEvent.Action.ACTION_ADD_A_PERSONAL_NOTE);
        mEventCollector.collectEvent(addAPersonalNoteEvent);
    }

    @Override
    public void addOrEditPersonalNote(String userAnnotationContent) {
        mUserAnnotationContent = userAnnotationContent;
        sendButtonTouchEventToEventCollector();
    }
}
