package com.zensavo.mod.comment.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a comment update: the recipe it is about, its new text and its status.
 */
public class UpdateCommentBody {

    @Expose
    @SerializedName("recipe")
    private Recipe recipe;

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * The status goes out exactly as given; nothing here checks its value.
     */
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * There are no accessors: the values are fixed here and reach JSON only through Gson's field
     * access.
     */
    public UpdateCommentBody(Recipe recipe, String content, String status) {
        this.recipe = recipe;
        this.content = content;
        this.status = status;
    }
}
