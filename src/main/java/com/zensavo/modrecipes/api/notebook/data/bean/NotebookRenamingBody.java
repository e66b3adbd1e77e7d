package com.zensavo.modrecipes.api.notebook.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Notebook renaming body
 */

public class NotebookRenamingBody
{
    /**
     * The new name of the notebook
     */
    @SerializedName("name")
    @Expose
    private String name;
    
    /**
     * The name is sent as given; nothing here trims or checks it.
     */
    public NotebookRenamingBody(String name)
    {
        this.name = name;
    }
    
    public String getName()
    {
        return name;
    }
}
