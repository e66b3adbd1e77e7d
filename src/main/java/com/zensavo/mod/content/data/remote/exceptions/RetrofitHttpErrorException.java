/*
 * Checked exception carrying the message for an unsuccessful HTTP response.
 */
package com.zensavo.mod.content.data.remote.exceptions;

public class RetrofitHttpErrorException extends Exception {

	public RetrofitHttpErrorException(String name) {
		super(name);
	}
}
