package com.zensavo.modrecipes.api.notebook.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Notebook top recipe id body
 */

public class NotebookTopRecipeIdBody
{
    /**
     * Serialized as a single object in the creation body's recipes list.
     */
    @SerializedName("topRecipeId")
    @Expose
    private String topRecipeId;
    
    /**
     * Build a notebook top recipe id body
     *
     * @param topRecipeId The recipe id
     */
    public NotebookTopRecipeIdBody(String topRecipeId)
    {
        this.topRecipeId = topRecipeId;
    }
    
    public String getTopRecipeId()
    {
        return topRecipeId;
    }
    
    public void setTopRecipeId(String topRecipeId)
    {
        this.topRecipeId = topRecipeId;
    }
}
