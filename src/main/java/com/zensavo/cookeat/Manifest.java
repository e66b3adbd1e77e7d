/*
 * Holds the full name string of a custom internal-broadcast permission.
 */
package com.zensavo.cookeat;

public final class Manifest {
  public static final class permission {
    public static final String INTERNAL_BROADCAST="com.zensavo.optigrill.batch.permission.INTERNAL_BROADCAST";
  }
}
