package com.zensavo.mod.content.data.exceptions;

/**
 * The {@link EmptyContentException} is thrown when the request is successful but the returned cache data is null or empty.
 */
public class EmptyContentException extends Exception {
}
