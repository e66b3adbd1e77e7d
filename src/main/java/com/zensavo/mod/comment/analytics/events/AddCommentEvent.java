/*
 * Analytics event of type ADD_COMMENT that records a recipe id, a comment id, the comment text and
 * the comment type as string entries in the map inherited from GSEvent, each accessor reading or
 * writing one fixed key.
 */
package com.zensavo.mod.comment.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class AddCommentEvent extends GSEvent {
    public static final String TYPE = "ADD_COMMENT";

    private static final String RECIPE_ID = "recipe_id";
    private static final String COMMENT_ID = "comment_id";
    private static final String COMMENT_TEXT = "comment_text";
    private static final String COMMENT_TYPE = "comment_type";


    public AddCommentEvent() {
        super(TYPE);
    }

    public String getRecipeId() {
        return mMap.get(RECIPE_ID);
    }

    public void setRecipeId(String id) {
        mMap.put(RECIPE_ID, id);
    }

    public String getCommentId() {
        return mMap.get(COMMENT_ID);
    }

    public void setCommentId(String id) {
        mMap.put(COMMENT_ID, id);
    }

    public String getCommentText() {
        return mMap.get(COMMENT_TEXT);
    }

    public void setCommentText(String text) {
        mMap.put(COMMENT_TEXT, text);
    }

    public String getCommentType() {
        return mMap.get(COMMENT_TYPE);
    }

    /**
     * Stores the enum's lower-case string, so the comment_type entry holds e.g. suggestion and
     * getCommentType returns that string rather than the enum.
     */
    public void setCommentType(CommentType type) {
        mMap.put(COMMENT_TYPE, type.toString());
    }

    public enum CommentType {
        ANNOTATION("annotation"),
        COMMENT("comment"),
        SUGGESTION("suggestion");

        private final String stringValue;

        CommentType(String s) {
            stringValue = s;
        }

        /**
         * toString is overridden to give the value sent with the event instead of the constant
         * name.
         */
        @Override
        public String toString() {
            return stringValue;
        }
    }
}
