/*
 * Holds a loader's current LoadState and pushes every change synchronously to registered
 * listeners.
 */
package com.zensavo.cookeat.dependencyloader

import java.util.concurrent.ConcurrentLinkedQueue

open class AbsLoaderService {

    /**
     * A concurrent queue lets listeners be added or removed while a dispatch is iterating, without
     * throwing ConcurrentModificationException.
     */
    private val stateListeners = ConcurrentLinkedQueue<DependencyLoaderStateListener>()
    var currentState: LoadState = LoadState.NOT_INIT
        set(loadState) {
            // The field is stored before dispatch. Dispatch also runs when the new state equals
            // the old one, so listeners may receive repeats.
            field = loadState
            dispatchStateChange(loadState)
        }

    enum class LoadState {
        NOT_INIT, LOADING, INIT_READY, LOCALE_READY, ERROR, MUST_UPGRADE
    }

    fun addLoadStateListener(dependencyLoaderStateListener: DependencyLoaderStateListener) {
        if (!stateListeners.contains(dependencyLoaderStateListener)) {
            stateListeners.add(dependencyLoaderStateListener)
        }
    }

    fun removeLoadStateListener(dependencyLoaderStateListener: DependencyLoaderStateListener) {
        if (stateListeners.contains(dependencyLoaderStateListener)) {
            stateListeners.remove(dependencyLoaderStateListener)
        }
    }

    protected fun dispatchStateChange(loadState: LoadState) {
        for (listener in stateListeners) {
            listener.onDependenciesLoaded(loadState)
        }
    }
}
