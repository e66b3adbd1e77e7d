/*
 * Keeps one process-wide registry of navigation paths keyed by tag, and turns a tag or an external
 * Uri into an ACTION_VIEW intent resolved only within the calling app's package. init must run
 * before getInstance. Paths enter through addNavigationPath, addNavigationDictionary or
 * replaceNavigationPath, and each of these builds the path's Uri from the configured scheme and
 * host. The goTo and build calls overwrite the stored path's parameters in place, so the registry
 * keeps the last parameters used. Registered listeners hear about each start just before and just
 * after the Activity start call.
 */
package com.zensavo.modnavigation.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zensavo.modnavigation.bean.AbsNavigationDictionary;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.bean.NavigationPath;
import com.zensavo.modnavigation.exceptions.NoNavigationFoundRuntimeException;
import com.zensavo.modnavigation.exceptions.ReplaceNavigationPathException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class NavigationManager {

  /**
   * Zero means no flags, and startInternalUri then leaves the intent's flags alone.
   */
  public static final int NO_FLAG = 0;
  /**
   * Set by the first init only; later init calls are ignored even with a different scheme or host.
   */
  private static NavigationManager sInstance;

  private final String mAppScheme;
  private final String mAppHost;

  /**
   * Keyed by each path's tag; being a HashMap, createInternalUri searches it in no set order.
   */
  private final Map<String, NavigationPath> mNavigationPathList = new HashMap<>();

  /**
   * The same listener may be added twice and then gets each callback twice; one unregister removes
   * only one copy.
   */
  private List<NavigationFlowListener> mNavigationFlowListenerList = new ArrayList<>();

  private NavigationManager(String appScheme, String appHost) {
    mAppScheme = appScheme;
    mAppHost = appHost;
  }

  /**
   * synchronized so that concurrent first calls create a single instance.
   */
  public static synchronized void init(String appScheme, String appHost) {
    if (sInstance == null) {
      sInstance = new NavigationManager(appScheme, appHost);
    }
  }

  /**
   * Throws IllegalArgumentException if init has not run yet.
   */
  public static NavigationManager getInstance() {
    if (sInstance == null) {
      throw new IllegalArgumentException("Impossible to get the instance. This class must be initialized before");
    }

    return sInstance;
  }

  public void registerNavigationFlowListener(NavigationFlowListener navigationFlowListener) {
    mNavigationFlowListenerList.add(navigationFlowListener);
  }

  public void unregisterNavigationFlowListener(NavigationFlowListener navigationFlowListener) {
    mNavigationFlowListenerList.remove(navigationFlowListener);
  }

  /**
   * Allows to update the navigation item corresponding to the tag
   *
   * @param tag            of the navigation path to replace
   * @param navigationPath new navigation path
   * @throws NoNavigationFoundRuntimeException if tag does not exist in the navigation items list
   * @throws ReplaceNavigationPathException    if tag != navigationPath.getTag()
   */
  public void replaceNavigationPath(String tag, NavigationPath navigationPath) {

    // Checked before the lookup, so a mismatched tag throws this even when the tag is not
    // registered.
    if (!tag.equals(navigationPath.getTag())) {
      throw new ReplaceNavigationPathException("Parameter tag=[" + tag + "] must be the same as the navigationPath's tag navigationPath.getTag()=[" + navigationPath.getTag() + "]");
    }

    if (mNavigationPathList.containsKey(tag)) {
      // Carries the stored entry's original path onto the new one. For example, replacing an entry
      // with path "/a" by one with path "/b" keeps original "/a", so an external Uri with path
      // "/a" now opens "/b".
      String originalActivityPath = mNavigationPathList.get(tag).getOriginalActivityPath();

      navigationPath.setOriginalActivityPath(originalActivityPath);
      navigationPath.generateUri(mAppScheme, mAppHost);
      mNavigationPathList.put(tag, navigationPath);
    } else {
      throw new NoNavigationFoundRuntimeException("Tag=[" + tag + "] does not exist in navigationItems list, can't replace it");
    }
  }

  /**
   * On a duplicate tag it logs, returns false and keeps the stored entry; the new path's Uri is
   * built only when it is stored.
   */
  public boolean addNavigationPath(NavigationPath navigationPath) {

    if (mNavigationPathList.containsKey(navigationPath.getTag())) {
      Timber.w("NavigationPath with tag [" + navigationPath.getTag() + "] already exists in dictionary. Use replaceNavigationPath method to replace it.");
      return false;
    } else {
      navigationPath.generateUri(mAppScheme, mAppHost);
      mNavigationPathList.put(navigationPath.getTag(), navigationPath);
    }

    return true;
  }

  /**
   * Returns true if at least one path was stored, and false for an empty list or when every tag
   * already exists. The Uri is built before the duplicate check, so skipped paths get one too.
   */
  public boolean addNavigationDictionary(AbsNavigationDictionary navigationDictionary) {

    boolean success = false;

    List<NavigationPath> navigationPaths = navigationDictionary.getNavigationPaths();
    for (NavigationPath navigationPath : navigationPaths) {

      navigationPath.generateUri(mAppScheme, mAppHost);

      if (mNavigationPathList.containsKey(navigationPath.getTag())) {
        Timber.w("NavigationPath with tag [" + navigationPath.getTag() + "] already exist in dictionary. Use replaceNavigationPath method to replace it.");
      } else {
        mNavigationPathList.put(navigationPath.getTag(), navigationPath);
        success = true;
      }
    }

    return success;
  }

  /**
   * Called with no parameters, this passes an empty array, which clears the stored entry's
   * parameters.
   */
  public void goTo(Activity fromActivity, String tag, NavigationParameter... parameters) {
    goTo(fromActivity, tag, NO_FLAG, parameters);
  }

  public void goTo(Activity fromActivity, String tag, int flags) {
    // The cast picks the varargs overload with a null array, which also ends with no parameters.
    goTo(fromActivity, tag, flags, (NavigationParameter[]) null);
  }

  public void goTo(Activity fromActivity, String tag, int flags, NavigationParameter... parameters) {
    if (!mNavigationPathList.containsKey(tag)) {
      throw new NoNavigationFoundRuntimeException("No navigation found for tag [" + tag + "]");
    }

    NavigationPath navigationPath = mNavigationPathList.get(tag);

    // A null or empty array ends with no parameters; otherwise the given ones replace whatever the
    // previous call left on the shared entry.
    if (parameters != null) {
      navigationPath.clearAndAddParameters(Arrays.asList(parameters));
    } else {
      navigationPath.clearParameters();
    }
    navigationPath.generateUri(mAppScheme, mAppHost);
    startActivity(fromActivity, navigationPath, flags);
  }

  public void goToUri(Activity fromActivity, Uri externalUri) {
    goToUri(fromActivity, externalUri, NavigationManager.NO_FLAG);
  }

  /**
   * Finds the registered path whose original path equals the Uri's path; an unknown path is only
   * logged and nothing starts.
   */
  public void goToUri(Activity fromActivity, Uri externalUri, int flags) {
    Uri mappedUri = createInternalUri(externalUri);
    if (mappedUri != null) {
      startInternalUri(fromActivity, mappedUri, flags);
    }
    else {
      Timber.e("unknown external Uri: %s", externalUri.toString());
    }
  }

  /**
   * Returns null only when an explicit null array is passed. Called with no parameters, it clears
   * the stored parameters and returns the bare path Uri.
   */
  public Uri buildUri(String tag, NavigationParameter... parameters) {
    Uri uri = null;
    if (!mNavigationPathList.containsKey(tag)) {
      throw new NoNavigationFoundRuntimeException("No navigation found for tag [" + tag + "]");
    }

    NavigationPath navigationPath = mNavigationPathList.get(tag);

    if (parameters != null) {
      navigationPath.clearAndAddParameters(Arrays.asList(parameters));
      uri = navigationPath.generateUri(mAppScheme, mAppHost);
    }
    return uri;
  }

  /**
   * Like buildUri but built from the original activity path; it also replaces the cached Uri on
   * the stored entry.
   */
  public Uri buildOriginalUri(String tag, NavigationParameter... parameters) {
    Uri uri = null;
    if (!mNavigationPathList.containsKey(tag)) {
      throw new NoNavigationFoundRuntimeException("No navigation found for tag [" + tag + "]");
    }

    NavigationPath navigationPath = mNavigationPathList.get(tag);

    if (parameters != null) {
      navigationPath.clearAndAddParameters(Arrays.asList(parameters));
      uri = navigationPath.generateOriginalUri(mAppScheme, mAppHost);
    }
    return uri;
  }

  public void goToForResult(Activity fromActivity, String tag, int requestCode, NavigationParameter... parameters) {
    if (!mNavigationPathList.containsKey(tag)) {
      throw new NoNavigationFoundRuntimeException("No navigation found for tag [" + tag + "]");
    }

    NavigationPath navigationPath = mNavigationPathList.get(tag);

    // Unlike goTo, a null array keeps the previous parameters rather than clearing them.
    if (parameters != null) {
      navigationPath.clearAndAddParameters(Arrays.asList(parameters));
      navigationPath.generateUri(mAppScheme, mAppHost);
    }

    startActivityForResult(fromActivity, navigationPath, requestCode);
  }

  /**
   * The requestCode comes back to fromActivity with the result; an unmapped Uri is only logged.
   */
  public void gotoUriForResult(Activity fromActivity, Uri uriFrom, int requestCode) {
    Uri mappedUri = createInternalUri(uriFrom);
    if (mappedUri != null) {
      startUriForResult(fromActivity, mappedUri, requestCode);
    }
    else {
      Timber.e("unknown external Uri: %s", uriFrom.toString());
    }

  }

  /**
   * Returns the live map itself, so changes made through it skip the duplicate check and Uri
   * building.
   */
  public Map<String, NavigationPath> getNavigationPathList() {
    return mNavigationPathList;
  }

  public void clearNavigationPath() {
    mNavigationPathList.clear();
  }

  private void startActivity(Activity fromActivity, NavigationPath navigationPath, int flags) {
    Timber.d("startActivity for NavigationPath = [" + navigationPath.toString() + "] and flags = [" + flags + "]");
    Uri uri = navigationPath.generateUri(mAppScheme, mAppHost);
    startInternalUri(fromActivity, uri, flags);
  }

  /**
   * setPackage limits resolution to activities of the calling app, so only its own intent filters
   * can receive the Uri.
   */
  private void startInternalUri(Activity fromActivity, Uri uri, int flags) {
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    if (flags != NO_FLAG) {
      intent.setFlags(flags);
    }
    intent.setPackage(fromActivity.getPackageName());

    // Listeners get the starting activity's simple class name, not the target's, together with the
    // full Uri text.
    notifyBeforeActivityStarted(fromActivity.getClass().getSimpleName(), uri.toString());
    fromActivity.startActivity(intent);
    notifyAfterActivityStarted(fromActivity.getClass().getSimpleName(), uri.toString());
  }

  private Uri createInternalUri(Uri externalUri) {
    Uri result = null;
    String externalUriPath =  externalUri.getPath();
    Iterator it = mNavigationPathList.entrySet().iterator();
    String internalAppPath = null;
    while (it.hasNext()) {
      Map.Entry pair = (Map.Entry)it.next();
      // A null external path matches nothing, since equals(null) is false.
      if (((NavigationPath)pair.getValue()).getOriginalActivityPath().equals(externalUriPath)) {
        internalAppPath = ((NavigationPath)pair.getValue()).getActivityPath();
        break;
      }
    }
    if (internalAppPath != null) {
      // path() takes the activity path as it is, without the first-slash removal that generateUri
      // applies.
      Uri.Builder builder = new Uri.Builder().scheme(mAppScheme).authority(mAppHost).path(internalAppPath);
      for (String paramName: externalUri.getQueryParameterNames()) {
        builder.appendQueryParameter(paramName, externalUri.getQueryParameter(paramName));
      }
      result = builder.build();
    }

    return result;
  }

  /**
   * startUriForResult reads the Uri through getUri, so generateUri must run first to refresh the
   * cached value.
   */
  private void startActivityForResult(Activity fromActivity, NavigationPath navigationPath, int requestCode) {
    Timber.d("startActivityForResult for NavigationPath = [" + navigationPath.toString() + "] and requestCode = [" + requestCode + "]");
    navigationPath.generateUri(mAppScheme, mAppHost);
    startUriForResult(fromActivity, navigationPath.getUri(), requestCode);
  }

  /**
   * No flags are passed through here, unlike startInternalUri.
   */
  private void startUriForResult(Activity fromActivity, Uri uri, int requestCode) {
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.setPackage(fromActivity.getPackageName());
    notifyBeforeActivityStarted(fromActivity.getClass().getSimpleName(), uri.toString());
    fromActivity.startActivityForResult(intent, requestCode);
    notifyAfterActivityStarted(fromActivity.getClass().getSimpleName(), uri.toString());
  }

  /**
   * Listeners are called in the order they were registered.
   */
  private void notifyBeforeActivityStarted(String activityName, String path) {
    for (NavigationFlowListener navigationFlowListener : mNavigationFlowListenerList) {
      navigationFlowListener.onBeforeActivityStarted(activityName, path);
    }
  }

  private void notifyAfterActivityStarted(String activityName, String path) {
    for (NavigationFlowListener navigationFlowListener : mNavigationFlowListenerList) {
      navigationFlowListener.onAfterActivityStarted(activityName, path);
    }
  }
}
