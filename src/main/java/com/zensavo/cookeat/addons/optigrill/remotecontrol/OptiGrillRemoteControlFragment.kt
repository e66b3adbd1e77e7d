package com.zensavo.cookeat.addons.optigrill.remotecontrol

/**
 * Upper limit on the number of anchors the fragment shows.
 */
private const val MAX_ANCHOR = 6
private const val SPAN_PROPORTION = 0.75f
private const val DEBOUNCE_DELAY = 400L
