/*
 * Callback through which a loader reports each LoadState change to observers.
 */
package com.zensavo.cookeat.dependencyloader

interface DependencyLoaderStateListener {
    fun onDependenciesLoaded(loaderState: AbsLoaderService.LoadState)
}
