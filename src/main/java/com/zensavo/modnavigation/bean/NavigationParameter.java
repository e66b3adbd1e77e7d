/*
 * Key and text value for one navigation query parameter, with no setters. Number and boolean
 * values are stored as String.valueOf text, so 3.5f becomes "3.5" and true becomes "true". A null
 * String value makes NavigationPath leave the pair out of built Uris.
 */
package com.zensavo.modnavigation.bean;

public final class NavigationParameter {
  private String mKey, mValue;

  public NavigationParameter(String key, String value) {
    mKey = key;
    mValue = value;
  }

  public NavigationParameter(String key, int value) {
    mKey = key;
    mValue = String.valueOf(value);
  }

  public NavigationParameter(String key, boolean value) {
    mKey = key;
    mValue = String.valueOf(value);
  }

  public NavigationParameter(String key, double value) {
    mKey = key;
    mValue = String.valueOf(value);
  }

  public NavigationParameter(String key, float value) {
    mKey = key;
    mValue = String.valueOf(value);
  }

  public String getKey() {
    return mKey;
  }

  public String getValue() {
    return mValue;
  }
}
