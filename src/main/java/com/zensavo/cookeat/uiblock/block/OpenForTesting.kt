package com.zensavo.cookeat.uiblock.block

/**
 * Marks a class that tests may extend or mock (the all-open compiler plugin opens the classes
 * carrying it; without the plugin it has no effect).
 */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
