/*
 * Raised when a replacement path's tag differs from the requested tag.
 */
package com.zensavo.modnavigation.exceptions;

public class ReplaceNavigationPathException extends IllegalArgumentException {
  public ReplaceNavigationPathException(String message) {
    super(message);
  }
}
