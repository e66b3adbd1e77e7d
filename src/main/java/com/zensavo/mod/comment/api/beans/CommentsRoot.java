/*
 * Gson fills the fields from the JSON keys named in @SerializedName; a key absent from the
 * response leaves content null and totalElements at 0.
 */
package com.zensavo.mod.comment.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the comments of a recipe.
 */
public class CommentsRoot {

    @Expose
    @SerializedName("content")
    private List<Content> content;

    /**
     * The count reported by the server across pages, not the size of content.
     */
    @Expose
    @SerializedName("totalElements")
    private int totalElements;

    public List<Content> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }
}
