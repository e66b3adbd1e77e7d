/*
 * Two-case result: Fail carries an error value and Success carries a payload, and Nothing lets
 * either case stand for any Result.
 */
package com.zensavo.modiot.util

sealed class Result<out A, out B> {
    class Fail<out A>(val value: A) : Result<A, Nothing>()
    class Success<out B>(val value: B) : Result<Nothing, B>()
}
