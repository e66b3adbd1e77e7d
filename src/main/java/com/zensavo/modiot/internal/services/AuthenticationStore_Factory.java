/*
 * Supplies AuthenticationStore instances, which take no dependencies, through a single shared
 * factory.
 */
package com.zensavo.modiot.internal.services;

import dagger.internal.Factory;

public final class AuthenticationStore_Factory implements Factory<AuthenticationStore> {
  private static final AuthenticationStore_Factory INSTANCE = new AuthenticationStore_Factory();

  @Override
  public AuthenticationStore get() {
    return provideInstance();
  }

  public static AuthenticationStore provideInstance() {
    return new AuthenticationStore();
  }

  public static AuthenticationStore_Factory create() {
    // The same INSTANCE is always returned, yet get and newAuthenticationStore each build a fresh
    // store.
    return INSTANCE;
  }

  public static AuthenticationStore newAuthenticationStore() {
    return new AuthenticationStore();
  }
}
