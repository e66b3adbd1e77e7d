/*
 * Parses one page of a notebook's recipe list: Gson fills the page metadata and the recipe entries
 * from the response JSON.
 */
package com.zensavo.modrecipes.api.notebook.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zensavo.modrecipes.api.beans.search.RecipesSearchRecipe;

import io.realm.RealmList;

/**
 * Notebook's recipes body. Used to parse the recipes list response
 */

public class NotebookRecipesBody
{
    @SerializedName("page")
    @Expose
    private NotebookRecipesPage page;
    
    @SerializedName("content")
    @Expose
    private RealmList<RecipesSearchRecipe> content;
    
    public NotebookRecipesBody()
    {
        // Gson uses this no-argument constructor, so a response without a "content" key still
        // leaves an empty list instead of null.
        content = new RealmList<>();
    }
    
    public NotebookRecipesPage getPage()
    {
        return page;
    }
    
    public void setPage(NotebookRecipesPage page)
    {
        this.page = page;
    }
    
    public RealmList<RecipesSearchRecipe> getContent()
    {
        return content;
    }
    
    public void setContent(RealmList<RecipesSearchRecipe> content)
    {
        this.content = content;
    }
}
