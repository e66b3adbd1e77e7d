/*
 * Holds a recipe partner's name, key and website as a Realm-stored object that Gson fills from
 * JSON; the public constants are the JSON field names the annotations bind, so changing one
 * changes the key expected in the JSON.
 */
package com.zensavo.modrecipes.api.beans.get;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * The recipe's partner.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class RecipesPartner extends RealmObject {
  // Json fields
  public static final String NAME = "name";
  public static final String KEY = "key";
  public static final String WEBSITE = "website";

  @SerializedName(NAME) private String name;
  @SerializedName(KEY) private String key;
  @SerializedName(WEBSITE) private String website;

  /**
   * The key.
   *
   * @return key
   */
  public String getKey() {
    return key;
  }

  // Returns this, so the setters can be chained in one expression.
  public RecipesPartner setKey(String key) {
    this.key = key;
    return this;
  }

  /**
   * The name.
   *
   * @return name
   */
  public String getName() {
    return name;
  }

  public RecipesPartner setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * The website.
   *
   * @return website
   */
  public String getWebsite() {
    return website;
  }

  public RecipesPartner setWebsite(String website) {
    this.website = website;
    return this;
  }
}
