package com.zensavo.modrecipes.api.notebook.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Notebook check response: whether a recipe is in at least one of the user's notebooks
 */

public class NotebookCheck
{
    /**
     * false when the key is missing, the primitive default.
     */
    @SerializedName("value")
    @Expose
    private boolean value;
    
    public boolean isValue()
    {
        return value;
    }
}
