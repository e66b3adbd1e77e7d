package com.zensavo.modnavigation.bean;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class NavigationPath {
  private String mTag;
  private String mActivityPath;
  /**
   * Starts equal to mActivityPath; NavigationManager.replaceNavigationPath overwrites it with the
   * replaced entry's value so external Uris keep mapping.
   */
  private String mOriginalActivityPath;
  /**
   * Null until generateUri or generateOriginalUri has run.
   */
  private Uri mUri;

  private List<NavigationParameter> mParameters;

  public NavigationPath(Builder builder) {
    mTag = builder.mTag;
    mActivityPath = builder.mActivityPath;
    mOriginalActivityPath = builder.mActivityPath;
    mParameters = builder.mParameters;
  }

  public String getTag() {
    return mTag;
  }

  public Uri getUri() {
    return mUri;
  }

  public String getOriginalActivityPath() {
    return mOriginalActivityPath;
  }

  public void setOriginalActivityPath(String originalActivityPath) {
    mOriginalActivityPath = originalActivityPath;
  }

  public List<NavigationParameter> getParameters() {
    return mParameters;
  }

  public void addParameter(NavigationParameter parameter) {
    mParameters.add(parameter);
  }

  public void addParameters(List<NavigationParameter> parameters) {
    mParameters.addAll(parameters);
  }

  public void clearParameters() {
    mParameters.clear();
  }

  /**
   * Empties the list in place and refills it, so a Builder sharing the list sees the same
   * contents.
   */
  public void clearAndAddParameters(List<NavigationParameter> parameters) {
    clearParameters();
    mParameters.addAll(parameters);
  }

  public Uri generateUri(String scheme, String host) {

    // Removes only the first slash, so "/home/detail" becomes "home/detail" before it is appended;
    // paths are expected to start with "/".
    String path = mActivityPath.replaceFirst("/", "");

    Uri.Builder uriBuilder = new Uri.Builder();
    uriBuilder.scheme(scheme).authority(host).appendEncodedPath(path);
    for (NavigationParameter parameter : mParameters) {
      // Pairs with a null value are left out, and appendQueryParameter percent-encodes the key and
      // value.
      if (parameter.getValue() != null) {
        uriBuilder.appendQueryParameter(parameter.getKey(), parameter.getValue());
      }
    }

    // Cached so getUri returns the latest build; NavigationManager reads it this way when starting
    // for a result.
    mUri = uriBuilder.build();
    return mUri;
  }

  /**
   * Same steps as generateUri but from mOriginalActivityPath; it also replaces the cached mUri.
   */
  public Uri generateOriginalUri(String scheme, String host) {

    String path = mOriginalActivityPath.replaceFirst("/", "");

    Uri.Builder uriBuilder = new Uri.Builder();
    uriBuilder.scheme(scheme).authority(host).appendEncodedPath(path);
    for (NavigationParameter parameter : mParameters) {
      if (parameter.getValue() != null) {
        uriBuilder.appendQueryParameter(parameter.getKey(), parameter.getValue());
      }
    }

    mUri = uriBuilder.build();
    return mUri;
  }

  @Override
  public String toString() {
    return "NavigationPath{" +
        "mTag='" + mTag + '\'' +
        ", mActivityPath='" + mActivityPath + '\'' +
        ", mOriginalActivityPath='" + mOriginalActivityPath + '\'' +
        ", mUri=" + mUri +
        ", mParameters=" + mParameters +
        '}';
  }

  public String getActivityPath() {
    return mActivityPath;
  }

  /**
   * Starts with an empty ArrayList, so add and clear calls on the built path work.
   */
  public static class Builder {
    private String mTag;
    private String mActivityPath;
    private List<NavigationParameter> mParameters;

    public Builder(String tag, String activityPath) {
      mActivityPath = activityPath;
      mTag = tag;
      mParameters = new ArrayList<>();
    }

    public Builder addParameter(NavigationParameter parameter) {
      mParameters.add(parameter);
      return this;
    }

    public Builder addParameters(List<NavigationParameter> parameters) {
      mParameters.addAll(parameters);
      return this;
    }

    public NavigationPath build() {
      return new NavigationPath(this);
    }
  }
}
