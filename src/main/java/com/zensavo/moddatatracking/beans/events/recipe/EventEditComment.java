package com.zensavo.moddatatracking.beans.events.recipe;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

public class EventEditComment extends AbsEvent {

    /**
     * Default constructor of {@link EventEditComment} class.
     * @param recipeId The content identifier.
     * @param commentId The commentary identifier.
     * @param commentType The commentary type.
     */
    public EventEditComment(String recipeId, String commentId, String commentType) {
        // Text and visibility are not constructor arguments; they are stored only if their setters
        // are called afterwards.
        setParamRecipeId(recipeId);
        setParamCommentId(commentId);
        setParamCommentType(commentType);
    }

    @Override
    public EventType getType() {
        return EventType.EDITCOMMENT;
    }

    /**
     * Sets the content identifier.
     *
     * @param recipeId The content identifier.
     */
    public void setParamRecipeId(String recipeId) {
        addParam(EventParamKey.EDIT_COMMENT_RECIPE_ID, recipeId);
    }

    /**
     * Sets the commentary identifier.
     *
     * @param commentId The commentary identifier.
     */
    public void setParamCommentId(String commentId) {
        addParam(EventParamKey.EDIT_COMMENT_ID, commentId);
    }

    /**
     * Sets the commentary type.
     *
     * @param commentType The commentary type.
     */
    public void setParamCommentType(String commentType) {
        addParam(EventParamKey.EDIT_COMMENT_TYPE, commentType);
    }

    /**
     * Sets the commentary text.
     *
     * @param commentText The commentary text.
     */
    public void setParamCommentText(String commentText) {
        addParam(EventParamKey.EDIT_COMMENT_TEXT, commentText);
    }

    /**
     * Sets the commentary visibility.
     *
     * @param commentIsVisible The commentary visibility.
     */
    public void setParamCommentIsVisible(String commentIsVisible) {
        // Visibility is passed as a string, not a boolean, and is stored without checking its
        // value.
        addParam(EventParamKey.EDIT_COMMENT_IS_VISIBLE, commentIsVisible);
    }
}
