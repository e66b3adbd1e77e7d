/*
 * Gson model of one comment, filled from the keys named in @SerializedName and read only through
 * getters; absent keys leave the fields null.
 */
package com.zensavo.mod.comment.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One comment of a recipe: its identifier, its text, its status and the recipe it is about.
 */
public class Content {

    @Expose
    @SerializedName("identifier")
    private Identifier identifier;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Gson parses this with the date format of whichever Gson instance reads the response; none is
     * set here.
     */
    @Expose
    @SerializedName("creationDate")
    private Date creationDate;

    @Expose
    @SerializedName("recipe")
    private Recipe recipe;

    public Identifier getIdentifier() {
        return identifier;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Recipe getRecipe() {
        return recipe;
    }
}
