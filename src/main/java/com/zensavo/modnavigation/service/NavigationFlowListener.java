/*
 * Callbacks run just before and just after NavigationManager starts an activity.
 */
package com.zensavo.modnavigation.service;

public interface NavigationFlowListener {
  void onBeforeActivityStarted(String activityName, String path);

  void onAfterActivityStarted(String activityName, String path);
}
