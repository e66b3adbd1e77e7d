package com.zensavo.moddatatracking.beans.events.recipe;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Event which is sent after the user add a commentary on recipe.
 */
public class EventAddComment extends AbsEvent {

    @Override
    public EventType getType() {
        return EventType.ADDCOMMENT;
    }

    /**
     * Sets the content identifier.
     *
     * @param recipeId The content identifier.
     */
    public void setParamRecipeId(String recipeId) {
        // Only null is rejected; an empty string is accepted and stored as the recipe identifier.
        if (recipeId == null) {
            throw new IllegalArgumentException("The recipe's variant ID is not valid");
        }
        addParam(EventParamKey.ADD_COMMENT_RECIPE_ID, recipeId);
    }

    /**
     * Sets the commentary identifier.
     *
     * @param commentId The commentary identifier.
     */
    public void setCommentId(String commentId) {
        // The comment setters below do no null check, so only the recipe identifier is guarded in
        // this event.
        addParam(EventParamKey.ADD_COMMENT_ID, commentId);
    }

    /**
     * Sets the commentary content.
     *
     * @param commentText The commentary content.
     */
    public void setCommentText(String commentText) {
        addParam(EventParamKey.ADD_COMMENT_TEXT, commentText);
    }

    /**
     * Sets the commentary type.
     *
     * @param commentType The commentary type.
     */
    public void setCommentType(String commentType) {
        addParam(EventParamKey.ADD_COMMENT_TYPE, commentType);
    }

    /**
     * Sets the commentary privacy.
     *
     * @param commentPrivacy The commentary privacy.
     */
    public void setCommentPrivacy(String commentPrivacy) {
        addParam(EventParamKey.ADD_COMMENT_PRIVACY, commentPrivacy);
    }
}
