/*
 * Declares a size placeholder string visible only within this file.
 */
package com.zensavo.modnews.imageloader

private const val SIZE_PLACEHOLDER = "{size}"
