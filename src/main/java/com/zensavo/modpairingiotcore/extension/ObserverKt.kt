package com.zensavo.modpairingiotcore.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * nonNullObserve is a simple Extension that only forwards non-null values of a LiveData to the observer
 */
fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (t: T & Any) -> Unit) {
    // Null emissions are dropped silently, so a reset to null never reaches the observer.
    observe(owner, Observer { if (it != null) observer(it) })
}
