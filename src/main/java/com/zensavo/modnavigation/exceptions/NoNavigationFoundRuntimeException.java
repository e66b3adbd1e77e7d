/*
 * Unchecked error for a tag with no registered navigation path.
 */
package com.zensavo.modnavigation.exceptions;

public class NoNavigationFoundRuntimeException extends RuntimeException {
  public NoNavigationFoundRuntimeException(String message) {
    super(message);
  }
}
