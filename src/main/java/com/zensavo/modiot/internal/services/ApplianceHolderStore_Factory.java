/*
 * Supplies ApplianceHolderStore instances, which need no dependencies, so one shared factory
 * serves every caller.
 */
package com.zensavo.modiot.internal.services;

import dagger.internal.Factory;

public final class ApplianceHolderStore_Factory implements Factory<ApplianceHolderStore> {
  private static final ApplianceHolderStore_Factory INSTANCE = new ApplianceHolderStore_Factory();

  @Override
  public ApplianceHolderStore get() {
    // The factory is shared, but each get still constructs a separate store.
    return provideInstance();
  }

  public static ApplianceHolderStore provideInstance() {
    return new ApplianceHolderStore();
  }

  public static ApplianceHolderStore_Factory create() {
    return INSTANCE;
  }

  public static ApplianceHolderStore newApplianceHolderStore() {
    return new ApplianceHolderStore();
  }
}
