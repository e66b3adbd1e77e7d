package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Represents the program of a recipe.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class RecipesProgram extends RealmObject {
  // Max count of cooking preferences for a single program
  public static final int COOKING_PREFERENCES_MAX_COUNT = 3;

  // Json fields
  private static final String KEY = "key";
  // Values must match the JSON keys exactly; Gson uses them through @SerializedName.
  private static final String NAME = "name";
  private static final String RESOURCE_MEDIAS = "resourceMedias";
  private static final String COOKING_PREFERENCES = "cookingPreferences";

  @SerializedName(KEY) private String key;
  @SerializedName(NAME) private String name;
  // Left null by the constructor, so callers must handle a missing media list.
  @SerializedName(RESOURCE_MEDIAS) private RealmList<RecipesResourceMedia> resourceMedias;
  @SerializedName(COOKING_PREFERENCES) private RealmList<String> cookingPreferences;

  // Starts with an empty list so getCookingPreferences is non-null before any data is set, unless
  // a setter or Gson later assigns null.
  public RecipesProgram() {
    cookingPreferences = new RealmList<>();
  }

  /**
   * Program key.
   *
   * @return key
   */
  public String getKey() {
    return key;
  }

  public RecipesProgram setKey(String key) {
    this.key = key;
    return this;
  }

  /**
   * Program name.
   *
   * @return name
   */
  public String getName() {
    return name;
  }

  public RecipesProgram setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * List of resource medias.
   *
   * @return resource medias
   */
  public RealmList<RecipesResourceMedia> getResourceMedias() {
    return resourceMedias;
  }

  public void setResourceMedias(RealmList<RecipesResourceMedia> resourceMedias) {
    this.resourceMedias = resourceMedias;
  }

  /**
   * Cooking preferences.
   *
   * @return cooking preferences
   */
  public RealmList<String> getCookingPreferences() {
    return cookingPreferences;
  }

  // Replaces the list instead of copying into it; COOKING_PREFERENCES_MAX_COUNT is not enforced
  // here.
  public RecipesProgram setCookingPreferences(RealmList<String> cookingPreferences) {
    this.cookingPreferences = cookingPreferences;
    return this;
  }
}
