/*
 * Holds a list of recipe pack items that Gson reads from and writes to the JSON key "content". The
 * setter keeps the given list rather than a copy.
 */
package com.zensavo.modrecipes.api.beans.search.body;

import com.google.gson.annotations.SerializedName;
import com.zensavo.modrecipes.api.beans.get.RecipesPackItem;

import java.io.Serializable;
import java.util.List;

public class RecipesPacksBody implements Serializable {

  @SerializedName("content")
  private List<RecipesPackItem> recipesPacks;

  public List<RecipesPackItem> getRecipesPackItems() {
    return recipesPacks;
  }

  public void setRecipesPackItems(List<RecipesPackItem> recipesPackItems) {
    this.recipesPacks = recipesPackItems;
  }
}
