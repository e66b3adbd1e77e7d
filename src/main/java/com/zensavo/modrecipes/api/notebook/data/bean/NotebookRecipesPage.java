/*
 * Gson reads the paging counts of a notebook recipes response. Each count stays 0 when its key is
 * absent.
 */
package com.zensavo.modrecipes.api.notebook.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging data of a notebook's recipes response
 */

public class NotebookRecipesPage
{
    @SerializedName("totalElements")
    @Expose
    private int totalElements;
    
    @SerializedName("totalPages")
    @Expose
    private int totalPages;
    
    public int getTotalElements()
    {
        return totalElements;
    }
    
    public int getTotalPages()
    {
        return totalPages;
    }
}
