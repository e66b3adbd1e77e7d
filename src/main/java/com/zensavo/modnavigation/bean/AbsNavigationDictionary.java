/*
 * Supplies a batch of navigation paths for NavigationManager to register together.
 */
package com.zensavo.modnavigation.bean;

import java.util.List;

public abstract class AbsNavigationDictionary {
  public abstract List<NavigationPath> getNavigationPaths();
}
