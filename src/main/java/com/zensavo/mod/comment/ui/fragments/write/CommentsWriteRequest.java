/*
 * Mutable holder for a rating, a comment text and a pseudo, starting at 0 and empty strings. Both
 * string setters turn null into an empty string, so getComment and getPseudo never return null.
 */
package com.zensavo.mod.comment.ui.fragments.write;

public class CommentsWriteRequest {

    private float mRate;
    private String mComment;
    private String mPseudo;

    public CommentsWriteRequest() {
        mRate = 0;
        mComment = "";
        mPseudo = "";
    }

    public float getRate() {
        return mRate;
    }

    public void setRate(float rate) {
        mRate = rate;
    }

    public String getComment() {
        return mComment;
    }

    /**
     * Null is replaced by an empty string rather than stored.
     */
    public void setComment(String comment) {
        if (comment == null) {
            mComment = "";
        } else {
            mComment = comment;
        }
    }

    public String getPseudo() {
        return mPseudo;
    }

    public void setPseudo(String pseudo) {
        if (pseudo == null) {
            mPseudo = "";
        } else {
            mPseudo = pseudo;
        }
    }
}
