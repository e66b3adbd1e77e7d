/*
 * Builds the JSON request body for creating a notebook: a name plus a list of recipe entries that
 * holds at most one top recipe id when constructed.
 */
package com.zensavo.modrecipes.api.notebook.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Notebook creation body
 */

public class NotebookCreationBody
{
    /**
     * The name of the new notebook
     */
    @SerializedName("name")
    @Expose
    private String name;
    
    @SerializedName("recipes")
    @Expose
    private List<NotebookTopRecipeIdBody> recipes;
    
    /**
     * Build a notebook creation body
     *
     * @param name The new name
     */
    public NotebookCreationBody(String name, String topRecipeId)
    {
        recipes = new ArrayList<>();
        this.name = name;
        
        // A null id leaves the list empty, so the body carries an empty recipes array rather than
        // an entry with a null id.
        if (topRecipeId != null)
        {
            recipes.add(new NotebookTopRecipeIdBody(topRecipeId));
        }
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    public List<NotebookTopRecipeIdBody> getRecipes()
    {
        return recipes;
    }
    
    public void setRecipes(List<NotebookTopRecipeIdBody> recipes)
    {
        this.recipes = recipes;
    }
}
