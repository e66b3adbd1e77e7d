/*
 * Declares a path-segment placeholder string visible only within this file.
 */
package com.zensavo.modnews.imageloader

private const val ORIGINAL_PLACEHOLDER = "/original/"
