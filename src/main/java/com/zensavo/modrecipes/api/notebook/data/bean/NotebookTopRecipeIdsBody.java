package com.zensavo.modrecipes.api.notebook.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Notebook top recipe ids body
 */

public class NotebookTopRecipeIdsBody
{
    /**
     * Sends several recipe ids in one body, unlike the single-id NotebookTopRecipeIdBody.
     */
    @SerializedName("topRecipeIds")
    @Expose
    private List<String> topRecipeIds;
    
    /**
     * Build a notebook top recipe ids body
     *
     * @param topRecipeIds The recipe ids
     */
    public NotebookTopRecipeIdsBody(List<String> topRecipeIds)
    {
        this.topRecipeIds = topRecipeIds;
    }
    
    public List<String> getTopRecipeIds()
    {
        return topRecipeIds;
    }
    
    /**
     * Replaces the whole list even though its name is singular.
     */
    public void setTopRecipeId(List<String> topRecipeIds)
    {
        this.topRecipeIds = topRecipeIds;
    }
}
