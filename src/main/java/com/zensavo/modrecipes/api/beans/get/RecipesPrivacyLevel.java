/*
 * Stores a recipe privacy level's key and name as a Realm-stored object that Gson maps from JSON
 * through the KEY and NAME constants.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * Recipes privacy level.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class RecipesPrivacyLevel extends RealmObject {
  // Json fields
  public static final String KEY = "key";
  public static final String NAME = "name";

  @SerializedName(KEY) private String key;
  @SerializedName(NAME) private String name;

  /**
   * Key.
   *
   * @return key
   */
  public String getKey() {
    return key;
  }

  // Returns this, so a setName call can follow in the same expression.
  public RecipesPrivacyLevel setKey(String key) {
    this.key = key;
    return this;
  }

  /**
   * Name.
   *
   * @return name
   */
  public String getName() {
    return name;
  }

  public RecipesPrivacyLevel setName(String name) {
    this.name = name;
    return this;
  }
}
