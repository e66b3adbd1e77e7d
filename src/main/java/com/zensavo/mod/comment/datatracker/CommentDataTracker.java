/*
 * Builds a fresh analytics event on each call, fills it with the arguments exactly as given and
 * without any checks, and hands it to the collector fixed at construction.
 */
package com.zensavo.mod.comment.datatracker;

import com.zensavo.mod.comment.analytics.events.AddCommentEvent;
import com.zensavo.mod.comment.analytics.events.AddRatingEvent;
import com.zensavo.modeventcollector.GSEventCollector;

/**
 * Reports the comments and ratings the user sends to the event collector, when there is one.
 */
public class CommentDataTracker {

    private final GSEventCollector mEventCollector;

    public CommentDataTracker(GSEventCollector eventCollector) {
        mEventCollector = eventCollector;
    }

    public void sendCommentUpdated(String recipeId, String commentId, String commentText, AddCommentEvent.CommentType commentType) {
        // The collector may be null, since CommentsActivity passes whatever the module
        // configuration holds. Each send therefore checks for it and drops the event instead of
        // throwing.
        if (mEventCollector == null) {
            return;
        }
        AddCommentEvent event = new AddCommentEvent();
        event.setRecipeId(recipeId);
        event.setCommentId(commentId);
        event.setCommentText(commentText);
        event.setCommentType(commentType);
        mEventCollector.collectEvent(event);
    }

    /**
     * The rating arrives as a string and is set unchanged as the event's rating value.
     */
    public void sendRatingUpdated(String recipeId, String rating) {
        if (mEventCollector == null) {
            return;
        }
        AddRatingEvent event = new AddRatingEvent();
        event.setRecipeId(recipeId);
        event.setRatingValue(rating);
        mEventCollector.collectEvent(event);
    }
}
