package com.zensavo.moddatatracking.beans.events.recipe;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Event which is sent after the user remove a commentary on recipe.
 * - The value is the removed comment id.
 */
public class EventDeleteComment extends AbsEvent {

    /**
     * Default constructor of {@link EventDeleteComment} class.
     *
     * @param commentId The commentary identifier.
     */
    public EventDeleteComment(String commentId) {
        // The removed comment identifier is the only parameter this event sets, and it is stored
        // without a null check.
        setParamCommentId(commentId);
    }

    /**
     * Sets the commentary identifier.
     *
     * @param commentId The commentary identifier.
     */
    public void setParamCommentId(String commentId) {
        addParam(EventParamKey.DELETE_COMMENT_ID, commentId);
    }

    @Override
    public EventType getType() {
        return EventType.DELETECOMMENT;
    }
}
